// A stand-in for Croppy's StorageType (the image cropping library is not served on Maven Central):
// where the crop screen writes the cropped image.
package com.lyrebirdstudio.croppylib.main

enum class StorageType {
    /** the app's cache folder */
    CACHE
}
