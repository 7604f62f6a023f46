/*
 * Forwards each LiveData change to the wrapped lambda, null values included.
 */
package com.cyratia.cyratia.features.team.viewmodel

import androidx.lifecycle.Observer

/**
 * Adapts a function to a LiveData Observer
 */
internal class TeamViewModelObserver<T>(
  private val function: (T?) -> Unit
) : Observer<T?> {
  /**
   * Two wrappers of the same function are equal and share a hash code.
   */
  override fun equals(other: Any?): Boolean {
    return other is TeamViewModelObserver<*> && other.function == function
  }

  override fun hashCode(): Int {
    return function.hashCode()
  }

  override fun onChanged(t: T?) = function(t)
}
