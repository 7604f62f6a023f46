/*
 * Adapts a per-item content-type function into an index-based lookup over a fixed item list.
 */
package com.cyratia.cyratia.features.invoicing.screen

@Suppress("ktlint:standard:function-naming")
class ContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
