/*
 * Obtains the IdentityViewModel from the view-model module, given a ViewModelProvider.Factory and
 * a ViewModelStoreOwner. get() pulls both values from its providers on each call and passes them
 * to the static provide method. Other code can call that method directly with plain values, as the
 * sheet component does, which skips this factory object entirely.
 */
package com.stripe.android.identity.injection;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.identity.viewmodel.IdentityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IdentityViewModelModule_ProvideIdentityViewModelFactory implements Factory<IdentityViewModel> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ViewModelStoreOwner> ownerProvider;

  public IdentityViewModelModule_ProvideIdentityViewModelFactory(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ViewModelStoreOwner> ownerProvider) {
    this.factoryProvider = factoryProvider;
    this.ownerProvider = ownerProvider;
  }

  @Override
  public IdentityViewModel get() {
    return provideIdentityViewModel(factoryProvider.get(), ownerProvider.get());
  }

  /**
   * This overload wraps each javax.inject provider with Providers.asDaggerProvider, so both
   * overloads reach the same constructor.
   */
  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      javax.inject.Provider<ViewModelProvider.Factory> factoryProvider,
      javax.inject.Provider<ViewModelStoreOwner> ownerProvider) {
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(Providers.asDaggerProvider(factoryProvider), Providers.asDaggerProvider(ownerProvider));
  }

  public static IdentityViewModelModule_ProvideIdentityViewModelFactory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ViewModelStoreOwner> ownerProvider) {
    return new IdentityViewModelModule_ProvideIdentityViewModelFactory(factoryProvider, ownerProvider);
  }

  /**
   * Nothing is cached here; each call asks the module again, and a null result throws
   * NullPointerException.
   */
  public static IdentityViewModel provideIdentityViewModel(ViewModelProvider.Factory factory,
      ViewModelStoreOwner owner) {
    return Preconditions.checkNotNullFromProvides(IdentityViewModelModule.INSTANCE.provideIdentityViewModel(factory, owner));
  }
}
