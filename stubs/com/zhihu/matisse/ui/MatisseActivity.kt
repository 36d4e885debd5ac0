// A stand-in for Matisse's picker screen (the image picker library is not served on Maven Central):
// a grid of the device's images of the chosen types (MediaStore, newest first); tapping an image
// chooses it or takes it back, and the apply button returns the chosen images' Uris.
package com.zhihu.matisse.ui

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zhihu.matisse.SelectionSpec

class MatisseActivity : Activity() {

    private val spec = SelectionSpec.current
    private val images = ArrayList<Uri>()
    private val selected = ArrayList<Uri>()
    private lateinit var applyButton: Button
    private lateinit var adapter: BaseAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = spec.orientation
        loadImages()

        val cellSize = resources.displayMetrics.widthPixels / COLUMNS
        adapter = object : BaseAdapter() {
            override fun getCount() = images.size
            override fun getItem(position: Int) = images[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val cell = convertView as FrameLayout? ?: FrameLayout(this@MatisseActivity).apply {
                    layoutParams = AbsListView.LayoutParams(cellSize, cellSize)
                    addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    addView(TextView(context).apply {
                        setTextColor(Color.WHITE)
                        setBackgroundColor(0xFF1E88E5.toInt())
                        gravity = Gravity.CENTER
                    }, FrameLayout.LayoutParams(cellSize / 4, cellSize / 4, Gravity.TOP or Gravity.END))
                }
                val uri = images[position]
                val imageView = cell.getChildAt(0) as ImageView
                spec.imageEngine?.loadThumbnail(this@MatisseActivity, (cellSize * spec.thumbnailScale).toInt(), imageView, uri)
                val mark = cell.getChildAt(1) as TextView
                val order = selected.indexOf(uri)
                mark.visibility = if (order < 0) View.GONE else View.VISIBLE
                mark.text = if (spec.countable) (order + 1).toString() else "\u2713"
                return cell
            }
        }
        val grid = GridView(this).apply {
            numColumns = COLUMNS
            adapter = this@MatisseActivity.adapter
            // Tapping a cell selects or unselects it here, while in Matisse the tap opens a
            // preview and the corner check box does the selecting.
            setOnItemClickListener { _, _, position, _ -> toggle(images[position]) }
        }
        applyButton = Button(this).apply {
            setOnClickListener {
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, ArrayList(selected)))
                finish()
            }
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(grid, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        root.addView(applyButton, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        setContentView(root)
        updateApplyButton()
    }

    private fun loadImages() {
        val mimeTypeNames = spec.mimeTypes.flatMap { it.mimeTypeNames.toList() }
        val selection = MediaStore.Images.Media.MIME_TYPE + " IN (" + mimeTypeNames.joinToString(",") { "?" } + ")"
        // Only the Images table is read, so any video types in the spec match nothing here, and
        // there is no album list; Matisse also lists videos and lets the user pick an album.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            selection,
            mimeTypeNames.toTypedArray(),
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)))
            }
        }
    }

    /** With one image allowed, a new choice replaces the old one; otherwise a full selection takes no more. */
    private fun toggle(uri: Uri) {
        when {
            selected.remove(uri) -> Unit
            spec.maxSelectable == 1 -> {
                selected.clear()
                selected.add(uri)
            }
            // A tap beyond the limit is dropped silently here, where Matisse shows a message
            // instead.
            selected.size < spec.maxSelectable -> selected.add(uri)
        }
        adapter.notifyDataSetChanged()
        updateApplyButton()
    }

    private fun updateApplyButton() {
        applyButton.text = getString(android.R.string.ok) + " (" + selected.size + "/" + spec.maxSelectable + ")"
        applyButton.isEnabled = selected.isNotEmpty()
    }

    companion object {
        const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        /**
         * Fixed at three here, while Matisse takes the column count from its spanCount or
         * gridExpectedSize options.
         */
        private const val COLUMNS = 3
    }
}
