// A stand-in for Croppy (com.lyrebirdstudio.croppylib), the image cropping library, because it is not
// served on Maven Central: opens the crop screen for a request.
package com.lyrebirdstudio.croppylib

import android.app.Activity
import com.lyrebirdstudio.croppylib.main.CropRequest
import com.lyrebirdstudio.croppylib.main.CroppyActivity

object Croppy {

    /** The cropped image's Uri comes back to activity's onActivityResult, with the request's code. */
    @JvmStatic
    fun start(activity: Activity, cropRequest: CropRequest) {
        activity.startActivityForResult(CroppyActivity.newIntent(activity, cropRequest), cropRequest.requestCode)
    }
}
