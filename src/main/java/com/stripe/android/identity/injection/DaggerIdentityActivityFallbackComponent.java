/*
 * Builds the object graph for IdentityActivity when it runs in fallback mode. The outer component
 * is built from a single Context. It holds bindings that are cached for its lifetime: coroutine
 * contexts, network client, IdentityIO, repository, model fetcher, global scope and interpreter
 * initializer. It injects the activity with the two coroutine contexts and with a provider of
 * subcomponent builders. The activity then supplies the verification args and six other
 * collaborators to such a builder. Each resulting subcomponent caches its own analytics request
 * factory, FPS tracker and screen tracker, and draws the shared bindings from the parent.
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

public final class DaggerIdentityActivityFallbackComponent {
  private DaggerIdentityActivityFallbackComponent() {
  }

  /**
   * Returns a new builder on each call. context() must be set before build().
   */
  public static IdentityActivityFallbackComponent.Builder builder() {
    return new DaggerIdentityActivityFallbackComponent.Builder();
  }

  private static final class Builder implements IdentityActivityFallbackComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // Rejects a null context right away, so the failure shows at the call site and not later in
      // build().
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public IdentityActivityFallbackComponent build() {
      // Fails if context() was never called. This stops a component from existing without the
      // Context that several bindings depend on.
      Preconditions.checkBuilderRequirement(context, Context.class);
      // Each build gets its own CoroutineContextModule, so the cached UI and work contexts belong
      // to this component instance.
      return new IdentityActivityFallbackComponentImpl(new CoroutineContextModule(), context);
    }
  }

  private static final class IdentityActivityFallbackComponentImpl implements IdentityActivityFallbackComponent {
    private final Context context;

    /**
     * Self-reference that the anonymous builder provider and the subcomponents use to reach this
     * component's providers.
     */
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl = this;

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

    private IdentityActivityFallbackComponentImpl(CoroutineContextModule coroutineContextModuleParam,
        Context contextParam) {
      this.context = contextParam;
      initialize(coroutineContextModuleParam, contextParam);
    }

    private void initialize(CoroutineContextModule coroutineContextModuleParam,
        final Context contextParam) {
      // Not cached. Every get() returns a new subcomponent builder tied to this component, so each
      // activity setup can build its own subcomponent with its own args.
      this.identityActivitySubcomponentBuilderProvider = new Provider<IdentityActivitySubcomponent.Builder>() {
        @Override
        public IdentityActivitySubcomponent.Builder get() {
          return new IdentityActivitySubcomponentBuilder(identityActivityFallbackComponentImpl);
        }
      };
      // DoubleCheck memoizes the first value returned, so every get() after it yields the same
      // object for this component's lifetime.
      this.provideUIContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideUIContextFactory.create(coroutineContextModuleParam));
      this.provideWorkContextProvider = DoubleCheck.provider(CoroutineContextModule_ProvideWorkContextFactory.create(coroutineContextModuleParam));
      // Wraps the given Context so that factories can take it as a provider. get() always returns
      // this same object.
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideStripeNetworkClientProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideStripeNetworkClientFactory.create());
      // Left unscoped on its own. It is only used as input to the cached binding on the next line,
      // so code that asks for IdentityIO shares one instance.
      this.defaultIdentityIOProvider = DefaultIdentityIO_Factory.create(contextProvider);
      this.bindIdentityIOProvider = DoubleCheck.provider(defaultIdentityIOProvider);
      // Must come after the network client and IdentityIO providers are assigned. Those fields are
      // passed by value here, so moving this line earlier would hand the factory null providers.
      this.defaultIdentityRepositoryProvider = DefaultIdentityRepository_Factory.create(provideStripeNetworkClientProvider, bindIdentityIOProvider, contextProvider);
      this.bindRepositoryProvider = DoubleCheck.provider(defaultIdentityRepositoryProvider);
      this.provideGlobalScopeProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideGlobalScopeFactory.create());
      this.defaultIdentityModelFetcherProvider = DefaultIdentityModelFetcher_Factory.create(bindRepositoryProvider, bindIdentityIOProvider);
      this.bindIDDetectorFetcherProvider = DoubleCheck.provider(defaultIdentityModelFetcherProvider);
      this.provideInterpreterInitializerProvider = DoubleCheck.provider(IdentityCommonModule_Companion_ProvideInterpreterInitializerFactory.create());
    }

    @Override
    public void inject(IdentityActivity fallbackActivity) {
      injectIdentityActivity(fallbackActivity);
    }

    /**
     * The two coroutine contexts are resolved now and set as values. The subcomponent builder
     * provider is passed unresolved, because the activity can only build a subcomponent once it
     * has args and the other collaborators.
     */
    private IdentityActivity injectIdentityActivity(IdentityActivity instance) {
      IdentityActivity_MembersInjector.injectSubComponentBuilderProvider(instance, identityActivitySubcomponentBuilderProvider);
      IdentityActivity_MembersInjector.injectUiContext(instance, provideUIContextProvider.get());
      IdentityActivity_MembersInjector.injectWorkContext(instance, provideWorkContextProvider.get());
      return instance;
    }
  }

  /**
   * Collects the per-activity inputs. Each setter rejects null, and build() requires all seven to
   * be set.
   */
  private static final class IdentityActivitySubcomponentBuilder implements IdentityActivitySubcomponent.Builder {
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private IdentityVerificationSheetContract.Args args;

    private CameraPermissionEnsureable cameraPermissionEnsureable;

    private AppSettingsOpenable appSettingsOpenable;

    private VerificationFlowFinishable verificationFlowFinishable;

    private ViewModelProvider.Factory identityViewModelFactory;

    private ViewModelStoreOwner viewModelStoreOwner;

    private FallbackUrlLauncher fallbackUrlLauncher;

    private IdentityActivitySubcomponentBuilder(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
    }

    @Override
    public IdentityActivitySubcomponentBuilder args(IdentityVerificationSheetContract.Args args) {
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
      // The checks run in declaration order, so when several inputs are missing, the first type
      // missing from this list is the one reported.
      Preconditions.checkBuilderRequirement(args, IdentityVerificationSheetContract.Args.class);
      Preconditions.checkBuilderRequirement(cameraPermissionEnsureable, CameraPermissionEnsureable.class);
      Preconditions.checkBuilderRequirement(appSettingsOpenable, AppSettingsOpenable.class);
      Preconditions.checkBuilderRequirement(verificationFlowFinishable, VerificationFlowFinishable.class);
      Preconditions.checkBuilderRequirement(identityViewModelFactory, ViewModelProvider.Factory.class);
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(fallbackUrlLauncher, FallbackUrlLauncher.class);
      return new IdentityActivitySubcomponentImpl(identityActivityFallbackComponentImpl, args, cameraPermissionEnsureable, appSettingsOpenable, verificationFlowFinishable, identityViewModelFactory, viewModelStoreOwner, fallbackUrlLauncher);
    }
  }

  /**
   * One instance is built per subcomponent builder. Its DoubleCheck providers cache values only
   * within this instance. Repository, IO, model fetcher and interpreter initializer come from the
   * parent and are shared by every subcomponent of the same parent.
   */
  private static final class IdentityActivitySubcomponentImpl implements IdentityActivitySubcomponent {
    private final IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl;

    private final IdentityVerificationSheetContract.Args args;

    private final VerificationFlowFinishable verificationFlowFinishable;

    private final IdentityActivitySubcomponentImpl identityActivitySubcomponentImpl = this;

    private final ViewModelProvider.Factory identityViewModelFactory;

    private final ViewModelStoreOwner viewModelStoreOwner;

    private Provider<IdentityVerificationSheetContract.Args> argsProvider;

    private Provider<FPSTracker> fPSTrackerProvider;

    private Provider<IdentityAnalyticsRequestFactory> identityAnalyticsRequestFactoryProvider;

    private Provider<ScreenTracker> screenTrackerProvider;

    private IdentityActivitySubcomponentImpl(
        IdentityActivityFallbackComponentImpl identityActivityFallbackComponentImpl,
        IdentityVerificationSheetContract.Args argsParam,
        CameraPermissionEnsureable cameraPermissionEnsureableParam,
        AppSettingsOpenable appSettingsOpenableParam,
        VerificationFlowFinishable verificationFlowFinishableParam,
        ViewModelProvider.Factory identityViewModelFactoryParam,
        ViewModelStoreOwner viewModelStoreOwnerParam, FallbackUrlLauncher fallbackUrlLauncherParam) {
      this.identityActivityFallbackComponentImpl = identityActivityFallbackComponentImpl;
      this.args = argsParam;
      this.verificationFlowFinishable = verificationFlowFinishableParam;
      this.identityViewModelFactory = identityViewModelFactoryParam;
      this.viewModelStoreOwner = viewModelStoreOwnerParam;
      initialize(argsParam, cameraPermissionEnsureableParam, appSettingsOpenableParam, verificationFlowFinishableParam, identityViewModelFactoryParam, viewModelStoreOwnerParam, fallbackUrlLauncherParam);
    }

    /**
     * Builds a new tracker on every call. The analytics request factory inside it is the
     * subcomponent's cached one, so trackers from separate calls report through the same factory.
     */
    private ModelPerformanceTracker modelPerformanceTracker() {
      return new ModelPerformanceTracker(identityAnalyticsRequestFactoryProvider.get());
    }

    /**
     * Builds a new detector on every call from the parent's stored Context.
     */
    private LaplacianBlurDetector laplacianBlurDetector() {
      return new LaplacianBlurDetector(identityActivityFallbackComponentImpl.context);
    }

    /**
     * Not cached here. Each call goes back to the module method with the given factory and store
     * owner.
     */
    private IdentityViewModel identityViewModel() {
      return IdentityViewModelModule_ProvideIdentityViewModelFactory.provideIdentityViewModel(identityViewModelFactory, viewModelStoreOwner);
    }

    private void initialize(IdentityVerificationSheetContract.Args argsParam,
        CameraPermissionEnsureable cameraPermissionEnsureableParam,
        AppSettingsOpenable appSettingsOpenableParam,
        VerificationFlowFinishable verificationFlowFinishableParam,
        ViewModelProvider.Factory identityViewModelFactoryParam,
        ViewModelStoreOwner viewModelStoreOwnerParam, FallbackUrlLauncher fallbackUrlLauncherParam) {
      // Wraps the args so the analytics factory can take them as a provider alongside the parent's
      // providers.
      this.argsProvider = InstanceFactory.create(argsParam);
      // Combines the parent's context, repository and global scope with this subcomponent's args.
      // It must be assigned before the FPS and screen tracker providers on the next two lines,
      // because they take it as input.
      this.identityAnalyticsRequestFactoryProvider = DoubleCheck.provider(IdentityAnalyticsRequestFactory_Factory.create(identityActivityFallbackComponentImpl.contextProvider, argsProvider, identityActivityFallbackComponentImpl.bindRepositoryProvider, identityActivityFallbackComponentImpl.provideGlobalScopeProvider));
      this.fPSTrackerProvider = DoubleCheck.provider(FPSTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
      this.screenTrackerProvider = DoubleCheck.provider(ScreenTracker_Factory.create(identityAnalyticsRequestFactoryProvider));
    }

    @Override
    public DocumentScanViewModel.DocumentScanViewModelFactory getDocumentScanViewModelFactory() {
      // Each call returns a new factory holding a fresh performance tracker and blur detector. The
      // FPS tracker and analytics request factory passed in are the cached ones. Only this
      // document factory also receives the IdentityViewModel.
      return new DocumentScanViewModel.DocumentScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get(), identityViewModel());
    }

    @Override
    public SelfieScanViewModel.SelfieScanViewModelFactory getSelfieScanViewModelFactory() {
      // Same inputs as the document scan factory except the IdentityViewModel, so the two
      // factories share the cached FPS tracker and analytics request factory.
      return new SelfieScanViewModel.SelfieScanViewModelFactory(verificationFlowFinishable, modelPerformanceTracker(), laplacianBlurDetector(), fPSTrackerProvider.get(), identityAnalyticsRequestFactoryProvider.get());
    }

    @Override
    public IdentityRepository getIdentityRepository() {
      // Resolved from the parent, so every subcomponent of one parent gets the same repository
      // object.
      return identityActivityFallbackComponentImpl.bindRepositoryProvider.get();
    }

    @Override
    public IdentityModelFetcher getIdentityModelFetcher() {
      // Parent-level cached binding, so model fetching shares the same repository and IdentityIO
      // that the getters here return.
      return identityActivityFallbackComponentImpl.bindIDDetectorFetcherProvider.get();
    }

    @Override
    public IdentityIO getIdentityIO() {
      return identityActivityFallbackComponentImpl.bindIdentityIOProvider.get();
    }

    @Override
    public IdentityAnalyticsRequestFactory getIdentityAnalyticsRequestFactory() {
      // Returns the cached instance that the trackers and scan view model factories also receive.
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
      // Returns the args object given to the builder directly, the same object that argsProvider
      // wraps.
      return args;
    }

    @Override
    public IdentityImageHandler getIdentityImageHandler() {
      // Builds a new handler on each call, while the IdentityIO it wraps is the parent's single
      // cached instance.
      return new IdentityImageHandler(identityActivityFallbackComponentImpl.bindIdentityIOProvider.get());
    }

    @Override
    public InterpreterInitializer getTfLiteInitializer() {
      // Cached in the parent, so all subcomponents and scan factories share one initializer.
      return identityActivityFallbackComponentImpl.provideInterpreterInitializerProvider.get();
    }
  }
}
