/*
 * Adapts the common module's companion method for the network client into a Factory. Each get()
 * calls that method again; the sheet component caches the result through DoubleCheck.
 */
package com.stripe.android.identity.injection;

import com.stripe.android.core.networking.StripeNetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory implements Factory<StripeNetworkClient> {
  @Override
  public StripeNetworkClient get() {
    return provideStripeNetworkClient();
  }

  public static IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory create() {
    // The factory has no state, so one lazily created instance is shared.
    return InstanceHolder.INSTANCE;
  }

  public static StripeNetworkClient provideStripeNetworkClient() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(IdentityCommonModule.Companion.provideStripeNetworkClient());
  }

  private static final class InstanceHolder {
    static final IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory INSTANCE = new IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory();
  }
}
