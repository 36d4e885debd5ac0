/*
 * Draws a full grey ring and, over it, a rounded blue arc running clockwise from twelve o'clock,
 * whose sweep is progress out of a fixed maximum of 280. Setting progress clamps it and redraws.
 */
package com.pribevia.twitter_style_memo.util.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pribevia.twitter_style_memo.R

/**
 * A circular progress indicator: a grey track and a coloured arc, starting at the top and running
 * clockwise, that covers progress / max of the circle.
 */
class SeekArc @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The length at which the arc closes into a full circle. */
    private val max: Int = 280

    var progress: Int = 0
        set(value) {
            // Out-of-range values are clamped: 300 becomes 280 (a full circle) and -5 becomes 0
            // (no arc).
            field = value.coerceIn(0, max)
            invalidate()
        }

    /**
     * Three density-independent pixels, e.g. 9 px at density 3.
     */
    private val strokeWidthPx = 3 * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.LTGRAY
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.colorBlue)
    }

    private val arcRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        if (size <= 0) return
        // The square is centred in the padded area and inset by half the stroke, so the stroke
        // stays inside the view.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f + strokeWidthPx / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f + strokeWidthPx / 2
        arcRect.set(left, top, left + size - strokeWidthPx, top + size - strokeWidthPx)
        canvas.drawArc(arcRect, 0f, 360f, false, trackPaint)
        if (max > 0 && progress > 0) {
            // Sweep example: progress 70 gives 360 * 70 / 280 = 90 degrees, from -90 (top) to 0
            // (three o'clock).
            canvas.drawArc(arcRect, -90f, 360f * progress / max, false, arcPaint)
        }
    }
}
