package scratch

import android.widget.EditText
import com.codesncoins.gimpact.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppDriver

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ExploreTest {
    @Test
    fun explore() {
        AppDriver.logToConsole()
        val driver = AppDriver { a -> println("== SCREEN ${a.javaClass.simpleName}: " + AppDriver.visibleTexts(a.window.decorView)) }
        driver.backend.reset()
        driver.backend.store.settings.hasOnBoarding = false
        var last = driver.launch()
        println("RESTS ON ${last?.javaClass?.simpleName}")
        last!!.findViewById<EditText>(R.id.refCode).setText("ABCDEF")
        last = driver.click(R.id.refCodeBtn)
        println("RESTS ON ${last?.javaClass?.simpleName}")
        driver.click(R.id.agreement_checkbox_fl)
        last = driver.click(R.id.agreement_accept_btn)
        println("RESTS ON ${last?.javaClass?.simpleName}")
        AppDriver.screenshot(last!!, java.io.File("target/screens/explore-main.png"))
        driver.outsideIntents.forEach { println("OUTSIDE $it") }
    }
}
