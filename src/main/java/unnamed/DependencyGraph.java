/*
 * Builds and wires the app's object graph. The constructor only creates one provider per binding,
 * each tagged with a numeric id, and nothing is built until a provider's get() runs.
 * SwitchingProvider.get maps the id to the code that builds it, and each case reads its inputs
 * from the graph's other providers, so a single get() can build a whole chain: the main API
 * service pulls in its Retrofit client, its OkHttp client and the session header interceptor.
 * Bindings that need each other in a loop are joined through DelegateProvider placeholders, a bare
 * SwitchingProvider handed to the folder repository, and dagger.Lazy handles, each of which
 * postpones the inner build until first use. The same graph serves the view-model component,
 * activity components, the push messaging service and the application, whose fields initialize
 * fills.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.telephony.TelephonyManager;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.daltarel.freepik.FreepikApplication;
import com.daltarel.freepik.features.agent.framework.local.AgentDatabase;
import com.daltarel.freepik.features.agent.framework.remote.AgentAccessTokenProvider;
import com.daltarel.freepik.features.agent.framework.remote.AgentAuthInterceptor;
import com.daltarel.freepik.features.agent.framework.remote.AgentEndpoints;
import com.daltarel.freepik.features.agent.framework.remote.AgentGuideEndpoints;
import com.daltarel.freepik.features.agent.framework.remote.AgentHeadersInterceptor;
import com.daltarel.freepik.features.agent.framework.remote.sse.AgentSseClient;
import com.daltarel.freepik.features.agent.framework.remote.sse.SseEventParser;
import com.daltarel.freepik.features.checkout.data.datasource.BillingDataSource;
import com.daltarel.freepik.features.checkout.data.datasource.CheckoutRemoteDataSource;
import com.daltarel.freepik.features.checkout.data.repository.CheckoutRepositoryImpl;
import com.daltarel.freepik.features.checkout.domain.PaywallPostLoginManager;
import com.daltarel.freepik.features.checkout.domain.repository.CheckoutRepository;
import com.daltarel.freepik.features.checkout.domain.usecase.PostPurchaseSyncManager;
import com.daltarel.freepik.features.checkout.framework.di.CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory;
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource;
import com.daltarel.freepik.features.checkout.framework.remote.CheckoutAPIDataSourceImpl;
import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase;
import com.daltarel.freepik.features.collections.framework.local.room.ResourcesUserCollectedDatabase;
import com.daltarel.freepik.features.collections.framework.remote.schemes.ImageReferenceScheme;
import com.daltarel.freepik.features.collections.framework.remote.schemes.ProjectFileMetaScheme;
import com.daltarel.freepik.features.comments.framework.remote.model.CreateCommentRequestScheme;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;
import com.daltarel.freepik.features.create.framework.local.database.MediaGenerationDatabase;
import com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker;
import com.daltarel.freepik.features.filters.framework.local.database.FiltersDatabase;
import com.daltarel.freepik.features.home.framework.local.database.AiHomeDatabase;
import com.daltarel.freepik.features.home.framework.remote.HomeRemoteDatasourceImpl;
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderChangeCameraRequestScheme;
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderRelightRequestScheme;
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderSkinEnhancerRequestScheme;
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RenderTalkRequestScheme;
import com.daltarel.freepik.features.imageEditor.framework.remote.model.RestyleContextScheme;
import com.daltarel.freepik.features.login.framework.auth.GoogleLoginManager;
import com.daltarel.freepik.features.login.framework.tracking.GoogleLoginTracker;
import com.daltarel.freepik.features.musicGenerator.framework.remote.model.MusicGenerateRequestScheme;
import com.daltarel.freepik.features.organization.framework.remote.model.InviteMembersRequestScheme;
import com.daltarel.freepik.features.profile.framework.local.database.UserInfoDataBase;
import com.daltarel.freepik.features.projects.framework.local.database.SelectedFolderDatabase;
import com.daltarel.freepik.features.searcher.framework.local.HistorySearchDatabase;
import com.daltarel.freepik.features.track.framework.local.database.SessionTrackingDataBase;
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ClipScheme;
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.MediaListAdapterFactory;
import com.daltarel.freepik.features.videoGenerator.framework.remote.model.ModeAutoConfigRequestBody;
import com.daltarel.freepik.features.videomodifier.framework.local.VideoModifierHistoryDatabase;
import com.daltarel.freepik.features.voiceGenerator.framework.remote.model.VoiceGenerateRequestScheme;
import com.daltarel.freepik.features.wallet.framework.local.database.WalletDatabase;
import com.daltarel.freepik.framework.di.ApiKeyProvider;
import com.daltarel.freepik.framework.di.FreepikApiModule;
import com.daltarel.freepik.framework.remote.pikaso.BooleanAdapter;
import com.daltarel.freepik.framework.remote.pikaso.NullSerializationJsonAdapterFactory;
import com.daltarel.freepik.framework.remote.pikaso.models.v2.AiFeatureInputScheme;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.sentry.HttpStatusCodeRange;
import io.sentry.IScopes;
import io.sentry.ScopesAdapter;
import io.sentry.okhttp.SentryOkHttpEventListener;
import io.sentry.okhttp.SentryOkHttpInterceptor;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import coil.ImageLoader;
import dagger.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import okhttp3.sse.EventSources;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Holds one final provider field per binding and exposes factory methods that build small helpers
 * on each call from the shared providers. The providers only store the graph and an id, and read
 * other fields when get() runs. So after construction any binding can reach any other, as long as
 * the two DelegateProvider placeholders were given their delegates before the first read.
 */
public final class DependencyGraph extends CompositeListenerBase implements ViewModelComponentOwner, HddiComponent, ActivityComponentFactory, MessagingServiceEntryPoint {
  /**
   * The graph itself, stored as a field; entryPointAdapter() passes it on instead of this.
   */
  public final DependencyGraph self = this;
  /**
   * Source of appHolder.context, the Context that most cases build from; the Room builders of
   * cases 35, 45, 48, 51, 62, 73, 78, 82 and 222 call getApplicationContext() on it first, the
   * others use it as given.
   */
  public final AppContextModule appHolder;
  public final ComponentDispatcher globalsHolder;
  public final SessionTrackingModule sessionTrackingHolder;
  public final UserInfoModule userInfoHolder;
  public final AiHomeModule aiHomeHolder;
  public final HomeScopeModule homeScopeHolder;
  public final SearchHistoryModule searchHistoryHolder;
  public final FiltersModule filtersHolder;
  /**
   * Plain OkHttp client of case 1, with a header interceptor, crash-report tracing and a longer
   * read timeout, but no session header or authenticator; the download worker (0) and
   * VideoDownloader (192) use it.
   */
  public final Provider2<OkHttpClient> httpClientProvider;
  public final Provider2<FileDownloader> fileDownloaderProvider;
  /**
   * Id 0 wrapped in CachedProvider: yields the assisted factory that builds each
   * DownloadMediaWorker, and initialize puts this provider into the worker map.
   */
  public final Provider2<Object> objectProvider;
  /**
   * Yields the Coil ImageLoader built in case 3; initialize hands it to the application.
   */
  public final Provider2<ImageLoader> stateFlowProvider;
  public final Provider2<TokenCodec> tokenCodecProvider;
  public final Provider2<SessionPreferences> sessionPreferencesProvider;
  /**
   * Yields the SessionStore of case 4, the most widely read binding here: the token
   * authenticators, the session header interceptor, the link and session readers, login state, the
   * session guard and the logout manager all take it.
   */
  public final Provider2<SessionStore> applicationProvider;
  /**
   * Yields the NetworkStatusMonitor of case 13; connectivityInterceptor() wraps it in a new
   * NetworkFailureInterceptor for each OkHttp client that checks the network.
   */
  public final Provider2<NetworkStatusMonitor> fileProvider;
  public final Provider2<OkHttpClient> authHttpClientProvider;
  /**
   * Moshi for the identity Retrofit client (case 11); it is one of three separate Moshi bindings
   * (14, 28, 42) that each hold only KotlinJsonAdapterFactory.
   */
  public final Provider2<Moshi> moshiProvider;
  public final Provider2<NetworkErrorHandler> errorHandlerProvider;
  /**
   * Retrofit for the identity service (case 11), built on the auth client of case 12, which
   * carries no session header interceptor.
   */
  public final Provider2<Retrofit> identityRestClientProvider;
  public final Provider2<ProfileAuthApi> identityServiceProvider;
  public final Provider2<CompanyInfo> companyInfoProvider;
  public final Provider2<ApiKeyProvider> apiKeyProviderProvider;
  public final Provider2<AuthRepository> authRemoteDataSourceProvider;
  public final Provider2<AuthGateway> authGatewayProvider;
  /**
   * Yields the SessionRefresher of case 7, whatever the field's name suggests; initialize and the
   * session header interceptor (24) read it, the latter through a dagger.Lazy.
   */
  public final Provider2<SessionRefresher> agentEndpointsProvider;
  /**
   * Placeholder for the logout manager of case 18. It is created empty so that case 24 can capture
   * the object, and it gets its delegate later in the constructor.
   */
  public final DelegateProvider scopeProvider;
  public final Provider2<AuthHeaderInterceptor> authHeaderInterceptorProvider;
  public final Provider2<OkHttpClient> apiHttpClientProvider;
  /**
   * Retrofit for the main app API (case 22), the only one with the request-scheme Moshi; besides
   * apiServiceProvider's interface it creates EditVideoApi, WalletApi, AgentGuideEndpoints and the
   * agent token service.
   */
  public final Provider2<Retrofit> apiRestClientProvider;
  public final Provider2<FreepikApi> apiServiceProvider;
  public final Provider2<OkHttpClient> userHttpClientProvider;
  public final Provider2<Moshi> moshiProvider2;
  public final Provider2<Retrofit> userRestClientProvider;
  public final Provider2<UserService> userServiceProvider;
  public final Provider2<OkHttpClient> publicHttpClientProvider;
  /**
   * Moshi of case 31, with the date adapter; the public API (29) and the wallet repository (71)
   * both read it.
   */
  public final Provider2<Moshi> moshiProvider3;
  public final Provider2<PublicApi> publicApiProvider;
  public final Provider2<SessionTrackingDataBase> sessionTrackingDbProvider;
  public final Provider2<TrackingDao> trackingDaoProvider;
  public final Provider2<ResourceLoader> resourceLoaderProvider;
  public final Provider2<ResourceSourceImpl> resourceSourceProvider;
  public final Provider2<SessionTracker> sessionTrackerProvider;
  public final Provider2<OkHttpClient> webHttpClientProvider;
  /**
   * Moshi of case 42 for the web Retrofit client (40), again holding only
   * KotlinJsonAdapterFactory.
   */
  public final Provider2<Moshi> moshiProvider4;
  public final Provider2<Retrofit> webRestClientProvider;
  public final Provider2<WebApi> webApiProvider;
  public final Provider2<AccountRepository> accountRepositoryProvider;
  public final Provider2<UserInfoDataBase> userInfoDbProvider;
  public final Provider2<UserInfoDao> userInfoDaoProvider;
  public final Provider2<UserInfoRepository> userInfoRepositoryProvider;
  public final Provider2<UserRepository> userRepositoryProvider;
  public final Provider2<ResourceRepository> resourceRepositoryProvider;
  public final Provider2<CollectionsRoomDatabase> collectionsDbProvider;
  public final Provider2<ModelDataSource> collectionsDaoProvider;
  public final Provider2<CollectionsLocalSource> collectionsLocalSourceProvider;
  public final Provider2<ResourcesUserCollectedDatabase> resourcesDbProvider;
  public final Provider2<UserResourceDao> collectedDaoProvider;
  public final Provider2<CollectedResourcesSource> collectedSourceProvider;
  /**
   * Yields the collections database's creationsDao (case 53); the content store (52) and
   * GenerationManager (105) both take it.
   */
  public final Provider2<PendingTaskCleaner> collectionItemsDaoProvider;
  public final Provider2<MetadataDao> collectionImagesDaoProvider;
  public final Provider2<RemoteMediaSource> collectionVideosDaoProvider;
  public final Provider2<CollectionContentStore> collectionContentProvider;
  /**
   * Yields the collections database's deletedCreationsDao (case 57), which becomes the DAO behind
   * the drafts store (56).
   */
  public final Provider2<PlaybackRepository> draftsDaoProvider;
  public final Provider2<DraftsStore> draftsStoreProvider;
  public final Provider2<ProjectRepository> projectRepositoryProvider;
  public final Provider2<SelectedFolderDatabase> selectedFolderDbProvider;
  public final Provider2<SelectedFolderDao> selectedFolderDaoProvider;
  public final Provider2<SelectedFolderStore> selectedFolderStoreProvider;
  /**
   * Placeholder for the collections repository. Its delegate, a ScopedProvider over case 19, is
   * attached in the constructor, and because the field has no type argument, cases 18, 63, 65 and
   * 224 and collectionsAccess() cast what it returns.
   */
  public final DelegateProvider collectionsRepositoryProvider;
  /**
   * Bare SwitchingProvider for case 63 that keeps no instance. FolderRepositoryImpl receives this
   * provider rather than a loader, since the loader needs the collections repository, which
   * reaches back to the folder repository through workspaceSwitcher().
   */
  public final SwitchingProvider providerSwitch;
  public final Provider2<FolderRepository> folderRepositoryProvider;
  public final Provider2<WorkspaceStateHolder> workspaceStateProvider;
  public final Provider2<StyleRemoteSource> styleRemoteSourceProvider;
  public final Provider2<StyleRepository> styleRepositoryProvider;
  public final Provider2<EditorRemoteSourceImpl> editorRemoteSourceProvider;
  public final Provider2<EditorRepository> editorRepositoryProvider;
  public final Provider2<TemplateRemoteSource> templateRemoteSourceProvider;
  public final Provider2<TemplateRepository> templateRepositoryProvider;
  public final Provider2<WalletDatabase> walletDbProvider;
  public final Provider2<WalletDao> walletDaoProvider;
  public final Provider2<WalletRepository> walletRepositoryProvider;
  public final Provider2<AiHomeDatabase> aiHomeDbProvider;
  public final Provider2<AiHomeDaoInterface> aiHomeDaoProvider;
  /**
   * Yields the application coroutine scope of case 76 (IO dispatcher, supervisor job), used by the
   * home repository, collection sync, the background runner, the video modifier interactor, the
   * connectivity manager and the survey tracker.
   */
  public final Provider2<CoroutineScope> applicationScopeProvider;
  public final Provider2<HistorySearchDatabase> historyDbProvider;
  public final Provider2<SearchHistoryRepository> searchHistoryRepositoryProvider;
  public final Provider2<FiltersDatabase> filtersDbProvider;
  public final Provider2<FilterDao> filterDaoProvider;
  public final Provider2<FilterLocalSource> filterLocalSourceProvider;
  public final Provider2<FilterRepository> filterRepositoryProvider;
  public final Provider2<SearchRemoteSource> searchRemoteSourceProvider;
  public final Provider2<SearchRepositoryImpl> searchRepositoryProvider;
  public final Provider2<AgentAccessTokenProvider> agentTokenProvider;
  public final Provider2<OkHttpClient> agentHttpClientProvider;
  public final Provider2<Retrofit> agentRestClientProvider;
  public final Provider2<AgentEndpoints> agentApiEndpointsProvider;
  public final Provider2<AgentDatabase> agentDbProvider;
  public final Provider2<AgentMessageMapper> agentMessageMapperProvider;
  /**
   * Yields the SSE client of case 91, which streams over a copy of the agent OkHttp client.
   */
  public final Provider2<AgentSseClient> agentSseProvider;
  public final Provider2<AgentEventParser> agentEventParserProvider;
  public final Provider2<AgentClock> agentClockProvider;
  public final Provider2<AgentConnectivity> agentConnectivityProvider;
  public final Provider2<AgentConnector> agentConnectorProvider;
  public final Provider2<FirebaseAnalytics> analyticsProvider;
  public final Provider2<Gson> gsonProvider;
  /**
   * Yields PaywallConfigReader (case 98), built over a Gson. The session observer, the analytics
   * tracker, the screen and login trackers and eventStateReader() all read it.
   */
  public final Provider2<PaywallConfigReader> upgradeFlagsProvider;
  /**
   * Yields EventsManagerImpl (case 96); case 234 returns this same binding for the screens'
   * analytics controller.
   */
  public final Provider2<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider2<PurchaseConfigImpl> purchaseConfigProvider;
  public final Provider2<BillingClientHolder> billingClientHolderProvider;
  /**
   * Yields the purchase user manager of case 100; the graph exposes it directly through
   * revenueCatUserManager() and passes it to the user-info sync, the paywall checker, the logout
   * manager and post-purchase sync.
   */
  public final Provider2<RevenueCatUserManager> revenueCatUserManagerProvider;
  public final Provider2<UserFlagsStore> userFlagsStoreProvider;
  public final Provider2<MediaGenerationDatabase> mediaGenDbProvider;
  public final Provider2<MediaGenerationDao> mediaGenerationDaoProvider;
  public final Provider2<MediaGenerationLocalSource> mediaGenerationLocalSourceProvider;
  public final Provider2<MediaGenerationRepository> mediaGenerationRepositoryProvider;
  public final Provider2<StylesRemoteSource> stylesRemoteSourceProvider;
  public final Provider2<StylesRepository> stylesRepositoryProvider;
  public final Provider2<SupportRemoteSource> supportRemoteSourceProvider;
  public final Provider2<SupportRepository> supportRepositoryProvider;
  public final Provider2<LocaleResolver> localeResolverProvider;
  public final Provider2<GenerationManager> generationManagerProvider;
  public final Provider2<GenerationFacade> generationFacadeProvider;
  public final Provider2<BrowserLauncher> browserLauncherProvider;
  public final Provider2<NotificationHelper> notificationHelperProvider;
  public final Provider2<ReviewPrompter> reviewPrompterProvider;
  public final Provider2<UpdateChecker> updateCheckerProvider;
  /**
   * The video cache of case 121; only the cache data-source factory (120) reads it.
   */
  public final Provider2<SimpleCache> simpleCacheProvider;
  public final Provider2<DefaultHttpDataSource.Factory> httpFactoryProvider;
  /**
   * Caching data-source factory of case 120. The player (119), the preloader (123) and the preload
   * manager (235) all read through it, so they share one SimpleCache.
   */
  public final Provider2<CacheDataSource.Factory> cacheDataSourceFactoryProvider;
  public final Provider2<ExoPlayer> exoPlayerProvider;
  public final Provider2<VideoPreloader> videoPreloaderProvider;
  public final Provider2<NotificationPermissionChecker> permissionCheckerProvider;
  public final Provider2<WorkManager> workSchedulerProvider;
  public final Provider2<GifConverter> gifConverterProvider;
  public final Provider2<MediaSaver> mediaSaverProvider;
  public final Provider2<MediaScanner> mediaScannerProvider;
  public final Provider2<FavoritesRemoteSource> favoritesRemoteSourceProvider;
  public final Provider2<FavoritesRepository> favoritesRepositoryProvider;
  public final Provider2<FeedRemoteSource> feedRemoteSourceProvider;
  public final Provider2<FeedRepository> feedRepositoryProvider;
  public final Provider2<CollectionSync> collectionSyncProvider;
  public final Provider2<ApiHealthChecker> apiHealthCheckerProvider;
  public final Provider2<MediaMetadataReader> mediaMetadataReaderProvider;
  public final Provider2<AppsLocalSource> appsLocalSourceProvider;
  public final Provider2<AppsRemoteSource> appsRemoteSourceProvider;
  public final Provider2<AppsRepository> appsRepositoryProvider;
  public final Provider2<DocumentsRemoteSource> documentsRemoteSourceProvider;
  public final Provider2<DocumentsRepository> documentsRepositoryProvider;
  public final Provider2<DeviceInfo> deviceInfoProvider;
  public final Provider2<ShareHelper> shareHelperProvider;
  public final Provider2<AppInfoSource> appInfoSourceProvider;
  public final Provider2<MotionRemoteSource> motionRemoteSourceProvider;
  public final Provider2<MotionRepository> motionRepositoryProvider;
  public final Provider2<MediaExporter> mediaExporterProvider;
  public final Provider2<AgentGuideEndpoints> agentGuideEndpointsProvider;
  public final Provider2<ScreenTracker> screenTrackerProvider;
  public final Provider2<BackgroundGenerationRunner> backgroundGenerationRunnerProvider;
  public final Provider2<GenerationQueue> generationQueueProvider;
  public final Provider2<UpscaleRemoteSource> upscaleRemoteSourceProvider;
  public final Provider2<UpscaleRepository> upscaleRepositoryProvider;
  public final Provider2<ImageEditRemoteSource> imageEditRemoteSourceProvider;
  public final Provider2<ImageEditRepository> imageEditRepositoryProvider;
  public final Provider2<VideoRemoteSource> videoRemoteSourceProvider;
  public final Provider2<VideoRepository> videoRepositoryProvider;
  public final Provider2<ClipboardHelper> clipboardHelperProvider;
  public final Provider2<OkHttpClient> storageHttpClientProvider;
  public final Provider2<StorageService> storageServiceProvider;
  public final Provider2<AudioRemoteSource> audioRemoteSourceProvider;
  public final Provider2<AudioRepository> audioRepositoryProvider;
  public final Provider2<MusicRemoteSource> musicRemoteSourceProvider;
  public final Provider2<MusicRepository> musicRepositoryProvider;
  public final Provider2<CaptionRemoteSource> captionRemoteSourceProvider;
  public final Provider2<CaptionRepository> captionRepositoryProvider;
  public final Provider2<BillingDataSource> billingDataSourceProvider;
  public final Provider2<CheckoutRemoteDataSource> checkoutRemoteProvider;
  public final Provider2<CheckoutRepository> checkoutRepositoryProvider;
  public final Provider2<PostPurchaseSyncManager> postPurchaseSyncManagerProvider;
  public final Provider2<FileUploadRemoteSourceImpl> fileUploadSourceProvider;
  public final Provider2<FileUploadRepository> fileUploadRepositoryProvider;
  public final Provider2<AccountStatusChecker> accountStatusCheckerProvider;
  public final Provider2<SoundRemoteSource> soundRemoteSourceProvider;
  public final Provider2<SoundRepository> soundRepositoryProvider;
  public final Provider2<VoiceRemoteSource> voiceRemoteSourceProvider;
  public final Provider2<VoiceoverRepository> voiceRepositoryProvider;
  public final Provider2<DubbingRemoteSource> dubbingRemoteSourceProvider;
  public final Provider2<DubbingRepository> dubbingRepositoryProvider;
  public final Provider2<LipSyncRemoteSource> lipSyncRemoteSourceProvider;
  public final Provider2<LipSyncRepository> lipSyncRepositoryProvider;
  public final Provider2<ScriptRemoteSource> scriptRemoteSourceProvider;
  public final Provider2<ScriptRepository> scriptRepositoryProvider;
  public final Provider2<ConsentRemoteSource> consentRemoteSourceProvider;
  public final Provider2<ConsentRepository> consentRepositoryProvider;
  public final Provider2<LoginRemoteSource> loginRemoteSourceProvider;
  public final Provider2<LoginRepository> loginRepositoryProvider;
  public final Provider2<LoginState> loginStateProvider;
  public final Provider2<SpeechRemoteSource> speechRemoteSourceProvider;
  public final Provider2<SpeechRepository> speechRepositoryProvider;
  public final Provider2<GalleryRemoteSource> galleryRemoteSourceProvider;
  public final Provider2<GalleryRepositoryImpl> galleryRepositoryProvider;
  public final Provider2<VideoDownloader> videoDownloaderProvider;
  public final Provider2<EffectsRemoteSource> effectsRemoteSourceProvider;
  public final Provider2<EffectsRepository> effectsRepositoryProvider;
  public final Provider2<GalleryPager> galleryPagerProvider;
  public final Provider2<MusicLibraryRemoteSource> musicLibraryRemoteSourceProvider;
  public final Provider2<MusicLibraryRepository> musicLibraryRepositoryProvider;
  public final Provider2<LoginStateObserver> loginStateObserverProvider;
  public final Provider2<LoginEventStore> loginEventStoreProvider;
  public final Provider2<NotificationChannels> notificationChannelsProvider;
  public final Provider2<ReferralRemoteSource> referralRemoteSourceProvider;
  public final Provider2<ReferralLocalSource> referralLocalSourceProvider;
  public final Provider2<ReferralRepository> referralRepositoryProvider;
  public final Provider2<PlansRemoteSource> plansRemoteSourceProvider;
  public final Provider2<PlansRepository> plansRepositoryProvider;
  public final Provider2<PromoRemoteSource> promoRemoteSourceProvider;
  public final Provider2<PromoRepository> promoRepositoryProvider;
  public final Provider2<ResourceParser> resourceParserProvider;
  public final Provider2<PaywallPostLoginManager> paywallPostLoginManagerProvider;
  public final Provider2<LoginNavigation.Events> loginNavigationEventsProvider;
  public final Provider2<GoogleLoginTracker> googleTrackerProvider;
  public final Provider2<GoogleLoginManager> googleLoginManagerProvider;
  public final Provider2<NewsletterRemoteSource> newsletterRemoteSourceProvider;
  public final Provider2<NewsletterRepository> newsletterRepositoryProvider;
  public final Provider2<SurveyRemoteSourceImpl> surveyRemoteSourceProvider;
  public final Provider2<SurveyRepository> surveyRepositoryProvider;
  public final Provider2<FeedbackRemoteSource> feedbackRemoteSourceProvider;
  public final Provider2<FeedbackRepository> feedbackRepositoryProvider;
  public final Provider2<ReportRemoteSource> reportRemoteSourceProvider;
  public final Provider2<ReportRepository> reportRepositoryProvider;
  public final Provider2<VideoModifierHistoryDatabase> vmhProvider;
  public final Provider2<VideoModifierRemoteSource> videoModifierRemoteSourceProvider;
  public final Provider2<VideoModifierRepository> videoModifierRepositoryProvider;
  public final Provider2<VideoModifierInteractor> videoModifierInteractorProvider;
  public final Provider2<AvatarRemoteSource> avatarRemoteSourceProvider;
  public final Provider2<AvatarRepository> avatarRepositoryProvider;
  public final Provider2<PresetRemoteSource> presetRemoteSourceProvider;
  public final Provider2<PresetRepository> presetRepositoryProvider;
  /**
   * Yields SessionGuard over a new CacheManager on the session store (case 229).
   */
  public final Provider2<SessionGuard> authGuardProvider;
  public final Provider2<DownloadHelper2> downloadFileManagerProvider;
  public final Provider2<NetworkConnectivityManager> networkConnectivityManagerProvider;
  public final Provider2<DialogNavigator> messageControllerProvider;
  public final Provider2<EventsController> eventsControllerProvider;
  public final Provider2<AnalyticsController> analyticsControllerProvider;
  public final Provider2<VideoPreloadManager> videoPreloadManagerProvider;
  /**
   * The host screen's app service binding; case 236 returns the session tracker (33) for it.
   */
  public final Provider2<AppService> eventsBusProvider;
  public final Provider2<SafeUriChecker> imageEditorProvider;
  // View-model bindings (ids 300-399): services and sources the screens' view models share.
  public final Provider2<EditVideoApi> editVideoApiProvider;
  /**
   * Yields a WalletApi proxy from the main Retrofit client (case 301); case 43 passes it to the
   * user-info repository.
   */
  public final Provider2<WalletApi> walletApiProvider;
  /**
   * Yields TrackingSurveyTracker over the tracking DAO and the application scope (case 302).
   */
  public final Provider2<SurveyTracker> surveyTrackerProvider;

  public DependencyGraph(AppContextModule appHolder, ComponentDispatcher globalsHolder, HomeScopeModule homeScopeHolder,
      FiltersModule filtersHolder, SearchHistoryModule searchHistoryHolder, AiHomeModule aiHomeHolder,
      SessionTrackingModule sessionTrackingHolder, UserInfoModule userInfoHolder) {
    this.appHolder = appHolder;
    this.globalsHolder = globalsHolder;
    this.sessionTrackingHolder = sessionTrackingHolder;
    this.userInfoHolder = userInfoHolder;
    this.aiHomeHolder = aiHomeHolder;
    this.homeScopeHolder = homeScopeHolder;
    this.searchHistoryHolder = searchHistoryHolder;
    this.filtersHolder = filtersHolder;
    // Each ProviderSupport.create(this, id) and new SwitchingProvider(this, id) only records the
    // graph and the id. Nothing is built here; reads of other fields happen later, inside get().
    httpClientProvider = ProviderSupport.create(this, 1);
    fileDownloaderProvider = ProviderSupport.create(this, 2);
    // Id 0 is the one binding wrapped in CachedProvider rather than ScopedProvider.
    objectProvider = CachedProvider.of(new SwitchingProvider<>(this, 0));
    // ScopedProvider.of is used for the bindings that callers share, such as the image loader and
    // the session store; case 24 also treats a ScopedProvider as a dagger.Lazy, whose get() keeps
    // returning its first value.
    stateFlowProvider = ScopedProvider.of(new SwitchingProvider<>(this, 3));
    tokenCodecProvider = ProviderSupport.create(this, 6);
    sessionPreferencesProvider = ScopedProvider.of(new SwitchingProvider<>(this, 5));
    applicationProvider = ScopedProvider.of(new SwitchingProvider<>(this, 4));
    fileProvider = ProviderSupport.create(this, 13);
    authHttpClientProvider = ProviderSupport.create(this, 12);
    moshiProvider = ProviderSupport.create(this, 14);
    errorHandlerProvider = ProviderSupport.create(this, 15);
    identityRestClientProvider = ProviderSupport.create(this, 11);
    identityServiceProvider = ProviderSupport.create(this, 10);
    companyInfoProvider = ProviderSupport.create(this, 16);
    apiKeyProviderProvider = ProviderSupport.create(this, 17);
    authRemoteDataSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 9));
    authGatewayProvider = ScopedProvider.of(new SwitchingProvider<>(this, 8));
    agentEndpointsProvider = ProviderSupport.create(this, 7);
    // Created empty because case 24 captures this object into a Lazy; its delegate is attached
    // further down the constructor, before any get() can run.
    scopeProvider = new DelegateProvider<>();
    authHeaderInterceptorProvider = ProviderSupport.create(this, 24);
    apiHttpClientProvider = ProviderSupport.create(this, 23);
    apiRestClientProvider = ProviderSupport.create(this, 22);
    apiServiceProvider = ProviderSupport.create(this, 21);
    userHttpClientProvider = ProviderSupport.create(this, 27);
    moshiProvider2 = ProviderSupport.create(this, 28);
    userRestClientProvider = ProviderSupport.create(this, 26);
    userServiceProvider = ProviderSupport.create(this, 25);
    publicHttpClientProvider = ProviderSupport.create(this, 30);
    moshiProvider3 = ProviderSupport.create(this, 31);
    publicApiProvider = ProviderSupport.create(this, 29);
    sessionTrackingDbProvider = ProviderSupport.create(this, 35);
    trackingDaoProvider = ProviderSupport.create(this, 34);
    resourceLoaderProvider = ScopedProvider.of(new SwitchingProvider<>(this, 37));
    resourceSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 36));
    sessionTrackerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 33));
    webHttpClientProvider = ProviderSupport.create(this, 41);
    moshiProvider4 = ProviderSupport.create(this, 42);
    webRestClientProvider = ProviderSupport.create(this, 40);
    webApiProvider = ProviderSupport.create(this, 39);
    accountRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 38));
    userInfoDbProvider = ProviderSupport.create(this, 45);
    userInfoDaoProvider = ProviderSupport.create(this, 44);
    userInfoRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 43));
    userRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 32));
    resourceRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 20));
    // One database for the app: Room tells a change only to the observers of the instance that wrote it.
    collectionsDbProvider = ScopedProvider.of(new SwitchingProvider<>(this, 48));
    collectionsDaoProvider = ProviderSupport.create(this, 47);
    collectionsLocalSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 46));
    resourcesDbProvider = ProviderSupport.create(this, 51);
    collectedDaoProvider = ProviderSupport.create(this, 50);
    collectedSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 49));
    collectionItemsDaoProvider = ProviderSupport.create(this, 53);
    collectionImagesDaoProvider = ProviderSupport.create(this, 54);
    collectionVideosDaoProvider = ProviderSupport.create(this, 55);
    collectionContentProvider = ProviderSupport.create(this, 52);
    draftsDaoProvider = ProviderSupport.create(this, 57);
    draftsStoreProvider = ProviderSupport.create(this, 56);
    projectRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 59));
    // One database instance: Room tells a table's observers of writes made through the same instance only.
    selectedFolderDbProvider = ScopedProvider.of(new SwitchingProvider<>(this, 62));
    selectedFolderDaoProvider = ProviderSupport.create(this, 61);
    selectedFolderStoreProvider = ScopedProvider.of(new SwitchingProvider<>(this, 60));
    // Second placeholder, for the collections repository of case 19; it gets its delegate a few
    // lines below.
    collectionsRepositoryProvider = new DelegateProvider<>();
    // Left bare so that each get() runs case 63 again and builds a new FolderCollectionsLoader;
    // FolderRepositoryImpl can call it after construction, once the collections placeholder
    // resolves.
    providerSwitch = new SwitchingProvider<>(this, 63);
    folderRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 58));
    workspaceStateProvider = ProviderSupport.create(this, 64);
    // The delegate is a ScopedProvider over case 19, so every read through the placeholder goes
    // through that same wrapper.
    DelegateProvider.setDelegate(collectionsRepositoryProvider, ScopedProvider.of(new SwitchingProvider<>(this, 19)));
    styleRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 68));
    styleRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 67));
    editorRemoteSourceProvider = ProviderSupport.create(this, 66);
    editorRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 65));
    templateRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 70));
    templateRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 69));
    walletDbProvider = ProviderSupport.create(this, 73);
    walletDaoProvider = ProviderSupport.create(this, 72);
    walletRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 71));
    aiHomeDbProvider = ProviderSupport.create(this, 75);
    aiHomeDaoProvider = ProviderSupport.create(this, 74);
    applicationScopeProvider = ProviderSupport.create(this, 76);
    historyDbProvider = ProviderSupport.create(this, 78);
    searchHistoryRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 77));
    filtersDbProvider = ProviderSupport.create(this, 82);
    filterDaoProvider = ProviderSupport.create(this, 81);
    filterLocalSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 80));
    filterRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 79));
    searchRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 84));
    searchRepositoryProvider = ProviderSupport.create(this, 83);
    agentTokenProvider = ProviderSupport.create(this, 88);
    agentHttpClientProvider = ProviderSupport.create(this, 87);
    agentRestClientProvider = ProviderSupport.create(this, 86);
    agentApiEndpointsProvider = ProviderSupport.create(this, 85);
    agentDbProvider = ProviderSupport.create(this, 89);
    agentMessageMapperProvider = ProviderSupport.create(this, 90);
    agentSseProvider = ProviderSupport.create(this, 91);
    agentEventParserProvider = ProviderSupport.create(this, 92);
    agentClockProvider = ProviderSupport.create(this, 93);
    agentConnectivityProvider = ProviderSupport.create(this, 94);
    agentConnectorProvider = ProviderSupport.create(this, 95);
    this.analyticsProvider = ProviderSupport.create(this, 97);
    this.gsonProvider = ProviderSupport.create(this, 99);
    this.upgradeFlagsProvider = ProviderSupport.create(this, 98);
    this.analyticsTrackerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 96));
    this.purchaseConfigProvider = ProviderSupport.create(this, 101);
    billingClientHolderProvider = ProviderSupport.create(this, 102);
    revenueCatUserManagerProvider = ProviderSupport.create(this, 100);
    userFlagsStoreProvider = ProviderSupport.create(this, 103);
    // The delegate itself keeps no instance: each call to it runs case 18 and builds a new
    // LogoutManager with new cleaners and adapters.
    DelegateProvider.setDelegate(scopeProvider, new SwitchingProvider<>(this, 18));
    mediaGenDbProvider = ScopedProvider.of(new SwitchingProvider<>(this, 109));
    mediaGenerationDaoProvider = ProviderSupport.create(this, 108);
    mediaGenerationLocalSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 107));
    mediaGenerationRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 106));
    stylesRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 111));
    stylesRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 110));
    supportRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 113));
    supportRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 112));
    localeResolverProvider = ProviderSupport.create(this, 114);
    generationManagerProvider = ProviderSupport.create(this, 105);
    generationFacadeProvider = ProviderSupport.create(this, 104);
    browserLauncherProvider = ProviderSupport.create(this, 115);
    notificationHelperProvider = ProviderSupport.create(this, 116);
    reviewPrompterProvider = ProviderSupport.create(this, 117);
    updateCheckerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 118));
    // One SimpleCache per folder (case 121): a second instance on the same folder throws.
    simpleCacheProvider = ScopedProvider.of(new SwitchingProvider<>(this, 121));
    httpFactoryProvider = ProviderSupport.create(this, 122);
    cacheDataSourceFactoryProvider = ProviderSupport.create(this, 120);
    exoPlayerProvider = ProviderSupport.create(this, 119);
    videoPreloaderProvider = ProviderSupport.create(this, 123);
    permissionCheckerProvider = ProviderSupport.create(this, 124);
    workSchedulerProvider = ProviderSupport.create(this, 125);
    gifConverterProvider = ScopedProvider.of(new SwitchingProvider<>(this, 126));
    mediaSaverProvider = ProviderSupport.create(this, 127);
    mediaScannerProvider = ProviderSupport.create(this, 128);
    favoritesRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 130));
    favoritesRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 129));
    feedRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 132));
    feedRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 131));
    collectionSyncProvider = ScopedProvider.of(new SwitchingProvider<>(this, 133));
    apiHealthCheckerProvider = ProviderSupport.create(this, 134);
    mediaMetadataReaderProvider = ProviderSupport.create(this, 135);
    appsLocalSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 137));
    appsRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 138));
    appsRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 136));
    documentsRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 140));
    documentsRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 139));
    deviceInfoProvider = ProviderSupport.create(this, 141);
    shareHelperProvider = ProviderSupport.create(this, 142);
    appInfoSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 143));
    motionRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 145));
    motionRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 144));
    mediaExporterProvider = ScopedProvider.of(new SwitchingProvider<>(this, 146));
    agentGuideEndpointsProvider = ProviderSupport.create(this, 147);
    screenTrackerProvider = ProviderSupport.create(this, 148);
    backgroundGenerationRunnerProvider = ProviderSupport.create(this, 149);
    generationQueueProvider = ProviderSupport.create(this, 150);
    upscaleRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 152));
    upscaleRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 151));
    imageEditRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 154));
    imageEditRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 153));
    videoRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 156));
    videoRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 155));
    clipboardHelperProvider = ScopedProvider.of(new SwitchingProvider<>(this, 157));
    storageHttpClientProvider = ProviderSupport.create(this, 161);
    storageServiceProvider = ProviderSupport.create(this, 160);
    audioRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 159));
    audioRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 158));
    musicRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 163));
    musicRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 162));
    captionRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 165));
    captionRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 164));
    billingDataSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 167));
    checkoutRemoteProvider = ScopedProvider.of(new SwitchingProvider<>(this, 168));
    checkoutRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 166));
    postPurchaseSyncManagerProvider = ProviderSupport.create(this, 169);
    fileUploadSourceProvider = ProviderSupport.create(this, 171);
    fileUploadRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 170));
    accountStatusCheckerProvider = ProviderSupport.create(this, 172);
    soundRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 174));
    soundRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 173));
    voiceRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 176));
    voiceRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 175));
    dubbingRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 178));
    dubbingRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 177));
    lipSyncRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 180));
    lipSyncRepositoryProvider = ProviderSupport.create(this, 179);
    scriptRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 182));
    scriptRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 181));
    consentRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 184));
    consentRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 183));
    loginRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 186));
    loginRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 185));
    loginStateProvider = ProviderSupport.create(this, 187);
    speechRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 189));
    speechRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 188));
    galleryRemoteSourceProvider = ProviderSupport.create(this, 191);
    galleryRepositoryProvider = ProviderSupport.create(this, 190);
    videoDownloaderProvider = ProviderSupport.create(this, 192);
    effectsRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 194));
    effectsRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 193));
    galleryPagerProvider = ProviderSupport.create(this, 195);
    musicLibraryRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 197));
    musicLibraryRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 196));
    loginStateObserverProvider = ProviderSupport.create(this, 198);
    loginEventStoreProvider = ProviderSupport.create(this, 199);
    notificationChannelsProvider = ScopedProvider.of(new SwitchingProvider<>(this, 200));
    referralRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 202));
    referralLocalSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 203));
    referralRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 201));
    plansRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 205));
    plansRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 204));
    promoRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 207));
    promoRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 206));
    resourceParserProvider = ScopedProvider.of(new SwitchingProvider<>(this, 208));
    paywallPostLoginManagerProvider = ProviderSupport.create(this, 209);
    loginNavigationEventsProvider = ProviderSupport.create(this, 210);
    googleTrackerProvider = ProviderSupport.create(this, 212);
    googleLoginManagerProvider = ProviderSupport.create(this, 211);
    newsletterRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 214));
    newsletterRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 213));
    surveyRemoteSourceProvider = ProviderSupport.create(this, 216);
    surveyRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 215));
    feedbackRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 218));
    feedbackRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 217));
    reportRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 220));
    reportRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 219));
    vmhProvider = ProviderSupport.create(this, 222);
    videoModifierRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 223));
    videoModifierRepositoryProvider = ProviderSupport.create(this, 221);
    videoModifierInteractorProvider = ProviderSupport.create(this, 224);
    avatarRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 226));
    avatarRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 225));
    presetRemoteSourceProvider = ScopedProvider.of(new SwitchingProvider<>(this, 228));
    presetRepositoryProvider = ScopedProvider.of(new SwitchingProvider<>(this, 227));
    authGuardProvider = ScopedProvider.of(new SwitchingProvider<>(this, 229));
    downloadFileManagerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 230));
    networkConnectivityManagerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 231));
    messageControllerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 232));
    eventsControllerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 233));
    analyticsControllerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 234));
    videoPreloadManagerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 235));
    eventsBusProvider = ScopedProvider.of(new SwitchingProvider<>(this, 236));
    imageEditorProvider = ScopedProvider.of(new SwitchingProvider<>(this, 237));
    // Ids 300-302 take the range-3 branch of get(), which shares its switch with ids 100-199.
    editVideoApiProvider = ScopedProvider.of(new SwitchingProvider<>(this, 300));
    walletApiProvider = ScopedProvider.of(new SwitchingProvider<>(this, 301));
    surveyTrackerProvider = ScopedProvider.of(new SwitchingProvider<>(this, 302));
  }

  /** The activities' view models are built from this graph's providers. */
  @Override
  public final ViewModelComponentImpl viewModelFactory() {
    // Builds a new ViewModelComponentImpl on every call; it reads its bindings from this graph, so
    // the graph's providers serve every screen's view models.
    return new ViewModelComponentImpl(this);
  }

  /** A screen's own activity component, on a new activity-retained holder of this graph. */
  @Override
  public final Object activityComponent(Activity activity) {
    // Each call makes a new ComponentHolder over this graph and builds the activity component from
    // it with the given activity.
    return new ComponentHolder(this).createComponent().activity(activity).build();
  }

  /** The host screen's one-time flags, kept in the app's preferences store. */
  public final AppFlags createAppFlags() {
    // A new AppFlags on every call, built from appHolder's context.
    return new AppFlags(appHolder.context);
  }

  /** The language and token the pricing links are made with. */
  public final LinkSource createLinkSource() {
    // A new LinkSource on every call, built from company info (16) and the session store (4); case
    // 43 builds one for the user-info repository.
    return new LinkSource(companyInfoProvider.get(), applicationProvider.get());
  }

  /**
   * The crash reporter's scopes, as the video and search screens are injected (their field is gone;
   * the second copy of the injector calls it createCrashLogger).
   */
  public final IScopes prepareScopes() {
    // Returns Sentry's ScopesAdapter singleton, which calls through to the global Sentry state, so
    // no scope object is created here.
    return ScopesAdapter.getInstance();
  }

  public final ResourceProvider resourceProvider() {
    // A new ResourceProvider on every call over the context; initialize and cases 9, 70, 116, 190,
    // 224 and 230 each get their own this way.
    return new ResourceProvider(appHolder.context);
  }

  // MessagingServiceEntryPoint (the push messaging service): one suppression handler per app.
  private final NotificationSuppressionHandler notificationSuppressionHandler = new NotificationSuppressionHandler();

  /**
   * Hands the push service the NotificationPermissionChecker of case 124, used through the
   * declared PermissionRequester type.
   */
  @Override
  public final PermissionRequester notificationPermissionHelper() {
    return permissionCheckerProvider.get();
  }

  /**
   * Returns the handler created with the graph, the same object on every call.
   */
  @Override
  public final NotificationSuppressionHandler notificationSuppressionHandler() {
    return notificationSuppressionHandler;
  }

  public final SessionObserver sessionObserver() {
    // A new SessionObserver on every call over the shared session store; case 7 builds its
    // refresher with one.
    return new SessionObserver(applicationProvider.get());
  }

  public final LocalHttpClient newHttpClient() {
    // A new LocalHttpClient on every call, built only from the context, apart from the OkHttp
    // clients of the switch.
    return new LocalHttpClient(appHolder.context);
  }

  public final RevenueCatUserManager revenueCatUserManager() {
    // Returns binding 100 through its provider.
    return revenueCatUserManagerProvider.get();
  }

  public final GenerationFacade generationFacade() {
    // Returns the generation facade of case 104, which wraps the GenerationManager of case 105.
    return generationFacadeProvider.get();
  }

  public final Map guavaEmptyMultimap() {
    // Returns Guava's empty ImmutableMap, which throws UnsupportedOperationException on any
    // attempt to add to it.
    return ImmutableMap.of();
  }

  public final WalletBalanceReader walletBalanceReader() {
    // A new reader on every call over the wallet repository of case 71.
    return new WalletBalanceReader(walletRepositoryProvider.get());
  }

  @Override
  public final void initialize(FreepikApplication freepikApplication) {
    // Alternating worker class names and their factories
    Object[] keysAndValues = new Object[2];
    // The key must equal DownloadMediaWorker's fully qualified class name, the name WorkManager
    // hands to a worker factory when it runs a request, so the map lookup depends on that match;
    // moving or renaming the class means changing this string too.
    keysAndValues[0] = "com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker";
    // The assignment inside requireNonNull stores the id-0 provider as the value; a null provider
    // fails here with the worker's name as the message, ahead of Guava's ImmutableMap.of, which
    // also rejects null keys and values.
    Objects.requireNonNull(keysAndValues[1] = objectProvider,
        "com.daltarel.freepik.features.download.framework.worker.DownloadMediaWorker");
    // One entry, mapping the worker name to the provider of its assisted factory. Adding a worker
    // means growing the array by a pair and passing the pairs to a larger ImmutableMap.of.
    Map workers = ImmutableMap.of(keysAndValues[0], keysAndValues[1]);
    freepikApplication.workerFactory = new MappedWorkerFactory(workers);
    // The Coil loader from case 3 becomes the application's image loader.
    freepikApplication.imageLoader = stateFlowProvider.get();
    // The session store answers both the session check and the logged-in check. scopeProvider has
    // no type of its own; the cast holds because id 18 returns a LogoutManager.
    SessionStore sessionStore = applicationProvider.get();
    // Argument order: the store twice, the token refresher (7), the logout manager from the
    // placeholder (18), a new ResourceProvider, PaywallConfigReader (98) and the session tracker
    // (33).
    freepikApplication.initializer = new SessionLifecycleObserver(
      sessionStore,
      sessionStore,
      agentEndpointsProvider.get(),
      (LogoutManager) scopeProvider.get(),
      resourceProvider(),
      upgradeFlagsProvider.get(),
      sessionTrackerProvider.get()
    );
    // Taken from binding 17, the same binding the API-key interceptors of cases 27, 30 and 41 and
    // the purchase config (101) read.
    freepikApplication.apiKeyProvider = apiKeyProviderProvider.get();
    // appInfo() builds a new AppInfo here, and binding 143 builds a separate one for its own
    // users.
    freepikApplication.appInfo = appInfo();
    // One reCAPTCHA handler for the whole app; InitRecaptchaCoroutine waits on this instance.
    freepikApplication.recaptchaHandler = new RecaptchaV3Handler(appHolder.context);
  }

  public final FolderSelector folderSelector() {
    // A new FolderSelector on every call over the folder repository of case 58.
    return new FolderSelector(folderRepositoryProvider.get());
  }

  public final EntryPointAdapter entryPointAdapter() {
    // Passes self together with the byte argument as it stands.
    return new EntryPointAdapter(self, (byte) 9);
  }

  public final ServiceAdapter newWorkerDependency() {
    // A new AgentGuideSource over the agent endpoints (85) and the guide endpoints (147); the
    // guide endpoints come from the main API client, not the agent client.
    return new ServiceAdapter(new AgentGuideSource(agentApiEndpointsProvider.get(), agentGuideEndpointsProvider.get()),
        (byte) 2);
  }

  public final AgentRepository agentTransport() {
    // Builds a fresh AgentRepository on every call. Case 18's cleaner and case 95's connector each
    // call this method, so they hold different repositories, each with its own EntryGuard.
    AgentEndpoints endpoints = agentApiEndpointsProvider.get();
    AgentRemoteSource remoteSource = new AgentRemoteSource(endpoints);
    AgentDatabase database = agentDbProvider.get();
    // The DAO comes from the agent Room database of case 89, which uses
    // fallbackToDestructiveMigration, so stored messages can be dropped on a schema change that
    // has no migration.
    AgentDao agentDao = database.agentDao();
    Checks.requireProvided(agentDao);
    AgentMessageMapper messageMapper = agentMessageMapperProvider.get();
    AgentLocalSource localSource = new AgentLocalSource(agentDao, messageMapper);
    // The SSE client of case 91 streams over a copy of the agent OkHttp client with a 45-second
    // read timeout.
    AgentSseClient client = agentSseProvider.get();
    EntryGuard entryGuard = new EntryGuard();
    AgentEventParser eventParser = agentEventParserProvider.get();
    AgentClock clock = agentClockProvider.get();
    return new AgentRepository(remoteSource, localSource, client, entryGuard, eventParser, clock);
  }

  public final AppInfo appInfo() {
    // A new AppInfo on every call over the context.
    return new AppInfo(appHolder.context);
  }

  public final LinkProvider sessionLinkProvider() {
    // A new LinkProvider over the session store, whereas companyLinkProvider() builds one over
    // company info. The paywall checker and the browser launcher (115) take this one.
    return new LinkProvider(applicationProvider.get());
  }

  public final DeviceReportBuilder deviceReportBuilder() {
    // Builds the report from the event state reader, device info (141), a new DeviceInfoCollector
    // that runs on GlobalScope, the share helper (142) and the update checker (118); case 172 is
    // the one caller in this graph.
    return new DeviceReportBuilder(eventStateReader(), deviceInfoProvider.get(),
        new DeviceInfoCollector(appHolder.context, GlobalScope.INSTANCE), shareHelperProvider.get(),
        updateCheckerProvider.get());
  }

  public final CollectionsAccess collectionsAccess() {
    // Casts the placeholder's untyped result to CollectionsRepository; cases 105 and 224 call this
    // method, while case 18 builds CollectionsAccess itself with other byte arguments.
    return new CollectionsAccess((CollectionsRepository) collectionsRepositoryProvider.get(), (byte) 3);
  }

  public final SupportActions supportActions() {
    // A new SupportActions on every call over the support repository of case 112; case 105 takes
    // one, and case 149 builds its own with another byte.
    return new SupportActions(supportRepositoryProvider.get(), (byte) 1);
  }

  public final LinkProvider companyLinkProvider() {
    // A new LinkProvider over company info (16); cases 66, 171, 191 and 194 and
    // workspaceResolver() take one.
    return new LinkProvider(companyInfoProvider.get());
  }

  public final SessionStatusReader sessionStatusReader() {
    // A new reader over the session store on every call; cases 7 and 59 use it.
    return new SessionStatusReader(applicationProvider.get());
  }

  public final SessionTokenReader sessionTokenReader() {
    // A new token reader over the session store on every call; case 59 uses it.
    return new SessionTokenReader(applicationProvider.get());
  }

  /** The user-info sync: user info and its store, the session, and the wallet configuration. */
  public final UserInfoSyncUseCase userInfoSyncUseCase() {
    // The user-info repository is read once and passed to both the use case and UserInfoSync, so
    // both work on the same object.
    UserInfoRepository userInfoRepository = userInfoRepositoryProvider.get();
    UserInfoSync userInfoSync = new UserInfoSync(userInfoRepository, analyticsTrackerProvider.get(),
        revenueCatUserManagerProvider.get());
    // Makes a new WalletApi proxy from the main Retrofit client, rather than reading
    // walletApiProvider (301); Retrofit.create builds a new proxy object on every call.
    UseCaseInfoSource walletSource = new UseCaseInfoSourceImpl(apiRestClientProvider.get().create(WalletApi.class));
    // RepositoryHolder wraps the session store, and StyleResolver pairs the remote wallet source
    // with the local wallet repository of case 71.
    return new UserInfoSyncUseCase(userInfoRepository, userInfoSync, new RepositoryHolder(applicationProvider.get()),
        new StyleResolver(walletSource, walletRepositoryProvider.get()));
  }

  public final UserFlags userFlags() {
    // A new UserFlags on every call over the user repository of case 32; case 103 and case 194
    // take one.
    return new UserFlags(userRepositoryProvider.get(), (byte) 0);
  }

  public final HomeRepository homeDatasource() {
    // A new HomeRepository on every call: the remote side queries both the public API and the main
    // API service, the local side uses the AI-home DAO, and work runs on the application scope.
    // Case 18 wraps its own one in a ServiceAdapter.
    return new HomeRepository(new HomeRemoteDatasourceImpl(publicApiProvider.get(), apiServiceProvider.get()),
        new HomeLocalSource(aiHomeDaoProvider.get()), applicationScopeProvider.get());
  }

  public final StateReader eventStateReader() {
    // Builds a StateReader over PaywallConfigReader; userStateReader() builds the same type over
    // the user repository, so callers must pick the reader whose source they need.
    return new StateReader(upgradeFlagsProvider.get());
  }

  public final WorkspaceResolver workspaceResolver() {
    // Resolves the workspace from the folder repository, company info links and user state;
    // workspaceSwitcher() and case 64 each build their own.
    return new WorkspaceResolver(folderRepositoryProvider.get(), companyLinkProvider(), userStateReader());
  }

  public final NetworkFailureInterceptor connectivityInterceptor() {
    // A new NetworkFailureInterceptor on every call over the NetworkStatusMonitor of case 13, so
    // each OkHttp client that adds one gets its own interceptor.
    return new NetworkFailureInterceptor(fileProvider.get());
  }

  public final WorkspaceSwitcher workspaceSwitcher() {
    // Combines the folder repository, a new WorkspaceResolver and the workspace state of case 64.
    // Case 19 builds one for the collections repository and case 194 one for effects, which is why
    // case 19 depends on the folder repository.
    return new WorkspaceSwitcher(folderRepositoryProvider.get(), workspaceResolver(), workspaceStateProvider.get());
  }

  public final StateReader userStateReader() {
    // The user-repository counterpart of eventStateReader(); workspaceResolver() takes it.
    return new StateReader(userRepositoryProvider.get());
  }

  public final PaywallChecker paywallChecker() {
    // A new PaywallChecker on every call over the user repository, the analytics tracker, a
    // session link provider and the purchase user manager.
    return new PaywallChecker(userRepositoryProvider.get(), analyticsTrackerProvider.get(), sessionLinkProvider(),
        revenueCatUserManagerProvider.get());
  }

  /**
   * Maps a numeric id to the code that builds that binding. It keeps no instance, so every call
   * runs the matching case again, unless the case returns a shared binding (234, 236) or the
   * caller reached it through one of the constructor's wrappers.
   */
  public static final class SwitchingProvider<T> implements Provider2<T> {
    public final DependencyGraph graph;
    /**
     * Stored as a short; the largest id in use, 302, fits easily.
     */
    public final short id;

    public SwitchingProvider(DependencyGraph graph, int id) {
      this.graph = graph;
      this.id = (short) id;
    }

    /**
     * Handles ids 0-99; get() sends all other ids to its own switches. The try block lets the
     * checked package lookup exception of case 16 leave through rethrow without a throws clause.
     */
    public final T createInstance() {
      try {
        DependencyGraph graph = this.graph;
        short id = this.id;
        switch (id) {
        // Returns an assisted factory rather than a worker: WorkManager supplies context and
        // parameters for each run, and the factory adds the plain HTTP client (1) and a
        // FileDownloader (2) read from the graph at each create.
        case 0:
          return (T) new WorkerAssistedFactory() {
            @Override
            public final DownloadMediaWorker create(Context context, WorkerParameters parameters) {
              DependencyGraph graph;
              return new DownloadMediaWorker(context, parameters,
                  (graph = SwitchingProvider.this.graph).httpClientProvider.get(),
                  graph.fileDownloaderProvider.get());
            }
          };
        case 1: {
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          HeadersInterceptor headerInterceptor = new HeadersInterceptor((byte) 0);
          List interceptors = builder.interceptors();
          // Interceptors run in the order added, so the header interceptor changes the request
          // before Sentry's interceptor records it.
          interceptors.add(headerInterceptor);
          // The listener and the interceptor come from Sentry's OkHttp integration; the
          // interceptor gets the process scopes, no beforeSpan callback, failed-request capture
          // switched on, the default status ranges and a target pattern matching every URL.
          builder.eventListener(new SentryOkHttpEventListener());
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, StatusCodeRanges.DEFAULT, List.of(".*")));
          // Timeouts here are 60 s to connect, 90 s to read and 60 s to write, against OkHttp's
          // default of 10 s each.
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.readTimeout(90L, TimeUnit.SECONDS);
          builder.writeTimeout(60L, TimeUnit.SECONDS);
          return (T) builder.build();
        }
        case 2: {
          Context context = graph.appHolder.context;
          return (T) new FileDownloader(context);
        }
        case 3: {
          Context context = graph.appHolder.context;
          return (T) new ImageLoader.Builder(context).build();
        }
        case 4: {
          // The session store sits on session preferences (5), which in turn need the TokenCodec
          // (6); nothing in this chain depends on the network, so case 24 can read it directly.
          SessionPreferences preferences = graph.sessionPreferencesProvider.get();
          return (T) new SessionStoreImpl(preferences);
        }
        case 5: {
          Context context = graph.appHolder.context;
          TokenCodec codec = graph.tokenCodecProvider.get();
          return (T) new SessionPreferencesImpl(context, codec);
        }
        case 6:
          return (T) new TokenCodec();
        case 7: {
          // Builds the token refresher. The status reader and observer are new per build, the
          // session action wraps the store with byte 1, and the auth state holder receives its
          // gateway by field assignment after construction.
          SessionStatusReader statusReader = graph.sessionStatusReader();
          SessionStore sessionStore = graph.applicationProvider.get();
          SessionAction sessionAction = new SessionAction(sessionStore, (byte) 1);
          AuthGateway gateway = graph.authGatewayProvider.get();
          AuthStateHolder stateHolder = new AuthStateHolder();
          stateHolder.gateway = gateway;
          SessionObserver observer = graph.sessionObserver();
          return (T) new SessionRefresher(statusReader, sessionAction, stateHolder, observer);
        }
        case 8: {
          // The gateway chain runs 8, 9, 10, 11 and 12, ending on the identity Retrofit client and
          // the auth OkHttp client; none of them carries the session header interceptor, so
          // refreshing does not pass through case 24.
          AuthRepository remoteDataSource = graph.authRemoteDataSourceProvider.get();
          return (T) new AuthGatewayImpl(remoteDataSource);
        }
        case 9: {
          ProfileAuthApi identityService = graph.identityServiceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
          ResourceProvider resources = graph.resourceProvider();
          return (T) new AuthRepositoryImpl(identityService, companyInfo, provider, resources);
        }
        case 10: {
          Retrofit restClient = graph.identityRestClientProvider.get();
          // Creates the identity service proxy from the identity Retrofit client of case 11.
          Object service = restClient.create(ProfileAuthApi.class);
          return (T) service;
        }
        case 11: {
          OkHttpClient httpClient = graph.authHttpClientProvider.get();
          Moshi moshi = graph.moshiProvider.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          // Identity Retrofit: a Moshi converter, a ResultCallAdapterFactory that routes errors
          // through NetworkErrorHandler (15), and a base URL chosen by ServiceHosts.url from the
          // full address and a short path name.
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.addConverterFactory(MoshiConverterFactory.create(moshi));
          builder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          builder.baseUrl(ServiceHosts.url("https://id.platform.example/api/", "id/api/"));
          builder.client(httpClient);
          return (T) builder.build();
        }
        // The auth client sets no timeouts, so OkHttp's 10-second defaults apply, and no
        // authenticator. AuthErrorInterceptor is added after Sentry, so it is the last of the four
        // interceptors before the network.
        case 12: {
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          HeadersInterceptor headerInterceptor = new HeadersInterceptor((byte) 1);
          List interceptors = builder.interceptors();
          interceptors.add(headerInterceptor);
          interceptors.add(connectivityInterceptor);
          builder.eventListener(new SentryOkHttpEventListener());
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, StatusCodeRanges.AUTH, List.of(".*")));
          interceptors.add(new AuthErrorInterceptor());
          return (T) builder.build();
        }
        case 13: {
          // The monitor receives the IO dispatcher for its work.
          Context context = graph.appHolder.context;
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Checks.requireProvided(dispatcher);
          return (T) new NetworkStatusMonitor(context, dispatcher);
        }
        // Ids 14, 28 and 42 each build a separate Moshi holding only KotlinJsonAdapterFactory. Adding
        // an adapter to one of them does not affect the others.
        case 14: {
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          builder.add(adapterFactory);
          return (T) builder.build();
        }
        case 15:
          // A new NetworkErrorHandler; every ResultCallAdapterFactory in the Retrofit cases reads
          // binding 15.
          return (T) new NetworkErrorHandler();
        case 16: {
          Context context = graph.appHolder.context;
          CompanyInfo companyInfo = new CompanyInfo();
          // Both fields are set to placeholders and overwritten from the default locale a few
          // lines on.
          companyInfo.locale = "";
          companyInfo.language = "";
          // Locale.toString gives forms such as en_US, and getLanguage the bare language code, en
          // in that case.
          String locale = Locale.getDefault().toString();
          companyInfo.locale = locale;
          String language = Locale.getDefault().getLanguage();
          companyInfo.language = language;
          // getPackageInfo throws a checked exception if the package is missing. It sits outside
          // the inner try, so that exception reaches the outer catch and rethrow. String.valueOf
          // turns a null versionName into the text null.
          PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
          companyInfo.appVersion = String.valueOf(packageInfo.versionName);
          String countryIso;
          // SIM country first, then network country; only two-letter codes are kept
          countryLookup: {
            try {
              // A missing service makes the cast yield null, and then getSimCountryIso throws;
              // that, or any other failure in either call, lands in the catch and leaves the
              // country code null.
              Object systemService = context.getSystemService("phone");
              TelephonyManager manager = (TelephonyManager) systemService;
              countryIso = manager.getSimCountryIso();
              if (countryIso != null) {
                if (countryIso.length() != 2) {
                  countryIso = null;
                }
                if (countryIso != null) {
                  break countryLookup;
                }
              }
              countryIso = manager.getNetworkCountryIso();
              if (countryIso != null) {
                if (countryIso.length() != 2) {
                  countryIso = null;
                }
                if (countryIso == null) {
                  countryIso = null;
                }
              } else {
                countryIso = null;
              }
            } catch (Exception e) {
              e.printStackTrace();
              countryIso = null;
            }
          }
          // Null whenever neither ISO had exactly two characters or the lookup failed.
          companyInfo.countryCode = countryIso;
          return (T) companyInfo;
        }
        case 17:
          // A new ApiKeyProvider; the API-key interceptors, the purchase config and the login
          // manager read it through binding 17.
          return (T) new ApiKeyProvider();
        case 18: {
          // Gathers the session store and one wrapper per feature store: five collections wrappers
          // with different bytes over the same placeholder, user, editor and templates, wallet,
          // folders, home, search history, filters, tracking, search and agent, plus analytics,
          // purchases, user flags and a user-profile API.
          SessionStore sessionStore = graph.applicationProvider.get();
          CollectionsRepository collections = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionsCleaner collectionsCleaner = new CollectionsCleaner(collections, (byte) 1);
          CollectionsRepository collections1 = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionsAccess collectionsAccess = new CollectionsAccess(collections1, (byte) 0);
          // A new EntryGuard, separate from the one agentTransport() creates for the agent
          // repository.
          EntryGuard entryGuard = new EntryGuard();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          ServiceAdapter userAdapter = new ServiceAdapter(userRepository);
          CollectionsRepository collections2 = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionsCleaner collectionsCleaner1 = new CollectionsCleaner(collections2, (byte) 0);
          EditorRepository editorRepository = graph.editorRepositoryProvider.get();
          TemplateRepository templateRepository = graph.templateRepositoryProvider.get();
          AppInfo appInfo = graph.appInfo();
          EditorCleaner editorCleaner = new EditorCleaner(editorRepository, templateRepository, appInfo);
          WalletRepository walletRepository = graph.walletRepositoryProvider.get();
          WalletCleaner walletCleaner = new WalletCleaner(walletRepository);
          FolderRepository folderRepository = graph.folderRepositoryProvider.get();
          FolderCleaner folderCleaner = new FolderCleaner(folderRepository, (byte) 0);
          CollectionsRepository collections3 = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionsAccess collectionsAccess1 = new CollectionsAccess(collections3, (byte) 1);
          CollectionsRepository collections4 = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionsAccess collectionsAccess2 = new CollectionsAccess(collections4, (byte) 2);
          // homeDatasource() and agentTransport() each build new repositories here, so the logout
          // manager holds its own home and agent repositories, not the objects other bindings
          // hold.
          HomeRepository homeRepository = graph.homeDatasource();
          ServiceAdapter homeAdapter = new ServiceAdapter(homeRepository, (byte) 9);
          SearchHistoryRepository searchHistory = graph.searchHistoryRepositoryProvider.get();
          HistoryCleaner historyCleaner = new HistoryCleaner(searchHistory, (byte) 0);
          FilterRepository filterRepository = graph.filterRepositoryProvider.get();
          EntryPointAdapter filterAdapter = new EntryPointAdapter(filterRepository);
          LinkProvider trackingLink = new LinkProvider(graph.trackingDaoProvider.get());
          SearchRepository searchRepository = graph.searchRepositoryProvider.get();
          SearchCleaner searchCleaner = new SearchCleaner(searchRepository, (byte) 0);
          AgentRepository agentRepository = graph.agentTransport();
          AgentConnectivity connectivity = graph.agentConnectivityProvider.get();
          AgentConnector connector = graph.agentConnectorProvider.get();
          AgentCleaner agentCleaner = new AgentCleaner(agentRepository, connectivity, connector);
          AnalyticsTracker analyticsTracker = graph.analyticsTrackerProvider.get();
          RevenueCatUserManager manager = graph.revenueCatUserManagerProvider.get();
          UserFlagsStore userFlagsStore = graph.userFlagsStoreProvider.get();
          // A fresh UserProfileApi proxy from the user Retrofit client (26); case 43 makes its own
          // the same way.
          UserProfileRemoteApiDataSource profileSource = new UserProfileRemoteApiDataSource(graph.userRestClientProvider.get().create(UserProfileApi.class));
          return (T) new LogoutManager(sessionStore, collectionsCleaner, collectionsAccess, entryGuard,
              userAdapter, collectionsCleaner1, editorCleaner, walletCleaner, folderCleaner, collectionsAccess1,
              collectionsAccess2, homeAdapter, historyCleaner, filterAdapter, trackingLink, searchCleaner,
              agentCleaner, analyticsTracker, manager, userFlagsStore,
              profileSource);
        }
        case 19: {
          // Reached through the collections placeholder's delegate. workspaceSwitcher() reads
          // folderRepositoryProvider (58), whose loader leads back to this case, which is why case
          // 58 receives the bare providerSwitch.
          ResourceRepository resourceRepository = graph.resourceRepositoryProvider.get();
          CollectionsLocalSource localSource = graph.collectionsLocalSourceProvider.get();
          CollectedResourcesSource collectedSource = graph.collectedSourceProvider.get();
          CollectionContentStore contentStore = graph.collectionContentProvider.get();
          DraftsStore draftsStore = graph.draftsStoreProvider.get();
          WorkspaceSwitcher workspaceSwitcher = graph.workspaceSwitcher();
          return (T) new CollectionsRepositoryImpl(resourceRepository, localSource, collectedSource, contentStore,
              draftsStore, workspaceSwitcher);
        }
        case 20: {
          // The resource repository sits on the main, user and public API services, company info
          // and the user repository (32).
          FreepikApi apiService = graph.apiServiceProvider.get();
          UserService userService = graph.userServiceProvider.get();
          PublicApi publicApi = graph.publicApiProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new ResourceRepositoryImpl(apiService, userService, publicApi, companyInfo, userRepository);
        }
        case 21: {
          // Creates the main service proxy from the Retrofit client of case 22.
          Retrofit restClient = graph.apiRestClientProvider.get();
          Object service = restClient.create(FreepikApi.class);
          return (T) service;
        }
        // The main API client builds its own Moshi rather than using one of the moshiProvider
        // fields. Moshi asks its factories in the order they were added and uses the first adapter
        // it finds. So the boolean and per-scheme factories must come before
        // NullSerializationJsonAdapterFactory, and KotlinJsonAdapterFactory stays last. A new request
        // scheme with its own factory belongs before those two.
        case 22: {
          // Only this Retrofit has the request-scheme factories. The identity, user, public, web
          // and agent clients use Moshi instances without them, so a scheme sent through one of
          // those falls to their other factories.
          OkHttpClient httpClient = graph.apiHttpClientProvider.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          // Placed first so that BooleanAdapter's factory wins over every later factory for the
          // types it handles.
          builder.add(BooleanAdapter.getFactory());
          builder.add(ImageReferenceScheme.Companion.getADAPTER_FACTORY());
          builder.add(ProjectFileMetaScheme.Companion.getADAPTER_FACTORY());
          builder.add(AiFeatureInputScheme.Companion.getADAPTER_FACTORY());
          builder.add(VoiceGenerateRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(MusicGenerateRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(ModeAutoConfigRequestBody.Companion.getADAPTER_FACTORY());
          builder.add(ClipScheme.Companion.getADAPTER_FACTORY());
          builder.add(RenderSkinEnhancerRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(CreateCommentRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(InviteMembersRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(RenderTalkRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(RenderChangeCameraRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(RenderRelightRequestScheme.Companion.getADAPTER_FACTORY());
          builder.add(RestyleContextScheme.Companion.getADAPTER_FACTORY());
          // MediaListAdapterFactory is a singleton object and is added as it is, not through a
          // companion getter.
          builder.add(MediaListAdapterFactory.INSTANCE);
          builder.add(new NullSerializationJsonAdapterFactory());
          builder.add(adapterFactory);
          Moshi moshi = builder.build();
          Retrofit.Builder restBuilder = new Retrofit.Builder();
          restBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
          // Errors of every call made through this client pass through the
          // ResultCallAdapterFactory with NetworkErrorHandler (15).
          restBuilder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          restBuilder.baseUrl(ServiceHosts.url("https://www.platform.example/app/api/", "app/api/"));
          restBuilder.client(httpClient);
          return (T) restBuilder.build();
        }
        case 23: {
          // OkHttp calls the authenticator only for 401 responses, after the interceptors have
          // run; it reads the same session store as the session header interceptor.
          TokenAuthenticator authenticator = new TokenAuthenticator(graph.applicationProvider.get());
          AuthHeaderInterceptor authHeaderInterceptor = graph.authHeaderInterceptorProvider.get();
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.authenticator(authenticator);
          RequestIdInterceptor requestIdInterceptor = new RequestIdInterceptor();
          List interceptors = builder.interceptors();
          // A request passes the request-id, session header, connectivity, Sentry and retry
          // interceptors in that order on its way to the network.
          interceptors.add(requestIdInterceptor);
          interceptors.add(authHeaderInterceptor);
          interceptors.add(connectivityInterceptor);
          builder.eventListener(new SentryOkHttpEventListener());
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, StatusCodeRanges.DEFAULT, List.of(".*")));
          interceptors.add(new RetryInterceptor());
          // All three timeouts are 60 s here, unlike the 90 s read timeout of cases 1 and 30.
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.readTimeout(60L, TimeUnit.SECONDS);
          builder.writeTimeout(60L, TimeUnit.SECONDS);
          return (T) builder.build();
        }
        // Logout manager (18) needs the collections repository, which needs the resource
        // repository (20) and so apiServiceProvider (21). That service sits on the client from id
        // 23, which adds this interceptor. Resolving the logout manager with get() here would
        // therefore re-enter this case without end. Passing it and the token refresher (7) as
        // dagger.Lazy delays their cases until the interceptor first uses them.
        case 24: {
          // The session store is read directly: its chain (4, 5, 6) reaches no network binding, so
          // no loop arises.
          SessionStore sessionStore = graph.applicationProvider.get();
          Provider2 refresherProvider = graph.agentEndpointsProvider;
          // A provider that already is a dagger.Lazy is reused as it is; anything else is wrapped in
          // a new ScopedProvider. requireNonNull fails here if the field has not been assigned
          // yet.
          Lazy refresher = refresherProvider instanceof Lazy ? (Lazy) refresherProvider
              : new ScopedProvider<>(Objects.requireNonNull(refresherProvider));
          DelegateProvider logoutProvider = graph.scopeProvider;
          Lazy logoutManager = (Object) logoutProvider instanceof Lazy ? (Lazy) (Object) logoutProvider
              : new ScopedProvider<>(Objects.requireNonNull(logoutProvider));
          // The interceptor gets the live store and two Lazy handles; the first get() on each
          // builds case 7 or case 18 at that moment, during a request.
          return (T) new AuthHeaderInterceptor(sessionStore, refresher, logoutManager);
        }
        case 25: {
          // Creates the user service proxy from the user Retrofit client of case 26.
          Retrofit restClient = graph.userRestClientProvider.get();
          Object service = restClient.create(UserService.class);
          return (T) service;
        }
        case 26: {
          // User Retrofit on the API-key client (27) and Moshi 28, with the shared error handler.
          OkHttpClient httpClient = graph.userHttpClientProvider.get();
          Moshi moshi = graph.moshiProvider2.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.addConverterFactory(MoshiConverterFactory.create(moshi));
          builder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          builder.baseUrl(ServiceHosts.url("https://user.studio.example/", "user/"));
          builder.client(httpClient);
          return (T) builder.build();
        }
        case 27: {
          // This client authenticates with an API key only, with no session header or
          // authenticator; no timeouts are set, so OkHttp's 10-second defaults apply.
          ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(provider);
          List interceptors = builder.interceptors();
          interceptors.add(apiKeyInterceptor);
          interceptors.add(connectivityInterceptor);
          builder.eventListener(new SentryOkHttpEventListener());
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, StatusCodeRanges.DEFAULT, List.of(".*")));
          return (T) builder.build();
        }
        case 28: {
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          builder.add(adapterFactory);
          return (T) builder.build();
        }
        case 29: {
          // Builds a Retrofit inline and returns only the PublicApi proxy; the graph keeps no
          // handle on the Retrofit object itself.
          OkHttpClient httpClient = graph.publicHttpClientProvider.get();
          Moshi moshi = graph.moshiProvider3.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.addConverterFactory(MoshiConverterFactory.create(moshi));
          builder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          builder.baseUrl(ServiceHosts.url("https://api.platform.example/", "public/"));
          builder.client(httpClient);
          Object service = builder.build().create(PublicApi.class);
          return (T) service;
        }
        case 30: {
          // The public client sends both an API key (ApiKeyInterceptor2) and the session header,
          // in that order, and allows 90 s for reads.
          ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
          AuthHeaderInterceptor authHeaderInterceptor = graph.authHeaderInterceptorProvider.get();
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          ApiKeyInterceptor2 apiKeyInterceptor = new ApiKeyInterceptor2(provider);
          List interceptors = builder.interceptors();
          interceptors.add(apiKeyInterceptor);
          interceptors.add(authHeaderInterceptor);
          interceptors.add(connectivityInterceptor);
          builder.eventListener(new SentryOkHttpEventListener());
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, StatusCodeRanges.DEFAULT, List.of(".*")));
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.readTimeout(90L, TimeUnit.SECONDS);
          builder.writeTimeout(60L, TimeUnit.SECONDS);
          return (T) builder.build();
        }
        // Builds a Moshi whose adapter-methods factory is filled from the date adapter's
        // @ToJson/@FromJson methods. Both the
        // public API (29) and the wallet repository (71) use this Moshi, so they read and write
        // dates the same way.
        case 31: {
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          // Moshi.Builder.add(Object) scans the adapter for its @ToJson and @FromJson methods.
          builder.add(new FreepikApiModule.DateAdapter());
          // KotlinJsonAdapterFactory is added after the date adapter, so date types use the date
          // adapter first.
          builder.add(adapterFactory);
          return (T) builder.build();
        }
        case 32: {
          // The user repository combines the session tracker (33), the account repository (38) and
          // the user-info repository (43).
          SessionTracker sessionTracker = graph.sessionTrackerProvider.get();
          AccountRepository accountRepository = graph.accountRepositoryProvider.get();
          UserInfoRepository userInfoRepository = graph.userInfoRepositoryProvider.get();
          return (T) new UserRepositoryImpl(sessionTracker, accountRepository, userInfoRepository);
        }
        case 33: {
          // ResourceReader is new for each build, over the resource source of case 36.
          TrackingDao trackingDao = graph.trackingDaoProvider.get();
          ResourceSourceImpl resourceSource = graph.resourceSourceProvider.get();
          ResourceReader reader = new ResourceReader(resourceSource);
          return (T) new SessionTrackerImpl(trackingDao, reader);
        }
        case 34: {
          SessionTrackingDataBase base = graph.sessionTrackingDbProvider.get();
          TrackingDao trackingDao = base.trackingDao();
          Checks.requireProvided(trackingDao);
          return (T) trackingDao;
        }
        case 35: {
          // With fallbackToDestructiveMigration, a version change with no migration drops and
          // recreates the tables, so tracked sessions are lost rather than the open failing.
          Application application = (Application) graph.appHolder.context.getApplicationContext();
          RoomDatabase.Builder<SessionTrackingDataBase> builder = Room.databaseBuilder(application, SessionTrackingDataBase.class,
              "session-tracking-db");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 36: {
          ResourceLoader loader = graph.resourceLoaderProvider.get();
          return (T) new ResourceSourceImpl(loader);
        }
        case 37: {
          // Its own DefaultResourceParser, separate from binding 208.
          DefaultResourceParser parser = new DefaultResourceParser();
          return (T) new ResourceLoaderImpl(parser);
        }
        case 38: {
          // The account repository talks to three services: the public API (29), the user service
          // (25) and the web API (39).
          PublicApi publicApi = graph.publicApiProvider.get();
          UserService userService = graph.userServiceProvider.get();
          WebApi webApi = graph.webApiProvider.get();
          return (T) new AccountRepositoryImpl(publicApi, userService, webApi);
        }
        case 39: {
          // Creates the web API proxy from the web Retrofit client of case 40.
          Retrofit restClient = graph.webRestClientProvider.get();
          Object service = restClient.create(WebApi.class);
          return (T) service;
        }
        case 40: {
          OkHttpClient httpClient = graph.webHttpClientProvider.get();
          Moshi moshi = graph.moshiProvider4.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.addConverterFactory(MoshiConverterFactory.create(moshi));
          builder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          builder.baseUrl(ServiceHosts.url("https://www.platform.example/api/", "web/api/"));
          builder.client(httpClient);
          return (T) builder.build();
        }
        case 41: {
          // The web client sends a client key and the session header and has an authenticator, but
          // no Sentry listener or interceptor and no timeouts, so OkHttp's 10-second defaults
          // apply.
          ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
          TokenAuthenticator authenticator = new TokenAuthenticator(graph.applicationProvider.get());
          AuthHeaderInterceptor authHeaderInterceptor = graph.authHeaderInterceptorProvider.get();
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.authenticator(authenticator);
          ClientKeyInterceptor clientKeyInterceptor = new ClientKeyInterceptor(provider);
          List interceptors = builder.interceptors();
          interceptors.add(clientKeyInterceptor);
          interceptors.add(authHeaderInterceptor);
          interceptors.add(connectivityInterceptor);
          return (T) builder.build();
        }
        case 42: {
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          builder.add(adapterFactory);
          return (T) builder.build();
        }
        case 43: {
          // Besides its DAO, the user-info repository gets a UserProfileApi proxy, a new
          // LinkSource and the WalletApi binding (301).
          UserInfoDao userInfoDao = graph.userInfoDaoProvider.get();
          return (T) new UserInfoRepositoryImpl(userInfoDao, graph.userRestClientProvider.get().create(UserProfileApi.class), graph.createLinkSource(),
              graph.walletApiProvider.get());
        }
        case 44: {
          UserInfoDataBase base = graph.userInfoDbProvider.get();
          UserInfoDao userInfoDao = base.userInfoDao();
          Checks.requireProvided(userInfoDao);
          return (T) userInfoDao;
        }
        case 45: {
          Application application = (Application) graph.appHolder.context.getApplicationContext();
          RoomDatabase.Builder<UserInfoDataBase> builder = Room.databaseBuilder(application, UserInfoDataBase.class, "user-info-db");
          // MIGRATION_5_6 handles the step from version 5 to 6; for any other step without a
          // migration, Room falls back to dropping the tables.
          builder.addMigrations(UserInfoDataBase.MIGRATION_5_6);
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 46: {
          ModelDataSource collectionsDao = graph.collectionsDaoProvider.get();
          return (T) new CollectionsLocalSourceImpl(collectionsDao);
        }
        case 47: {
          // All the collections DAOs (47, 53, 54, 55, 57) come from the one database of case 48.
          CollectionsRoomDatabase database = graph.collectionsDbProvider.get();
          ModelDataSource collectionsDao = database.userCollectionDao();
          Checks.requireProvided(collectionsDao);
          return (T) collectionsDao;
        }
        case 48: {
          Context applicationContext = graph.appHolder.context.getApplicationContext();
          RoomDatabase.Builder<CollectionsRoomDatabase> builder = Room.databaseBuilder(applicationContext, CollectionsRoomDatabase.class,
              "user_collections_table");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 49: {
          UserResourceDao collectedDao = graph.collectedDaoProvider.get();
          return (T) new CollectedResourcesSourceImpl(collectedDao);
        }
        case 50: {
          ResourcesUserCollectedDatabase database = graph.resourcesDbProvider.get();
          UserResourceDao collectedDao = database.userResourcesCollectedDao();
          Checks.requireProvided(collectedDao);
          return (T) collectedDao;
        }
        case 51: {
          // This is the only Room database here built without fallbackToDestructiveMigration, so
          // opening it at a newer version with no migration throws instead of clearing it.
          Context applicationContext = graph.appHolder.context.getApplicationContext();
          return (T) Room.databaseBuilder(applicationContext, ResourcesUserCollectedDatabase.class,
              "user_resources_collected_table").build();
        }
        case 52: {
          // Groups three DAOs of the collections database: creations, image-generation metadata
          // and video-generation metadata.
          PendingTaskCleaner itemsDao = graph.collectionItemsDaoProvider.get();
          MetadataDao imagesDao = graph.collectionImagesDaoProvider.get();
          RemoteMediaSource videosDao = graph.collectionVideosDaoProvider.get();
          return (T) new CollectionContentStore(itemsDao, imagesDao, videosDao);
        }
        case 53: {
          CollectionsRoomDatabase database = graph.collectionsDbProvider.get();
          PendingTaskCleaner itemsDao = database.creationsDao();
          Checks.requireProvided(itemsDao);
          return (T) itemsDao;
        }
        case 54: {
          CollectionsRoomDatabase database = graph.collectionsDbProvider.get();
          MetadataDao imagesDao = database.imageGenerationMetadataDao();
          Checks.requireProvided(imagesDao);
          return (T) imagesDao;
        }
        case 55: {
          CollectionsRoomDatabase database = graph.collectionsDbProvider.get();
          RemoteMediaSource videosDao = database.videoGenerationMetadataDao();
          Checks.requireProvided(videosDao);
          return (T) videosDao;
        }
        case 56: {
          // The DAO behind the drafts store is the collections database's deletedCreationsDao.
          PlaybackRepository draftsDao = graph.draftsDaoProvider.get();
          return (T) new DraftsStore(draftsDao);
        }
        case 57: {
          CollectionsRoomDatabase database = graph.collectionsDbProvider.get();
          PlaybackRepository draftsDao = database.deletedCreationsDao();
          Checks.requireProvided(draftsDao);
          return (T) draftsDao;
        }
        case 58: {
          // providerSwitch is passed as a provider, so the folder collections loader is built only
          // when the repository asks for it.
          ResourceRepository resourceRepository = graph.resourceRepositoryProvider.get();
          ProjectRepository projectRepository = graph.projectRepositoryProvider.get();
          SelectedFolderStore selectedFolderStore = graph.selectedFolderStoreProvider.get();
          SwitchingProvider providerSwitch = graph.providerSwitch;
          return (T) new FolderRepositoryImpl(resourceRepository, projectRepository, selectedFolderStore,
              providerSwitch);
        }
        case 59: {
          // ProjectMapper is new for each build, and the token and status readers are new readers
          // over the session store.
          UserService userService = graph.userServiceProvider.get();
          FreepikApi apiService = graph.apiServiceProvider.get();
          SessionTokenReader tokenReader = graph.sessionTokenReader();
          SessionStatusReader statusReader = graph.sessionStatusReader();
          ProjectMapper mapper = new ProjectMapper();
          return (T) new ProjectRepositoryImpl(userService, apiService, tokenReader, statusReader, mapper);
        }
        case 60: {
          SelectedFolderDao selectedFolderDao = graph.selectedFolderDaoProvider.get();
          return (T) new SelectedFolderStoreImpl(selectedFolderDao);
        }
        case 61: {
          SelectedFolderDatabase database = graph.selectedFolderDbProvider.get();
          SelectedFolderDao selectedFolderDao = database.selectedFolderDao();
          Checks.requireProvided(selectedFolderDao);
          return (T) selectedFolderDao;
        }
        case 62: {
          Context applicationContext = graph.appHolder.context.getApplicationContext();
          // Folder selection is kept until a schema change without a migration drops the table.
          RoomDatabase.Builder<SelectedFolderDatabase> builder = Room.databaseBuilder(applicationContext, SelectedFolderDatabase.class,
              "selected_folder");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 63: {
          // Built on demand through providerSwitch; by then the collections placeholder has its
          // delegate.
          CollectionsRepository collections = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          CollectionContentStore contentStore = graph.collectionContentProvider.get();
          return (T) new FolderCollectionsLoader(collections, contentStore);
        }
        case 64: {
          // The workspace state needs the folder repository and a new WorkspaceResolver;
          // workspaceSwitcher() reads it in turn.
          FolderRepository folderRepository = graph.folderRepositoryProvider.get();
          WorkspaceResolver workspaceResolver = graph.workspaceResolver();
          return (T) new WorkspaceStateHolder(folderRepository, workspaceResolver);
        }
        case 65: {
          // The editor repository pairs its remote source (66) with the collections repository
          // from the placeholder.
          EditorRemoteSource remoteSource = graph.editorRemoteSourceProvider.get();
          CollectionsRepository collections = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
          return (T) new EditorRepositoryImpl(remoteSource, collections);
        }
        case 66: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          EditorRequestMapper requestMapper = new EditorRequestMapper();
          ApplicationResolver applicationResolver = new ApplicationResolver();
          LinkProvider linkProvider = graph.companyLinkProvider();
          StyleRepository styleRepository = graph.styleRepositoryProvider.get();
          StyleMapper styleMapper = new StyleMapper();
          // ErrorMapper is a singleton; the request, style and application mappers are new for
          // each build.
          ErrorMapper errorMapper = ErrorMapper.INSTANCE;
          return (T) new EditorRemoteSourceImpl(apiService, requestMapper, applicationResolver, linkProvider,
              styleRepository, styleMapper, errorMapper);
        }
        case 67: {
          StyleRemoteSource remoteSource = graph.styleRemoteSourceProvider.get();
          return (T) new StyleRepositoryImpl(remoteSource);
        }
        case 68: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new StyleRemoteSourceImpl(apiService);
        }
        case 69: {
          // Makes its own EditVideoApi proxy from the main Retrofit client, not through
          // editVideoApiProvider (300).
          return (T) new TemplateRepositoryImpl(graph.apiRestClientProvider.get().create(EditVideoApi.class));
        }
        case 70: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          StyleRepository styleRepository = graph.styleRepositoryProvider.get();
          // The text mapper gets a new ResourceProvider.
          TemplateTextMapper textMapper = new TemplateTextMapper(graph.resourceProvider());
          return (T) new TemplateRemoteSourceImpl(apiService, styleRepository, textMapper);
        }
        case 71: {
          // The DAO (72) comes from the wallet database of case 73, which carries MIGRATION_1_2.
          WalletDao walletDao = graph.walletDaoProvider.get();
          Moshi moshi = graph.moshiProvider3.get();
          return (T) new WalletRepositoryImpl(walletDao, moshi);
        }
        case 72: {
          WalletDatabase database = graph.walletDbProvider.get();
          WalletDao walletDao = database.walletDao();
          Checks.requireProvided(walletDao);
          return (T) walletDao;
        }
        case 73: {
          RoomDatabase.Builder<WalletDatabase> builder = Room.databaseBuilder(
              (Application) graph.appHolder.context.getApplicationContext(), WalletDatabase.class, "wallet-db");
          // MIGRATION_1_2 covers the step from version 1 to 2; other steps without a migration
          // drop the tables.
          builder.addMigrations(WalletDatabase.MIGRATION_1_2);
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 74: {
          AiHomeDatabase database = graph.aiHomeDbProvider.get();
          AiHomeDaoInterface aiHomeDao = database.aiHomeDao();
          Checks.requireProvided(aiHomeDao);
          return (T) aiHomeDao;
        }
        case 75: {
          // Uses appHolder.context as given, where most other database cases call
          // getApplicationContext first.
          Context context = graph.appHolder.context;
          RoomDatabase.Builder<AiHomeDatabase> builder = Room.databaseBuilder(context, AiHomeDatabase.class, "ai_home_database");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        // Application-wide scope on the IO dispatcher with a SupervisorJob. It is
        // used by the home repository, collection sync, the background generation runner and the
        // video modifier interactor.
        case 76: {
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Checks.requireProvided(dispatcher);
          // SupervisorJob(null) has no parent job, and a failing child cancels neither the scope
          // nor its siblings; combining it with the IO dispatcher runs launched work on IO threads
          // unless a child picks another dispatcher.
          return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(dispatcher));
        }
        case 77: {
          // The history DAO is taken from the history database (78) and wrapped directly, with no
          // separate local source.
          HistorySearchDatabase database = graph.historyDbProvider.get();
          ItemCollection historyDao = database.historyDao();
          Checks.requireProvided(historyDao);
          return (T) new SearchHistoryRepository.Default(historyDao);
        }
        case 78: {
          Context context = graph.appHolder.context;
          Context applicationContext = context.getApplicationContext();
          RoomDatabase.Builder<HistorySearchDatabase> builder = Room.databaseBuilder(applicationContext, HistorySearchDatabase.class,
              "history_search_table");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 79: {
          // Filters go repository (79), local source (80), DAO (81), database (82), each a
          // separate binding.
          FilterLocalSource localSource = graph.filterLocalSourceProvider.get();
          return (T) new FilterRepositoryImpl(localSource);
        }
        case 80: {
          FilterDao filterDao = graph.filterDaoProvider.get();
          return (T) new FilterLocalSourceImpl(filterDao);
        }
        case 81: {
          FiltersDatabase database = graph.filtersDbProvider.get();
          FilterDao filterDao = database.filterDao();
          Checks.requireProvided(filterDao);
          return (T) filterDao;
        }
        case 82: {
          Application application = (Application) graph.appHolder.context.getApplicationContext();
          RoomDatabase.Builder<FiltersDatabase> builder = Room.databaseBuilder(application, FiltersDatabase.class, "filters-db");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 83: {
          // The lambda returns the same TextBundle every time it is called, so texts set on it
          // stay visible to the repository.
          SearchRemoteSource remoteSource = graph.searchRemoteSourceProvider.get();
          // The repository reads its query texts from a bundle of its own, empty until set.
          TextBundle texts = new TextBundle();
          return (T) new SearchRepositoryImpl(remoteSource, () -> texts);
        }
        case 84: {
          // Search queries go through the public API (29).
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new ImageSearchRemoteDataSource(publicApi);
        }
        case 85: {
          // Creates the agent endpoints proxy from the agent Retrofit client of case 86.
          Retrofit restClient = graph.agentRestClientProvider.get();
          Object service = restClient.create(AgentEndpoints.class);
          return (T) service;
        }
        // Agent rest client with its own Moshi holding only KotlinJsonAdapterFactory. None of the
        // request-scheme factories of the main API client (22) apply here.
        case 86: {
          OkHttpClient httpClient = graph.agentHttpClientProvider.get();
          NetworkErrorHandler errorHandler = graph.errorHandlerProvider.get();
          KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
          Moshi.Builder builder = new Moshi.Builder();
          builder.add(adapterFactory);
          Moshi moshi = builder.build();
          Retrofit.Builder restBuilder = new Retrofit.Builder();
          restBuilder.addConverterFactory(MoshiConverterFactory.create(moshi));
          restBuilder.addCallAdapterFactory(new ResultCallAdapterFactory(errorHandler));
          // The agent API has its own base URL, chosen by ServiceHosts.url like the others.
          restBuilder.baseUrl(ServiceHosts.url("https://ak-data.platform.example/app/api/", "agent/app/api/"));
          restBuilder.client(httpClient);
          return (T) restBuilder.build();
        }
        case 87: {
          // The agent client has an authenticator on the session store, so 401 responses go
          // through token handling like the main client's.
          SessionStore sessionStore = graph.applicationProvider.get();
          TokenAuthenticator authenticator = new TokenAuthenticator(sessionStore);
          AgentAccessTokenProvider tokenProvider = graph.agentTokenProvider.get();
          AgentAuthInterceptor authInterceptor = new AgentAuthInterceptor(tokenProvider);
          AuthHeaderInterceptor authHeaderInterceptor = graph.authHeaderInterceptorProvider.get();
          NetworkFailureInterceptor connectivityInterceptor = graph.connectivityInterceptor();
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.authenticator(authenticator);
          AgentHeadersInterceptor headersInterceptor = new AgentHeadersInterceptor();
          List interceptors = builder.interceptors();
          // The session header interceptor (24) runs before AgentAuthInterceptor, so the agent
          // token interceptor works on a request that already carries the session header.
          interceptors.add(headersInterceptor);
          interceptors.add(authHeaderInterceptor);
          interceptors.add(authInterceptor);
          interceptors.add(connectivityInterceptor);
          builder.eventListener(new SentryOkHttpEventListener());
          // Here the failed-request range is given explicitly: a 404 or 503 response is captured,
          // a 302 is not.
          interceptors.add(new SentryOkHttpInterceptor(ScopesAdapter.getInstance(), null, true, List.of(new HttpStatusCodeRange(400, 599)), List.of(".*")));
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.readTimeout(60L, TimeUnit.SECONDS);
          builder.writeTimeout(60L, TimeUnit.SECONDS);
          return (T) builder.build();
        }
        // The agent token provider calls through the main API client (as apiServiceProvider, 21),
        // which is not the agent client, so fetching an agent token does not pass through
        // AgentAuthInterceptor.
        case 88: {
          // The token service proxy comes from the main Retrofit client (22), so a token request
          // passes through the main client's interceptors.
          ApiService apiService = graph.apiRestClientProvider.get().create(ApiService.class);
          SessionStore sessionStore = graph.applicationProvider.get();
          return (T) new AgentAccessTokenProvider(apiService, sessionStore);
        }
        case 89: {
          // Uses appHolder.context as given; the destructive fallback drops stored agent data on a
          // schema change without a migration.
          RoomDatabase.Builder<AgentDatabase> builder = Room.databaseBuilder(graph.appHolder.context, AgentDatabase.class, "agent.db");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 90:
          // Built with the argument 0 as it stands.
          return (T) new AgentMessageMapper(0);
        case 91: {
          OkHttpClient agentClient = graph.agentHttpClientProvider.get();
          // newBuilder keeps the agent client's interceptors, authenticator and connection pool
          // and changes only the read timeout, 45 s instead of 60 s.
          OkHttpClient.Builder builder = agentClient.newBuilder();
          builder.readTimeout(45L, TimeUnit.SECONDS);
          OkHttpClient sseHttpClient = builder.build();
          // The event parser gets a bare Moshi, with no KotlinJsonAdapterFactory.
          return (T) new AgentSseClient(EventSources.createFactory(sseHttpClient), new SseEventParser(new Moshi.Builder().build()));
        }
        case 92:
          return (T) new AgentEventParser();
        case 93:
          return (T) new AgentClock();
        case 94: {
          // Builds the agent connectivity helper from the context.
          Context context = graph.appHolder.context;
          return (T) new AgentConnectivity(context);
        }
        case 95: {
          // The connector runs on GlobalScope, not on the application scope of case 76, and gets a
          // new AgentRepository from agentTransport().
          AgentRepository agentRepository = graph.agentTransport();
          AgentSessionRunner sessionRunner = new AgentSessionRunner(agentRepository);
          Context context = graph.appHolder.context;
          AgentPreferences preferences = new AgentPreferences(context);
          CoroutineScope scope = GlobalScope.INSTANCE;
          return (T) new AgentConnector(sessionRunner, preferences, scope);
        }
        case 96: {
          // The events manager sends to the analytics instance of case 97 and to
          // PaywallConfigReader.
          FirebaseAnalytics analytics = graph.analyticsProvider.get();
          PaywallConfigReader eventLogger = graph.upgradeFlagsProvider.get();
          return (T) new EventsManagerImpl(analytics, eventLogger);
        }
        case 97: {
          // Reads the analytics instance of the default Firebase app through the Kotlin extension.
          FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
          Checks.requireProvided(analytics);
          return (T) analytics;
        }
        case 98: {
          Gson gson = graph.gsonProvider.get();
          return (T) new PaywallConfigReader(gson);
        }
        case 99:
          // A default Gson, read only by PaywallConfigReader (98).
          return (T) new Gson();
        default:
          // Any id from 0 to 99 without a case fails here.
          throw new AssertionError(id);
        }
      } catch (Throwable thrown) {
        // rethrow throws the caught Throwable unchanged behind an unchecked generic cast, so
        // checked exceptions leave without being wrapped.
        throw rethrow(thrown);
      }
    }

    @Override
    public final T get() {
      short id = this.id;
      // The hundreds digit picks the switch: 0 goes to createInstance, 2 to the 200-237 switch, 1
      // and 3 to the other switch, and anything else throws AssertionError. For example, 237 / 100
      // is 2, 150 / 100 is 1, 302 / 100 is 3 and 57 / 100 is 0.
      int range = id / 100;
      if (range != 0) {
        DependencyGraph graph = this.graph;
        // Ids 300-399 (the view models' bindings) are cases of the last switch, as 100-199 are.
        if (range != 1 && range != 3) {
          if (range != 2) {
            throw new AssertionError(id);
          }
          switch (id) {
          case 200: {
            // Builds the notification channels helper from the context.
            Context context = graph.appHolder.context;
            return (T) new NotificationChannelsImpl(context);
          }
          case 201: {
            // The referral repository combines a remote source on the public API (202) with a
            // local source on the context (203).
            ReferralRemoteSource remoteSource = graph.referralRemoteSourceProvider.get();
            ReferralLocalSource localSource = graph.referralLocalSourceProvider.get();
            return (T) new ReferralRepositoryImpl(remoteSource, localSource);
          }
          case 202: {
            PublicApi publicApi = graph.publicApiProvider.get();
            return (T) new ReferralRemoteSourceImpl(publicApi);
          }
          case 203: {
            Context context = graph.appHolder.context;
            return (T) new ReferralLocalSourceImpl(context);
          }
          case 204: {
            // Plans (204, 205) and promos (206, 207) each sit on the public API through their own
            // remote source.
            PlansRemoteSource remoteSource = graph.plansRemoteSourceProvider.get();
            return (T) new PlansRepositoryImpl(remoteSource);
          }
          case 205: {
            PublicApi publicApi = graph.publicApiProvider.get();
            return (T) new PlansRemoteSourceImpl(publicApi);
          }
          case 206: {
            PromoRemoteSource remoteSource = graph.promoRemoteSourceProvider.get();
            return (T) new PromoRepositoryImpl(remoteSource);
          }
          case 207: {
            PublicApi publicApi = graph.publicApiProvider.get();
            return (T) new PromoRemoteSourceImpl(publicApi);
          }
          case 208:
            // A new parser, separate from the one built inside case 37.
            return (T) new DefaultResourceParser();
          case 209: {
            Context context = graph.appHolder.context;
            // Built from the context alone.
            return (T) new PaywallPostLoginManager(context);
          }
          case 210:
            return (T) new LoginNavigation.Events();
          case 211: {
            GoogleLoginTracker tracker = graph.googleTrackerProvider.get();
            // The login manager gets ErrorReporter's singleton, the tracker of case 212, the API
            // key binding and a function from an Activity to CredentialManager.
            ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
            // The credential comes from the system Credential Manager (the Kotlin default, which Java
            // does not see).
            kotlin.jvm.functions.Function1<android.app.Activity, androidx.credentials.CredentialManager> credentials =
                androidx.credentials.CredentialManager::create;
            return (T) new GoogleLoginManager(ErrorReporter.INSTANCE, tracker, provider, credentials);
          }
          case 212: {
            PaywallConfigReader eventLogger = graph.upgradeFlagsProvider.get();
            Context context = graph.appHolder.context;
            // The login tracker logs through PaywallConfigReader (98).
            return (T) new GoogleLoginTracker(eventLogger, context);
          }
          case 213: {
            NewsletterRemoteSource remoteSource = graph.newsletterRemoteSourceProvider.get();
            // Newsletter, survey, feedback and report repositories (213 to 220) each sit on the
            // main API service through their own remote source.
            return (T) new NewsletterRepositoryImpl(remoteSource);
          }
          case 214: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            return (T) new NewsletterRemoteSourceImpl(apiService);
          }
          case 215: {
            SurveyRemoteSource remoteSource = graph.surveyRemoteSourceProvider.get();
            return (T) new SurveyRepositoryImpl(remoteSource);
          }
          case 216: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            return (T) new SurveyRemoteSourceImpl(apiService);
          }
          case 217: {
            FeedbackRemoteSource remoteSource = graph.feedbackRemoteSourceProvider.get();
            return (T) new FeedbackRepositoryImpl(remoteSource);
          }
          case 218: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            return (T) new FeedbackRemoteSourceImpl(apiService);
          }
          case 219: {
            ReportRemoteSource remoteSource = graph.reportRemoteSourceProvider.get();
            return (T) new ReportRepositoryImpl(remoteSource);
          }
          case 220: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            return (T) new ReportRemoteSourceImpl(apiService);
          }
          case 221: {
            // The repository gets the conversation DAO from the video-modifier database (222), the
            // remote source (223) and the user repository, and runs on GlobalScope.
            VideoModifierHistoryDatabase database = graph.vmhProvider.get();
            VideoModifierConversationDao historyDao = database.conversationDao();
            Checks.requireProvided(historyDao);
            VideoModifierRemoteSource remoteSource = graph.videoModifierRemoteSourceProvider.get();
            UserRepository userRepository = graph.userRepositoryProvider.get();
            CoroutineScope scope = GlobalScope.INSTANCE;
            return (T) new VideoModifierRepository(historyDao, remoteSource, userRepository, scope);
          }
          case 222: {
            Context applicationContext = graph.appHolder.context.getApplicationContext();
            RoomDatabase.Builder<VideoModifierHistoryDatabase> builder = Room.databaseBuilder(applicationContext, VideoModifierHistoryDatabase.class, "video_modifier_history.db");
            builder.fallbackToDestructiveMigration();
            return (T) builder.build();
          }
          case 223: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            return (T) new VideoModifierRemoteSourceImpl(apiService);
          }
          case 224: {
            // The remote source field is read through its BaseProvider type and cast. Templates
            // come from a new TemplateResolver over binding 69, and collections through both a new
            // cleaner with byte 2 and collectionsAccess().
            BaseProvider remoteSourceProvider = graph.videoModifierRemoteSourceProvider;
            Context context = graph.appHolder.context;
            VideoModifierRemoteSource remoteSource = (VideoModifierRemoteSource) remoteSourceProvider.get();
            StyleRepository styleRepository = graph.styleRepositoryProvider.get();
            TemplateResolver templateResolver = new TemplateResolver(context, graph.templateRepositoryProvider.get(),
                graph.resourceProvider());
            MediaFileHelper mediaFileHelper = new MediaFileHelper(context);
            CollectionsRepository collections = (CollectionsRepository) graph.collectionsRepositoryProvider.get();
            CollectionsCleaner collectionsCleaner = new CollectionsCleaner(collections, (byte) 2);
            CollectionsAccess collectionsAccess = graph.collectionsAccess();
            MediaGenerationRepository generationRepository = graph.mediaGenerationRepositoryProvider.get();
            GenerationLookup generationLookup = new GenerationLookup(generationRepository);
            GenerationManager generationManager = graph.generationManagerProvider.get();
            // Unlike case 221, the interactor runs on the application scope of case 76.
            CoroutineScope applicationScope = graph.applicationScopeProvider.get();
            return (T) new VideoModifierInteractor(remoteSource, styleRepository, templateResolver, mediaFileHelper,
                collectionsCleaner, collectionsAccess, generationLookup, generationManager, applicationScope);
          }
          case 225: {
            // Avatar (225, 226) and preset (227, 228) sources send the company info with their
            // calls to the main API service.
            AvatarRemoteSource remoteSource = graph.avatarRemoteSourceProvider.get();
            return (T) new AvatarRepositoryImpl(remoteSource);
          }
          case 226: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            CompanyInfo companyInfo = graph.companyInfoProvider.get();
            return (T) new AvatarRemoteSourceImpl(apiService, companyInfo);
          }
          case 227: {
            PresetRemoteSource remoteSource = graph.presetRemoteSourceProvider.get();
            return (T) new PresetRepositoryImpl(remoteSource);
          }
          case 228: {
            FreepikApi apiService = graph.apiServiceProvider.get();
            CompanyInfo companyInfo = graph.companyInfoProvider.get();
            return (T) new PresetRemoteSourceImpl(apiService, companyInfo);
          }
          case 229:
            // The guard wraps a new CacheManager over the session store.
            return (T) new SessionGuard(new CacheManager(graph.applicationProvider.get()));
          case 230:
            // A new download helper with its own ResourceProvider.
            return (T) new DownloadHelper2(graph.appHolder.context, graph.resourceProvider());
          case 231:
            // Takes the application scope's coroutine context, so its work runs on IO under a
            // supervisor job.
            return (T) new NetworkConnectivityManager(graph.appHolder.context,
                graph.applicationScopeProvider.get().getCoroutineContext());
          case 232:
            return (T) new MessageNotifier();
          case 233:
            return (T) new EventsController();
          // The screens' analytics entry is the app's one events manager.
          case 234:
            // Returns the events manager of case 96 rather than building a controller.
            return (T) graph.analyticsTrackerProvider.get();
          case 235:
            // Shares the cache factory (120), so data it loads lands in the same SimpleCache the
            // player reads.
            return (T) new VideoPreloadManager(graph.cacheDataSourceFactoryProvider.get());
          // The host screen's app service is the app's session tracker.
          case 236:
            // Returns the session tracker of case 33 rather than a new service.
            return (T) graph.sessionTrackerProvider.get();
          // The image editor's check of the images it is given (untrusted URIs).
          case 237:
            return (T) new SafeUriChecker(graph.appHolder.context);
          default:
            throw new AssertionError(id);
          }
        }
        switch (id) {
        case 100: {
          // Builds its own BillingRevenueCatDataSource, separate from the one binding 167 gives
          // the checkout repository.
          BillingRevenueCatDataSource source = new BillingRevenueCatDataSource();
          ResourceProvider resources = graph.resourceProvider();
          PurchaseConfig purchaseConfig = graph.purchaseConfigProvider.get();
          BillingClientHolder billingClientHolder = graph.billingClientHolderProvider.get();
          return (T) new RevenueCatUserManager(source, resources, purchaseConfig, billingClientHolder);
        }
        case 101: {
          Context context = graph.appHolder.context;
          ApiKeyProvider provider = graph.apiKeyProviderProvider.get();
          // The purchase config reads the API key binding.
          return (T) new PurchaseConfigImpl(context, provider);
        }
        case 102: {
          Context context = graph.appHolder.context;
          // Built from the context alone.
          return (T) new BillingClientHolder(context);
        }
        case 103: {
          // The store wraps a new UserFlags over the user repository.
          UserFlags userFlags = graph.userFlags();
          return (T) new UserFlagsStore(userFlags);
        }
        case 104: {
          // The facade wraps the GenerationManager of case 105.
          GenerationManager generationManager = graph.generationManagerProvider.get();
          return (T) new GenerationFacade(generationManager);
        }
        case 105: {
          // The generation manager combines the media generation repository, styles, collections
          // access, support actions, the locale resolver and the creations DAO of the collections
          // database.
          MediaGenerationRepository generationRepository = graph.mediaGenerationRepositoryProvider.get();
          StylesRepository stylesRepository = graph.stylesRepositoryProvider.get();
          CollectionsAccess collectionsAccess = graph.collectionsAccess();
          SupportActions supportActions = graph.supportActions();
          LocaleResolver localeResolver = graph.localeResolverProvider.get();
          PendingTaskCleaner itemsDao = graph.collectionItemsDaoProvider.get();
          return (T) new GenerationManager(generationRepository, stylesRepository, collectionsAccess, supportActions,
              localeResolver, itemsDao);
        }
        case 106: {
          // The generation chain runs repository (106), local source (107), DAO (108) and database
          // (109).
          MediaGenerationLocalSource localSource = graph.mediaGenerationLocalSourceProvider.get();
          return (T) new MediaGenerationRepositoryImpl(localSource);
        }
        case 107: {
          MediaGenerationDao generationDao = graph.mediaGenerationDaoProvider.get();
          return (T) new MediaGenerationLocalSourceImpl(generationDao);
        }
        case 108: {
          MediaGenerationDatabase database = graph.mediaGenDbProvider.get();
          MediaGenerationDao generationDao = database.getGenerationDao();
          Checks.requireProvided(generationDao);
          return (T) generationDao;
        }
        case 109: {
          // Uses appHolder.context as given, with destructive fallback on a schema change without
          // a migration.
          RoomDatabase.Builder<MediaGenerationDatabase> builder = Room.databaseBuilder(graph.appHolder.context, MediaGenerationDatabase.class,
              "media_generation_database");
          builder.fallbackToDestructiveMigration();
          return (T) builder.build();
        }
        case 110: {
          StylesRemoteSource remoteSource = graph.stylesRemoteSourceProvider.get();
          return (T) new StylesRepositoryImpl(remoteSource);
        }
        case 111: {
          // Styles (110, 111) and support (112, 113) sit on the main API service; the support
          // source also sends company info and the user repository.
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new StylesRemoteSourceImpl(apiService);
        }
        case 112: {
          SupportRemoteSource remoteSource = graph.supportRemoteSourceProvider.get();
          return (T) new SupportRepositoryImpl(remoteSource);
        }
        case 113: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new SupportRemoteSourceImpl(apiService, companyInfo, userRepository);
        }
        case 114: {
          Context context = graph.appHolder.context;
          // Built from the context alone.
          return (T) new LocaleResolver(context);
        }
        case 115: {
          LinkProvider linkProvider = graph.sessionLinkProvider();
          // The browser launcher takes links from the session link provider.
          return (T) new BrowserLauncher(linkProvider);
        }
        case 116: {
          Context context = graph.appHolder.context;
          ResourceProvider resources = graph.resourceProvider();
          // The notification helper gets a new ResourceProvider.
          return (T) new NotificationHelper(context, resources);
        }
        case 117:
          return (T) new ReviewPrompter();
        case 118: {
          AnalyticsTracker analyticsTracker = graph.analyticsTrackerProvider.get();
          // The update checker reports through the analytics tracker.
          return (T) new UpdateCheckerImpl(analyticsTracker);
        }
        case 119: {
          Context context = graph.appHolder.context;
          CacheDataSource.Factory factory = graph.cacheDataSourceFactoryProvider.get();
          // Buffer rules in ms: playback starts at 1 s buffered and resumes after a stall at 2 s;
          // loading goes on until 30 s are buffered and restarts below 15 s. The 52,428,800-byte
          // target (50 MiB) gives way to these time rules, since time is prioritized over size.
          DefaultLoadControl control = new DefaultLoadControl.Builder()
            .setBufferDurationsMs(15000, 30000, 1000, 2000)
            .setTargetBufferBytes(50 * 1024 * 1024)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build();
          // The media source factory reads through the caching data source, and
          // audio-becoming-noisy handling pauses playback when headphones are unplugged.
          ExoPlayer player = new ExoPlayer.Builder(context)
            .setMediaSourceFactory(new DefaultMediaSourceFactory(factory))
            .setLoadControl(control)
            .setHandleAudioBecomingNoisy(true)
            .build();
          return (T) player;
        }
        case 120: {
          Context context = graph.appHolder.context;
          SimpleCache cache = graph.simpleCacheProvider.get();
          DefaultHttpDataSource.Factory httpFactory = graph.httpFactoryProvider.get();
          // DefaultDataSource lets the same factory serve local files, assets and content URIs as
          // well as HTTP ones.
          DefaultDataSource.Factory upstreamFactory = new DefaultDataSource.Factory(context, httpFactory);
          CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
          return (T) cacheFactory;
        }
        case 121: {
          Context context = graph.appHolder.context;
          File cacheDir = context.getCacheDir();
          File file = new File(cacheDir, "video_cache");
          // 200L * 1024 * 1024 is 209,715,200 bytes; once the cache holds more, the evictor
          // removes the least recently used cached content.
          LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(200L * 1024 * 1024);
          // The cache index is kept in a database through StandaloneDatabaseProvider; the folder
          // lives under the app's cache directory, which the system may clear.
          StandaloneDatabaseProvider provider = new StandaloneDatabaseProvider(context);
          return (T) new SimpleCache(file, evictor, provider);
        }
        case 122: {
          // Video HTTP reads allow 10 s to connect and 10 s to read, and follow redirects that
          // switch between HTTP and HTTPS.
          DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(10000)
            .setReadTimeoutMs(10000)
            .setAllowCrossProtocolRedirects(true);
          return (T) factory;
        }
        case 123: {
          CacheDataSource.Factory factory = graph.cacheDataSourceFactoryProvider.get();
          // The preloader reads through the same caching factory as the player.
          return (T) new VideoPreloader(factory);
        }
        case 124:
          // Built from the context alone; the push messaging service receives it through
          // notificationPermissionHelper().
          return (T) new NotificationPermissionChecker(graph.appHolder.context);
        case 125: {
          // WorkManager.getInstance returns the process-wide instance.
          WorkManager workScheduler = WorkManager.getInstance(graph.appHolder.context);
          return (T) workScheduler;
        }
        case 126: {
          SessionTracker sessionTracker = graph.sessionTrackerProvider.get();
          // The GIF converter takes the session tracker of case 33.
          return (T) new GifConverterImpl(sessionTracker);
        }
        case 127: {
          Context context = graph.appHolder.context;
          return (T) new MediaSaver(context);
        }
        case 128: {
          Context context = graph.appHolder.context;
          return (T) new MediaScanner(context);
        }
        case 129: {
          FavoritesRemoteSource remoteSource = graph.favoritesRemoteSourceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          // The favorites repository gets company info wrapped in a new EntryPointAdapter.
          EntryPointAdapter companyAdapter = new EntryPointAdapter(companyInfo);
          return (T) new FavoritesRepositoryImpl(remoteSource, companyAdapter);
        }
        case 130: {
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new FavoritesRemoteSourceImpl(publicApi);
        }
        case 131: {
          FeedRemoteSource remoteSource = graph.feedRemoteSourceProvider.get();
          return (T) new FeedRepositoryImpl(remoteSource);
        }
        case 132: {
          WebApi webApi = graph.webApiProvider.get();
          // The feed source calls the web API (39), whose client sends a client key and the
          // session header.
          return (T) new FeedRemoteSourceImpl(webApi);
        }
        case 133: {
          ResourceRepository resourceRepository = graph.resourceRepositoryProvider.get();
          CollectionContentStore contentStore = graph.collectionContentProvider.get();
          CoroutineScope applicationScope = graph.applicationScopeProvider.get();
          // Collection sync runs on the application scope and updates the collection content
          // store.
          return (T) new CollectionSyncImpl(resourceRepository, contentStore, applicationScope);
        }
        case 134: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          // Checks the main API service.
          return (T) new ApiHealthChecker(apiService);
        }
        case 135: {
          Context context = graph.appHolder.context;
          return (T) new MediaMetadataReader(context);
        }
        case 136: {
          AppsLocalSource localSource = graph.appsLocalSourceProvider.get();
          AppsRemoteSource remoteSource = graph.appsRemoteSourceProvider.get();
          // The apps repository combines a local source on the context with a remote source on the
          // main API service.
          return (T) new AppsRepositoryImpl(localSource, remoteSource);
        }
        case 137: {
          Context context = graph.appHolder.context;
          return (T) new AppsLocalSourceImpl(context);
        }
        case 138: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new AppsRemoteSourceImpl(apiService);
        }
        case 139: {
          DocumentsRemoteSource remoteSource = graph.documentsRemoteSourceProvider.get();
          return (T) new DocumentsRepositoryImpl(remoteSource);
        }
        case 140: {
          // The documents source sends company info and the user repository with its calls.
          FreepikApi apiService = graph.apiServiceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new DocumentsRemoteSourceImpl(apiService, companyInfo, userRepository);
        }
        case 141:
          return (T) new DeviceInfo(graph.appHolder.context);
        case 142: {
          Context context = graph.appHolder.context;
          // The share helper runs on GlobalScope.
          CoroutineScope scope = GlobalScope.INSTANCE;
          return (T) new ShareHelper(context, scope);
        }
        case 143:
          // A separate AppInfo from the ones appInfo() builds.
          return (T) new AppInfo(graph.appHolder.context);
        case 144: {
          MotionRemoteSource remoteSource = graph.motionRemoteSourceProvider.get();
          return (T) new MotionRepositoryImpl(remoteSource);
        }
        case 145: {
          // The motion source reads the user repository along with the main API service.
          FreepikApi apiService = graph.apiServiceProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new MotionRemoteSourceImpl(apiService, userRepository);
        }
        case 146: {
          Context context = graph.appHolder.context;
          // The media exporter runs on GlobalScope.
          CoroutineScope scope = GlobalScope.INSTANCE;
          return (T) new MediaExporterImpl(context, scope);
        }
        case 147: {
          // The guide endpoints come from the main Retrofit client, not the agent client of case
          // 86.
          Retrofit restClient = graph.apiRestClientProvider.get();
          Object service = restClient.create(AgentGuideEndpoints.class);
          return (T) service;
        }
        case 148: {
          // The screen tracker logs through PaywallConfigReader (98).
          PaywallConfigReader eventLogger = graph.upgradeFlagsProvider.get();
          return (T) new ScreenTracker(eventLogger);
        }
        case 149: {
          // Builds the upload chain inside out: the file resolver and mapper feed the task
          // factory, which feeds the queue and then the runner. None of these links is a binding
          // of its own, so each build makes a new chain.
          CoroutineScope applicationScope = graph.applicationScopeProvider.get();
          CollectionSync collectionSync = graph.collectionSyncProvider.get();
          UploadMapper uploadMapper = new UploadMapper();
          Context context = graph.appHolder.context;
          FileResolver fileResolver = new PickedFileResolver(context);
          UploadTaskFactory taskFactory = new UploadTaskFactory(collectionSync, uploadMapper, fileResolver);
          UploadQueue uploadQueue = new UploadQueue(taskFactory);
          UploadRunner uploadRunner = new UploadRunner(uploadQueue);
          SupportRepository supportRepository = graph.supportRepositoryProvider.get();
          SupportActions supportActions = new SupportActions(supportRepository, (byte) 2);
          MediaGenerationRepository generationRepository = graph.mediaGenerationRepositoryProvider.get();
          GenerationUpdater generationUpdater = new GenerationUpdater(generationRepository);
          GenerationManager generationManager = graph.generationManagerProvider.get();
          // The generation manager reaches the runner wrapped in a ServiceAdapter, next to a
          // GenerationUpdater over the media generation repository.
          ServiceAdapter generationAdapter = new ServiceAdapter(generationManager);
          return (T) new BackgroundGenerationRunner(applicationScope, uploadRunner, supportActions, generationUpdater,
              generationAdapter);
        }
        case 150:
          // A new GenerationQueue with no inputs.
          return (T) new GenerationQueue();
        case 151: {
          UpscaleRemoteSource remoteSource = graph.upscaleRemoteSourceProvider.get();
          return (T) new UpscaleRepositoryImpl(remoteSource);
        }
        case 152: {
          // Upscale (151, 152), image edit (153, 154) and video (155, 156) sources each sit on the
          // public API.
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new UpscaleRemoteSourceImpl(publicApi);
        }
        case 153: {
          ImageEditRemoteSource remoteSource = graph.imageEditRemoteSourceProvider.get();
          return (T) new ImageEditRepositoryImpl(remoteSource);
        }
        case 154: {
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new ImageEditRemoteSourceImpl(publicApi);
        }
        case 155: {
          VideoRemoteSource remoteSource = graph.videoRemoteSourceProvider.get();
          return (T) new VideoRepositoryImpl(remoteSource);
        }
        case 156: {
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new VideoRemoteSourceImpl(publicApi);
        }
        case 157: {
          Context context = graph.appHolder.context;
          // Built from the context alone.
          return (T) new ClipboardHelperImpl(context);
        }
        case 158: {
          AudioRemoteSource remoteSource = graph.audioRemoteSourceProvider.get();
          return (T) new AudioRepositoryImpl(remoteSource);
        }
        case 159: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          // The audio source uses both the main API service and the storage service of case 160.
          StorageService storageService = graph.storageServiceProvider.get();
          return (T) new AudioRemoteSourceImpl(apiService, storageService);
        }
        case 160: {
          OkHttpClient httpClient = graph.storageHttpClientProvider.get();
          // No converter or call adapter factories are added, so Retrofit supports only its
          // built-in types, such as OkHttp's RequestBody and ResponseBody with Call, and
          // StorageService has to be written against those.
          Retrofit.Builder builder = new Retrofit.Builder();
          builder.baseUrl(ServiceHosts.url("https://storage.googleapis.com/", "storage/"));
          builder.client(httpClient);
          Object service = builder.build().create(StorageService.class);
          return (T) service;
        }
        case 161: {
          // No interceptors; writes may take 300 s, five times the 60 s of the other clients.
          OkHttpClient.Builder builder = new OkHttpClient.Builder();
          builder.connectTimeout(60L, TimeUnit.SECONDS);
          builder.readTimeout(60L, TimeUnit.SECONDS);
          builder.writeTimeout(300L, TimeUnit.SECONDS);
          return (T) builder.build();
        }
        case 162: {
          MusicRemoteSource remoteSource = graph.musicRemoteSourceProvider.get();
          return (T) new MusicRepositoryImpl(remoteSource);
        }
        case 163: {
          // Music (162, 163) and caption (164, 165) sources each sit on one API service.
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new MusicRemoteSourceImpl(apiService);
        }
        case 164: {
          CaptionRemoteSource remoteSource = graph.captionRemoteSourceProvider.get();
          return (T) new CaptionRepositoryImpl(remoteSource);
        }
        case 165: {
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new CaptionRemoteSourceImpl(publicApi);
        }
        case 166: {
          // The checkout repository joins the billing source (167) with the checkout API source on
          // the public API (168).
          BillingDataSource source = graph.billingDataSourceProvider.get();
          CheckoutRemoteDataSource remoteSource = graph.checkoutRemoteProvider.get();
          return (T) new CheckoutRepositoryImpl(source, remoteSource);
        }
        case 167:
          return (T) new BillingRevenueCatDataSource();
        case 168: {
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new CheckoutAPIDataSourceImpl(publicApi);
        }
        // The user-info sync and the wallet refresher each read the wallet repository. Whether the
        // reads return the same object depends on the ScopedProvider wrapped around its id.
        case 169: {
          // userInfoSyncUseCase() builds a new use case on each build, with its own WalletApi
          // proxy.
          UserInfoSyncUseCase actions = graph.userInfoSyncUseCase();
          UserRepository userRepository2 = graph.userRepositoryProvider.get();
          UserRefresher userRefresher = new UserRefresher(userRepository2);
          WalletRepository walletRepository1 = graph.walletRepositoryProvider.get();
          return (T) CheckoutUseCasesModule_ProvidePostPurchaseSyncManagerFactory.providePostPurchaseSyncManager(
              actions, new WalletRefresher(userRefresher, walletRepository1),
              graph.revenueCatUserManagerProvider.get());
        }
        case 170: {
          // The upload repository sits on the upload source of case 171.
          FileUploadRemoteSource remoteSource = graph.fileUploadSourceProvider.get();
          return (T) new FileUploadRepositoryImpl(remoteSource);
        }
        case 171: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          LinkProvider linkProvider = graph.companyLinkProvider();
          // The upload source builds its multipart bodies with a new MultipartBuilder and uses
          // company info links.
          MultipartBuilder multipartBuilder = new MultipartBuilder();
          return (T) new FileUploadRemoteSourceImpl(apiService, linkProvider, multipartBuilder);
        }
        case 172: {
          // The status checker pairs the event state reader with a device report builder.
          StateReader stateReader = graph.eventStateReader();
          DeviceReportBuilder reportBuilder = graph.deviceReportBuilder();
          return (T) new AccountStatusChecker(stateReader, reportBuilder);
        }
        case 173: {
          SoundRemoteSource remoteSource = graph.soundRemoteSourceProvider.get();
          return (T) new SoundRepositoryImpl(remoteSource);
        }
        case 174: {
          // Sound source over the main API service.
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new SoundRemoteSourceImpl(apiService);
        }
        case 175: {
          // VoiceRepositoryImpl is built straight from the main API service and company info.
          return (T) new VoiceRepositoryImpl(graph.apiServiceProvider.get(), graph.companyInfoProvider.get());
        }
        case 176:
          return (T) new VoiceRemoteSourceImpl(graph.apiServiceProvider.get(), graph.companyInfoProvider.get(),
              graph.userRepositoryProvider.get());
        case 177: {
          DubbingRemoteSource remoteSource = graph.dubbingRemoteSourceProvider.get();
          return (T) new DubbingRepositoryImpl(remoteSource);
        }
        case 178: {
          // Dubbing (177, 178) and lip-sync (179, 180) sources send company info and the user
          // repository with their calls.
          FreepikApi apiService = graph.apiServiceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new DubbingRemoteSourceImpl(apiService, companyInfo, userRepository);
        }
        case 179: {
          LipSyncRemoteSource remoteSource = graph.lipSyncRemoteSourceProvider.get();
          return (T) new LipSyncRepository(remoteSource);
        }
        case 180: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new LipSyncRemoteSourceImpl(apiService, companyInfo, userRepository);
        }
        case 181: {
          ScriptRemoteSource remoteSource = graph.scriptRemoteSourceProvider.get();
          return (T) new ScriptRepositoryImpl(remoteSource);
        }
        case 182: {
          // Script source over the main API service.
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new ScriptRemoteSourceImpl(apiService);
        }
        case 183: {
          ConsentRemoteSource remoteSource = graph.consentRemoteSourceProvider.get();
          return (T) new ConsentRepositoryImpl(remoteSource);
        }
        case 184: {
          // Consent source over the public API.
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new ConsentRemoteSourceImpl(publicApi);
        }
        case 185: {
          LoginRemoteSource remoteSource = graph.loginRemoteSourceProvider.get();
          return (T) new LoginRepositoryImpl(remoteSource);
        }
        case 186: {
          // Login source over the main API service.
          FreepikApi apiService = graph.apiServiceProvider.get();
          return (T) new LoginRemoteSourceImpl(apiService);
        }
        case 187: {
          // Login state reads the session store together with the user repository.
          SessionStore sessionStore = graph.applicationProvider.get();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          return (T) new LoginState(sessionStore, userRepository);
        }
        case 188: {
          SpeechRemoteSource remoteSource = graph.speechRemoteSourceProvider.get();
          return (T) new SpeechRepositoryImpl(remoteSource);
        }
        case 189: {
          // Speech source over the public API.
          PublicApi publicApi = graph.publicApiProvider.get();
          return (T) new SpeechRemoteSourceImpl(publicApi);
        }
        case 190:
          // The gallery repository gets a new StyleMapper and a new ResourceProvider along with
          // the gallery source and style repository.
          return (T) new GalleryRepositoryImpl(graph.galleryRemoteSourceProvider.get(),
              graph.styleRepositoryProvider.get(), new StyleMapper(), graph.resourceProvider());
        case 191: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          LinkProvider linkProvider = graph.companyLinkProvider();
          UserRepository userRepository = graph.userRepositoryProvider.get();
          // The gallery source gets a new UserRefresher over the user repository.
          UserRefresher userRefresher = new UserRefresher(userRepository);
          return (T) new GalleryRemoteSource(apiService, linkProvider, userRefresher);
        }
        case 192: {
          Context context = graph.appHolder.context;
          // Downloads with the plain client of case 1, which sends no session header, and runs on
          // GlobalScope.
          OkHttpClient httpClient = graph.httpClientProvider.get();
          CoroutineScope scope = GlobalScope.INSTANCE;
          return (T) new VideoDownloader(context, httpClient, scope);
        }
        case 193: {
          EffectsRemoteSource remoteSource = graph.effectsRemoteSourceProvider.get();
          return (T) new EffectsRepositoryImpl(remoteSource);
        }
        case 194:
          // Effects source over the main API service, the style source, company links, a new
          // UserFlags and a new WorkspaceSwitcher.
          return (T) new EffectsRemoteSourceImpl(graph.apiServiceProvider.get(), graph.styleRemoteSourceProvider.get(),
              graph.companyLinkProvider(), graph.userFlags(), graph.workspaceSwitcher());
        case 195: {
          GalleryRepository galleryRepository = graph.galleryRepositoryProvider.get();
          // The pager loads gallery pages on the IO dispatcher.
          CoroutineDispatcher dispatcher = Dispatchers.getIO();
          Checks.requireProvided(dispatcher);
          return (T) new GalleryPager(galleryRepository, dispatcher);
        }
        case 196: {
          MusicLibraryRemoteSource remoteSource = graph.musicLibraryRemoteSourceProvider.get();
          return (T) new MusicLibraryRepositoryImpl(remoteSource);
        }
        case 197: {
          FreepikApi apiService = graph.apiServiceProvider.get();
          // Music library source sends company info with its calls.
          CompanyInfo companyInfo = graph.companyInfoProvider.get();
          return (T) new MusicLibraryRemoteSourceImpl(apiService, companyInfo);
        }
        case 198: {
          // The observer watches the login state of case 187.
          LoginState loginState = graph.loginStateProvider.get();
          return (T) new LoginStateObserver(loginState);
        }
        case 199:
          // A new LoginEventStore with no inputs.
          return (T) new LoginEventStore();
        // The view models' bindings (300-399).
        case 300:
          // Retrofit.create builds a new proxy on every call; ids 300 and 301 both come from the
          // main client of case 22.
          return (T) graph.apiRestClientProvider.get().create(EditVideoApi.class);
        case 301:
          return (T) graph.apiRestClientProvider.get().create(WalletApi.class);
        case 302:
          // The survey tracker records through the tracking DAO on the application scope.
          return (T) new TrackingSurveyTracker(graph.trackingDaoProvider.get(), graph.applicationScopeProvider.get());
        default:
          // Ids 100-199 or 300-399 without a case fail here.
          throw new AssertionError(id);
        }
      }
      // Only ids 0-99 reach this call.
      return createInstance();
    }

    /**
     * Declared to return RuntimeException so callers can write throw rethrow(x), although the
     * method itself always throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
