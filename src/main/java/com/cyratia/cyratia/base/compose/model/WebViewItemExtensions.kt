/*
 * Adapts a WebViewItem into an icon list row and a click handler that starts
 * WebViewViewBindingActivity with its title and URL.
 */
@file:JvmName("WebViewItemKt")

package com.cyratia.cyratia.base.compose.model

import android.content.Context

import com.cyratia.cyratia.features.webview.WebViewViewBindingActivity

fun WebViewItem.getIconListItem(): IconListItem {
    return IconListItem(
        titleResId = this.titleResId,
        iconPainter = this.iconPainter
    )
}

/**
 * The context is captured and used only when the returned lambda runs.
 */
fun WebViewItem.getWebViewOnClick(context: Context): () -> Unit = {
    context.startActivity(
        WebViewViewBindingActivity.newIntent(
            context = context,
            titleResId = this.titleResId,
            url = this.url
        )
    )
}
