/*
 * Requires implementers to expose a string identifier property.
 */
package com.cyratia.core.views.ui

interface Identifiable {
    val identifier: String
}
