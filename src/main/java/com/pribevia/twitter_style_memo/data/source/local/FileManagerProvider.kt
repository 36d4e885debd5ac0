package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.util.file.FileManager

/**
 * Each invoke builds a new FileManager, so every caller gets its own instance.
 */
class FileManagerProvider(private val context: Context) : () -> FileManager {
    override fun invoke(): FileManager {
        return FileManager(context)
    }
}
