/*
 * Builds a four-page onboarding pager and decides what each page's button does. The first three
 * pages share one action that moves the pager forward by one page. The last page instead clears
 * the first-run flag, opens the main screen and closes this activity. Page titles, button captions
 * and the tasks page's label/reward pairs are resolved once, when the activity is created. Page
 * backgrounds come from a typed array that is read by index and recycled once all pages are built.
 */
package com.ixritec.common.gui.activities

import app.payouts.OnboardingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewpager2.widget.ViewPager2
import help.ui.BannerConfigs
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingActivity
import app.ui.binding.OnboardingBinding
import app.network.config.MessageFormatter
import logging.Logger
import navigation.Navigator
import app.ui.model.OnboardingDefaultPage
import app.ui.model.OnboardingTasksPage
import prefs.Balance
import app.session.formatHundredCount
import app.session.getCurrencyPluralOrDefault
import app.session.getGameTitle
import app.session.runSafely
import app.util.ResourceHelper

class OnboardingActivity : ViewBindingActivity<OnboardingBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> OnboardingBinding =
        { inflater -> OnboardingBinding.inflate(inflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bannerList.addAll(BannerConfigs.getHeaderSlots())
        Logger.info("show onboarding")

        // Each pair couples a task label with its formatted reward; only the second page, the
        // tasks page, receives this list.
        val taskList = listOf(
            ResourceHelper.getString(R.string.onb_diamond_task) to MessageFormatter.formatDiamondTaskReward(),
            ResourceHelper.getString(R.string.onb_platinum_task) to MessageFormatter.formatPlatinumTaskReward(),
            ResourceHelper.getString(R.string.onb_royal_task) to MessageFormatter.formatRoyalTaskReward(),
            ResourceHelper.getString(R.string.onb_magic_task) to MessageFormatter.formatMagicTaskReward()
        )


        // Shared by the first three pages; it only steps forward, so the last page needs its own
        // finishing action.
        val nextPager: () -> Unit = {
            Logger.info("go to onboarding next page")
            nextPage(binding.viewPager)
        }
        // Index i gives page i its background, and getResourceId falls back to
        // onb_title_background when that index is missing or holds no resource, so a three-item
        // array leaves the fourth page with the fallback.
        val backgroundList = resources.obtainTypedArray(R.array.onboarding_background_list)
        with(binding.viewPager) {
            val pageList = listOf(
                OnboardingDefaultPage(
                    ResourceHelper.getStringFormatted(R.string.onb_title_first, formatHundredCount(), getGameTitle()),
                    ResourceHelper.getString(R.string.onb_btn_caption_first),
                    backgroundList.getResourceId(0, R.drawable.onb_title_background),
                    R.drawable.onb_img_1,
                    nextPager
                ),
                OnboardingTasksPage(
                    ResourceHelper.getStringFormatted(R.string.onb_title_second, formatHundredCount(), getGameTitle()),
                    ResourceHelper.getString(R.string.onb_btn_caption_second),
                    backgroundList.getResourceId(1, R.drawable.onb_title_background),
                    taskList,
                    nextPager
                ),
                OnboardingDefaultPage(
                    ResourceHelper.getStringFormatted(R.string.onb_title_third, formatHundredCount(), getGameTitle()),
                    ResourceHelper.getString(R.string.onb_btn_caption_third),
                    backgroundList.getResourceId(2, R.drawable.onb_title_background),
                    R.drawable.onb_img_3,
                    nextPager
                ),
                OnboardingDefaultPage(
                    ResourceHelper.getStringFormatted(R.string.onb_title_fourth, formatHundredCount(), getGameTitle()),
                    ResourceHelper.getStringFormatted(R.string.onb_btn_caption_fourth, getCurrencyPluralOrDefault()),
                    backgroundList.getResourceId(3, R.drawable.onb_title_background),
                    R.drawable.onb_img_4,
                    // last page: mark the first run as done and leave onboarding
                    {
                        Logger.info("finish onboarding")
                        // The flag is cleared before navigating, so it is already recorded by the
                        // time openMain runs.
                        Balance.isFirstRun.set(false)
                        runSafely {
                            Navigator.openMain(this@OnboardingActivity)
                        }
                        // Closing after the main screen is requested keeps onboarding out of the
                        // back stack.
                        this@OnboardingActivity.finish()
                    }
                )
            )
            adapter = OnboardingAdapter(pageList)
        }
        // The typed array must be recycled, and this happens only after all four getResourceId
        // calls have read from it.
        backgroundList.recycle()
        binding.indicator.attachToPager(binding.viewPager)
    }

    private fun nextPage(pager: ViewPager2) {
        // Only the first three pages call this, so the target index is at most 3, the last page.
        pager.currentItem = pager.currentItem + 1
    }
}
