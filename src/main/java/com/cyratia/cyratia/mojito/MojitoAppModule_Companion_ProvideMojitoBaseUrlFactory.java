/*
 * Supplies the Mojito base URL string from the module companion and rejects a null result. The
 * factory has no dependencies, so create hands back one shared instance.
 */
package com.cyratia.cyratia.mojito;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MojitoAppModule_Companion_ProvideMojitoBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideMojitoBaseUrl();
  }

  public static MojitoAppModule_Companion_ProvideMojitoBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideMojitoBaseUrl() {
    return Preconditions.checkNotNullFromProvides(MojitoAppModule.Companion.provideMojitoBaseUrl());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder class on first use, so the single factory is created lazily
     * and only once.
     */
    static final MojitoAppModule_Companion_ProvideMojitoBaseUrlFactory INSTANCE = new MojitoAppModule_Companion_ProvideMojitoBaseUrlFactory();
  }
}
