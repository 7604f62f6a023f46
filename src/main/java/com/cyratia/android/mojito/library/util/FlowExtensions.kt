package com.cyratia.android.mojito.library.util

import kotlinx.coroutines.flow.Flow

/** Exposes this [Flow] typed only as a plain read-only [Flow]. */
fun <T> Flow<T>.asImmutableFlow(): Flow<T> = this
