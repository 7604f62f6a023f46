/*
 * Exposes MojitoDataModule's coroutine scope to the graph. The factory holds no state, so create()
 * hands out one shared instance, and each get() asks the module again.
 */
package com.cyratia.android.mojito.library.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class MojitoDataModule_ProvideMojitoDataCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideMojitoDataCoroutineScope();
  }

  public static MojitoDataModule_ProvideMojitoDataCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideMojitoDataCoroutineScope() {
    // If the module returns null, this fails with a NullPointerException instead of letting null
    // enter the graph.
    return Preconditions.checkNotNullFromProvides(MojitoDataModule.INSTANCE.provideMojitoDataCoroutineScope());
  }

  private static final class InstanceHolder {
    private static final MojitoDataModule_ProvideMojitoDataCoroutineScopeFactory INSTANCE = new MojitoDataModule_ProvideMojitoDataCoroutineScopeFactory();
  }
}
