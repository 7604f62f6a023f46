/*
 * Lets code that cannot take constructor injection fetch the singleton TSFragmentFactory from
 * Hilt.
 */
package com.cyratia.cyratia.base.di.factory

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface TSFragmentFactoryEntryPoint {
    val fragmentFactory: TSFragmentFactory
}
