import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppDriver
import java.io.File

/**
 * The start command (mvn -Pstart test): starts the app from its launcher activity in Robolectric,
 * with the backend stand-in, and prints what each screen shows until the app rests on a screen.
 * Screenshots go to target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        var count = 0
        val driver = AppDriver { activity -> show(activity, ++count) }
        val last = driver.launch()
        driver.outsideIntents.forEach { println("Opened outside the app: $it") }
        println("The app rests on ${last?.javaClass?.simpleName ?: "no screen"}.")
    }

    private fun show(activity: Activity, index: Int) {
        println("== Screen $index: ${activity.javaClass.name}")
        AppDriver.visibleTexts(activity.window.decorView).forEach { println("   $it") }
        val file = File("target/screens/%02d-%s.png".format(index, activity.javaClass.simpleName))
        AppDriver.screenshot(activity, file)?.let { println("   (screenshot: $it)") }
    }
}
