package com.cyratia.cyratia.firebase.storage

import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Tasks
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StreamDownloadTask
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import java.util.concurrent.TimeUnit

/* USE THIS TO HANDLE LOADING FILES FROM FIREBASE STORAGE */

class FirebaseStoragePicassoRequestHandler : RequestHandler() {
    override fun canHandleRequest(data: Request?): Boolean {
        val scheme = data?.uri?.scheme
        // A null request or URI gives a null scheme, which is rejected.
        return FIREBASE_STORAGE_SCHEME == scheme
    }

    override fun load(request: Request?, networkPolicy: Int): Result? {
        return try {
            request?.uri?.let {
                val bucketUrlString = String.format("%s://%s", it.scheme, it.host)
                val gcsReference = FirebaseStorage.getInstance(bucketUrlString)
                    .getReferenceFromUrl(it.toString())

                val stream: StreamDownloadTask.TaskSnapshot = Tasks.await(gcsReference.stream, 10, TimeUnit.SECONDS)
                // use closes the stream even if decoding throws.
                val result = stream.stream.use { input ->
                    Result(BitmapFactory.decodeStream(input), Picasso.LoadedFrom.NETWORK)
                }
                result
            }
        } catch (e: Exception) {
            // Timeouts and download errors land here too.
            null
        }
    }

    companion object {
        private const val FIREBASE_STORAGE_SCHEME = "gs"
    }
}
