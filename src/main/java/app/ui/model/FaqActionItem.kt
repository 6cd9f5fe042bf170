package app.ui.model

/**
 * Equality includes the lambda, so two items with the same text may differ.
 */
data class FaqActionItem(
    val textId: Int,
    val onClick: () -> Unit
) : FaqItem()
