/*
 * Declares what every card shares: an id, a type, an optional title and a rankOrder number.
 */
package com.cyratia.cyratia.api.models.hoyle

abstract class HoyleObject {

    abstract val id: String
    abstract val type: String
    abstract val title: String?
    abstract val rankOrder: Double
}
