/*
 * A FAQ entry that pairs an Int title with a no-argument callback.
 */
package app.ui.model

data class FaqActionItem(
    val title: Int,
    val actionListener: () -> Unit
) : FaqItem()
