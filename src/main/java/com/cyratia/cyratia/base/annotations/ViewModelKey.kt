package com.cyratia.cyratia.base.annotations

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

/**
 * A [dagger.MapKey] annotation that allows the [androidx.lifecycle.ViewModel]'s class to serve as
 * the key of the map.
 */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
  AnnotationTarget.FUNCTION,
  AnnotationTarget.PROPERTY_GETTER,
  AnnotationTarget.PROPERTY_SETTER,
)
/**
 * RUNTIME retention lets Dagger read the class as the map key; Dagger rejects a ViewModel class
 * bound twice.
 */
annotation class ViewModelKey(val value: KClass<out ViewModel>)
