/*
 * Manages JPEG files in a private "pics" folder under filesDir and reads or copies EXIF
 * orientation. Files get timestamped names and are shared through a FileProvider authority built
 * from the package name. EXIF is read straight from a file when the URI points into that folder,
 * otherwise through the ContentResolver. Most failures become null or a silent no-op.
 */
package com.cyratia.cyratia.core.media

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MediaUtils {

    private const val PHOTO_EXTENSION_JPG = ".jpg"
    /**
     * Resolution is one second, so a name looks like CyraTia_ plus yyyyMMdd_HHmmss plus .jpg.
     */
    private val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)

    private fun getInternalPicturesDirectory(context: Context): File {
        // Creates the folder on demand, so callers can use it right after clearPicturesDirectory
        // removed it.
        return File(context.filesDir, "pics/").apply {
            if (!exists()) mkdirs()
        }
    }

    fun createInternalPicture(context: Context): File? {
        return createInternalPicture(context, generateFileNameWithExtension())
    }

    /**
     * Returns null if the folder or file cannot be created.
     */
    fun createInternalPicture(context: Context, fileName: String = generateFileNameWithExtension()): File? {
        return try {
            val photoDirectory = getInternalPicturesDirectory(context)
            // If the name already exists, createNewFile leaves that file as it is and the same
            // File is returned.
            File(photoDirectory, fileName).apply { createNewFile() }
        } catch (ex: Exception) {
            null
        }
    }

    fun clearPicturesDirectory(context: Context) {
        runCatching {
            // Deletes the folder itself, not just its contents. Any error is ignored.
            getInternalPicturesDirectory(context).deleteRecursively()
        }
    }

    fun getShareableUriForFile(context: Context, file: File): Uri? {
        return try {
            // Throws if no FileProvider is declared for this authority or the file lies outside
            // its configured paths. Either case becomes null.
            FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                file
            )
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Missing EXIF, an unreadable URI, and mirrored or transposed orientations all give 0f. Only
     * the three pure rotations produce an angle.
     */
    fun getExifOrientationAngle(context: Context, uri: Uri): Float {
        return when (getExif(context, uri)?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    /**
     * Copies only the orientation tag, and writes nothing if either side cannot be opened or the
     * old image has no orientation. An ExifInterface built from a stream cannot save, so writing
     * succeeds only when newUri takes the file path. Otherwise the exception is swallowed.
     */
    fun copyExifData(context: Context, oldUri: Uri, newUri: Uri) {
        runCatching {
            val mediaDirectoryPath = getInternalPicturesDirectory(context).absolutePath
            val oldExif = getExifDataFromUri(context, oldUri, mediaDirectoryPath)
            val newExif = getExifDataFromUri(context, newUri, mediaDirectoryPath)
            if (oldExif != null && newExif != null) {
                oldExif.getAttribute(ExifInterface.TAG_ORIENTATION)?.let { orientation ->
                    newExif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation)
                    newExif.saveAttributes()
                }
            }
        }
    }

    private fun getExif(context: Context, uri: Uri): ExifInterface? {
        return runCatching {
            val mediaDirectoryPath = getInternalPicturesDirectory(context).absolutePath
            getExifDataFromUri(context, uri, mediaDirectoryPath)
        }.getOrNull()
    }

    private fun getExifDataFromUri(
        context: Context,
        uri: Uri,
        mediaDirectoryPath: String
    ): ExifInterface? {
        return try {
            if (uri.toString().startsWith(mediaDirectoryPath)) {
                val file = getFileFromPicturesDirectory(context, uri)!!
                ExifInterface(file)
            } else
                context.contentResolver.openInputStream(uri)!!.use { ExifInterface(it) }
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Keeps only the last path segment, so any subfolder in the URI is dropped. A null segment
     * makes File throw, which gives null here. The caller's !! then throws, and that also ends as
     * null.
     */
    private fun getFileFromPicturesDirectory(context: Context, resolve: Uri): File? {
        return try {
            File(getInternalPicturesDirectory(context), resolve.lastPathSegment)
        } catch (ex: Exception) {
            null
        }
    }

    private fun generateFileName(): String {
        return "CyraTia_${sdf.format(Date())}"
    }

    private fun generateFileNameWithExtension(extension: String = PHOTO_EXTENSION_JPG): String {
        return "${generateFileName()}$extension"
    }
}
