/*
 * Serializable pair of primary and secondary topic string lists, both required.
 */
package com.cyratia.shared.model.contentlibrary

import kotlinx.serialization.Serializable

@Serializable
data class Topics(val secondary: List<String>, val primary: List<String>)
