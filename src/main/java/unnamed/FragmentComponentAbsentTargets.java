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
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;

/**
 * The fragment component's inject methods and view-model factories for screens that are not in
 * the first commit (their targets exist nowhere in the tree under any name). Moved here unchanged
 * from FragmentComponentImpl so that nothing is lost; this file stays out of the build
 * (exclude.txt). FragmentComponentImpl keeps every member the other screens use; the methods here
 * call those members by the same names, as they did there. Also here: the injector interfaces'
 * forwards for the same absent screens, moved from FragmentInjectorHub, and the single
 * assignments of three kept inject methods that read a view-model factory moved here.
 */
public abstract class FragmentComponentAbsentTargets
        // Injector interfaces dropped from FragmentInjectorHub's list: each names only a screen that
        // exists nowhere (what casts to EventListener, ResultCallback, ValueConsumer2 and
        // ResultCallback19 is a base with no subclass whose own cast names the same absent screen).
        implements EventCallback, EventListener, Callback4, ActionListener, ResultCallback, ValueConsumer2,
        OnCameraItemListener, Callback5, ResultCallback4, EventCallback2, ResultCallback19 {

    public final ActivityComponentImpl activityComponent;
    public final DependencyGraph parentComponent;
    public final Provider2<ImageSelectorAdapterFactory> itemProvider;
    public final Provider2<AssistedViewModelFactory> pageProvider;
    public final Provider2<CheckoutViewModelFactory> sessionProvider;
    public final Provider2<AiToolViewModelFactory> toolsProvider;
    public final Provider2<AiToolSheetViewModelFactory> overlayProvider;
    public final Provider2<FrameViewModelFactory> dialogProvider;
    public final Provider2<VideoViewModelFactory> settingsProvider;
    public final Provider2<ViewModelFactory> subscriptionProvider;
    public final Provider2<UploadViewModelFactory> uploadProvider;

    public FragmentComponentAbsentTargets(DependencyGraph dependencyGraph, ComponentHolder activityRetainedComponent, ActivityComponentImpl activityComponentImpl) {
        this.parentComponent = dependencyGraph;
        this.activityComponent = activityComponentImpl;
        this.itemProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 0));
        this.pageProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 1));
        // From here on a field's position no longer equals its id, because ids 2 and 3 have no
        // field. sessionProvider is id 4, the CheckoutViewModelFactory, whatever its name
        // suggests.
        this.sessionProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 4));
        this.toolsProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 6));
        this.overlayProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 7));
        this.dialogProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 8));
        this.settingsProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 9));
        // subscriptionProvider is id 10, whose factory creates VideoEditorViewModel.
        // settingsProvider above is id 9, the VideoViewModelFactory.
        this.subscriptionProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 10));
        this.uploadProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 11));
    }

    public final void injectCollectionSheetFragment(CollectionSheetFragment object) {
        // Same helper as injectScreenHelper and injectCollectionViewModelHolder. Each call returns
        // a new CollectionNavigator.
        object.collectionNavigator = provideCollectionNavigator();
    }

    public final void injectCreationPlayerHolder(com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder object) {
        DependencyGraph graph = parentComponent;
        object.externalScope = graph.applicationScopeProvider.get();
        // A new PlayerFactory per holder; nothing here shares it with other targets.
        object.playerFactory = new PlayerFactory();
        object.creationsNavigator = creationsNavigator();
        // databaseProvider.get() is read three times and cast to AppDatabase each time. The
        // repository and both DAOs each receive their own result. A provider that yields any other
        // type fails right here with ClassCastException.
        object.creationsRepository = new CreationsRepository((AppDatabase) graph.databaseProvider.get(), new CreationsDao((AppDatabase) graph.databaseProvider.get()), new CreationMediaDao((AppDatabase) graph.databaseProvider.get()));
        // provideMediaDownloader and provideShareHelper build new objects on each call, so this
        // holder owns its own downloader and share helper.
        object.mediaDownloader = provideMediaDownloader();
        object.shareHelper = provideShareHelper();
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
    }

    public final void injectUpgradeBannerFragment(UpgradeBannerFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        Activity activity2 = component.activity;
        // activity and activity2 are the same component.activity read twice. The constructor takes
        // the activity in two parameter slots, and both are filled with it.
        object.upgradeNavigator = new UpgradeNavigator(router, activity2, activity, manager);
    }

    @Override
    public final void injectScreenHolder(ScreenHolder object) {
        object.editorNavigator = editorNavigator();
    }

    public final void injectProjectHost(ProjectHost object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        Activity activity2 = component.activity;
        FragmentManager manager = component.getSupportFragmentManager();
        // Same construction as injectWorkspaceHost and injectUpgradeBannerFragment's navigator:
        // router, the activity twice, then the manager.
        object.projectNavigator = new ProjectNavigator(router, activity2, activity, manager);
    }

    public final void injectEventViewModel(EventViewModel object) {
        ActivityComponentImpl component = activityComponent;
        // EventNavigator takes only the router and the fragment manager, no Activity.
        object.eventNavigator = new EventNavigator(component.sessionProvider.get(), component.getSupportFragmentManager());
        // The graph's ClipboardHelper (over the application context), not an activity one.
        object.clipboardHelper = parentComponent.clipboardHelperProvider.get();
    }

    @Override
    public final void injectActionData(ActionData object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        // The single local activity fills both Activity parameters of ActionNavigator.
        object.actionNavigator = new ActionNavigator(router, activity, activity, manager);
        object.sessionState = parentComponent.sessionStateProvider.get();
    }

    public final void injectToolPickerFragment(ToolPickerFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        AnalyticsTracker analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        DialogLauncher dialogLauncher = component.createResourceDetailHelper();
        // This FlowNavigator form starts with the analytics tracker and the activity's
        // DialogLauncher. injectPaywallFragment uses a different FlowNavigator constructor:
        // router first, PostHog manager last.
        object.flowNavigator = new FlowNavigator(analyticsTracker, dialogLauncher, router, activity, manager);
    }

    public final void injectUpgradeDialogFragment(UpgradeDialogFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        Activity activity2 = component.activity;
        object.upgradeNavigator = new UpgradeNavigator(router, activity2, activity, manager);
    }

    public final void injectVideoPlayerFragment(VideoPlayerFragment object) {
        object.videoNavigator = videoNavigator();
    }

    public final void injectAccountMenuFragment(AccountMenuFragment object) {
        ActivityComponentImpl component = activityComponent;
        // Two-argument BackNavigator form, also used by injectAccountHostFragment. The
        // four-argument form (a third object and a byte) is the ContextSourceHolder of
        // injectDesignerFragment (byte 0) and injectPhotoEditorFragment (byte 2).
        object.backNavigator = new BackNavigator(component.activity, component.sessionProvider.get());
    }

    public final void injectImageEditorHost(ImageEditorHost object) {
        object.editorNavigator = editorNavigator();
    }

    public final void injectTutorialFragment(TutorialFragment object) {
        object.router = activityComponent.sessionProvider.get();
    }

    public final void injectSelectorFragment(SelectorFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        object.selectorNavigator = new SelectorNavigator(router, activity, manager);
    }

    @Override
    public final void injectResultData(ResultData object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        object.resultNavigator = new ResultNavigator(router, activity, manager);
    }

    public final void injectVideoResultFragment(VideoResultFragment object) {
        object.videoNavigator = videoNavigator();
    }

    public final void injectScreenHelper(ScreenHelper object) {
        object.collectionNavigator = provideCollectionNavigator();
    }

    public final void injectViewModelHost(ViewModelHost object) {
        object.checkoutFactory = sessionProvider.get();
        object.searchNavigator = activityComponent.createSearchHelper();
    }

    public final void injectExploreSearchFragment(ExploreSearchFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.exploreNavigator = new ContextSourceHolder(component.activity, component.sessionProvider.get(), null, (byte) 1);
    }

    public final void injectImagePreviewFragment(ImagePreviewFragment object) {
        object.router = activityComponent.sessionProvider.get();
    }

    public final void injectImageSelectorDialogFragment(ImageSelectorDialogFragment object) {
        // Ids 0 and 1. The adapter factory fetches the router only when create() runs, and the
        // view model factory receives its owner through create(), so neither is bound to this
        // fragment yet.
        object.adapterFactory = itemProvider.get();
        object.viewModelFactory = pageProvider.get();
    }

    public final void injectVideoShareFragment(VideoShareFragment object) {
        object.videoNavigator = videoNavigator();
    }

    public final void injectInjectorTarget(InjectorTarget object) {
        androidResources(parentComponent);
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        // Trim and crop navigators each do their own router and fragment manager lookup, and each
        // passes one activity in both Activity slots.
        object.trimNavigator = new TrimNavigator(router, activity, activity, manager);
        Activity activity2 = component.activity;
        AppNavigator router2 = component.sessionProvider.get();
        FragmentManager manager2 = component.getSupportFragmentManager();
        object.cropNavigator = new CropNavigator(router2, activity2, activity2, manager2);
        Context context = component.applicationComponent.appHolder.context;
        // VideoFileHelper takes the application context from the activity's graph, as in
        // injectVideoTrimSheet.
        object.videoFileHelper = new VideoFileHelper(context);
    }

    @Override
    public final void injectCreateViewHolder(CreateViewHolder object) {
        object.createNavigator = provideCreateNavigator();
    }

    public final void injectFeedbackDialogFragment(FeedbackDialogFragment object) {
        object.dialogHelper = new DialogHelper(activityComponent.getSupportFragmentManager());
    }

    public final void injectCheckoutBannerFragment(CheckoutBannerFragment object) {
        ActivityComponentImpl component = activityComponent;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        UserRepository userDataRepository = component.applicationComponent.userRepositoryProvider.get();
        // checkoutAdapter and eventsAdapter are both ServiceAdapter but come from different
        // constructors: one over user data, router and manager, the other over EventsHelper only.
        // Swapping the two assignments would still compile.
        object.checkoutAdapter = new ServiceAdapter(userDataRepository, router, manager);
        AnalyticsTracker eventsHelper = parentComponent.analyticsTrackerProvider.get();
        object.eventsAdapter = new ServiceAdapter(eventsHelper);
    }

    public final void injectAudioFragment(AudioFragment object) {
        ActivityComponentImpl component = activityComponent;
        // AudioNavigator is the only navigator here that takes the analytics tracker as its last
        // argument, after the fragment manager.
        object.audioNavigator = new AudioNavigator(component.activity, component.sessionProvider.get(), component.getSupportFragmentManager(), parentComponent.analyticsTrackerProvider.get());
    }

    public final void injectElementsAdapterHost(ElementsAdapterHost object) {
        ActivityComponentImpl component = activityComponent;
        object.elementsNavigator = new ElementsNavigator(component.sessionProvider.get(), component.getSupportFragmentManager());
        // overlayProvider is id 7, the AiToolSheetViewModelFactory.
        object.sheetViewModelFactory = overlayProvider.get();
    }

    public final void injectComposeHostFragment(ComposeHostFragment object) {
        object.composeNavigator = composeNavigator();
    }

    public final void injectPaywallFragment(PaywallFragment object) {
        ActivityComponentImpl component = activityComponent;
        DependencyGraph graph = parentComponent;
        // Resources and the PostHog manager come from the graph; router, activity and manager come
        // from the activity component.
        object.flowNavigator = new FlowNavigator(component.sessionProvider.get(), component.activity, androidResources(graph), component.getSupportFragmentManager(), graph.upgradeFlagsProvider.get());
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.userDataRepository = component.applicationComponent.userRepositoryProvider.get();
        object.revenueCatUserManager = graph.revenueCatUserManagerProvider.get();
    }

    public final void injectLimitReachedViewModel(LimitReachedViewModel object) {
        ActivityComponentImpl component = activityComponent;
        // Byte 0 for LimitNavigator here; injectLimitInfoFragment passes 1 to the same
        // constructor.
        object.limitNavigator = new LimitNavigator(component.activity, component.sessionProvider.get(), component.applicationComponent.userRepositoryProvider.get(), (byte) 0);
    }

    public final void injectContentFragment(ContentFragment object) {
        object.featureFlags = parentComponent.featureFlagsProvider.get();
    }

    public final void injectCameraCaptureFragment(com.daltarel.freepik.features.camera.presentation.ui.CameraCaptureFragment object) {
        object.cameraNavigator = provideCameraNavigator();
    }

    public final void injectAccountDetailsFragment(AccountDetailsFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.accountNavigator = new AccountNavigator(component.activity, component.sessionProvider.get(), component.applicationComponent.userRepositoryProvider.get());
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    public final void injectFragmentInjectTarget(FragmentInjectTarget object) {
        ActivityComponentImpl component = activityComponent;
        // This FilterNavigator form takes the fragment manager as its third argument;
        // injectFilterFragment uses the two-argument form without it.
        object.filterNavigator = new FilterNavigator(component.applicationComponent.userRepositoryProvider.get(), component.sessionProvider.get(), component.getSupportFragmentManager());
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    /**
     * A new ServiceAdapter per call over the usage repository. The AI tool factory calls this four
     * times, the video factory twice and the editor factory five times, and each call yields a
     * distinct adapter.
     */
    public final ServiceAdapter provideUsageAdapter() {
        return new ServiceAdapter(parentComponent.usageRepositoryProvider.get());
    }

    public final void injectCreationsMenuFragment(CreationsMenuFragment object) {
        object.creationsNavigator = creationsNavigator();
    }

    /**
     * A fresh repository per call, each with its own DispatcherProvider and mappers. The AI tool
     * factory builds two: one passed directly, one inside HistoryRepository.
     */
    public final CreditsRepository provideCreditsRepository() {
        DependencyGraph graph = parentComponent;
        return new CreditsRepository(
            androidResources(graph),
            new GenerationMapper(),
            new DispatcherAdapter(provideDispatcherProvider()),
            new ServiceAdapter(graph.apiClientProvider.get()),
            graph.fileProvider.get(),
            new ConfigFlagSource(graph.remoteConfig()),
            new TimeFormatter());
    }

    public final void injectLoginPromptFragment(LoginPromptFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.loginNavigator = loginNavigator();
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        component.sessionProvider.get();
    }

    public final void injectMenuSheetFragment(MenuSheetFragment object) {
        object.menuNavigator = menuNavigator();
    }

    public final void injectWorkspaceHost(WorkspaceHost object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        Activity activity2 = component.activity;
        FragmentManager manager = component.getSupportFragmentManager();
        object.projectNavigator = new ProjectNavigator(router, activity2, activity, manager);
    }

    public final void injectStyleSelectorFragment(StyleSelectorFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        AppNavigator router = component.sessionProvider.get();
        FragmentManager manager = component.getSupportFragmentManager();
        object.styleNavigator = new StyleNavigator(router, activity, activity, manager);
    }

    public final void injectMenuHostFragment(MenuHostFragment object) {
        ActivityComponentImpl component = activityComponent;
        component.sessionProvider.get();
        component.getSupportFragmentManager();
    }

    public final QuotaChecker provideQuotaChecker() {
        DependencyGraph graph = parentComponent;
        // QuotaDao gets the database cast to AppDatabase and byte 2. A new checker per call; both
        // the AI tool and the editor factories build their own.
        return new QuotaChecker(new QuotaDao((AppDatabase) graph.databaseProvider.get(), (byte) 2), new QuotaMapper(), graph.quotaStoreProvider.get(),
                new QuotaFlagSource(graph.appHolder.context, graph.featureFlagsProvider.get()));
    }

    public final void injectSearchRatingFragment(SearchRatingFragment object) {
        object.ratingManager = parentComponent.ratingManagerProvider.get();
    }

    public final void injectFilterFragment(FilterFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.filterNavigator = new FilterNavigator(component.applicationComponent.userRepositoryProvider.get(), component.sessionProvider.get());
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    public final void injectCollectionsHomeFragment(CollectionsHomeFragment object) {
        object.router = activityComponent.sessionProvider.get();
        object.resourceFormatter = new ResourceFormatter(androidResources(parentComponent), (byte) 8);
    }

    public final CreationRequestSubmitter provideCreationRequestSubmitter() {
        DependencyGraph graph = parentComponent;
        // Each submitter gets its own RequestIdGenerator and ContentResolverHelper over the
        // application context.
        return new CreationRequestSubmitter(graph.apiClientProvider.get(), new RequestIdGenerator(), new ContentResolverHelper(graph.appHolder.context));
    }

    public final void injectAccountHostFragment(AccountHostFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.backNavigator = new BackNavigator(component.activity, component.sessionProvider.get());
        androidResources(parentComponent);
    }

    /**
     * New config per call. The editor view model factory calls this three times: once directly,
     * and once inside each of two VideoEditorSettings.
     */
    public final VideoEditorConfig provideVideoEditorConfig() {
        DependencyGraph graph = parentComponent;
        AndroidResources androidResources = androidResources(graph);
        DispatcherProvider dispatcherProvider = provideDispatcherProvider();
        DispatcherBridge dispatcherBridge = new DispatcherBridge(dispatcherProvider);
        // The bridge is wrapped with byte 22 for the empty-state factory and 21 here; both values
        // are passed through as they stand.
        ServiceAdapter dispatcherAdapter = new ServiceAdapter(dispatcherBridge, (byte) 21);
        GenerationMapper mapper = new GenerationMapper();
        EmptyStateFactory emptyStateFactory = new EmptyStateFactory((byte) 22);
        graph.remoteConfig();
        EditorDefaults editorDefaults = new EditorDefaults();
        AndroidResources androidResources2 = androidResources(graph);
        ResourceTexts resourceTexts = new ResourceTexts(androidResources2);
        NetworkStatusMonitor networkMonitor = graph.fileProvider.get();
        // Arguments are positional; androidResources is the first getAndroidResources() read, and
        // the second only goes into ResourceTexts.
        return new VideoEditorConfig(androidResources, dispatcherAdapter, mapper, emptyStateFactory, editorDefaults, resourceTexts, networkMonitor);
    }

    public final void injectLimitInfoFragment(LimitInfoFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.limitNavigator = new LimitNavigator(component.activity, component.sessionProvider.get(), component.applicationComponent.userRepositoryProvider.get(), (byte) 1);
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    public final void injectImageEditorToolsFragment(ImageEditorToolsFragment object) {
        object.editorNavigator = editorNavigator();
    }

    public final void injectScreenFragment(ScreenFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.screenNavigator = new ScreenNavigator(component.sessionProvider.get(), component.getSupportFragmentManager());
    }

    public final void injectMenuFragment(MenuFragment object) {
        object.menuNavigator = menuNavigator();
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    public final void injectActionHost(ActionHost object) {
        object.editorNavigator = editorNavigator();
    }

    public final void injectCollectionViewModelHolder(CollectionViewModelHolder object) {
        object.collectionNavigator = provideCollectionNavigator();
    }

    public final void injectRatingFragment(RatingFragment object) {
        object.router = activityComponent.sessionProvider.get();
    }

    public final void injectPreloadHost(PreloadHost object) {
        object.router = activityComponent.sessionProvider.get();
        DependencyGraph graph = parentComponent;
        object.videoSettings = graph.videoSettingsProvider.get();
        object.featureFlags = graph.featureFlagsProvider.get();
        object.agentSession = graph.agentSessionProvider.get();
    }

    public final void injectUiViewModel(UiViewModel object) {
        ActivityComponentImpl component = activityComponent;
        object.uiNavigator = new UiNavigator(component.sessionProvider.get(), component.getSupportFragmentManager(), androidResources(parentComponent));
        // uploadProvider is id 11, the UploadViewModelFactory.
        object.uploadViewModelFactory = uploadProvider.get();
    }

    @Override
    public final void injectUiEvent(UiEvent object) {
        menuNavigator();
    }

    public final void injectPromptWarningFragment(PromptWarningFragment object) {
        object.router = activityComponent.sessionProvider.get();
    }

    @Override
    public final void injectUserBannedBottomFragment(UserBannedFragment object) {
        DependencyGraph graph = parentComponent;
        // A new UserBanChecker per injection; the AI tool factory builds a separate one from the
        // same two sources.
        object.userBanChecker = new UserBanChecker(graph.remoteConfig(), graph.aiToolsRepositoryProvider.get());
        object.router = activityComponent.sessionProvider.get();
        object.usageLimitChecker = graph.usageLimitCheckerProvider.get();
    }

    public final void injectComposeFragment(ComposeFragment object) {
        object.composeNavigator = composeNavigator();
        object.androidResources = androidResources(parentComponent);
        // subscriptionProvider is id 10, whose factory creates VideoEditorViewModel.
        object.videoEditorViewModelFactory = subscriptionProvider.get();
    }

    @Override
    public final void injectDownloadScreenState(DownloadScreenState object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        ActivityComponentImpl component = activityComponent;
        object.downloadNavigator = new DownloadNavigator(component.activity, component.sessionProvider.get(), component.getSupportFragmentManager(), component.applicationComponent.userRepositoryProvider.get());
    }

    public final AppNavigator videoNavigator() {
        return activityComponent.sessionProvider.get();
    }

    public final AppNavigator composeNavigator() {
        return activityComponent.sessionProvider.get();
    }

    public final AppNavigator menuNavigator() {
        return activityComponent.sessionProvider.get();
    }

    /**
     * A new DispatcherProvider on every call, wrapping the activity's userPlanDataSource().
     * Credits repositories, the video editor config and several view model factories call this, so
     * all of them depend on the activity component as well as the graph.
     */
    public final DispatcherProvider provideDispatcherProvider() {
        return new DispatcherProvider(activityComponent.userPlanDataSource());
    }

    // Single assignments of kept inject methods (the rest of each method stays in
    // FragmentComponentImpl): their factories build view models that exist nowhere.

    public final void injectFramePickerModal(FramePickerModal object) {
        // dialogProvider is id 8, the FrameViewModelFactory, whose create also takes a FrameType.
        object.viewModelAssistedFactory = dialogProvider.get();
    }

    public final void injectImageGeneratorFragment(com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment object) {
        // toolsProvider is id 6, the AiToolViewModelFactory.
        object.aiToolViewModelFactory = toolsProvider.get();
    }

    public final void injectVideoGeneratedFragment(VideoGeneratedFragment object) {
        // settingsProvider is id 9, the VideoViewModelFactory.
        object.navigationHelper = settingsProvider.get();
    }

    // Moved from FragmentInjectorHub (its abstract declarations and forwards for these screens).
    // Targets not found in the tree under these names yet (see notes/frag.md).
    public abstract void injectCreateViewHolder(CreateViewHolder fragment);
    public abstract void injectDownloadScreenState(DownloadScreenState fragment);
    public abstract void injectResultData(ResultData fragment);
    public abstract void injectScreenHolder(ScreenHolder fragment);
    public abstract void injectActionData(ActionData fragment);
    public abstract void injectUiEvent(UiEvent fragment);
    public abstract void injectUserBannedBottomFragment(UserBannedFragment fragment);

    @Override
    public final void onEvent(CreateViewHolder expanded) {
        injectCreateViewHolder(expanded);
    }

    @Override
    public final void onEvent(DownloadScreenState event) {
        injectDownloadScreenState(event);
    }

    @Override
    public final void onResultReady(ResultData resultData) {
        injectResultData(resultData);
    }

    @Override
    public final void onResult(ScreenHolder screenHolder) {
        injectScreenHolder(screenHolder);
    }

    @Override
    public final void handleAction(ActionData actionData) {
        injectActionData(actionData);
    }

    @Override
    public final void onResult(UiEvent uiEvent) {
        injectUiEvent(uiEvent);
    }

    @Override
    public final void deliver(UserBannedFragment value) {
        injectUserBannedBottomFragment(value);
    }

    @Override
    public final void onItemSelected(CameraItem camera) {
        injectByType(camera);
    }

    @Override
    public final void accept(CaptureResult result) {
        injectByType(result);
    }

    @Override
    public final void onResult(ComposeAdapterSource source) {
        injectByType(source);
    }

    @Override
    public final void notifyEvent(CallbackEvent event) {
        injectByType(event);
    }

    @Override
    public final void onResult(PopupOwner owner) {
        injectByType(owner);
    }

    /** Moved from ResultCallback3: its method for a screen that exists nowhere. */
    public interface ResultCallback3Absent {
        /** Called with the result data once it is ready. */
        void onResultReady(ResultData resultData);
    }

    /** SwitchingProvider's cases for the factories above (ids 2, 3 and 5 stay in FragmentComponentImpl). */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        public final DependencyGraph parentComponent;
        public final ActivityComponentImpl activityComponent;
        public final FragmentComponentImpl fragmentComponent;
        public final byte id;

        public SwitchingProvider(DependencyGraph dependencyGraph, ActivityComponentImpl activityComponentImpl, FragmentComponentImpl fragmentComponentImpl, int id) {
            this.parentComponent = dependencyGraph;
            this.activityComponent = activityComponentImpl;
            this.fragmentComponent = fragmentComponentImpl;
            this.id = (byte) id;
        }

        @Override
        public final T get() {
            byte selected = id;
            switch (selected) {
                case 0:
                    return (T) new ImageSelectorAdapterFactory() {
                        public final ImageSelectorAdapter create(ImageSelectorDialogFragment fragment) {
                            // The router is fetched when an adapter is created, once per adapter,
                            // not when this factory is built.
                            return new ImageSelectorAdapter(SwitchingProvider.this.activityComponent.sessionProvider.get(), fragment);
                        }
                    };
                case 1:
                    return (T) new AssistedViewModelFactory() {
                        public final ImageSelectorViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            // When built by FragmentComponentImpl,
                            // fragmentComponent.parentComponent is the same graph as this
                            // provider's parentComponent.
                            Context context = SwitchingProvider.this.fragmentComponent.parentComponent.appHolder.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context);
                            PermissionChecker permissionChecker = new PermissionChecker(permissionHelper);
                            return new ImageSelectorViewModel(owner, permissionChecker);
                        }
                    };
                case 4:
                    return (T) new CheckoutViewModelFactory() {
                        public final CheckoutViewModel create(androidx.lifecycle.SavedStateHandle savedStateHandle) {
                            DependencyGraph graph = SwitchingProvider.this.fragmentComponent.parentComponent;
                            CheckoutRepository checkoutRepository = graph.checkoutRepositoryProvider.get();
                            UserRepository userDataRepository = graph.userRepositoryProvider.get();
                            ProfileRepository profileRepository = graph.profileRepositoryProvider.get();
                            // Built bottom-up: quota source with byte 1, then billing attribution,
                            // attribution source and repository. Each step takes the previous one,
                            // so this order cannot be rearranged.
                            UserQuotaSource quotaSource = new UserQuotaSource(profileRepository, (byte) 1);
                            BillingClientWrapper billingClient = graph.billingClientProvider.get();
                            BillingAttributionSource billingAttribution = new BillingAttributionSource(quotaSource, billingClient);
                            AttributionSource attributionSource = new AttributionSource(billingAttribution);
                            AttributionRepository attributionRepository = new AttributionRepository(checkoutRepository, userDataRepository, attributionSource);
                            ClockProvider clock = new ClockProvider();
                            // The SavedStateHolder passed to create() goes straight to the view
                            // model; a new ClockProvider is made per view model.
                            return new CheckoutViewModel(savedStateHandle, attributionRepository, clock);
                        }
                    };
                case 6:
                    return (T) new AiToolViewModelFactory() {
                        public final AiToolViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appHolder.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            CreditsRepository creditsRepository = component.provideCreditsRepository();
                            DependencyGraph componentGraph = component.parentComponent;
                            // analyticsTracker is read four times from the same provider:
                            // directly, and for GenerationRunner, GenerationTracker and
                            // OriginalsClient.
                            AnalyticsTracker analyticsTracker = componentGraph.analyticsTrackerProvider.get();
                            // AiToolsQuery is built with bytes 4, 0, 2, 3 and 1 in this method.
                            // They share one type, so only each variable's byte tells them apart.
                            AiToolsQuery toolsQuery4 = new AiToolsQuery(componentGraph.aiToolsRepositoryProvider.get(), (byte) 4);
                            AiToolsSource toolsSource2 = new AiToolsSource(componentGraph.aiToolsRepositoryProvider.get(), (byte) 2);
                            GenerationRemoteSource generationSource = new GenerationRemoteSource(componentGraph.generationApiProvider.get());
                            AnalyticsTracker analyticsTracker2 = componentGraph.analyticsTrackerProvider.get();
                            GenerationRunner generationRunner = new GenerationRunner(toolsSource2, generationSource, analyticsTracker2);
                            GenerationStateMapper stateMapper = new GenerationStateMapper();
                            AppSettings appSettings = componentGraph.appSettingsProvider.get();
                            ApiRequestSource requestSource1 = new ApiRequestSource(componentGraph.apiClientProvider.get(), (byte) 1);
                            AiModelsDataSource modelsDataSource = componentGraph.aiModelsDataSource();
                            GenerationRemoteSource generationSource2 = new GenerationRemoteSource(componentGraph.generationApiProvider.get());
                            ModelsRepository modelsRepository = new ModelsRepository(modelsDataSource, generationSource2);
                            DataSourceAdapter postHogSource = new DataSourceAdapter(componentGraph.upgradeFlagsProvider.get());
                            AnalyticsTracker analyticsTracker3 = componentGraph.analyticsTrackerProvider.get();
                            GenerationTracker generationTracker = new GenerationTracker(postHogSource, analyticsTracker3);
                            ImageGenerationUseCase imageGeneration = new ImageGenerationUseCase(analyticsTracker, toolsQuery4, generationRunner, stateMapper, appSettings, requestSource1, modelsRepository, generationTracker);
                            GalleryDownloader galleryDownloader = new GalleryDownloader(componentGraph.appHolder.context);
                            MediaDownloader mediaDownloader = component.provideMediaDownloader();
                            AndroidResources androidResources = androidResources(graph);
                            CoroutineScope externalScope = graph.applicationScopeProvider.get();
                            ImageSaver imageSaver = new ImageSaver(componentGraph.appHolder.context);
                            AiToolsQuery toolsQuery0 = new AiToolsQuery(componentGraph.aiToolsRepositoryProvider.get(), (byte) 0);
                            AiToolsQuery toolsQuery2 = new AiToolsQuery(componentGraph.aiToolsRepositoryProvider.get(), (byte) 2);
                            ProjectRepository projectRepository = new ProjectRepository();
                            ShareHelper shareHelper = component.provideShareHelper();
                            RemoteConfigHelper remoteConfigHelper = component.provideRemoteConfigHelper();
                            UserBanChecker userBanChecker = new UserBanChecker(componentGraph.remoteConfig(), componentGraph.aiToolsRepositoryProvider.get());
                            FlagReader flagReader = new FlagReader(componentGraph.remoteConfig());
                            UsageLimitSource usageLimitSource = new UsageLimitSource(component.provideUsageAdapter());
                            ServiceAdapter usageAdapter = component.provideUsageAdapter();
                            AiToolsStatus toolsStatus2 = new AiToolsStatus(componentGraph.aiToolsRepositoryProvider.get(), (byte) 2);
                            FeatureFlagResolver flagResolver = new FeatureFlagResolver(componentGraph.remoteConfig(), new FlagReader(componentGraph.remoteConfig()));
                            PresetConfig presetConfig = new PresetConfig(componentGraph.remoteConfig());
                            CostConfig costConfig = new CostConfig(componentGraph.remoteConfig());
                            PresetConfig presetConfig2 = new PresetConfig(componentGraph.remoteConfig());
                            BandwidthChecker bandwidthChecker = graph.bandwidthCheckerProvider.get();
                            CreationRequestSubmitter requestSubmitter = component.provideCreationRequestSubmitter();
                            TokenRepository tokenRepository = new TokenRepository(componentGraph.aiToolsRepositoryProvider.get());
                            MetadataUploader metadataUploader = new MetadataUploader(componentGraph.appHolder.context, componentGraph.metadataStoreProvider.get());
                            GenerationMapper mapper = new GenerationMapper();
                            DispatcherProvider dispatcherProvider = component.provideDispatcherProvider();
                            ImageCompressor imageCompressor = new ImageCompressor();
                            FileSizeReader fileSizeReader = new FileSizeReader();
                            ResourceFormatter taskFormatter = new ResourceFormatter(componentGraph.taskApiProvider.get());
                            ProfileRepository profileRepository = componentGraph.profileRepositoryProvider.get();
                            UserRepository userDataRepository = componentGraph.userRepositoryProvider.get();
                            TaskCreator taskCreator = new TaskCreator(taskFormatter, profileRepository, userDataRepository);
                            AiToolsQuery toolsQuery3 = new AiToolsQuery(componentGraph.aiToolsRepositoryProvider.get(), (byte) 3);
                            UserQuotaSource uploadDataSource = graph.uploadDataSource();
                            AiToolsSource toolsSource0 = new AiToolsSource(componentGraph.aiToolsRepositoryProvider.get(), (byte) 0);
                            AiToolsStatus toolsStatus1 = new AiToolsStatus(componentGraph.aiToolsRepositoryProvider.get(), (byte) 1);
                            AudioDataSource audioDataSource = new AudioDataSource(componentGraph.aiToolsRepositoryProvider.get(), componentGraph.uploadDataSource());
                            UsageTracker usageTracker = new UsageTracker(componentGraph.usageTrackingStoreProvider.get());
                            ProfileRepository profileRepository2 = componentGraph.profileRepositoryProvider.get();
                            ProfileRepository profileRepository3 = componentGraph.profileRepositoryProvider.get();
                            EventsHelper eventsHelper = componentGraph.eventsHelperProvider.get();
                            RevenueCatUserManager revenueCatUserManager = componentGraph.revenueCatUserManagerProvider.get();
                            SubscriptionChecker subscriptionChecker = new SubscriptionChecker(profileRepository3, eventsHelper, revenueCatUserManager);
                            SubscriptionStatusSource subscriptionStatusSource = componentGraph.subscriptionStatusSource();
                            BillingStatusSource billingStatusSource = new BillingStatusSource(componentGraph.billingClientProvider.get(), componentGraph.usageTrackingStoreProvider.get());
                            // profileRepository2 and profileRepository3 are two reads of the same
                            // provider: one goes to EntitlementRepository directly, the other into
                            // SubscriptionChecker.
                            EntitlementRepository entitlementRepository = new EntitlementRepository(profileRepository2, subscriptionChecker, subscriptionStatusSource, billingStatusSource);
                            AiToolsLoader toolsLoader = new AiToolsLoader(componentGraph.aiToolsRepositoryProvider.get(), component.provideDispatcherProvider());
                            AiToolsQuery toolsQuery1 = new AiToolsQuery(componentGraph.aiToolsRepositoryProvider.get(), (byte) 1);
                            CreditsRepository creditsRepository2 = component.provideCreditsRepository();
                            GenerationMapper mapper2 = new GenerationMapper();
                            QuotaChecker quotaChecker = component.provideQuotaChecker();
                            NetworkStatusMonitor networkMonitor = componentGraph.fileProvider.get();
                            // HistoryRepository takes the second credits repository, not the one
                            // passed to the view model as creditsRepository.
                            HistoryRepository historyRepository = new HistoryRepository(creditsRepository2, mapper2, quotaChecker, networkMonitor);
                            DownloadSource downloadSource = new DownloadSource(componentGraph.downloadRepositoryProvider.get(), (byte) 0);
                            FeatureUsageRepository featureUsageRepository = new FeatureUsageRepository((byte) 2);
                            AiToolsSource toolsSource3 = new AiToolsSource(componentGraph.aiToolsRepositoryProvider.get(), (byte) 3);
                            GenerationStateMapper stateMapper2 = new GenerationStateMapper();
                            ServiceAdapter usageAdapter2 = component.provideUsageAdapter();
                            DispatcherProvider dispatcherProvider2 = component.provideDispatcherProvider();
                            UsageLimitSource usageLimitSource2 = new UsageLimitSource(component.provideUsageAdapter());
                            QuotaCalculator quotaCalculator = new QuotaCalculator(usageAdapter2, dispatcherProvider2, usageLimitSource2);
                            CostConfig costConfig2 = new CostConfig(componentGraph.remoteConfig());
                            FlagReader flagReader2 = new FlagReader(componentGraph.remoteConfig());
                            TranscriptionApi transcriptionApi = componentGraph.transcriptionApiProvider.get();
                            // Credentials are provided again from credentialConfig at each use;
                            // SignedRequestBuilder below makes its own call.
                            Credentials credentials = CredentialModule.provide(componentGraph.credentialConfig);
                            TranscriptionRemoteSource transcriptionRemoteSource = new TranscriptionRemoteSource(transcriptionApi, credentials);
                            // Wrapped twice: byte 17 around the remote source, then byte 9 around
                            // that, and TranscriptionRepository takes the outer one. The editor
                            // factory in case 10 builds the same chain.
                            DataSourceAdapter transcriptionSource17 = new DataSourceAdapter(transcriptionRemoteSource, (byte) 17);
                            DataSourceAdapter transcriptionSource9 = new DataSourceAdapter(transcriptionSource17, (byte) 9);
                            TranscriptionRepository transcriptionRepository = new TranscriptionRepository(transcriptionSource9, androidResources(componentGraph));
                            DataSourceAdapter postHogSource2 = new DataSourceAdapter(componentGraph.upgradeFlagsProvider.get());
                            OriginalsApi originalsApi = componentGraph.originalsApiProvider.get();
                            Context context2 = componentGraph.appHolder.context;
                            SignedRequestBuilder requestBuilder = new SignedRequestBuilder(context2, CredentialModule.provide(componentGraph.credentialConfig));
                            OriginalsCache originalsCache = componentGraph.originalsCacheProvider.get();
                            AnalyticsTracker analyticsTracker4 = componentGraph.analyticsTrackerProvider.get();
                            OriginalsClient originalsClient = new OriginalsClient(postHogSource2, originalsApi, requestBuilder, originalsCache, analyticsTracker4);
                            UsageLimitChecker usageLimitChecker = graph.usageLimitCheckerProvider.get();
                            // Arguments are positional and many neighbours share a type:
                            // toolsQuery0, toolsQuery2, toolsQuery3 and toolsQuery1; presetConfig
                            // and presetConfig2; costConfig and costConfig2; flagReader and
                            // flagReader2. Swapping any of them compiles and quietly changes which
                            // instance the view model uses, so reorder only together with
                            // AiToolViewModel's parameters.
                            return new AiToolViewModel(context, owner, creditsRepository, imageGeneration, galleryDownloader, mediaDownloader, androidResources, externalScope, imageSaver, toolsQuery0, toolsQuery2, projectRepository, shareHelper, remoteConfigHelper, userBanChecker, flagReader,
                                    usageLimitSource, usageAdapter, toolsStatus2, flagResolver, presetConfig, costConfig, presetConfig2, bandwidthChecker, requestSubmitter, tokenRepository, metadataUploader, mapper, dispatcherProvider, imageCompressor, fileSizeReader, taskCreator, toolsQuery3, uploadDataSource, toolsSource0,
                                    toolsStatus1, audioDataSource, usageTracker, entitlementRepository, toolsLoader, toolsQuery1, historyRepository, downloadSource, featureUsageRepository, toolsSource3, stateMapper2, quotaCalculator, costConfig2, flagReader2, transcriptionRepository, originalsClient, usageLimitChecker);
                        }
                    };
                case 7:
                    return (T) new AiToolSheetViewModelFactory() {
                        public final AiToolSheetViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.parentComponent.appHolder.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            // AiToolsSource with byte 1, the same form used by the upload factory
                            // in case 11.
                            AiToolsSource toolsSource1 = new AiToolsSource(component.parentComponent.aiToolsRepositoryProvider.get(), (byte) 1);
                            AiToolsLoader toolsLoader = new AiToolsLoader(component.parentComponent.aiToolsRepositoryProvider.get(), component.provideDispatcherProvider());
                            AndroidResources androidResources = androidResources(component.parentComponent);
                            AiToolTextsProvider uiTextsProvider = new AiToolTextsProvider(androidResources);
                            return new AiToolSheetViewModel(context, owner, toolsSource1, toolsLoader, uiTextsProvider);
                        }
                    };
                case 8:
                    return (T) new FrameViewModelFactory() {
                        public final FrameViewModel create(androidx.fragment.app.FragmentActivity owner, FrameType frameType) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            Context context = componentGraph.appHolder.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context);
                            PermissionChecker permissionChecker = new PermissionChecker(permissionHelper);
                            ImageSaver imageSaver = new ImageSaver(context);
                            TemplateSource templateSource = new TemplateSource(componentGraph.templateApiProvider.get(), (byte) 0);
                            // context, context2 and context3 are read by different paths from the
                            // same graph.
                            Context context2 = component.parentComponent.appHolder.context;
                            SignedRequestBuilder requestBuilder = new SignedRequestBuilder(context2, CredentialModule.provide(component.parentComponent.credentialConfig));
                            FrameMapper frameMapper = new FrameMapper();
                            CreationRequestSubmitter requestSubmitter = component.provideCreationRequestSubmitter();
                            FrameRepository frameRepository = new FrameRepository(templateSource, requestBuilder, frameMapper, requestSubmitter);
                            Context context3 = provider.parentComponent.appHolder.context;
                            return new FrameViewModel(owner, frameType, permissionChecker, imageSaver, frameRepository, context3);
                        }
                    };
                case 9:
                    return (T) new VideoViewModelFactory() {
                        public final VideoViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appHolder.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            VideoTextsProvider textsProvider = new VideoTextsProvider(androidResources(componentGraph));
                            AndroidResources androidResources = androidResources(graph);
                            VideoGenerationSource generationSource = new VideoGenerationSource(componentGraph.generationApiProvider.get());
                            ChatMessagesSource messagesSource = new ChatMessagesSource(componentGraph.chatRepositoryProvider.get());
                            DataSourceAdapter chatSource = new DataSourceAdapter(componentGraph.chatRepositoryProvider.get());
                            RequestIdGenerator requestIdGenerator = new RequestIdGenerator();
                            ChatRepository chatRepository = componentGraph.chatRepositoryProvider.get();
                            GenerationRemoteSource remoteSource = new GenerationRemoteSource(componentGraph.generationApiProvider.get());
                            ChatImageSender imageSender = new ChatImageSender(remoteSource, requestIdGenerator, chatRepository);
                            ChatHistorySource historySource = new ChatHistorySource(componentGraph.chatRepositoryProvider.get(), componentGraph.userRepositoryProvider.get());
                            AnalyticsTracker analyticsTracker = componentGraph.analyticsTrackerProvider.get();
                            ResourceTexts resourceTexts = new ResourceTexts(androidResources(componentGraph));
                            ChatInteractor chatInteractor = new ChatInteractor(messagesSource, chatSource, imageSender, historySource, analyticsTracker, resourceTexts);
                            RemoteConfigHelper remoteConfigHelper = component.provideRemoteConfigHelper();
                            AppSettings appSettings = graph.appSettingsProvider.get();
                            // Taken from the activity component, so each VideoViewModel depends on
                            // the activity as well as the graph.
                            UserPlanDataSource userPlanDataSource = provider.activityComponent.userPlanDataSource();
                            UsageLimitSource usageLimitSource = new UsageLimitSource(component.provideUsageAdapter());
                            QuotaStatusSource quotaStatusSource = new QuotaStatusSource(component.provideUsageAdapter());
                            AiToolsStatus toolsStatus2 = new AiToolsStatus(componentGraph.aiToolsRepositoryProvider.get(), (byte) 2);
                            FeatureFlagResolver flagResolver = new FeatureFlagResolver(componentGraph.remoteConfig(), new FlagReader(componentGraph.remoteConfig()));
                            // Built from four parts: AiToolsStatus byte 2, a flag resolver, a
                            // usage limit source and a quota status source. Case 10 builds the
                            // same resolver from its own copies.
                            VideoQuotaResolver quotaResolver = new VideoQuotaResolver(toolsStatus2, flagResolver, usageLimitSource, quotaStatusSource);
                            CoroutineScope externalScope = graph.applicationScopeProvider.get();
                            UsageLimitChecker usageLimitChecker = graph.usageLimitCheckerProvider.get();
                            return new VideoViewModel(context, owner, textsProvider, androidResources, generationSource, chatInteractor, remoteConfigHelper, appSettings, userPlanDataSource, quotaResolver, externalScope, usageLimitChecker);
                        }
                    };
                case 10:
                    return (T) new ViewModelFactory() {
                        @Override
                        public final VideoEditorViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appHolder.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            ChatRepository chatRepository = componentGraph.chatRepositoryProvider.get();
                            AnalyticsEventSource eventSource = new AnalyticsEventSource(componentGraph.upgradeFlagsProvider.get(), (byte) 1);
                            ChatSender chatSender = new ChatSender(chatRepository, eventSource);
                            ChatHistorySource historySource = new ChatHistorySource(componentGraph.chatRepositoryProvider.get(), componentGraph.userRepositoryProvider.get());
                            // The first of three VideoEditorConfig instances made in this create.
                            // This one is passed directly, editorSettings feeds
                            // VoiceInputRepository, and editorSettings2 goes to the view model.
                            VideoEditorConfig editorConfig = component.provideVideoEditorConfig();
                            DispatcherProvider dispatcherProvider = component.provideDispatcherProvider();
                            CreationsDao creationsDao = new CreationsDao((AppDatabase) componentGraph.databaseProvider.get());
                            CreationsSource creationsSource = new CreationsSource(creationsDao);
                            UsageSource usageSource = new UsageSource(componentGraph.usageRepositoryProvider.get());
                            ServiceAdapter usageAdapter = component.provideUsageAdapter();
                            UserPlanDataSource userPlanDataSource = provider.activityComponent.userPlanDataSource();
                            ChatDraftStore draftStore = new ChatDraftStore(componentGraph.chatRepositoryProvider.get(), componentGraph.userRepositoryProvider.get(), componentGraph.uploadDataSource());
                            ChatUploadSource uploadSource = new ChatUploadSource(componentGraph.chatRepositoryProvider.get(), component.provideDispatcherProvider());
                            ChatSuggestionsSource suggestionsSource = new ChatSuggestionsSource(componentGraph.chatRepositoryProvider.get(), new RequestIdGenerator(), new ResourceTexts(androidResources(componentGraph)));
                            AndroidResources androidResources = androidResources(graph);
                            TokenRepository tokenRepository = new TokenRepository(componentGraph.aiToolsRepositoryProvider.get());
                            ChatAttachmentReader attachmentReader = new ChatAttachmentReader(componentGraph.appHolder.context, new GenerationMapper());
                            ChatFlags chatFlags = new ChatFlags(componentGraph.remoteConfig());
                            // Read for its side effect only.
                            Object chatSessionDefault = ChatSessionStore.DEFAULT;
                            ChatSessionStore sessionStore = new ChatSessionStore(componentGraph.appHolder.context, componentGraph.chatRepositoryProvider.get(), androidResources(componentGraph));
                            // Read for its side effect only.
                            Object chatSyncDefault = ChatSyncManager.DEFAULT;
                            ChatSyncManager syncManager = new ChatSyncManager(componentGraph.chatRepositoryProvider.get(), componentGraph.userRepositoryProvider.get(), componentGraph.uploadDataSource(), androidResources(componentGraph));
                            ChatMessagesSource messagesSource = new ChatMessagesSource(componentGraph.chatRepositoryProvider.get());
                            DataSourceAdapter chatSource = new DataSourceAdapter(componentGraph.chatRepositoryProvider.get());
                            Context context2 = componentGraph.appHolder.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context2);
                            AudioRecorderHelper audioRecorder = new AudioRecorderHelper(context2, CredentialModule.provide(componentGraph.credentialConfig));
                            AudioPlayerHelper audioPlayer = new AudioPlayerHelper(componentGraph.appHolder.context, CredentialModule.provide(componentGraph.credentialConfig));
                            ClipboardReader clipboardReader = new ClipboardReader(componentGraph.appHolder.context);
                            VoiceInputSource voiceInputSource = new VoiceInputSource(componentGraph.chatRepositoryProvider.get(), componentGraph.userRepositoryProvider.get(), componentGraph.dataSourceAdapter());
                            VideoEditorSettings editorSettings = new VideoEditorSettings(component.provideVideoEditorConfig());
                            VoiceInputRepository voiceInputRepository = new VoiceInputRepository(voiceInputSource, editorSettings);
                            VideoFlags videoFlags = new VideoFlags(componentGraph.remoteConfig());
                            ChatFlags chatFlags2 = new ChatFlags(componentGraph.remoteConfig());
                            VideoEditorSettings editorSettings2 = new VideoEditorSettings(component.provideVideoEditorConfig());
                            ResourceTexts resourceTexts = new ResourceTexts(androidResources(componentGraph));
                            DataSourceAdapter apiSource = new DataSourceAdapter(componentGraph.apiClientProvider.get());
                            ApiRequestSource requestSource0 = new ApiRequestSource(componentGraph.apiClientProvider.get(), (byte) 0);
                            GenerationMapper mapper = new GenerationMapper();
                            EmptyStateFactory emptyStateFactory = new EmptyStateFactory((byte) 22);
                            QuotaChecker quotaChecker = component.provideQuotaChecker();
                            QuotaPresenter quotaPresenter = new QuotaPresenter(mapper, emptyStateFactory, quotaChecker);
                            FeatureUsageRepository featureUsageRepository = new FeatureUsageRepository((byte) 2);
                            VoiceoverRepository voiceRepository = graph.voiceRepositoryProvider.get();
                            Context context3 = componentGraph.appHolder.context;
                            // LocaleHelper comes from the activity component, not the graph.
                            LocaleHelper localeHelper = component.activityComponent.localeHelperProvider.get();
                            SpeechInputHelper speechInputHelper = new SpeechInputHelper(context3, localeHelper, CredentialModule.provide(componentGraph.credentialConfig));
                            // usageLimitSource, quotaStatusSource and flagResolver go straight to
                            // the view model. The copies suffixed 2 feed VideoQuotaResolver
                            // instead. They share types, so keep that split when editing.
                            UsageLimitSource usageLimitSource = new UsageLimitSource(component.provideUsageAdapter());
                            QuotaStatusSource quotaStatusSource = new QuotaStatusSource(component.provideUsageAdapter());
                            FeatureFlagResolver flagResolver = new FeatureFlagResolver(componentGraph.remoteConfig(), new FlagReader(componentGraph.remoteConfig()));
                            PresetConfig presetConfig = new PresetConfig(componentGraph.remoteConfig());
                            UsageLimitSource usageLimitSource2 = new UsageLimitSource(component.provideUsageAdapter());
                            QuotaStatusSource quotaStatusSource2 = new QuotaStatusSource(component.provideUsageAdapter());
                            AiToolsStatus toolsStatus2 = new AiToolsStatus(componentGraph.aiToolsRepositoryProvider.get(), (byte) 2);
                            FeatureFlagResolver flagResolver2 = new FeatureFlagResolver(componentGraph.remoteConfig(), new FlagReader(componentGraph.remoteConfig()));
                            VideoQuotaResolver quotaResolver = new VideoQuotaResolver(toolsStatus2, flagResolver2, usageLimitSource2, quotaStatusSource2);
                            PaywallConfigReader postHogManager = graph.upgradeFlagsProvider.get();
                            TranscriptionApi transcriptionApi = componentGraph.transcriptionApiProvider.get();
                            Credentials credentials = CredentialModule.provide(componentGraph.credentialConfig);
                            TranscriptionRemoteSource transcriptionRemoteSource = new TranscriptionRemoteSource(transcriptionApi, credentials);
                            DataSourceAdapter transcriptionSource17 = new DataSourceAdapter(transcriptionRemoteSource, (byte) 17);
                            DataSourceAdapter transcriptionSource9 = new DataSourceAdapter(transcriptionSource17, (byte) 9);
                            TranscriptionRepository transcriptionRepository = new TranscriptionRepository(transcriptionSource9, androidResources(componentGraph));
                            // Positional arguments again: chatFlags and chatFlags2, and the usage,
                            // quota and flag objects versus those inside quotaResolver, are
                            // same-typed pairs whose order must follow VideoEditorViewModel's
                            // parameters.
                            return new VideoEditorViewModel(context, owner, chatSender, historySource, editorConfig, dispatcherProvider, creationsSource, usageSource, usageAdapter, userPlanDataSource, draftStore, uploadSource, suggestionsSource, androidResources, tokenRepository, attachmentReader, chatFlags,
                                    sessionStore, syncManager, messagesSource, chatSource, permissionHelper, audioRecorder, audioPlayer, clipboardReader, voiceInputRepository, videoFlags, chatFlags2, editorSettings2, resourceTexts, apiSource, requestSource0, quotaPresenter, featureUsageRepository, voiceRepository,
                                    speechInputHelper, usageLimitSource, quotaStatusSource, flagResolver, presetConfig, quotaResolver, postHogManager, transcriptionRepository);
                        }
                    };
                case 11:
                    return (T) new UploadViewModelFactory() {
                        public final UploadViewModel create(androidx.fragment.app.FragmentActivity owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.parentComponent.appHolder.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            AiToolsSource toolsSource1 = new AiToolsSource(component.parentComponent.aiToolsRepositoryProvider.get(), (byte) 1);
                            ChatRepository chatRepository = component.parentComponent.chatRepositoryProvider.get();
                            ChatUploadSource repository = new ChatUploadSource(chatRepository, component.provideDispatcherProvider());
                            AndroidResources androidResources = androidResources(component.parentComponent);
                            UploadTextsProvider uiTextsProvider = new UploadTextsProvider(androidResources);
                            // AiToolsSource byte 1 matches case 7; the upload source gets its own
                            // DispatcherProvider.
                            return new UploadViewModel(context, owner, toolsSource1, repository, uiTextsProvider);
                        }
                    };
                default:
                    throw new AssertionError(selected);
            }
        }
    }
}
