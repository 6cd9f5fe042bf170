/*
 * Defines a text view that can belong to a numbered batch and carries its own autosize setup. Each
 * instance gets a generated internalId and an optional batch number, and hasBatching is true only
 * when that number is set. The autosizeConfig property reads the current autosize state through
 * TextViewCompat and, when assigned, applies preset sizes, a min/max/step range or platform
 * defaults, all in pixels. defaultAutosizeConfig keeps the constructor's config so
 * resetAutosizeConfig can restore it, and onDraw records the drawn text size in actualTextSize.
 */
package app.autosize

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import com.codesncoins.gimpact.R
import androidx.core.widget.TextViewCompat

class BatchTextView(
    context: Context,
    private var batchNumber: Int?,
    initialTextSize: Float,
    defaultAutoSizeConfig: AutoSizeConfig,
) : AppCompatTextView(context) {
    /**
     * Generated once per instance, so lookups by internalId can tell views apart even when they
     * share a batch number.
     */
    val internalId = View.generateViewId()

    /**
     * Throws when the view has no batch number, so check hasBatching first.
     */
    val batchingNumber: Int
        get() = batchNumber!!

    val hasBatching: Boolean
        get() = batchNumber != null

    var defaultTextSize = 0f
        private set

    var defaultAutosizeConfig: AutoSizeConfig
        private set

    var autosizeConfig: AutoSizeConfig
        get() {
            // Built fresh from the values currently applied to the view, not from the last config
            // assigned.
            return AutoSizeConfig(
                TextViewCompat.getAutoSizeMinTextSize(this),
                TextViewCompat.getAutoSizeMaxTextSize(this),
                TextViewCompat.getAutoSizeTextType(this),
                TextViewCompat.getAutoSizeStepGranularity(this),
                TextViewCompat.getAutoSizeTextAvailableSizes(this)
            )
        }
        set(value) {
            // Non-empty presets win over the range: min -1, max -1, step -1 with sizes [42]
            // applies only the 42 px preset.
            if (value.textType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
                if (value.textAvailableSizes.isNotEmpty()) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(
                        this,
                        value.textAvailableSizes,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                } else if (value.minTextSize != -1 && value.maxTextSize != -1 && value.stepGranularity != -1) {
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        value.minTextSize,
                        value.maxTextSize,
                        value.stepGranularity,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                } else {
                    // Reached when the preset list is empty and any of min, max or step is -1.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(
                        this,
                        TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                    )
                }
            } else {
                // Any type other than uniform switches autosizing off.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
                )
            }
        }


    fun resetAutosizeConfig() {
        autosizeConfig = defaultAutosizeConfig
    }

    /**
     * defaultAutosizeConfig has to be assigned before resetAutosizeConfig reads it.
     */
    init {
        // The size is given in sp, while textSize reads it back in px.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, initialTextSize)
        this.defaultAutosizeConfig = defaultAutoSizeConfig
        resetAutosizeConfig()
    }

    var actualTextSize = 0f
        private set

    /**
     * Runs after the actualTextSize initializer above, so the values set in readStyleAttributes
     * are not reset to 0.
     */
    init {
        readStyleAttributes(context)
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        defaultTextSize = textSize
        actualTextSize = defaultTextSize
        attrs?.let {
            val theme = context.theme
            val typedArray = theme.obtainStyledAttributes(it, R.styleable.BatchTextView, defStyleAttr, 0)
            // Only positive values become a batch number; 0, negatives and the -1 fallback leave
            // it null.
            batchNumber = typedArray.getInt(R.styleable.BatchTextView_batchingNumber, -1).let { value ->
                if (value > 0) value else null
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Keeps actualTextSize in step with the size autosizing settled on for this draw.
        if (actualTextSize != textSize) {
            actualTextSize = textSize
        }
    }

    /**
     * Konfiguracja autosize TextView.
     */
    data class AutoSizeConfig(
        val minTextSize: Int,
        val maxTextSize: Int,
        val textType: Int,
        val stepGranularity: Int,
        val textAvailableSizes: IntArray,
    )
}
