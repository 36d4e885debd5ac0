// A stand-in for Matisse's MimeType (the image picker library is not served on Maven Central): the
// image types the picker can be asked to list, each with the MIME type(s) MediaStore gives it.
package com.zhihu.matisse

import java.util.EnumSet

enum class MimeType(vararg val mimeTypeNames: String) {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp", "image/x-ms-bmp"),
    WEBP("image/webp");

    companion object {
        @JvmStatic
        fun of(type: MimeType, vararg rest: MimeType): Set<MimeType> = EnumSet.of(type, *rest)

        @JvmStatic
        fun ofImage(): Set<MimeType> = EnumSet.allOf(MimeType::class.java)
    }
}
