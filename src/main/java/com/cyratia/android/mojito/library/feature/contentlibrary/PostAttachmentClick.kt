/*
 * Binds one attachment to a click callback, giving a no-argument action that passes that
 * attachment on when invoked.
 */
package com.cyratia.android.mojito.library.feature.contentlibrary

private class PostAttachmentClick(
    private val onAttachmentClick: (ContentLibraryModels.ItemDetails.Post.Attachment) -> Unit,
    private val attachment: ContentLibraryModels.ItemDetails.Post.Attachment,
) : () -> Unit {
    override fun invoke() {
        onAttachmentClick(attachment)
    }
}
