package com.pribevia.twitter_style_memo.util

import android.graphics.Bitmap

/**
 * Bitmap scaling used before images are shown or stored. Both functions keep the aspect ratio and
 * only ever shrink: a bitmap already inside the bounds comes back at its own size.
 */
object BitmapUtil {

    /**
     * How createScaledBitmap treats the bounds. FIT scales the whole bitmap to fit inside them.
     */
    enum class ScalingLogic {
        FIT
    }

    /**
     * Shrinks the bitmap to fit inside maxWidth x maxHeight (e.g. 1024 x 480 for a banner).
     */
    fun resize(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        return createScaledBitmap(bitmap, maxWidth, maxHeight, ScalingLogic.FIT)
    }

    /**
     * Shrinks the bitmap to fit inside dstWidth x dstHeight. A null bitmap throws
     * NullPointerException, which the callers report as a failed save.
     */
    fun createScaledBitmap(
        unscaledBitmap: Bitmap?,
        dstWidth: Int,
        dstHeight: Int,
        scalingLogic: ScalingLogic
    ): Bitmap {
        val bitmap = unscaledBitmap!!
        val ratio = when (scalingLogic) {
            ScalingLogic.FIT -> minOf(
                dstWidth.toFloat() / bitmap.width,
                dstHeight.toFloat() / bitmap.height,
                1f
            )
        }
        if (ratio >= 1f) return bitmap
        return Bitmap.createScaledBitmap(
            bitmap,
            maxOf(1, (bitmap.width * ratio).toInt()),
            maxOf(1, (bitmap.height * ratio).toInt()),
            true
        )
    }
}
