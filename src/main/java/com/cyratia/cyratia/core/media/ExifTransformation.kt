/*
 * Picasso transformation that rotates a decoded bitmap by the EXIF orientation of its source URI.
 * With no rotation it returns the input untouched. The cache key includes the URI, so results are
 * stored per image.
 */
package com.cyratia.cyratia.core.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import com.squareup.picasso.Transformation

class ExifTransformation(val context: Context, val uri: Uri) : Transformation {
    override fun transform(source: Bitmap): Bitmap {
        val rotationAngle = MediaUtils.getExifOrientationAngle(context, uri)
        if (rotationAngle == 0f) return source

        val matrix = Matrix()
        matrix.preRotate(rotationAngle)

        val result = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        // Picasso expects the input to be recycled when a new bitmap is returned. createBitmap can
        // hand back the same instance, and recycling that would return a dead bitmap.
        if (result != source) {
            source.recycle()
        }
        return result
    }

    override fun key(): String {
        return "documentExifTransform($uri)"
    }
}
