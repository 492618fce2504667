package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import kotlinx.coroutines.CoroutineScope;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment2;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment_MembersInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment_MembersInjector;
import com.daltarel.freepik.features.common.domain.RevenueCatUserManager;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.discover.presentation.ui.DiscoverFragment;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

/**
 * Fragment-level injector. Each inject method fills a target's fields from two places:
 * parentComponent for app-wide objects, and activityComponent for the host activity, its router
 * and its fragment manager. Navigators, helpers and repositories built with new are created afresh
 * on every call, so two targets injected one after the other never share them. Objects taken from
 * a graph provider's get() are shared only as far as that provider shares them.
 */
public final class FragmentComponentImpl extends FragmentInjectorHub {

    /**
     * Source of every Activity, AppNavigator and FragmentManager handed to navigators here. The
     * manager comes from the activity component, never from the fragment being injected.
     */
    public final ActivityComponentImpl activityComponent;
    public final DependencyGraph parentComponent;
    /**
     * Each provider field's type must match what SwitchingProvider.get() returns for its id. The
     * cast there is unchecked, so a mismatch still compiles. It then fails with ClassCastException
     * only where the value is first stored into a typed field, for example object.presenter in
     * injectSearchByImageOptionsFragment.
     */
    public final Provider2<AssistedFactory> resultProvider;

    /**
     * parentComponent and activityComponent are assigned before any SwitchingProvider is made. The
     * factories' create methods read fragmentComponent.parentComponent and
     * fragmentComponent.activityComponent, so both fields must already be set by the time a
     * provider is used.
     */
    /** The component of the fragment the builder was given (ComponentManager2). */
    public static FragmentComponentImpl of(FragmentCBuilder builder) {
        return new FragmentComponentImpl(builder.graph, builder.holder, builder.activityComponent);
    }

    public FragmentComponentImpl(DependencyGraph dependencyGraph, ComponentHolder activityRetainedComponent, ActivityComponentImpl activityComponentImpl) {
        this.parentComponent = dependencyGraph;
        this.activityComponent = activityComponentImpl;
        // The last argument picks the case in SwitchingProvider.get(): ids 2, 3 and 5 here (the
        // other ids, 0 to 11, are in FragmentComponentAbsentTargets). `this` is handed out before the constructor returns, but SwitchingProvider's
        // constructor only stores it. Because dependencyGraph is also stored as
        // this.parentComponent, provider.parentComponent and fragmentComponent.parentComponent in
        // the factories refer to the same graph.
        // Providers 2 and 3 are created but never kept.
        ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 2));
        ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 3));
        this.resultProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 5));
    }

    public final void injectAppDetailBottomSheet(AppDetailBottomSheet object) {
        // The sheet's player caches media through the graph's CacheDataSource.Factory (the type of
        // its one member; the first commit handed this holder its media downloader).
        object.cacheFactory = parentComponent.cacheDataSourceFactoryProvider.get();
    }

    public final void injectPopularCollectionsFragment(PopularCollectionsFragment object) {
        // The activity's search launcher (context and navigator), the type of the screen's member.
        ActivityComponentImpl component = activityComponent;
        object.config = new SearchLauncher(component.activity, component.sessionProvider.get());
    }

    public final void injectCollectionsFragment(CollectionsFragment object) {
        // The activity's context and navigator, as the popular collections' screen gets them.
        ActivityComponentImpl component = activityComponent;
        object.config = new SearchLauncher(component.activity, component.sessionProvider.get());
    }

    @Override
    public final void injectExploreFragment(ExploreFragment object) {
        ActivityComponentImpl component = activityComponent;
        // ExploreFragment and ExploreSearchFragment build the same holder type and differ only
        // in the final byte: 0 here, 1 there. Keep each fragment's value when editing either one.
        // The screen's state holds a context and the navigator: ContextSourceHolder, the tree's class
        // of the (context, navigator, ..., byte) shape.
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), null, (byte) 0);
        object.navigator = component.sessionProvider.get();
        // The field's type (ExploreFragment) is the tree's CommunityCreationsPresenter, which needs no
        // resources (the decompiled form built an R8-merged ResourceFormatter with byte 8 here).
        object.communityCreationsPresenter = new CommunityCreationsPresenter();
    }

    public final void injectVideoDetailFragment(VideoDetailFragment object) {
        // Members in declaration order: the screen's player is the graph's ExoPlayer (the library
        // type its first member names), the second the activity's video detail navigator (the
        // member's type now, s4-vdet; the graph has no session-state provider).
        object.player = parentComponent.exoPlayerProvider.get();
        object.videoState = activityComponent.createVideoDetailHelper();
    }

    public final void injectProfileWebFragment(ProfileWebFragment object) {
        object.navigator = activityComponent.sessionProvider.get();
    }

    public final void injectDownloadingPreviewFragment(DownloadingPreviewFragment object) {
        object.eventsController = parentComponent.eventsControllerProvider.get();
    }

    public final void injectImageEffectsFragment(ImageEffectsFragment object) {
        object.tracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectVideoModifierCtvFragment(VideoModifierCtvFragment object) {
        // VideoModifierCtvFragment and PreloadHost both draw videoSettings and featureFlags from
        // the same graph providers. Members in declaration order; the navigator is the graph's
        // DialogNavigator and the last member its CacheDataSource.Factory (the field types).
        DependencyGraph graph = parentComponent;
        object.dialogNavigator = graph.messageControllerProvider.get();
        // The screen's credits store is the graph's stored wallet (credits available and total).
        object.creditsStore = graph.walletRepositoryProvider.get();
        object.eventsController = graph.analyticsTrackerProvider.get();
        object.cacheDataSourceFactory = graph.cacheDataSourceFactoryProvider.get();
    }

    /** The video modifier's chat: the graph's message controller, the activity's navigator, the players' cache and preloader. */
    @Override
    public final void injectVideoModifierFragment(VideoModifierFragment object) {
        DependencyGraph graph = parentComponent;
        object.messageController = graph.messageControllerProvider.get();
        object.navigator = activityComponent.sessionProvider.get();
        object.cacheDataSourceFactory = graph.cacheDataSourceFactoryProvider.get();
        object.videoPreloadManager = graph.videoPreloadManagerProvider.get();
    }

    @Override
    public final void injectVideoTrimSheet(VideoTrimSheet object) {
        // The context is reached through activityComponent.applicationComponent here, while most
        // methods use parentComponent.appHolder.context. The sheet's frame extractor over that
        // context (its one member of the kind: controller, a VideoFrameExtractor2).
        object.setController(new VideoFrameExtractor2(activityComponent.applicationComponent.appHolder.context));
    }

    @Override
    public final void injectImageEditorFragment(ImageEditorFragment object) {
        object.navigator = activityComponent.sessionProvider.get();
        object.eventsController = parentComponent.eventsControllerProvider.get();
    }

    @Override
    public final void injectSearcherResultFragment(SearcherResultFragment object) {
        object.extraDependency = activityComponent.createSearchHelper();
    }

    /** Its results open the resource page through the activity's SearchNavigator. */
    @Override
    public final void injectSearchByImageFragment(SearchByImageFragment object) {
        object.setSearchNavigator(activityComponent.createSearchHelper());
    }

    public final void injectSfxGeneratorFragment(SfxGeneratorFragment object) {
        object.navigation = activityComponent.sessionProvider.get();
    }

    @Override
    public final void injectSearchByImageOptionsFragment(SearchByImageOptionsFragment object) {
        // resultProvider is id 5, which builds FragmentResultProvider. The coordinator is the
        // activity's SearchNavigator (the type the screen names).
        object.presenter = resultProvider.get();
        object.coordinator = activityComponent.createSearchHelper();
    }

    @Override
    public final void injectResourceDetail(ResourceDetailFragment object) {
        // The activity's DialogLauncher (context, navigator, activity, fragment manager).
        object.resourceState = activityComponent.createResourceDetailHelper();
        object.sessionStorage = parentComponent.analyticsTrackerProvider.get();
    }

    /** ResourceInfoFragment's rows open their links through the activity's DialogLauncher, as ResourceDetailFragment's do. */
    public final void injectResourceInfoFragment(ResourceInfoFragment object) {
        object.resourceState = activityComponent.createResourceDetailHelper();
    }

    /** The stock video download options page opens its sheets through the activity's VideoDetailNavigator. */
    public final void injectVideoDownloadsOptionsFragment(VideoDownloadsOptionsFragment object) {
        object.state = activityComponent.createVideoDetailHelper();
    }

    /** The icon download options sheet opens its pages on the activity's fragment manager. */
    public final void injectIconDownloadOptionsFragment(IconDownloadOptionsFragment object) {
        object.state = new IconDownloadOptionsState(activityComponent.getSupportFragmentManager());
    }

    /** The search suggestions' back and retry rows go to the activity's SearchNavigator. */
    public final void injectSearchSuggestionFragment(com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment object) {
        object.setInjectedDependency(activityComponent.createSearchHelper());
    }

    /** The text-to-image options sheet: the activity's sheet navigator and its router. */
    public final void injectImageGenerationOptionsModalFragment(ImageGenerationOptionsModalFragment object) {
        object.state = activityComponent.createCameraNavigator();
        object.navigator = activityComponent.sessionProvider.get();
    }

    /** The go-premium page opens the paywall through the activity's router; its cache manager over the application. */
    public final void injectGoPremiumFragment(GoPremiumFragment object) {
        object.configProvider = activityComponent.sessionProvider.get();
        object.cacheManager = new CacheManager(parentComponent.applicationProvider.get());
    }

    /** The collection screens share through the activity's ShareLauncher (context, router, activity, fragment manager). */
    public final void injectCollectionDetailFragment(CollectionDetailFragment object) {
        object.state = shareLauncher();
    }

    public final void injectPublicCollectionDetailFragment(PublicCollectionDetailFragment object) {
        object.navigator = shareLauncher();
    }

    private ShareLauncher shareLauncher() {
        ActivityComponentImpl component = activityComponent;
        return new ShareLauncher(component.activity, component.sessionProvider.get(), component.activity, component.getSupportFragmentManager());
    }

    public final void injectVoiceGeneratorFragment(VoiceGeneratorFragment object) {
        object.viewModelFactory = activityComponent.sessionProvider.get();
    }

    @Override
    public final void injectProjectsHomeFragment(ProjectsHomeFragment object) {
        // The screen's one member, typed AnalyticsTracker by the (built) screen: the graph's tracker
        // (the first commit's injector put the creations navigator here; AppNavigator is no
        // AnalyticsTracker, so that assignment could not compile against the screen).
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    public final void injectDesignerFragment(DesignerFragment object) {
        ActivityComponentImpl component = activityComponent;
        // Byte 0 for this holder; injectPhotoEditorFragment passes 2 to the same constructor. The
        // holder's third slot is the activity's AppUtils (the type ContextSourceHolder names).
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), component.createBillingHelper(), (byte) 0);
        object.eventsController = parentComponent.eventsControllerProvider.get();
    }

    @Override
    public final void injectVideoGeneratorFragment(VideoGeneratorFragment object) {
        // The activity's BottomSheetNavigator and the graph's ResourceProvider (the types of the
        // screen's two members).
        object.state = activityComponent.createCameraNavigator();
        object.resourceManager = parentComponent.resourceProvider();
    }

    @Override
    public final void injectDownloadingFragment(DownloadingFragment object) {
        ActivityComponentImpl component = activityComponent;
        // Same DownloadNavigator construction as injectDownloadScreenState, which also sets
        // analyticsTracker first.
        object.downloadState = new DownloadNavigator(component.activity, component.sessionProvider.get(), component.getSupportFragmentManager(), component.applicationComponent.userRepositoryProvider.get());
    }

    @Override
    public final void injectMyCreationVideoDetailFragment(MyCreationVideoDetailFragment object) {
        object.state = creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.eventsController = graph.analyticsTrackerProvider.get();
        // The screen reads its texts through a ResourceProvider and plays through the graph's
        // ExoPlayer (the types of its third and fourth members).
        object.resourcesManager = graph.resourceProvider();
        object.player = graph.exoPlayerProvider.get();
    }

    @Override
    public final void injectVoiceChangerFragment(VoiceChangerFragment object) {
        object.navigation = activityComponent.sessionProvider.get();
    }

    public final void injectCreationDetailVideoFragment(CreationDetailVideoFragment object) {
        object.state = creationsNavigator();
        DependencyGraph graph = parentComponent;
        // Members in declaration order; the second to fourth are the graph's EventsController,
        // ResourceProvider and ExoPlayer (the types the screen names), as in
        // injectMyCreationVideoDetailFragment.
        object.eventsController = graph.eventsControllerProvider.get();
        object.resourcesManager = graph.resourceProvider();
        object.player = graph.exoPlayerProvider.get();
    }

    // The next three bodies are the same (the navigator alone), so which screen stands for which
    // first-commit name does not change what is injected.
    public final void injectCreatorCreationsFragment(CreatorCreationsFragment object) {
        object.navigator = activityComponent.sessionProvider.get();
    }

    @Override
    public final ViewModelFactories.ViewModelComponent getEntryPoint() {
        // Returns the activity component's view model map unchanged; this component adds no view
        // model factories of its own to it.
        return activityComponent.getHiltViewModelMap();
    }

    @Override
    public final void injectAiToolsFragment(AiToolsFragment object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        object.aiToolNavigator = provideAiToolNavigator();
    }

    /**
     * Shared by injectAiToolsFragment, injectAiToolsListFragment and injectCreateFragment. Each
     * call builds a new navigator with a fresh router and manager lookup.
     */
    public final ToolNavigator provideAiToolNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        // The tool launcher is the graph's EventsController and the tool actions the activity's
        // tool picker (ToolNavigator's own parameter types).
        EventsController eventsController = parentComponent.eventsControllerProvider.get();
        ToolPickerLauncher toolPicker = component.createFragmentNavigator();
        return new ToolNavigator(eventsController, toolPicker, router, activity, manager);
    }

    @Override
    public final void injectFramePickerModal(FramePickerModal object) {
        object.navigator = activityComponent.sessionProvider.get();
        // The picker's view model for the modal's gallery type: the asking activity's gallery and camera
        // (one PhotoSource in both slots), the stock uploader over the main API; the R8-merged slots get nothing.
        DependencyGraph graph = parentComponent;
        object.viewModelAssistedFactory = (activity, galleryType) -> new androidx.lifecycle.ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
                PhotoSource photos = new PhotoSource(new FallbackDataSource(new CameraCaptureHandler(activity), new GalleryFilePicker(activity)));
                Context context = graph.appHolder.context;
                CreationUploader uploader = new CreationUploader(new CreationRemoteSourceImpl(graph.editVideoApiProvider.get()), null,
                    new ContentResolverHelper(context));
                return (T) new FramePickerViewModel(photos, new CacheManager(graph.applicationProvider.get()), null, photos, null, context,
                    graph.resourceRepositoryProvider.get(), new BitmapCacheWriter(context),
                    new AssetImageUploader(graph.apiServiceProvider.get(), new BitmapRepository(context), new BitmapCompressor(), uploader),
                    galleryType);
            }
        };
    }

    public final DialogLauncher provideCollectionNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        // The one activity fills both Activity slots, as in provideCreateNavigator and
        // injectStyleSelectorFragment: the activity's DialogLauncher shape (context, navigator,
        // activity, fragment manager).
        return new DialogLauncher(activity, router, activity, manager);
    }

    public final void injectPhotoEditorFragment(PhotoEditorFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), component.createBillingHelper(), (byte) 2);
        object.eventsController = parentComponent.eventsControllerProvider.get();
    }

    // s4-vm2 (round 4): the web tools' members (declaration order), the same holders as the designer
    // and photo editor screens: the activity's ContextSourceHolder, the graph's EventsController.
    public final void injectExpand(ExpandFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.setWebStatus(parentComponent.eventsControllerProvider.get());
        object.setAnalytics(parentComponent.analyticsTrackerProvider.get());
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), component.createBillingHelper(), (byte) 0);
    }

    public final void injectAdjustImageFragment(AdjustImageFragment object) {
        ActivityComponentImpl component = activityComponent;
        // The activity's search launcher (context and navigator), the type of the screen's first member.
        object.setWebViewModel(new SearchLauncher(component.activity, component.sessionProvider.get()));
        object.setViewModelHolder(parentComponent.eventsControllerProvider.get());
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), component.createBillingHelper(), (byte) 0);
    }

    public final void injectSketchFragment(SketchFragment object) {
        object.setPendingState(parentComponent.eventsControllerProvider.get());
        object.setNavigator(activityComponent.sessionProvider.get());
    }

    public final void injectReimagine(ReimagineFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.state = new ContextSourceHolder(component.activity, component.sessionProvider.get(), component.createBillingHelper(), (byte) 0);
        object.eventsController = parentComponent.eventsControllerProvider.get();
    }

    public final void injectAuthorsVideosFragment(AuthorsVideosFragment object) {
        // The activity's video detail navigator (the type of the screen's one member), as the video
        // detail activity gets it.
        object.videoState = activityComponent.createVideoDetailHelper();
    }

    public final void injectCategoryTopicFragment(CategoryTopicFragment object) {
        // The activity's search launcher (context and navigator), the type of the screen's member.
        ActivityComponentImpl component = activityComponent;
        object.tracker = new SearchLauncher(component.activity, component.sessionProvider.get());
    }

    public final void injectLoginFragment(com.daltarel.freepik.features.login.presentation.ui.LoginFragment object) {
        // The session screen's login form has no injected members; the first commit's injector for
        // it only looks the navigator up.
        loginNavigator();
    }

    public final CreateNavigator provideCreateNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        // Activity twice first, then router, manager, analytics tracker and the activity's
        // DialogLauncher. Shared by injectCreateViewHolder and injectCreateFragment.
        return new CreateNavigator(activity, activity, component.sessionProvider.get(), component.getSupportFragmentManager(), parentComponent.analyticsTrackerProvider.get(), component.createResourceDetailHelper());
    }

    @Override
    public final void injectVoiceFragment(VoicesModalFragment object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    /**
     * provideRemoteConfigHelper is called twice, so DownloadHelper and MediaDownloader each hold a
     * separate RemoteConfigHelper built from the same two providers. Both contexts are the
     * application context.
     */
    public final MediaDownloader provideMediaDownloader() {
        DependencyGraph graph = parentComponent;
        return new MediaDownloader(graph.downloadFileManagerProvider.get(), new DownloadHelper(graph.appHolder.context, graph.fileDownloaderProvider.get(), provideRemoteConfigHelper(), new PermissionHelper(graph.appHolder.context), androidResources(graph)), provideRemoteConfigHelper());
    }

    @Override
    public final void injectDiscoverFragment(DiscoverFragment object) {
        object.discoverState = activityComponent.sessionProvider.get();
        // The screen's events go to the app's event log (DiscoverEventsHandler over EventsController).
        object.discoverEventsHandler = new com.daltarel.freepik.features.discover.presentation.ui.DiscoverEventsHandler(parentComponent.eventsControllerProvider.get());
    }

    public final void injectFramePickerStockFragment(FramePickerStockFragment object) {
        object.factory = activityComponent.sessionProvider.get();
    }

    public final ShareHelper provideShareHelper() {
        // The graph's share helper (its case 142: application context and scope).
        return parentComponent.shareHelperProvider.get();
    }

    public final ToolRouter provideCameraNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        AnalyticsTracker analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        // The tool router's own slots: the graph's EventsController and the activity's tool picker.
        EventsController eventsController = parentComponent.eventsControllerProvider.get();
        ToolPickerLauncher toolPicker = component.createFragmentNavigator();
        // Shared by injectCameraCaptureFragment and injectPhotoPreviewFragment; each gets its own
        // navigator.
        return new ToolRouter(eventsController, toolPicker, router, activity, manager);
    }

    /**
     * Assigns nothing. The override still has to exist for FragmentInjectorHub; a new injected
     * member on this fragment needs its assignment added here.
     */
    @Override
    public final void injectChangePlanFragment(ChangePlanFragment object) {
    }

    /**
     * Assigns nothing; same rule as injectChangePlanFragment.
     */
    @Override
    public final void injectPlansComparatorFragment(PlansComparatorFragment object) {
    }

    /**
     * Assigns nothing; same rule as injectChangePlanFragment.
     */
    @Override
    public final void injectPlansComparatorPagerFragment(PlansComparatorPagerFragment object) {
    }

    @Override
    public final void injectSubscriptionsFragment(SubscriptionsFragment object) {
        // Set through the fragment's MembersInjector helper rather than by writing a field
        // directly.
        SubscriptionsFragment_MembersInjector.injectPostHogManager(object, parentComponent.upgradeFlagsProvider.get());
    }

    @Override
    public final void injectSubscriptionsPlansPagerFragment(SubscriptionsPlansPagerFragment object) {
        DependencyGraph graph = parentComponent;
        // Order of the two helper calls follows no dependency; each sets one member.
        SubscriptionsPlansPagerFragment_MembersInjector.injectEventsHelper(object, graph.analyticsTrackerProvider.get());
        SubscriptionsPlansPagerFragment_MembersInjector.injectPostHogManager(object, graph.upgradeFlagsProvider.get());
    }

    @Override
    public final void injectStyleDetailFragment(StyleDetailFragment object) {
        object.navigator = activityComponent.sessionProvider.get();
        // The screen maps its feed with a FeedItemMapper over the graph's API service.
        object.feedItemMapper = new FeedItemMapper(parentComponent.apiServiceProvider.get());
    }

    public final RemoteConfigHelper provideRemoteConfigHelper() {
        DependencyGraph graph = parentComponent;
        // New helper per call, so callers never share one.
        return new RemoteConfigHelper(graph.userRepositoryProvider.get(), graph.userFlagsStoreProvider.get());
    }

    @Override
    public final void injectImageGeneratorFragment(com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment object) {
        object.editorNavigator = editorNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.generatorConfig = new ImageGeneratorConfig(graph.appHolder.context);
    }

    @Override
    public final void injectShareMediaSheet(ShareMediaSheet object) {
        DependencyGraph graph = parentComponent;
        // A PackageChecker over the application context (the type of the sheet's first member).
        object.packageUtils = new PackageChecker(graph.appHolder.context);
        object.eventsController = graph.eventsControllerProvider.get();
    }

    @Override
    public final void injectProfileFragment(ProfileFragment object) {
        provideCollectionNavigator();
        // Members in declaration order. profileState: the screen reads root as its AppNavigator and
        // tertiary as its fragment manager (ContentViewBinding's navigator/context/tracker/manager/
        // launcher slots); EventTracker and ActionLauncher are declared nowhere, so those two slots
        // stay empty (the screen reads neither).
        ActivityComponentImpl component = activityComponent;
        object.appUtils = component.createBillingHelper();
        object.eventsController = parentComponent.eventsControllerProvider.get();
        object.profileState = new ContentViewBinding((Object) component.sessionProvider.get(), (Object) component.activity,
                (Object) null, (Object) component.getSupportFragmentManager(), (Object) null);
        object.revenueCatUserManager = parentComponent.revenueCatUserManagerProvider.get();
    }

    public final void injectVideoGenerationOptionsFragment(VideoGenerationOptionsFragment object) {
        // The activity's BottomSheetNavigator: activity, navigator and fragment manager, the same
        // three the first commit's navigator here took.
        object.state = activityComponent.createCameraNavigator();
    }

    @Override
    public final void injectMyCreationImageDetailFragment(CreationImageDetailFragment object) {
        object.state = creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.eventsController = graph.eventsControllerProvider.get();
        object.resourcesManager = graph.resourceProvider();
    }

    @Override
    public final void injectAiToolsListFragment(AiToolsFragment2 object) {
        object.navigator = provideAiToolNavigator();
    }

    @Override
    public final void injectCreationDetailFragment(CreationDetailFragment object) {
        object.state = creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.eventsController = graph.analyticsTrackerProvider.get();
        object.resourcesManager = androidResources(graph);
    }

    /** A category page opens its use cases through the use-case router (CreatePresenterState). */
    @Override
    public final void injectUseCaseCategoryFragment(UseCaseCategoryFragment object) {
        object.setNavigator(provideUseCaseNavigator());
    }

    /** The use-case router (CreatePresenterState.openUseCase) of the category page and the Create tab. */
    private UseCaseNavigator provideUseCaseNavigator() {
        ActivityComponentImpl component = activityComponent;
        CreatePresenterState router = new CreatePresenterState(component.activity, component.activity, component.sessionProvider.get(),
                component.getSupportFragmentManager(), parentComponent.eventsControllerProvider.get(), component.createFragmentNavigator());
        return router::openUseCase;
    }

    @Override
    public final void injectCreateFragment(CreateFragment object) {
        object.createNavigator = provideCreateNavigator();
        object.aiToolNavigator = provideAiToolNavigator();
        // The first commit's third member is the screen's network check (networkHandler, the
        // NetworkConnectivityChecker it asks isNetworkAvailable()).
        object.networkHandler = new NetworkConnectivityChecker(parentComponent.appHolder.context);
        // Its tapped use cases open through the use-case router, as a category page's do.
        object.setUseCaseNavigator(provideUseCaseNavigator());
    }

    public final void injectPhotoPreviewFragment(PhotoPreviewFragment object) {
        object.router = provideCameraNavigator();
    }

    public final void injectVideoGeneratedFragment(VideoGeneratedFragment object) {
        // Members in declaration order. The first is the activity's three-part navigator (activity,
        // navigator, fragment manager: BottomSheetNavigator, the tree's class of that shape); the
        // second and third are the graph's EventsController and ResourceProvider (the types the
        // screen names).
        object.videoGeneratedState = activityComponent.createCameraNavigator();
        DependencyGraph graph = parentComponent;
        object.eventsController = graph.eventsControllerProvider.get();
        object.resourcesManager = graph.resourceProvider();
        object.mediaHelper = provideMediaDownloader();
        object.analyticsHelper = provideShareHelper();
    }

    public final void injectMediaGridFragment(MediaGridFragment object) {
        object.navigator = activityComponent.sessionProvider.get();
    }

    @Override
    public final void injectAgentFragment(AgentFragment object) {
        DependencyGraph graph = parentComponent;
        // The first commit's five members in declaration order. The screen's navigator is the
        // graph's DialogNavigator, its media cache the graph's CacheDataSource.Factory and its
        // network monitor the graph's NetworkConnectivityManager (the types its fields name).
        object.navigator = graph.messageControllerProvider.get();
        object.editorPreferences = provideMediaDownloader();
        object.composeCacheDataSourceFactory = graph.cacheDataSourceFactoryProvider.get();
        object.composePlayerFactory = new ComposeVideoPlayerFactory(graph.appHolder.context);
        object.networkConnectivityManager = graph.networkConnectivityManagerProvider.get();
    }

    @Override
    public final void injectMediaReferenceSheet(MediaReferenceSheet object) {
        object.dispatcher = provideMediaDownloader();
        object.navigator = creationsNavigator();
    }

    /** The graph's resources for the screens' texts. */
    public static AndroidResources androidResources(DependencyGraph graph) {
        return new AndroidResources(graph.appHolder.context.getResources());
    }

    /**
     * The host activity's navigator. The creations, editor, video, compose, menu and login
     * screens navigate through it: their members are typed AppNavigator, the navigator the
     * activity component hands its own screens (sessionProvider).
     */
    public final AppNavigator creationsNavigator() {
        return activityComponent.sessionProvider.get();
    }

    public final AppNavigator editorNavigator() {
        return activityComponent.sessionProvider.get();
    }

    public final AppNavigator loginNavigator() {
        return activityComponent.sessionProvider.get();
    }

    /**
     * Builds the factory selected by {@code id} each time {@link #get()} is called.
     */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        /**
         * Every factory returned from get() captures these references through
         * SwitchingProvider.this, so each factory keeps both components reachable while it is
         * held.
         */
        public final DependencyGraph parentComponent;
        public final ActivityComponentImpl activityComponent;
        public final FragmentComponentImpl fragmentComponent;
        public final byte id;

        public SwitchingProvider(DependencyGraph dependencyGraph, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, int id) {
            this.parentComponent = dependencyGraph;
            this.activityComponent = activityComponentImpl;
            this.fragmentComponent = fragmentComponentImpl;
            // Narrowed to a byte: 0 to 11 pass unchanged, while 128 would become -128 and hit the
            // default branch.
            this.id = (byte) id;
        }

        @Override
        public final T get() {
            byte selected = id;
            // Each get() returns a new factory object, and each case number must match an id
            // passed in FragmentComponentImpl's constructor.
            switch (selected) {
                case 2:
                    return (T) new EmptyProvider();
                case 3:
                    return (T) new EmptyHandler();
                case 5:
                    return (T) new FragmentResultProvider();
                default:
                    // Reached only for an id with no case; the error carries that id, for example
                    // 12.
                    throw new AssertionError(selected);
            }
        }
    }
}
