/*
 * Sealed parent of the FAQ entries, so a when over them can be exhaustive.
 */
package app.ui.model

sealed class FaqItem
