/*
 * A component's id, name and current status; IncidentStatusResponse matches the id against
 * affected-component codes.
 */
package com.cyratia.incidents.model

data class Component(
    val id: String,
    val name: String,
    val status: ComponentStatus,
)
