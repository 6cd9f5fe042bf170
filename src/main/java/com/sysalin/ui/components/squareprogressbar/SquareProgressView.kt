package com.sysalin.ui.components.squareprogressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Draws a progress (0 to 100) as a line running round the edge of the view, from its top middle. */
class SquareProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var progress = 0.0
    private var corner = 0f

    fun setWidthInDp(width: Int) {
        paint.strokeWidth = width * resources.displayMetrics.density
        invalidate()
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setRoundedCorners(rounded: Boolean, radius: Float) {
        corner = if (rounded) radius * resources.displayMetrics.density else 0f
        invalidate()
    }

    fun setProgress(progress: Double) {
        this.progress = progress.coerceIn(0.0, 100.0)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth / 2
        val edge = Path().apply { addRoundRect(RectF(inset, inset, width - inset, height - inset), corner, corner, Path.Direction.CW) }
        val measure = PathMeasure(edge, true)
        val done = Path()
        measure.getSegment(0f, (measure.length * progress / 100).toFloat(), done, true)
        canvas.drawPath(done, paint)
    }
}
