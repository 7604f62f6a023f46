/*
 * Builds one chooser Intent that lets the user either pick images through a GET_CONTENT picker or
 * take a photo with any installed camera app. Each camera intent gets a shareable URI for the
 * target file as its output location, along with write permission.
 */
package com.cyratia.core.factory

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore

import androidx.core.net.toFile

import com.cyratia.core.media.MediaUtils

object ImageIntentFactory {

    fun createImageIntent(context: Context, fileUri: Uri, allowMultiSelect: Boolean = false): Intent {

        // toFile requires a file-scheme Uri and throws for any other scheme.
        val imageUri = MediaUtils.getShareableUriForFile(context, fileUri.toFile())
        val cameraIntents = ArrayList<Intent>()
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val camList: List<ResolveInfo> =
                context.packageManager.queryIntentActivities(captureIntent, 0)

        // One explicit intent per resolved camera activity, so every camera app appears in the
        // chooser next to the picker.
        for (res: ResolveInfo in camList) {
            val finalIntent = Intent(captureIntent)
            finalIntent.component =
                    ComponentName(
                                    res.activityInfo.packageName,
                                    res.activityInfo.name
                            )
            finalIntent.apply {
                data = imageUri
                `package` = res.activityInfo.packageName
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }

            cameraIntents.add(finalIntent)
        }
        val galleryIntent =
            Intent().also {
                it.type = "image/*"
                it.action = Intent.ACTION_GET_CONTENT
                // Lets the picker return several images at once.
                if (allowMultiSelect) {
                    it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
            }
        val chooserIntent =
                Intent.createChooser(galleryIntent, "Select Source").apply {
                    // The camera intents are listed first, ahead of the picker's own targets.
                    putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toTypedArray())
                }

        return chooserIntent
    }
}
