/*
 * Immutable form-field description carrying value, label, flags and error text; only isSensitive
 * lacks a default, so every caller must supply it.
 */
package com.cyratia.cyratia.features.invoicing.models

data class FieldEntryData(
    val fieldName: String = "",
    val fieldValue: String = "",
    val fieldLabel: String = "",
    val fieldIsRequired: Boolean = false,
    val isConfirmField: Boolean = false,
    val isSensitive: Boolean,
    val errorMessage: String = "",
    val cardLabel: String = "",
    val inputType: String = "",
    val testTag: String = "",
)
