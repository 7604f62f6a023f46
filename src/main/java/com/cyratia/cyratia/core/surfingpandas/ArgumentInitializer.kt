/*
 * Deprecated hook that takes arguments as a map; the default does nothing.
 */
package com.cyratia.cyratia.core.surfingpandas

//TODO: Use SavedStateHandle instead
@Deprecated("Use SavedStateHandle instead")
interface ArgumentInitializer {

    fun initialize(args: Map<String, Any?> = emptyMap()) {}

}
