// A stand-in for Matisse (com.zhihu.matisse), the image picker library, because it is not served on
// Maven Central: from(activity or fragment).choose(types)...forResult(code) opens the picker screen,
// which lists the device's images of those types; obtainResult reads the chosen ones from the result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.fragment.app.Fragment
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.ui.MatisseActivity

class Matisse private constructor(private val activity: Activity, private val fragment: Fragment?) {

    fun choose(mimeTypes: Set<MimeType>): SelectionCreator = SelectionCreator(mimeTypes)

    /** The picker's settings; forResult hands them to the picker screen. */
    inner class SelectionCreator internal constructor(mimeTypes: Set<MimeType>) {
        private val spec = SelectionSpec(mimeTypes)

        /** true: a chosen image shows its place in the order of choosing; false: a check mark. */
        fun countable(countable: Boolean) = apply { spec.countable = countable }

        fun maxSelectable(maxSelectable: Int) = apply { spec.maxSelectable = maxSelectable }

        fun restrictOrientation(orientation: Int) = apply { spec.orientation = orientation }

        /** Thumbnail size as a share of a grid cell. */
        fun thumbnailScale(scale: Float) = apply { spec.thumbnailScale = scale }

        fun imageEngine(imageEngine: ImageEngine) = apply { spec.imageEngine = imageEngine }

        /** The picker lists images only, so it always shows a single media type. */
        fun showSingleMediaType(showSingleMediaType: Boolean) = apply { }

        fun forResult(requestCode: Int) {
            SelectionSpec.current = spec
            val intent = Intent(activity, MatisseActivity::class.java)
            if (fragment != null) fragment.startActivityForResult(intent, requestCode)
            else activity.startActivityForResult(intent, requestCode)
        }
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity) = Matisse(activity, null)

        @JvmStatic
        fun from(fragment: Fragment) = Matisse(fragment.requireActivity(), fragment)

        /** The Uris of the chosen images, in the order they were chosen. */
        @JvmStatic
        fun obtainResult(data: Intent): List<Uri> =
            data.getParcelableArrayListExtra<Uri>(MatisseActivity.EXTRA_RESULT_SELECTION) ?: emptyList()
    }
}

/** The settings of the picker screen that was last opened. */
class SelectionSpec(val mimeTypes: Set<MimeType>) {
    var countable = false
    var maxSelectable = 1
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var thumbnailScale = 1f
    var imageEngine: ImageEngine? = null

    companion object {
        @JvmStatic
        var current = SelectionSpec(MimeType.ofImage())
    }
}
