/*
 * Builds JwtUtils objects for Dagger from a TrueTime provider. The create method wraps the
 * provider, and get resolves a TrueTime and passes it to newInstance, which calls the JwtUtils
 * constructor.
 */
package com.cyratia.cyratia.utils;

import com.instacart.truetime.time.TrueTime;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class JwtUtils_Factory implements Factory<JwtUtils> {
  private final Provider<TrueTime> trueTimeProvider;

  private JwtUtils_Factory(Provider<TrueTime> trueTimeProvider) {
    this.trueTimeProvider = trueTimeProvider;
  }

  @Override
  public JwtUtils get() {
    // Each call resolves TrueTime again and returns a new JwtUtils, because the factory keeps no
    // instance.
    return newInstance(trueTimeProvider.get());
  }

  public static JwtUtils_Factory create(Provider<TrueTime> trueTimeProvider) {
    return new JwtUtils_Factory(trueTimeProvider);
  }

  public static JwtUtils newInstance(TrueTime trueTime) {
    return new JwtUtils(trueTime);
  }
}
