/*
 * Supplies RxPermission for Dagger through AppModule.Companion.providesPermissions. Unlike the
 * Context-based factories, this one depends on an Application provider: each get call takes the
 * Application from it and passes it to the provides method.
 */
package com.cyratia.cyratia.base.di.module;

import android.app.Application;

import com.vanniktech.rxpermission.RxPermission;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_Companion_ProvidesPermissionsFactory implements Factory<RxPermission> {
  private final Provider<Application> applicationProvider;

  private AppModule_Companion_ProvidesPermissionsFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RxPermission get() {
    return providesPermissions(applicationProvider.get());
  }

  public static AppModule_Companion_ProvidesPermissionsFactory create(
      Provider<Application> applicationProvider) {
    return new AppModule_Companion_ProvidesPermissionsFactory(applicationProvider);
  }

  public static RxPermission providesPermissions(Application application) {
    // A null RxPermission from the provides method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.providesPermissions(application));
  }
}
