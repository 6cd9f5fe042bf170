/*
 * Singleton key that helpConfig pairs with the help_bottom drawable.
 */
package help.ui

object HelpBottomKey : SingletonBase()
