/*
 * An onboarding page with a title, button text, two Int images and a click callback.
 */
package app.ui.model

data class OnboardingDefaultPage(
    val title: String, val btnText: String, val topImageRes: Int,
    val centralImageRes: Int, val onClick: () -> Unit
) : OnboardingItem()
