package com.pribevia.twitter_style_memo.data.source.local

import android.content.Context
import com.pribevia.twitter_style_memo.util.file.FileManager

/**
 * Each invoke builds a new FileManager, so every caller gets its own instance.
 *
 * A Function0 which creates a [FileManager] instance.
 *
 * @param context
 *
 * @see Function0
 * @see FileManager
 * @see UserLocalDataSource
 */
class FileManagerProvider(private val context: Context) : () -> FileManager {
    /**
     * Every call builds a new FileManager; nothing here is cached or reused.
     */
    override fun invoke(): FileManager {
        return FileManager(context)
    }
}
