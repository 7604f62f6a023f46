/*
 * Lists gender options, each with a string value; none uses the null default.
 */
package com.cyratia.ui.model

enum class Gender(val value: String? = null) {
    Unspecified(""),
    Male("Male"),
    Female("Female")
}
