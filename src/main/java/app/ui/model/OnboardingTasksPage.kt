/*
 * An onboarding page that shows string pairs of tasks and rewards where the default page has a
 * central image.
 */
package app.ui.model

data class OnboardingTasksPage(
    val title: String, val btnText: String, val topImageRes: Int,
    val tasksToRewardList: List<Pair<String, String>>, val onClick: () -> Unit
) : OnboardingItem()
