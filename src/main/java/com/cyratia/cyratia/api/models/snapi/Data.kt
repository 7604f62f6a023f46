package com.cyratia.cyratia.api.models.snapi

/**
 * value may be null; listOfNotNullData drops such entries.
 */
data class Data(val name: String, val value: Any?)
