/*
 * Singleton key that promoConfig pairs with the promo_bottom drawable.
 */
package help.ui

object PromoBottomKey : SingletonBase()
