/*
 * Suspend function object that ignores its scope and forwards the captured profile and provider
 * list to the fragment's focusClickOpenStreamsCoroutine.
 */
package com.ixritec.common.gui.fragments

import kotlinx.coroutines.CoroutineScope
import profile.SignupResponse

internal class ProfileDataChangedCoroutine (
    val sthis : MainMenuFragment,
    val profile: SignupResponse,
    val provider: List<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sthis.focusClickOpenStreamsCoroutine(profile, provider)
    }
}
