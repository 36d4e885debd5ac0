// A stand-in for Croppy's CropRequest (the image cropping library is not served on Maven Central):
// what to crop, the request code the result comes back with, and where the result is written.
package com.lyrebirdstudio.croppylib.main

import android.net.Uri

sealed class CropRequest(val sourceUri: Uri, val requestCode: Int, val storageType: StorageType) {

    /** A crop of any aspect ratio. */
    class Auto(sourceUri: Uri, requestCode: Int, storageType: StorageType) :
        CropRequest(sourceUri, requestCode, storageType)
}
