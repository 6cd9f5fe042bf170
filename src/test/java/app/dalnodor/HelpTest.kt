package app.dalnodor

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.codesncoins.gimpact.R
import com.ixritec.common.gui.activities.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppDriver
import timber.log.Timber

/** Help: the FAQ, its answers, the user agreement and privacy policy, and the mail to support. */
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    private val driver = AppDriver()

    /** The FAQ row with this text, scrolled into view. */
    private fun FragmentActivity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.faq_rv)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            driver.run()
            val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
            if (AppDriver.visibleTexts(row).firstOrNull() == text) return row
        }
        throw AssertionError("no FAQ row $text")
    }

    private fun FragmentActivity.openedPage(): String? = shadowOf(findViewById<WebView>(R.id.root_wv)).lastLoadedUrl

    private fun FragmentActivity.back() {
        (this as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        driver.run()
    }

    @Test
    fun faqAnswersOpensTermsAndPrivacyAndMailsSupport() {
        driver.backend.reset()
        val main = driver.signIn()
        // Nothing in the app opens the FAQ yet; it opens in the host that its tag names.
        val faq = driver.start(Intent(main, FragmentActivity::class.java).putExtra("TAG", "FAQ")) as FragmentActivity

        val question = faq.row("I didn't get my coins")
        assertEquals(View.GONE, question.findViewById<View>(R.id.sub_item).visibility)
        driver.click(question)
        assertEquals(View.VISIBLE, faq.row("I didn't get my coins").findViewById<View>(R.id.sub_item).visibility)

        driver.click(faq.row("User agreement"))
        assertEquals("https://api.rewards.example/app/agreement", faq.openedPage())
        faq.back()
        driver.click(faq.row("Privacy policy"))
        assertEquals("https://api.rewards.example/app/privacy-policy", faq.openedPage())
        faq.back()

        Timber.e("A payout failed") // the log that the mail attaches starts with the app's first error
        driver.click(faq.row("Help"))
        driver.click(R.id.help_btn)
        val mail = driver.outsideIntents.single().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("support@helpdesk.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.contains("user id - " + driver.backend.store.users().single().id))
        assertEquals("content://${faq.packageName}.fileprovider/logs/logs.txt", mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString())
    }
}
