package com.cyratia.cyratia.base.annotations

import dagger.MapKey
import kotlin.reflect.KClass

/** A [dagger.MapKey] annotation that allows the [androidx.fragment.app.Fragment]'s class to serve as the key of the map. */
@MapKey
@Retention(AnnotationRetention.RUNTIME)
@Target(
  AnnotationTarget.FUNCTION,
  AnnotationTarget.PROPERTY_GETTER,
  AnnotationTarget.PROPERTY_SETTER,
)
/**
 * RUNTIME retention lets Dagger read the class as the map key; Dagger rejects a Fragment class
 * bound twice. The key is any class: before Hilt writes Hilt_X, kapt cannot see that an
 * @AndroidEntryPoint fragment X is a Fragment.
 */
annotation class FragmentKey(val value: KClass<*>)
