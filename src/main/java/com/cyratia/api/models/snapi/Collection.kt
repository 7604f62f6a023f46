/*
 * Carries one collection with metadata, a template, paging info and lists of data, links, queries,
 * commands and items.
 */
package com.cyratia.api.models.snapi

data class Collection (
    val version: String,
    val href: String,
    val rel: String,
    val prompt: String,
    val template: Template,
    val data: List<Data> = emptyList(),
    val links: List<Link> = emptyList(),
    val queries: List<Query> = emptyList(),
    val commands: List<Command> = emptyList(),
    val items: List<Item>? = null,
    val page_info: PageInfo
)
