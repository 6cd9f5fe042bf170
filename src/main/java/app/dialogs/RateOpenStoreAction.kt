/*
 * Dialog button callback that opens AppConfigStore's market URL through Navigator, using the
 * context captured at construction.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import app.config2.AppConfigStore
import navigation.Navigator

internal class RateOpenStoreAction(
    private val context: Context
) : (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        Navigator.openUrl(context, AppConfigStore.marketUrl)
    }
}
