/*
 * Returns the same LiveData instance, typed as read-only LiveData.
 */
package com.cyratia.cyratia.core.extensions

import androidx.lifecycle.LiveData

fun <T> LiveData<T>.asImmutableLiveData(): LiveData<T> = this
