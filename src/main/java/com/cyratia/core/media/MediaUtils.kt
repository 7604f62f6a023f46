/*
 * Creates, locates and cleans up JPEG files in a "pics" folder under the app's private files
 * directory, and reads or copies their EXIF orientation. Every path goes through
 * getInternalPicturesDirectory, which recreates the folder on demand, so clearPicturesDirectory
 * can be called at any time. EXIF is read from a File when the Uri string starts with that
 * folder's absolute path, and through the ContentResolver otherwise. Every public method swallows
 * its failures and returns null, 0f or nothing instead of throwing.
 */
package com.cyratia.core.media

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {
    private const val PHOTO_EXTENSION_JPG: String = ".jpg"

    /**
     * Locale.US keeps the digits ASCII whatever the device locale is, so names stay stable.
     */
    private val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    /**
     * mkdirs failing is not checked, so callers only find out when a file operation in the folder
     * throws.
     */
    private fun getInternalPicturesDirectory(context: Context): File {
        val imageDirectory = File(context.filesDir, "pics/")
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs()
        }
        return imageDirectory
    }

    /**
     * The default name is evaluated on each call, so two calls within the same second get the same
     * name.
     */
    @JvmOverloads
    fun createInternalPicture(
        context: Context,
        fileName: String = this.generateFileNameWithExtension()
    ): File? {
        return try {
            val pictureDirectory = this.getInternalPicturesDirectory(context)
            val tempPicture = File(pictureDirectory, fileName)
            // The return value is ignored, so an existing file with that name is returned as is
            // rather than rejected.
            tempPicture.createNewFile()
            tempPicture
        } catch (e: Exception) {
            // Any failure, such as the directory not being creatable, gives null instead of a
            // file.
            return null
        }
    }

    fun clearPicturesDirectory(context: Context) {
        // This deletes the folder itself too, and the next call to any method here recreates it
        // empty.
        runCatching { this.getInternalPicturesDirectory(context).deleteRecursively() }
    }

    fun getShareableUriForFile(context: Context, file: File): Uri? {
        var shareableUri: Uri? = null
        try {
            // The authority is the package name plus ".provider"; a file outside the provider's
            // configured paths throws, which leaves null.
            shareableUri = FileProvider.getUriForFile(
                context,
                context
                    .applicationContext
                    .packageName
                    .toString() + ".provider", file
            )
        } catch (ignore: Exception) {
        }
        return shareableUri
    }

    fun getExifOrientationAngle(context: Context, uri: Uri): Float {
        val exif = this.getExif(context, uri)
        val orientation = exif?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // A null ExifInterface gives a null orientation and so 0f; for example
        // ORIENTATION_ROTATE_270 maps to 270f, and flip or transpose values map to 0f.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    /**
     * Only TAG_ORIENTATION is copied; any exception while reading or saving is dropped by
     * runCatching.
     */
    fun copyExifData(context: Context, oldUri: Uri, newUri: Uri) {
        runCatching {
            val mediaDirectoryPath = this.getInternalPicturesDirectory(context).absolutePath
            val oldExif = this.getExifDataFromUri(context, oldUri, mediaDirectoryPath = mediaDirectoryPath)
            val newExif = this.getExifDataFromUri(context, newUri, mediaDirectoryPath = mediaDirectoryPath)
            if (oldExif != null && newExif != null) {
                oldExif.getAttribute(ExifInterface.TAG_ORIENTATION)?.let {
                    newExif.setAttribute(ExifInterface.TAG_ORIENTATION, it)
                    newExif.saveAttributes()
                }
            }
        }
    }

    private fun getExif(context: Context, uri: Uri): ExifInterface? = runCatching {
        val mediaDirectoryPath = this.getInternalPicturesDirectory(context).absolutePath
        this.getExifDataFromUri(context, uri, mediaDirectoryPath = mediaDirectoryPath)
    }.getOrNull()

    private fun getExifDataFromUri(context: Context, uri: Uri, mediaDirectoryPath: String): ExifInterface? {
        return try {
            // This is a plain string prefix test on the whole Uri against the absolute folder
            // path.
            if (uri.toString().startsWith(mediaDirectoryPath)) {
                val file = this.getFileFromPicturesDirectory(context, uri)
                // The file is looked up by the Uri's last path segment inside the pics folder, so
                // subfolders are not kept.
                ExifInterface(file!!)
            } else {
                // A null stream fails the !! check and lands in the catch, giving null.
                val input = context.contentResolver.openInputStream(uri)!!
                input.use { ExifInterface(it) }
            }
        } catch (ignore: Exception) {
            null
        }
    }

    private fun getFileFromPicturesDirectory(context: Context, resolve: Uri): File? {
        return try {
            val pictureDirectory = this.getInternalPicturesDirectory(context)
            // A Uri with no path segments fails the !! check and gives null.
            return File(pictureDirectory, resolve.lastPathSegment!!)
        } catch (e: Exception) {
            null
        }
    }

    private fun generateFileName(): String {
        // Gives "CyraTia_" plus yyyyMMdd_HHmmss, with second resolution.
        val date = sdf.format(Date())
        return "CyraTia_$date"
    }

    private fun generateFileNameWithExtension(extension: String = PHOTO_EXTENSION_JPG): String {
        return this.generateFileName() + extension
    }
}
