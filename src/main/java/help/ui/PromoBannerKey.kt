/*
 * Singleton key for promoBannerConfig, separate from PromoBottomKey despite sharing its drawable.
 */
package help.ui

object PromoBannerKey : SingletonBase()
