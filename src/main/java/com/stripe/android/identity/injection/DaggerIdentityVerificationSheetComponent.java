/*
 * Builds the object graph for the identity verification sheet from one Android Context. The root
 * component keeps a single shared instance each of the UI and work coroutine contexts, the network
 * client, IdentityIO, the repository, the global scope, the model fetcher and the interpreter
 * initializer. It injects IdentityActivity with those contexts and a provider of subcomponent
 * builders. The activity must pass seven per-activity values to a subcomponent builder before
 * building it. Each resulting subcomponent reads the root's shared providers and keeps its own
 * single analytics request factory, FPS tracker and screen tracker.
 */
package com.stripe.android.identity.injection;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.stripe.android.camera.AppSettingsOpenable;
import com.stripe.android.camera.CameraPermissionEnsureable;
import com.stripe.android.core.injection.CoroutineContextModule;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideUIContextFactory;
import com.stripe.android.core.injection.CoroutineContextModule_ProvideWorkContextFactory;
import com.stripe.android.core.networking.StripeNetworkClient;
import com.stripe.android.identity.FallbackUrlLauncher;
import com.stripe.android.identity.IdentityActivity;
import com.stripe.android.identity.IdentityActivity_MembersInjector;
import com.stripe.android.identity.IdentityVerificationSheetContract;
import com.stripe.android.identity.VerificationFlowFinishable;
import com.stripe.android.identity.analytics.FPSTracker;
import com.stripe.android.identity.analytics.FPSTracker_Factory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory;
import com.stripe.android.identity.analytics.IdentityAnalyticsRequestFactory_Factory;
import com.stripe.android.identity.analytics.ModelPerformanceTracker;
import com.stripe.android.identity.analytics.ScreenTracker;
import com.stripe.android.identity.analytics.ScreenTracker_Factory;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher;
import com.stripe.android.identity.networking.DefaultIdentityModelFetcher_Factory;
import com.stripe.android.identity.networking.DefaultIdentityRepository;
import com.stripe.android.identity.networking.DefaultIdentityRepository_Factory;
import com.stripe.android.identity.networking.IdentityModelFetcher;
import com.stripe.android.identity.networking.IdentityRepository;
import com.stripe.android.identity.states.LaplacianBlurDetector;
import com.stripe.android.identity.utils.DefaultIdentityIO;
import com.stripe.android.identity.utils.DefaultIdentityIO_Factory;
import com.stripe.android.identity.utils.IdentityIO;
import com.stripe.android.identity.utils.IdentityImageHandler;
import com.stripe.android.identity.viewmodel.DocumentScanViewModel;
import com.stripe.android.identity.viewmodel.IdentityViewModel;
import com.stripe.android.identity.viewmodel.SelfieScanViewModel;
import com.stripe.android.mlcore.base.InterpreterInitializer;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

public final class DaggerIdentityVerificationSheetComponent {
  /**
   * Not instantiable; builder() is the only way to obtain a component.
   */
  private DaggerIdentityVerificationSheetComponent() {
  }

  /**
   * Each call returns a fresh Builder, so each built component owns a separate set of cached
   * instances.
   */
  public static IdentityVerificationSheetComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IdentityVerificationSheetComponent.Builder {
    /**
     * Stays null until context(...) is called, and build() refuses to run while it is null.
     */
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null argument throws NullPointerException here, at the setter, rather than later in
      // build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityVerificationSheetComponent build() {
      // Throws IllegalStateException if context(...) was never called; each build() also creates a
      // new CoroutineContextModule.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new IdentityVerificationSheetComponentImpl(new CoroutineContextModule(), context);
    }
  }

  private static final class IdentityVerificationSheetComponentImpl implements IdentityVerificationSheetComponent {
    private final Context context;

    /**
     * Self reference handed to every subcomponent builder so subcomponents read this component's
     * providers.
     */
    private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl = this;

    /**
     * Deliberately not cached: each get() yields a new builder, so each activity can build its own
     * subcomponent.
     */
    private Provider<IdentityActivitySubcomponent.Builder> identityActivitySubcomponentBuilderProvider;

    private Provider<CoroutineContext> provideUIContextProvider;

    private Provider<CoroutineContext> provideWorkContextProvider;

    private Provider<Context> contextProvider;

    private Provider<StripeNetworkClient> provideStripeNetworkClientProvider;

    private Provider<DefaultIdentityIO> defaultIdentityIOProvider;

    private Provider<IdentityIO> bindIdentityIOProvider;

    private Provider<DefaultIdentityRepository> defaultIdentityRepositoryProvider;

    private Provider<IdentityRepository> bindRepositoryProvider;

    private Provider<CoroutineScope> provideGlobalScopeProvider;

    private Provider<DefaultIdentityModelFetcher> defaultIdentityModelFetcherProvider;

    private Provider<IdentityModelFetcher> bindIDDetectorFetcherProvider;

    private Provider<InterpreterInitializer> provideInterpreterInitializerProvider;

    /**
     * The raw context is kept as a field because subcomponents read it directly to create each
     * LaplacianBlurDetector.
     */
    private IdentityVerificationSheetComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;
      initialize(coroutineContextModuleParam, contextParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Anonymous provider that returns a new builder bound to this component on every get().
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityVerificationSheetComponentImpl);
        }
      };
      // DoubleCheck.provider makes the first get() create the value and every later get() return
      // that same instance, safely across threads; this caches both coroutine contexts per
      // component.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // InstanceFactory returns the supplied context unchanged on every get().
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // The plain DefaultIdentityIO factory would create a new object per get(); the DoubleCheck
      // wrapper below makes IdentityIO one instance shared by the repository, model fetcher and
      // image handler.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = DoubleCheck.provider(defaultIdentityIOProvider);
      // Each create() call receives provider objects rather than values, so the network client, IO
      // and context providers must be assigned above; moving this line earlier would hand it null
      // fields.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      this.bindRepositoryProvider = DoubleCheck.provider(defaultIdentityRepositoryProvider);
      this.provideGlobalScopeProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      // The fetcher is built on the cached repository and IO providers, so it uses the same
      // repository and IO instances as the rest of the graph.
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider(defaultIdentityModelFetcherProvider);
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity activity) {
      injectIdentityActivity(activity);
    }

    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      // The builder provider itself is injected, not a builder, so the activity can create
      // subcomponent builders whenever it needs one.
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      // Calling get() here creates the cached contexts on the first injection; later injections
      // receive the same instances.
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }

    private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      /**
       * All seven fields stay null until their setters run; build() checks each one.
       */
      private IdentityVerificationSheetContract.Args args;

      private CameraPermissionEnsureable cameraPermissionEnsureable;

      private AppSettingsOpenable appSettingsOpenable;

      private VerificationFlowFinishable verificationFlowFinishable;

      private ViewModelProvider.Factory identityViewModelFactory;

      private ViewModelStoreOwner viewModelStoreOwner;

      private FallbackUrlLauncher fallbackUrlLauncher;

      private IdentityActivitySubcomponentBuilder(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
      }

      @Override
      public IdentityActivitySubcomponentBuilder args(
          IdentityVerificationSheetContract.Args args) {
        // Every setter rejects null at once and returns this for chaining; calling a setter again
        // replaces the earlier value.
        this.args = Preconditions.checkNotNull(args);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder cameraPermissionEnsureable(
          CameraPermissionEnsureable cameraPermissionEnsureable) {
        this.cameraPermissionEnsureable = Preconditions.checkNotNull(cameraPermissionEnsureable);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder appSettingsOpenable(
          AppSettingsOpenable appSettingsOpenable) {
        this.appSettingsOpenable = Preconditions.checkNotNull(appSettingsOpenable);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder verificationFlowFinishable(
          VerificationFlowFinishable verificationFlowFinishable) {
        this.verificationFlowFinishable = Preconditions.checkNotNull(verificationFlowFinishable);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder identityViewModelFactory(
          ViewModelProvider.Factory identityViewModelFactory) {
        this.identityViewModelFactory = Preconditions.checkNotNull(identityViewModelFactory);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder viewModelStoreOwner(
          ViewModelStoreOwner viewModelStoreOwner) {
        this.viewModelStoreOwner = Preconditions.checkNotNull(viewModelStoreOwner);
        return this;
      }

      @Override
      public IdentityActivitySubcomponentBuilder fallbackUrlLauncher(
          FallbackUrlLauncher fallbackUrlLauncher) {
        this.fallbackUrlLauncher = Preconditions.checkNotNull(fallbackUrlLauncher);
        return this;
      }

      @Override
      public IdentityActivitySubcomponent build() {
        // Checks run in this order, so the first unset value throws IllegalStateException naming
        // its type; an empty builder fails on Args.
        Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
        Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
        Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
        Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
        Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
        Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
        Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
        // The root component is passed along so the subcomponent shares its cached repository, IO,
        // fetcher, scope and initializer.
        return new IdentityActivitySubcomponentImpl(identityVerificationSheetComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
      }
    }

    /**
     * Per-activity scope: three trackers are cached here, while the other objects either come from
     * the root component or are created afresh on each request.
     */
    private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
      private final IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl;

      private final ViewModelStoreOwner viewModelStoreOwner;

      private final IdentityVerificationSheetContract.Args args;

      private final ViewModelProvider.Factory identityViewModelFactory;

      private final VerificationFlowFinishable verificationFlowFinishable;

      private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

      private Provider<IdentityVerificationSheetContract.Args> argsProvider;

      private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

      private Provider<FPSTracker> fPSTrackerProvider;

      private Provider<ScreenTracker> screenTrackerProvider;

      /**
       * The four values that getters read directly are stored as fields; the remaining inputs are
       * only forwarded to initialize.
       */
      private IdentityActivitySubcomponentImpl(
          IdentityVerificationSheetComponentImpl identityVerificationSheetComponentImpl,
          IdentityVerificationSheetContract.Args argsParam,
          CameraPermissionEnsureable cameraPermissionEnsureableParam,
          AppSettingsOpenable appSettingsOpenableParam,
          VerificationFlowFinishable verificationFlowFinishableParam,
          ViewModelProvider.Factory identityViewModelFactoryParam,
          ViewModelStoreOwner viewModelStoreOwnerParam,
          FallbackUrlLauncher fallbackUrlLauncherParam) {
        this.identityVerificationSheetComponentImpl = identityVerificationSheetComponentImpl;
        this.verificationFlowFinishable = verificationFlowFinishableParam;
        this.identityViewModelFactory = identityViewModelFactoryParam;
        this.viewModelStoreOwner = viewModelStoreOwnerParam;
        this.args = argsParam;
        initialize(argsParam, cameraPermissionEnsureableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, viewModelStoreOwnerParam, fallbackUrlLauncherParam);

      }

      /**
       * A new tracker on each call, all built around the one cached analytics request factory.
       */
      private ModelPerformanceTracker modelPerformanceTracker() {
        return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get());
      }

      /**
       * A new detector on each call, built from the root component's context.
       */
      private LaplacianBlurDetector laplacianBlurDetector() {
        return new LaplacianBlurDetector(identityVerificationSheetComponentImpl.context);
      }

      /**
       * Resolved again on every call through the module's provide method, using the activity's
       * view-model factory and store owner.
       */
      private IdentityViewModel identityViewModel() {
        return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final IdentityVerificationSheetContract.Args argsParam,
          final CameraPermissionEnsureable cameraPermissionEnsureableParam,
          final AppSettingsOpenable appSettingsOpenableParam,
          final VerificationFlowFinishable verificationFlowFinishableParam,
          final ViewModelProvider.Factory identityViewModelFactoryParam,
          final ViewModelStoreOwner viewModelStoreOwnerParam,
          final FallbackUrlLauncher fallbackUrlLauncherParam) {
        // Wrapping args in a provider lets the analytics request factory depend on it like any
        // other binding.
        this.argsProvider = InstanceFactory.create(argsParam);
        // One analytics request factory per subcomponent, built from the root context, these args,
        // the shared repository and the global scope; a second subcomponent gets its own.
        this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityVerificationSheetComponentImpl.contextProvider, argsProvider, identityVerificationSheetComponentImpl.bindRepositoryProvider, identityVerificationSheetComponentImpl.provideGlobalScopeProvider));
        // Both trackers must be created after the analytics provider above, because they capture
        // it; each is cached per subcomponent.
        this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
        this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      }

      @Override
      public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory() {
        // Each call builds a new factory with a fresh performance tracker and blur detector, plus
        // the cached FPS tracker and analytics factory; only the document factory also receives
        // the IdentityViewModel.
        return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
      }

      @Override
      public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory() {
        return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
      }

      @Override
      public IdentityRepository getIdentityRepository() {
        // Served from the root component, so every subcomponent of one root sees the same
        // repository instance.
        return identityVerificationSheetComponentImpl.bindRepositoryProvider.get();
      }

      @Override
      public IdentityModelFetcher getIdentityModelFetcher() {
        return identityVerificationSheetComponentImpl.bindIDDetectorFetcherProvider.get();
      }

      @Override
      public IdentityIO getIdentityIO() {
        return identityVerificationSheetComponentImpl.bindIdentityIOProvider.get();
      }

      @Override
      public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
        return identityAnalyticsRequestFactoryProvider.get();
      }

      @Override
      public FPSTracker getFpsTracker() {
        return fPSTrackerProvider.get();
      }

      @Override
      public ScreenTracker getScreenTracker() {
        return screenTrackerProvider.get();
      }

      @Override
      public IdentityVerificationSheetContract.Args getVerificationArgs() {
        // Returns the stored Args directly, without going through argsProvider.
        return args;
      }

      @Override
      public IdentityImageHandler getIdentityImageHandler() {
        // A new handler on each call, all wrapping the one cached IdentityIO.
        return new IdentityImageHandler(identityVerificationSheetComponentImpl.bindIdentityIOProvider.get());
      }

      @Override
      public InterpreterInitializer getTfLiteInitializer() {
        // Served from the root component's cache, so the same initializer is shared across
        // subcomponents.
        return identityVerificationSheetComponentImpl.provideInterpreterInitializerProvider.get();
      }
    }
  }
}
