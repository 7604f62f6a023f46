/*
 * Declares the id, type and rank-order values every subclass must supply.
 */
package com.cyratia.api.models.snapi

abstract class HoyleObject {
    abstract val id: String
    abstract val rankOrder: Double
    abstract val type: String
}
