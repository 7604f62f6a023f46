/*
 * Exposes a read-only string identifier for whatever implements it.
 */
package com.cyratia.cyratia.core.views.ui

interface Identifiable {

    val identifier: String
}
