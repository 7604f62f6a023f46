/*
 * PageInfo holds paging counts: total items, page size, page number.
 */
package com.cyratia.cyratia.api.models.snapi

data class PageInfo (
        val total_items: Int,
        val page_size: Int,
        val page_number: Int
)
