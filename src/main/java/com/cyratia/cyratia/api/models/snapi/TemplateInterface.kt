/*
 * TemplateInterface lets template-like types expose their Data field list.
 */
package com.cyratia.cyratia.api.models.snapi

interface TemplateInterface {
    val data: List<Data>
}
