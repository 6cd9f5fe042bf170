/*
 * Pairs each key object with a drawable id found by name; promoConfig and promoBannerConfig share
 * promo_bottom under different keys.
 */
package help.ui

import app.util.getDrawableId as findResource

// Можно здесь кастомизировать баннеры.
val promoConfig = HelpScreenDecorator(PromoBottomKey, "promo_bottom".findResource())

val inviteConfig = HelpScreenDecorator(InviteBottomKey, "invite_bottom".findResource())

val promoBannerConfig = HelpScreenDecorator(PromoBannerKey, "promo_bottom".findResource())

val helpConfig = HelpScreenDecorator(HelpBottomKey, "help_bottom".findResource())
