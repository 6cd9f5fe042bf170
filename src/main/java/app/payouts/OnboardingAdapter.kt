/*
 * Binds onboarding pages into a RecyclerView in which every page inflates the same
 * onboarding_item_view layout. A default page shows a central image and hides the task block; a
 * tasks page does the reverse and fills four task title and reward rows. Both kinds set the title,
 * the top background image and the button text, and route the button click to that page's own
 * onClick.
 */
package app.payouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ItemViewHolder
import app.ui.model.OnboardingDefaultPage
import app.ui.model.OnboardingItem
import app.ui.model.OnboardingTasksPage
import app.ui.hide
import app.ui.show

class OnboardingAdapter(private val items: List<OnboardingItem>) : RecyclerView.Adapter<ItemViewHolder>() {

    /**
     * The cast holds because onBindViewHolder attaches this handler only for default pages.
     */
    private fun onMainButtonClick(itemData: OnboardingItem, view: View) {
        (itemData as OnboardingDefaultPage).onClick()
    }

    /**
     * Attached only for tasks pages, so this cast holds as well.
     */
    private fun onSecondaryButtonClick(itemData: OnboardingItem, view: View) {
        (itemData as OnboardingTasksPage).onClick()
    }

    /**
     * Views are looked up again on every bind instead of being kept in the holder. Because views
     * are recycled between page kinds, each branch sets the central image and the task block to
     * shown or hidden explicitly.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val itemData = items[position]
        val itemView = holder.itemView
        val pageTitleTv = itemView.findViewById<TextView>(R.id.page_title_tv)
        val centralImageIv = itemView.findViewById<ImageView>(R.id.central_image_iv)
        val tasksContentCl = itemView.findViewById<ConstraintLayout>(R.id.tasks_content_cl)
        val titleBackgroundIv = itemView.findViewById<ImageView>(R.id.title_background_iv)
        val nextBtn = itemView.findViewById<Button>(R.id.next_btn)
        val diamondTaskTitleTv = itemView.findViewById<TextView>(R.id.diamond_task_title_tv)
        val diamondTaskRewardTv = itemView.findViewById<TextView>(R.id.diamond_task_reward_tv)
        val platinumTaskTitleTv = itemView.findViewById<TextView>(R.id.platinum_task_title_tv)
        val platinumTaskRewardTv = itemView.findViewById<TextView>(R.id.platinum_task_reward_tv)
        val royalTaskTitleTv = itemView.findViewById<TextView>(R.id.royal_task_title_tv)
        val royalTaskRewardTv = itemView.findViewById<TextView>(R.id.royal_task_reward_tv)
        val premiumTaskTitleTv = itemView.findViewById<TextView>(R.id.premium_task_title_tv)
        val premiumTaskRewardTv = itemView.findViewById<TextView>(R.id.premium_task_reward_tv)

        if (itemData is OnboardingDefaultPage) {
            pageTitleTv.text = itemData.title
            centralImageIv.show()
            tasksContentCl.hide()
            centralImageIv.setImageResource(itemData.centralImageRes)
            titleBackgroundIv.setImageResource(itemData.topImageRes)
            nextBtn.text = itemData.btnText
            nextBtn.setOnClickListener { view -> onMainButtonClick(itemData, view) }
        } else if (itemData is OnboardingTasksPage) {
            pageTitleTv.text = itemData.title
            titleBackgroundIv.setImageResource(itemData.topImageRes)
            centralImageIv.hide()
            tasksContentCl.show()
            // Rows come in a fixed order of diamond, platinum, royal and premium, and row i takes
            // tasksToRewardList[i]; the list needs at least four entries or the lookup throws, and
            // any entries past four are ignored.
            val onboardingTaskUiPairs = listOf(diamondTaskTitleTv to diamondTaskRewardTv, platinumTaskTitleTv to platinumTaskRewardTv, royalTaskTitleTv to royalTaskRewardTv, premiumTaskTitleTv to premiumTaskRewardTv)
            onboardingTaskUiPairs.forEachIndexed { index, viewPair ->
                val taskPair = itemData.tasksToRewardList[index]
                // The pair's first value goes to the title view and its second to the reward view.
                viewPair.first.text = taskPair.first
                viewPair.second.text = taskPair.second
            }

            nextBtn.text = itemData.btnText
            nextBtn.setOnClickListener { view -> onSecondaryButtonClick(itemData, view) }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * There is a single view type, so each page gets the same layout and getItemViewType is not
     * overridden.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.onboarding_item_view, parent, false)
        return ItemViewHolder(view)
    }
}
