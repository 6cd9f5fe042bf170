/*
 * Sealed base for list rows; PlaceholderItem and PsItem extend it.
 */
package app.account.tips

sealed class ListItem
