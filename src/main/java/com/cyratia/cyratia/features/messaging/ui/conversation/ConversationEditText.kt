/*
 * EditText for composing messages that shows at most five lines. It tells keyboards it accepts
 * images, then consumes any committed rich content by showing a notice, so nothing is inserted.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

import androidx.core.view.inputmethod.EditorInfoCompat
import androidx.core.view.inputmethod.InputConnectionCompat

import com.cyratia.cyratia.core.utils.Notify

class ConversationEditText(context: Context, attributeSet: AttributeSet) : EditText(context, attributeSet) {

    private val MAX_LINES = 5

    init {
        // The shadow has zero offset and color 0, so it is fully transparent; only its radius
        // comes from the bottom padding.
        setShadowLayer(extendedPaddingBottom.toFloat(), 0f, 0f, 0)
        setMaxLines(MAX_LINES)
    }

    override fun onCreateInputConnection(editorInfo: EditorInfo): InputConnection? {
        // When the base view offers no input connection, nothing is wrapped and null is returned.
        val ic = super.onCreateInputConnection(editorInfo) ?: return null
        val mimeTypes = arrayOf("image/*")
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes)
        val callback = InputConnectionCompat.OnCommitContentListener { _, _, _ ->
            // Stickers and GIFs are not supported; tell the user and consume the content
            Notify.info(
                this,
                "Unfortunately, we do not support stickers and GIFs right now. Check back in a future release!"
            )
            // Returning true reports the content as handled, so the keyboard does not insert it
            // another way.
            true
        }
        return InputConnectionCompat.createWrapper(ic, editorInfo, callback)
    }
}
