/*
 * Supplies an RxPermission built by AppModule from the Application that the provider returns. The
 * Application is looked up on each get call rather than when the factory is constructed. Both get
 * and the static providesPermissions reject a null result from the module.
 */
package com.cyratia.cyratia.base.di.module;

import android.app.Application;

import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPermissionsFactory implements Factory<RxPermission> {
  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesPermissionsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxPermission get() {
    return providesPermissions(applicationProvider.get());
  }

  public static AppModule_ProvidesPermissionsFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesPermissionsFactory(applicationProvider);
  }

  public static RxPermission providesPermissions(Application application) {
    // A null from AppModule.providesPermissions fails here with a NullPointerException carrying
    // this message, so injection never hands out null.
    return Preconditions.checkNotNull(
        AppModule.providesPermissions(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
