/*
 * Template carries the Data fields a client fills in and submits.
 */
package com.cyratia.cyratia.api.models.snapi

data class Template(
        override val data: List<Data>
) : TemplateInterface
