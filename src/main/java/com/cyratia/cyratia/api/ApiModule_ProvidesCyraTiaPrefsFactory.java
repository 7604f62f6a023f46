/*
 * Builds CyraTiaPrefs by pairing an ApiModule with a Context provider. Each get() fetches a
 * Context and hands it to the module through the static helper, which rejects a null result.
 */
package com.cyratia.cyratia.api;

import android.content.Context;

import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesCyraTiaPrefsFactory implements Factory<CyraTiaPrefs> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private ApiModule_ProvidesCyraTiaPrefsFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Nothing is cached here, so every call asks the module again and fetches a new Context from the
  // provider.
  @Override
  public CyraTiaPrefs get() {
    return providesCyraTiaPrefs(module, contextProvider.get());
  }

  // Only factory path, since the constructor is private; module and provider are stored without
  // checks.
  public static ApiModule_ProvidesCyraTiaPrefsFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesCyraTiaPrefsFactory(module, contextProvider);
  }

  // Fails at once with an exception when the module returns null, instead of handing a null
  // CyraTiaPrefs to callers.
  public static CyraTiaPrefs providesCyraTiaPrefs(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCyraTiaPrefs(context));
  }
}
