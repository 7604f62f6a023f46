package com.cyratia.cyratia.base.di.module

import dagger.Module

/**
 * Declares no bindings, so installing it adds nothing to the graph.
 */
@Module
class ViewModule
