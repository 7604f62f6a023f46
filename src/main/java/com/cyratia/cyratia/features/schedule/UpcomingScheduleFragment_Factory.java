/*
 * Builds UpcomingScheduleFragment for Dagger by passing its two dependencies to the constructor.
 * get pulls one value from each provider on every call, so each call gives a new fragment with
 * whatever the providers return at that moment. create wraps the providers in a new factory, while
 * newInstance builds a fragment straight from values already in hand.
 */
package com.cyratia.cyratia.features.schedule;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingScheduleFragment_Factory implements Factory<UpcomingScheduleFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<UpcomingScheduleRenderer> rendererProvider;

  public UpcomingScheduleFragment_Factory(Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UpcomingScheduleRenderer> rendererProvider) {
    this.factoryProvider = factoryProvider;
    this.rendererProvider = rendererProvider;
  }

  @Override
  public UpcomingScheduleFragment get() {
    return newInstance(factoryProvider.get(), rendererProvider.get());
  }

  public static UpcomingScheduleFragment_Factory create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<UpcomingScheduleRenderer> rendererProvider) {
    return new UpcomingScheduleFragment_Factory(factoryProvider, rendererProvider);
  }

  public static UpcomingScheduleFragment newInstance(ViewModelProvider.Factory factory,
      UpcomingScheduleRenderer renderer) {
    return new UpcomingScheduleFragment(factory, renderer);
  }
}
