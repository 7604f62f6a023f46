/*
 * Adapts the common module's companion method for the interpreter initializer into a Factory. Each
 * get() calls that method again; caching is left to the caller, which wraps this factory in
 * DoubleCheck.
 */
package com.stripe.android.identity.injection;

import com.stripe.android.mlcore.base.InterpreterInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory implements Factory<InterpreterInitializer> {
  @Override
  public InterpreterInitializer get() {
    return provideInterpreterInitializer();
  }

  public static IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory create() {
    // The factory has no state, so one lazily created instance is returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static InterpreterInitializer provideInterpreterInitializer() {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideInterpreterInitializer());
  }

  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory INSTANCE = new IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory();
  }
}
