/*
 * Loads an image from a URI string into this ImageView with Picasso and calls onSuccess after it
 * is displayed.
 */
package com.cyratia.cyratia.core.extensions

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

fun ImageView.loadImage(uri: String, onSuccess: () -> Unit = {}) {
    Picasso.get()
        .load(uri)
        .into(this, object : Callback {
            override fun onSuccess() {
                onSuccess()
            }

            // On failure onSuccess is not called, so callers get no signal.
            override fun onError(e: Exception) {
                // Load failures are ignored.
            }
        })
}
