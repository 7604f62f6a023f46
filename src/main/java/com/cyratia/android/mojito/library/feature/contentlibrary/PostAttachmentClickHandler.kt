/*
 * Turns an optional attachment callback into a non-null one; when the callback is null, each
 * attachment click is silently dropped.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

private class PostAttachmentClickHandler(
    private val onPostAttachmentClick: ((ContentLibraryModels.ItemDetails.Post.Attachment) -> Unit)?,
) : (ContentLibraryModels.ItemDetails.Post.Attachment) -> Unit {
    override fun invoke(attachment: ContentLibraryModels.ItemDetails.Post.Attachment) {
        onPostAttachmentClick?.invoke(attachment)
    }
}
