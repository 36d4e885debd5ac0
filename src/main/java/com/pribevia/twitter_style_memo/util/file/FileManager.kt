/*
 * Creates, copies and deletes files, mostly under the app's internal files directory. Most methods
 * take a path relative to that directory and prefix it with filesDir's absolute path. getFile,
 * copyFile, deleteFilesInDirectory and deleteDirectory take absolute paths as given. The writers
 * save a Bitmap as WEBP or a GIF's raw bytes, and the only shared state is the Context and the
 * fixed path fragments.
 */
package com.pribevia.twitter_style_memo.util.file

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.pribevia.twitter_style_memo.util.constant.Constant.ZERO
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer

class FileManager(private val mContext: Context) {

    /**
     * The fragments start and end with a slash, so filesDir + mediaPath + name gives a path such
     * as <filesDir>/media/a.png without adding separators.
     */
    val mediaPath: String = "/media/"

    val twimemoPath: String = "/twimemo/"

    val mediaZip = "media.zip"
    val twimemoBackup = "twimemo.backup"

    val twimemo = "twimemo"

    fun getFile(path:String): File {
        return File(path)
    }


    fun getInternalAbsolutePath(path: String): String {
        return mContext.filesDir.absolutePath + path
    }

    fun getInternalAbsoluteMediaPath(fileName:String): String {
        return mContext.filesDir.absolutePath + mediaPath + fileName
    }

    fun getInternalAbsoluteTwimemoPath(fileName:String): String {
        return mContext.filesDir.absolutePath + twimemoPath + fileName
    }

    /**
     * A false return also means the directory already existed, not only that creation failed.
     * mkdirs creates any missing parents as well.
     */
    fun createDirectory(path: String): Boolean {
        val file = File(getInternalAbsolutePath(path))
        if (file.exists()) {
            return false
        }
        return file.mkdirs()
    }


    private fun createFile(path: String, content: ByteArray): Boolean {
        return try {
            // use closes the stream even when an error occurs, and an IOException from opening or
            // writing becomes false instead of propagating.
            FileOutputStream(File(getInternalAbsolutePath(path))).use { fos ->
                fos.write(content)
                fos.flush()
            }
            true
        } catch (e: IOException) {
            false
        }
    }

    fun createFile(path: String, bitmap: Bitmap): Boolean {
        // The bitmap is compressed as WEBP at quality 100. The result of compress is ignored and
        // any IOException propagates, so true only means no exception occurred.
        FileOutputStream(File(getInternalAbsolutePath(path))).use { fos -> bitmap.compress(Bitmap.CompressFormat.WEBP, 100, fos) }
        return true
    }

    fun createFile(path: String, gifDrawable: GifDrawable): Boolean {
        val byteBuffer = gifDrawable.buffer
        val byteArray  = ByteArray(byteBuffer.capacity())
        (byteBuffer.duplicate().clear() as ByteBuffer).get(byteArray)

        return createFile(path, byteArray)
    }






    fun deleteFile(path: String): Boolean {
        // A blank path is refused before the prefix is added, since it would otherwise name
        // filesDir itself.
        return if (path.isBlank()) {
            false
        } else File(getInternalAbsolutePath(path)).delete()
    }



    fun deleteFilesInDirectory(path:String): Boolean{
        val folder = File(path)
        if (folder.exists()) {
            // Empties the tree but keeps every directory, including nested ones. Delete results
            // are ignored, and the method always returns true.
            folder.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteFilesInDirectory(file.absolutePath)
                } else {
                    file.delete()
                }
            }
        }
        return true
    }

    fun deleteAllFile(pathList: List<String>): Boolean{
        if (pathList.isEmpty()) {
            return false
        }
        // Stops at the first file that fails to delete and returns false; the files before it are
        // already gone and the later ones stay untouched.
        pathList.forEach {
            if (!File(getInternalAbsolutePath(it)).delete()) {
                return false
            }
        }

        return true
    }

    fun deleteDirectory(path: String):Boolean{
        val folder = File(path)
        if (folder.exists()) {
            val files = folder.listFiles() ?: return true
            files.forEach { file ->
                if (file.isDirectory) {
                    deleteDirectory(file.absolutePath)
                } else {
                    file.delete()
                }
            }
        }
        return folder.delete() // folder内が空になったらフォルダを削除
    }

    /**
     * Both paths are absolute. This returns false when the source is not a regular file or the copy
     * fails; copy errors are printed.
     */
    fun copyFile(fromPath: String, toPath: String):Boolean {
        val fromFile = getFile(fromPath)

        if (!fromFile.isFile) {
            return false
        }

        try {
            FileInputStream(fromFile).use { input ->
                FileOutputStream(File(toPath)).use { output ->
                    val inputChannel = input.channel
                    val outputChannel = output.channel
                    // transferTo copies inputChannel.size() bytes, starting at offset 0, into the
                    // output channel.
                    inputChannel.transferTo(ZERO.toLong(), inputChannel.size(), outputChannel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }



}
