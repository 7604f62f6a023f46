/*
 * Obtains a LiveData of Resource<VerificationPage> from an IdentityViewModel through the
 * view-model module. Each get() first takes the view model from its provider, then asks the module
 * for the LiveData, with no caching in between. The static provide method can also be called
 * directly with a view model already in hand.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.LiveData;

import com.stripe.android.identity.networking.Resource;
import com.stripe.android.identity.networking.models.VerificationPage;
import com.stripe.android.identity.viewmodel.IdentityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IdentityViewModelModule_ProvideVerificationPageFactory implements Factory<LiveData<Resource<VerificationPage>>> {
  private final Provider<IdentityViewModel> identityViewModelProvider;

  public IdentityViewModelModule_ProvideVerificationPageFactory(
      Provider<IdentityViewModel> identityViewModelProvider) {
    this.identityViewModelProvider = identityViewModelProvider;
  }

  @Override
  public LiveData<Resource<VerificationPage>> get() {
    return provideVerificationPage(identityViewModelProvider.get());
  }

  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      javax.inject.Provider<IdentityViewModel> identityViewModelProvider) {
    // Wraps the javax.inject provider with Providers.asDaggerProvider so both overloads share one
    // constructor.
    return new IdentityViewModelModule_ProvideVerificationPageFactory(Providers.asDaggerProvider(identityViewModelProvider));
  }

  public static IdentityViewModelModule_ProvideVerificationPageFactory create(
      Provider<IdentityViewModel> identityViewModelProvider) {
    return new IdentityViewModelModule_ProvideVerificationPageFactory(identityViewModelProvider);
  }

  /**
   * A null result from the module throws NullPointerException instead of reaching the caller.
   */
  public static LiveData<Resource<VerificationPage>> provideVerificationPage(
      IdentityViewModel identityViewModel) {
    return Preconditions.checkNotNullFromProvides(IdentityViewModelModule.INSTANCE.provideVerificationPage(identityViewModel));
  }
}
