/*
 * Shortcuts for reading resources, converting between dp and px, inflating views and loading
 * animations, mostly through the shared application context. The ResourceHelper object at the end
 * wraps them with the resource id as the first argument. Density comes from the system resources,
 * not from any activity's configuration.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.parseAsHtml
import com.ixritec.common.gui.IxriTecApplication.Companion.context as toolsAppContext
import kotlin.math.roundToInt

/**
 * Density is kept as a Float, so fractional densities such as 1.5 and 2.75 are used as they are;
 * results are converted back to Int.
 */
private val density get() = Resources.getSystem().displayMetrics.density
/**
 * Rounds to the nearest pixel; for example, 10 dp at density 2.75 is 27.5, which becomes 28 px.
 */
fun Int.dpToPx() = (this * density).roundToInt()
/**
 * Result is truncated toward zero, e.g. 25 px at density 2 gives 12 dp.
 */
fun Int.pxToDp() = (this / density).toInt()

/**
 * Looks the name up as a drawable in the context's package and returns 0 when there is no match.
 */
fun String.getDrawableId(
    context: Context = toolsAppContext
) = context.resources
    .getIdentifier(this, "drawable", context.packageName)

fun getColor(colorId: Int) =
    ContextCompat.getColor(toolsAppContext, colorId)

/**
 * Formatting is done by Context.getString, which applies the resource configuration.
 */
fun Int.getStringWithArgs(vararg args: Any?): String =
    toolsAppContext.getString(this, *args)

fun Int.getString(
    context: Context = toolsAppContext
): String = context.resources.getString(this)

/**
 * Reads a float resource through ResourcesCompat.getFloat, not a pixel dimension.
 */
fun getDimensions(dimensionId: Int) =
    ResourcesCompat.getFloat(toolsAppContext.resources, dimensionId)

fun getDrawable(drawableId: Int) =
    ContextCompat.getDrawable(toolsAppContext, drawableId)

/**
 * This yields the same text as getStringWithArgs, but String.format here applies the JVM default
 * locale.
 */
fun Int.getStringFormatted(vararg args: Any?) =
    String.format(
        toolsAppContext
            .getString(this),
        *args
    )

fun Int.getArray(
    context: Context = toolsAppContext
): Array<String> = context.resources.getStringArray(this)

fun inflateView(
    layoutId: Int,
    ctx: Context = toolsAppContext,
    parent: ViewGroup? = null
): View = LayoutInflater.from(ctx).inflate(layoutId, parent)

fun loadAnimation(animationId: Int) =
    AnimationUtils.loadAnimation(toolsAppContext, animationId)

fun loadAnimation(animationId: Int, duration: Long) =
    loadAnimation(animationId).also { it.duration = duration }

fun String.underlineText(): Spanned = "<u>$this</u>".parseAsHtml()

/**
 * The helpers above in the form the screens call them: ResourceHelper.x(id, ...), resource id
 * first.
 */
object ResourceHelper {
    fun dpToPx(dp: Int) = dp.dpToPx()

    fun getColor(colorId: Int) = app.util.getColor(colorId)

    fun getDrawable(drawableId: Int) = app.util.getDrawable(drawableId)

    fun getDrawableId(name: String) = name.getDrawableId()

    // Gives the same result as getDrawableId.
    fun getDrawableResource(name: String) = name.getDrawableId()

    // Base and pbase of 1 return the raw fraction, so both "50%" and "50%p" give 0.5.
    fun getFraction(fractionId: Int) = toolsAppContext.resources.getFraction(fractionId, 1, 1)

    fun getString(stringId: Int, context: Context = toolsAppContext) = stringId.getString(context)

    fun getStringArray(arrayId: Int) = arrayId.getArray()

    fun getStringFormatted(stringId: Int, vararg args: Any?) = stringId.getStringFormatted(*args)

    fun getStringWithArgs(stringId: Int, vararg args: Any?) = stringId.getStringWithArgs(*args)

    fun underlineText(text: String) = text.underlineText()
}
