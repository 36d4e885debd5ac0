// A stand-in for Croppy's crop screen (the image cropping library is not served on Maven Central):
// shows the image with a crop frame that can be moved (drag inside) and resized (drag an edge); OK
// writes the framed part to the request's storage as a PNG and returns its Uri as the result data.
package com.lyrebirdstudio.croppylib.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CroppyActivity : Activity() {

    private lateinit var cropView: CropView
    private lateinit var storageType: StorageType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storageType = StorageType.valueOf(intent.getStringExtra(EXTRA_STORAGE_TYPE)!!)
        val bitmap = intent.getParcelableExtra<Uri>(EXTRA_SOURCE_URI)?.let { decode(it) }
        if (bitmap == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        cropView = CropView(this, bitmap)

        val bar = LinearLayout(this)
        bar.addView(Button(this).apply {
            setText(android.R.string.cancel)
            setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { saveAndFinish() }
        }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))

        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.BLACK)
        root.addView(cropView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(bar, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
    }

    /** Reads the image, halving its size until neither side is over MAX_SIZE. */
    private fun decode(uri: Uri): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (max(bounds.outWidth, bounds.outHeight) / sampleSize > MAX_SIZE) sampleSize *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }

    private fun saveAndFinish() {
        val folder = when (storageType) {
            StorageType.CACHE -> cacheDir
        }
        val file = File(folder, "cropped_${System.currentTimeMillis()}.png")
        FileOutputStream(file).use { cropView.croppedBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        setResult(RESULT_OK, Intent().setData(Uri.fromFile(file)))
        finish()
    }

    /** The image fitted into the view, and the crop frame over it (kept inside the image). */
    private class CropView(context: Context, private val bitmap: Bitmap) : View(context) {

        private val density = context.resources.displayMetrics.density
        private val imageRect = RectF()
        private val cropRect = RectF()
        private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
        private val framePaint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2 * density
        }
        private val touchSlop = 24 * density
        private val minSize = 48 * density
        private var dragLeft = false
        private var dragTop = false
        private var dragRight = false
        private var dragBottom = false
        private var dragMove = false
        private var lastX = 0f
        private var lastY = 0f

        override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
            val scale = min(w / bitmap.width.toFloat(), h / bitmap.height.toFloat())
            val width = bitmap.width * scale
            val height = bitmap.height * scale
            imageRect.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2)
            cropRect.set(imageRect)
            cropRect.inset(imageRect.width() / 10, imageRect.height() / 10)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null)
            canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint)
            canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint)
            canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint)
            canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint)
            canvas.drawRect(cropRect, framePaint)
        }

        /**
         * The frame here is free-form: each edge is dragged on its own, and no aspect ratio can be
         * chosen or kept. Croppy's own crop screen, unlike this stub, offers a list of aspect
         * ratios to pick from.
         */
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x
            val y = event.y
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val inX = x > cropRect.left - touchSlop && x < cropRect.right + touchSlop
                    val inY = y > cropRect.top - touchSlop && y < cropRect.bottom + touchSlop
                    dragLeft = inY && abs(x - cropRect.left) < touchSlop
                    dragRight = inY && abs(x - cropRect.right) < touchSlop
                    dragTop = inX && abs(y - cropRect.top) < touchSlop
                    dragBottom = inX && abs(y - cropRect.bottom) < touchSlop
                    dragMove = !(dragLeft || dragRight || dragTop || dragBottom) && cropRect.contains(x, y)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (dragMove) {
                        val dx = (x - lastX).coerceIn(imageRect.left - cropRect.left, imageRect.right - cropRect.right)
                        val dy = (y - lastY).coerceIn(imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom)
                        cropRect.offset(dx, dy)
                    }
                    if (dragLeft) cropRect.left = x.coerceIn(imageRect.left, cropRect.right - minSize)
                    if (dragRight) cropRect.right = x.coerceIn(cropRect.left + minSize, imageRect.right)
                    if (dragTop) cropRect.top = y.coerceIn(imageRect.top, cropRect.bottom - minSize)
                    if (dragBottom) cropRect.bottom = y.coerceIn(cropRect.top + minSize, imageRect.bottom)
                    invalidate()
                }
            }
            lastX = x
            lastY = y
            return true
        }

        /** The part of the image inside the frame, at the image's own resolution. */
        fun croppedBitmap(): Bitmap {
            val scale = bitmap.width / imageRect.width()
            val left = ((cropRect.left - imageRect.left) * scale).toInt().coerceIn(0, bitmap.width - 1)
            val top = ((cropRect.top - imageRect.top) * scale).toInt().coerceIn(0, bitmap.height - 1)
            val width = (cropRect.width() * scale).toInt().coerceIn(1, bitmap.width - left)
            val height = (cropRect.height() * scale).toInt().coerceIn(1, bitmap.height - top)
            return Bitmap.createBitmap(bitmap, left, top, width, height)
        }
    }

    companion object {
        private const val EXTRA_SOURCE_URI = "croppy_source_uri"
        private const val EXTRA_STORAGE_TYPE = "croppy_storage_type"
        private const val MAX_SIZE = 2048

        @JvmStatic
        fun newIntent(context: Context, cropRequest: CropRequest): Intent =
            Intent(context, CroppyActivity::class.java)
                .putExtra(EXTRA_SOURCE_URI, cropRequest.sourceUri)
                .putExtra(EXTRA_STORAGE_TYPE, cropRequest.storageType.name)
    }
}
