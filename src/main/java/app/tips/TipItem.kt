/*
 * Sealed base for tip entries; tipIndex is declared outside constructors, so data-class equals and
 * copy ignore it.
 */
package app.tips

sealed class TipItem {
    var tipIndex: Int? = null
}
