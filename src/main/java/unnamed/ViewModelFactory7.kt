/*
 * Builds the VideoGeneratorViewModel for a ViewModelProvider from a fixed set of dependencies that
 * are held from construction on. The factory adds no logic: create passes every constructor
 * property, in declaration order, straight to the view model's constructor and casts the result to
 * the requested type. The context, the androidx.fragment.app.e host and the services therefore
 * live as long as this factory and are shared by each view model it creates.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Each argument's role comes from its position in the VideoGeneratorViewModel constructor, not
 * from its name. licenseChecker and secondaryLicenseChecker share the LicenseChecker type, so
 * swapping them in either list would still compile and silently exchange their roles.
 */
internal class ViewModelFactory7(
    private val context: Context,
    private val host: androidx.fragment.app.e,
    private val userRepository: GetVideoAiModelsUseCase,
    private val sessionStore: ViewBindings,
    private val navigator: VideoGeneratorStateMapper,
    private val downloadManager: PremiumStatusChecker,
    private val fileCache: FileCache,
    private val searchRepository: QueueTypeRepository,
    private val analyticsTracker: AnalyticsTracking,
    private val assetRepository: AssetRepository,
    private val preferences: ProjectListFetcher,
    private val remoteConfig: RemoteConfig,
    private val billingClient: BillingClient2,
    private val networkMonitor: ResourceProvider,
    private val resourceProvider: ResourceProvider2,
    private val collectionRepository: ImageLoader2,
    private val licenseChecker: LicenseChecker,
    private val imageLoader: ImageLoaderService,
    private val subscriptionRepository: SubscriptionRepository,
    private val profileRepository: ReferenceChecker,
    private val cacheManager: CacheManager,
    private val dispatcherProvider: AnalyticsTracker,
    private val contentRepository: ContextDependencies,
    private val eventBus: AppContextHolder2,
    private val tokenProvider: ChatResponseProcessor,
    private val featureFlags: FeatureFlags,
    private val downloadRegistry: DownloadRegistry,
    private val syncScheduler: GenerationRequestMapper,
    private val imageRequestFactory: VideoStateValidator,
    private val reachability: ValueHolder2,
    private val appLinkHandler: AppLinkHandler,
    private val logger: ChatResponseMapper,
    private val authRepository: SharingStartedEagerly,
    private val experimentManager: UriResolver,
    private val storage: TtvFrameDownloader,
    private val toastPresenter: ToastPresenter,
    private val purchaseRepository: BannedFromUnlimitedChecker,
    private val adsLoader: GatedCheck,
    private val secondaryLicenseChecker: LicenseChecker,
    private val dateFormatter: ConditionEvaluator,
    private val localeProvider: PaywallConfigHelper
) : ViewModelProvider.Factory {

    @Suppress ("UNCHECKED_CAST")
    // modelClass is never read, so callers must ask for VideoGeneratorViewModel or a supertype.
    // The cast to T is unchecked under erasure, so any mismatch surfaces only where the result is
    // used. Every call builds a new instance, and ViewModelProvider calls create once per key for
    // each store.
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            VideoGeneratorViewModel(
                context,
                host,
                userRepository,
                sessionStore,
                navigator,
                downloadManager,
                fileCache,
                searchRepository,
                analyticsTracker,
                assetRepository,
                preferences,
                remoteConfig,
                billingClient,
                networkMonitor,
                resourceProvider,
                collectionRepository,
                licenseChecker,
                imageLoader,
                subscriptionRepository,
                profileRepository,
                cacheManager,
                dispatcherProvider,
                contentRepository,
                eventBus,
                tokenProvider,
                featureFlags,
                downloadRegistry,
                syncScheduler,
                imageRequestFactory,
                reachability,
                appLinkHandler,
                logger,
                authRepository,
                experimentManager,
                storage,
                toastPresenter,
                purchaseRepository,
                adsLoader,
                secondaryLicenseChecker,
                dateFormatter,
                localeProvider
        )
            as T
}
