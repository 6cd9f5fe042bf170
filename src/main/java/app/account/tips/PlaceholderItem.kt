package app.account.tips

/**
 * A single shared instance that stands for a placeholder row.
 */
object PlaceholderItem : ListItem()
