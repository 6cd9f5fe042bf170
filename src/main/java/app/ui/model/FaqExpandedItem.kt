/*
 * A FAQ question and answer; isExpanded is mutable and starts false.
 */
package app.ui.model

data class FaqExpandedItem(
    val title: String, val answer: String,
    var isExpanded: Boolean = false
) : FaqItem()
