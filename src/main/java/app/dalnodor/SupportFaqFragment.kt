/*
 * Builds and shows a support screen that lists question/answer pairs followed by three navigation
 * actions. buildFaqItems reads both lists from string arrays, puts extra entries first depending
 * on TipController state, and adds one at the end. initViews hands the finished list to FaqAdapter
 * in a vertical RecyclerView. Questions and answers are paired only by index, so every insertion
 * must be made in both lists at the same position. The action items swap the fragment in
 * R.id.container and add the transaction to the back stack, so Back returns to this screen.
 */
package app.dalnodor

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.dalnodor.HelpFragment
import app.network.config.MessageFormatter
import app.network.config.TipController
import app.payouts.FaqAdapter
import app.session.invokeIfConnected
import app.terms.UserTermsFragment
import app.ui.binding.FaqBinding
import app.ui.model.FaqActionItem
import app.ui.model.FaqExpandedItem
import app.ui.model.FaqItem
import app.util.ResourceHelper
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.base.ViewBindingFragment
import help.ui.BannerConfigs

/**
 * Displays frequently asked questions followed by user agreement, privacy policy and help actions.
 * Questions and answers are fetched from string resources and displayed using FaqAdapter.
 */
class SupportFaqFragment : ViewBindingFragment<FaqBinding>(
    R.layout.faq,
    ResourceHelper.getString(R.string.support_faq_title)
) {

    companion object {
        /** Factory function to create an instance of SupportFaqFragment. */
        fun newInstance(): SupportFaqFragment = SupportFaqFragment()
    }

    /**
     * A stateless singleton that the base class uses to inflate the layout, so no new lambda is
     * allocated per fragment.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FaqBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FaqBinding {
            return FaqBinding.inflate(inflater, parent, attach)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FaqBinding = BindingInflater

    /**
     * Build list of FAQ data
     */
    @SuppressLint("StringFormatInvalid")
    fun buildFaqItems(): MutableList<FaqItem> {
        val items = mutableListOf<FaqItem>()
        // Copied into a mutable list because entries are inserted at the front and appended at the
        // end.
        val questions = ResourceHelper.getStringArray( R.array.support_faq_questions).toMutableList()
        if (TipController.hasEnabledPaySystem) {
            questions.add(0, MessageFormatter.formatDidntGetRewardCode())
        }
        // Both inserts go to index 0, so the reward question ends up first and the code question
        // second; for example, with a pay system enabled the list becomes [reward, code, array
        // items...].
        questions.add(0, MessageFormatter.formatDidntGetReward())
        val answers = ResourceHelper.getStringArray(R.array.support_faq_answers).toMutableList()

        // This runs before anything is prepended, so index 4 is the fifth entry of the raw
        // resource array. The array needs at least five answers, or this throws. The link is
        // inserted into the entry's format placeholder as "[url](url)" text.
        answers[4] = java.lang.String.format(answers[4],  "[${"https://support.google.com/googleplay/answer/9037938"}" +
                "](${"https://support.google.com/googleplay/answer/9037938"})")

        // These inserts mirror the question inserts above in the same order, so each prepended
        // answer keeps the same index as its question.
        if (TipController.hasEnabledPaySystem) {
            answers.add(0, ResourceHelper.getString(R.string.support_didnt_get_code_message))
        }
        answers.add(0, MessageFormatter.formatDidntGetCoins())

        // A non-null threshold adds one more pair at the end of both lists, which keeps them
        // aligned.
        TipController.threshold?.let {
            questions.add(MessageFormatter.formatPrivonorHowMuch())
            answers.add(MessageFormatter.formatPrivonorWarning(it))
        }

        // answers[index] throws if there are fewer answers than questions; any extra answers are
        // silently dropped.
        items.addAll(
            questions.mapIndexed { index, question ->
                FaqExpandedItem(
                    title = question,
                    answer = answers[index]
                )
            }
        )

        // Add user agreement action
        items.add(
            FaqActionItem(
                title = R.string.main_base_user_agreement_label,
                actionListener = {
                    invokeIfConnected {
                        // The navigation only runs if invokeIfConnected calls this block.
                        parentFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.container,
                                UserTermsFragment.newInstance(false)
                            )
                            // Both terms actions use the same back stack name.
                            addToBackStack("USER_TERMS")
                            commit()
                        }
                    }

                }
            )
        )

        // Add privacy policy action
        items.add(
            FaqActionItem(
                title = R.string.main_base_privacy_policy_label,
                actionListener = {
                    invokeIfConnected {
                        parentFragmentManager.beginTransaction().apply {
                            replace(
                                R.id.container,
                                UserTermsFragment.newInstance(true)
                            )
                            addToBackStack("USER_TERMS")
                            commit()
                        }
                    }
                }
            )
        )

        // Unlike the two terms actions, the help action navigates without the invokeIfConnected
        // wrapper.
        items.add(
            FaqActionItem(
                title = R.string.main_menu_help_title,
                actionListener = {
                    parentFragmentManager.beginTransaction().apply {
                        replace(R.id.container, HelpFragment.newInstance())
                        addToBackStack("SUPPORT")
                        commit()
                    }
                }
            )
        )
        return items
    }

    override fun FaqBinding.initViews(view: View, savedInstanceState: Bundle?) {
        faqRv.layoutManager = LinearLayoutManager(context)
        // The list is rebuilt each time the views are initialized, so TipController state is read
        // again whenever the view is recreated.
        faqRv.adapter = FaqAdapter(buildFaqItems())

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the banner share cards to the base class's observers before the action bar is set
        // up.
        observers.addAll(BannerConfigs.getShareCards())
        (activity as AppCompatActivity).supportActionBar?.let { setupActionBar(it) }
    }
}
