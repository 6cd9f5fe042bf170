/*
 * Registers, once when the object is first used, a background binder for each slot group; some
 * groups also get a decorator config and extra callbacks.
 */
package help.ui

import androidx.core.graphics.toColorInt
import com.codesncoins.gimpact.R

/**
 * Регистрация баннеров "из коробки".
 * */
object BannerConfigs : HelpPanelRegistry() {

    private val primaryColor = "#435992".toColorInt()

    /**
     * Each call returns a new binder with keepBackground off and blurBackground on, so the image
     * is scaled on the first draw.
     */
    private fun defaultBanner() : BackgroundBinder {
        return BackgroundBinder(R.drawable.actionbar_screens_background_img, primaryColor, blurBackground = true)
    }

    /**
     * Same image and color as defaultBanner, but keepBackground is on, so the window keeps the
     * image even without a visible action bar.
     */
    private fun blurBanner() : BackgroundBinder {
        return BackgroundBinder(R.drawable.actionbar_screens_background_img, primaryColor, true, true)
    }

    init {
        register(helpPanels, promoConfig, defaultBanner())
        register(faqItems, promoBannerConfig, blurBanner())
        register(cardSlots, helpConfig, defaultBanner())
        register(shareCards, helpConfig, defaultBanner())
        // Only this group also gets InviteShareBinder, which activates the invite share button.
        register(linkRows, inviteConfig, InviteShareBinder(), defaultBanner())

        register(headerSlots, defaultBanner())
        register(bannerSlots, defaultBanner())
        register(overlaySlots, defaultBanner())
        register(rowSlots, defaultBanner())
        register(dialogSlots, defaultBanner())
        register(tileSlots, defaultBanner())
        register(toastSlots, defaultBanner())
        register(iconSlots, defaultBanner())
        register(menuSlots, defaultBanner())
        // Uses its own image and color, with both flags on.
        register(labelSlots, BackgroundBinder(R.drawable.auth_background, "#82C8B9".toColorInt(), keepBackground = true, blurBackground = true))
    }
}
