/*
 * Produces DocumentScanViewModel.DocumentScanViewModelFactory, the nested factory object, rather
 * than the view model itself. Six dependencies are held as dagger.internal.Provider fields. get()
 * resolves all six in declaration order and passes them to newInstance, which forwards them
 * unchanged to the nested factory's constructor. Two create() overloads build this factory, and
 * one of them adapts javax.inject.Provider arguments with Providers.asDaggerProvider.
 */
package com.stripe.android.identity.viewmodel;

import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.states.LaplacianBlurDetector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DocumentScanViewModel_DocumentScanViewModelFactory_Factory implements Factory<DocumentScanViewModel.DocumentScanViewModelFactory> {
  // The six fields each have a different type, so a misordered constructor call fails to compile
  // rather than mixing up dependencies.
  private final Provider<VerificationFlowFinishable> verificationFlowFinishableProvider;

  private final Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider;

  private final Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider;

  private final Provider<FPSTracker> fpsTrackerProvider;

  private final Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

  // This is resolved when get() runs, so the nested factory receives the IdentityViewModel the
  // provider returns at that moment, not one captured when this factory was created.
  private final Provider<IdentityViewModel> identityViewModelProvider;

  public DocumentScanViewModel_DocumentScanViewModelFactory_Factory(
      Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<FPSTracker> fpsTrackerProvider,
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider,
      Provider<IdentityViewModel> identityViewModelProvider) {
    this.verificationFlowFinishableProvider = verificationFlowFinishableProvider;
    this.modelPerformanceTrackerProvider = modelPerformanceTrackerProvider;
    this.laplacianBlurDetectorProvider = laplacianBlurDetectorProvider;
    this.fpsTrackerProvider = fpsTrackerProvider;
    this.identityAnalyticsRequestFactoryProvider = identityAnalyticsRequestFactoryProvider;
    this.identityViewModelProvider = identityViewModelProvider;
  }

  @Override
  public DocumentScanViewModel.DocumentScanViewModelFactory get() {
    // Providers are evaluated left to right. An exception from any of them stops the later ones,
    // and no nested factory is built. Each successful call produces a new
    // DocumentScanViewModelFactory.
    return newInstance(verificationFlowFinishableProvider.get(), modelPerformanceTrackerProvider.get(), laplacianBlurDetectorProvider.get(), fpsTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get(), identityViewModelProvider.get());
  }

  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      javax.inject.Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      javax.inject.Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      javax.inject.Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      javax.inject.Provider<FPSTracker> fpsTrackerProvider,
      javax.inject.Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider,
      javax.inject.Provider<IdentityViewModel> identityViewModelProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider to fit the
    // dagger.internal.Provider fields. The six wraps follow the same order as the parameters.
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(Providers.asDaggerProvider(verificationFlowFinishableProvider), Providers.asDaggerProvider(modelPerformanceTrackerProvider), Providers.asDaggerProvider(laplacianBlurDetectorProvider), Providers.asDaggerProvider(fpsTrackerProvider), Providers.asDaggerProvider(identityAnalyticsRequestFactoryProvider), Providers.asDaggerProvider(identityViewModelProvider));
  }

  // Used when the caller already holds dagger.internal.Provider values. Java selects this overload
  // whenever the arguments are statically of that type, so no wrapping happens.
  public static DocumentScanViewModel_DocumentScanViewModelFactory_Factory create(
      Provider<VerificationFlowFinishable> verificationFlowFinishableProvider,
      Provider<ModelPerformanceTracker> modelPerformanceTrackerProvider,
      Provider<LaplacianBlurDetector> laplacianBlurDetectorProvider,
      Provider<FPSTracker> fpsTrackerProvider,
      Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider,
      Provider<IdentityViewModel> identityViewModelProvider) {
    return new DocumentScanViewModel_DocumentScanViewModelFactory_Factory(verificationFlowFinishableProvider, modelPerformanceTrackerProvider, laplacianBlurDetectorProvider, fpsTrackerProvider, identityAnalyticsRequestFactoryProvider, identityViewModelProvider);
  }

  // Bypasses providers entirely for callers holding concrete dependencies. The argument order must
  // mirror the nested constructor, but because the types are distinct, a mistake becomes a compile
  // error.
  public static DocumentScanViewModel.DocumentScanViewModelFactory newInstance(
      VerificationFlowFinishable verificationFlowFinishable,
      ModelPerformanceTracker modelPerformanceTracker,
      LaplacianBlurDetector laplacianBlurDetector, FPSTracker fpsTracker,
      IdentityAnalyticsRequestFactory identityAnalyticsRequestFactory,
      IdentityViewModel identityViewModel) {
    return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker, laplacianBlurDetector, fpsTracker, identityAnalyticsRequestFactory, identityViewModel);
  }
}
