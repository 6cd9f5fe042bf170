/*
 * Singleton key that inviteConfig pairs with the invite_bottom drawable.
 */
package help.ui

object InviteBottomKey : SingletonBase()
