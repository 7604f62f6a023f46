/*
 * Holds paging counts, whose snake_case names match the JSON keys without annotations.
 */
package com.cyratia.api.models.snapi

data class PageInfo (
    val total_items : Int,
    val page_size : Int,
    val page_number : Int
)
