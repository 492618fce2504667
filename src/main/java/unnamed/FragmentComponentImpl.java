package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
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
     * Source of every Activity, ActivityRouter and FragmentManager handed to navigators here. The
     * manager comes from the activity component, never from the fragment being injected.
     */
    public final ActivityComponentImpl activityComponent;
    public final DependencyGraph parentComponent;
    /**
     * Each provider field's type must match what SwitchingProvider.get() returns for its id. The
     * cast there is unchecked, so a mismatch still compiles. It then fails with ClassCastException
     * only where the value is first stored into a typed field, for example object.adapterFactory
     * in injectImageSelectorDialogFragment.
     */
    public final Provider2<ImageSelectorAdapterFactory> itemProvider;
    public final Provider2<AssistedViewModelFactory> pageProvider;
    public final Provider2<CheckoutViewModelFactory> sessionProvider;
    public final Provider2<AssistedFactory> resultProvider;
    public final Provider2<AiToolViewModelFactory> toolsProvider;
    public final Provider2<AiToolSheetViewModelFactory> overlayProvider;
    public final Provider2<FrameViewModelFactory> dialogProvider;
    public final Provider2<VideoViewModelFactory> settingsProvider;
    public final Provider2<ViewModelFactory> subscriptionProvider;
    public final Provider2<UploadViewModelFactory> uploadProvider;

    /**
     * parentComponent and activityComponent are assigned before any SwitchingProvider is made. The
     * factories' create methods read fragmentComponent.parentComponent and
     * fragmentComponent.activityComponent, so both fields must already be set by the time a
     * provider is used.
     */
    public FragmentComponentImpl(DependencyGraph dependencyGraph, ComponentHolder activityRetainedComponent, ActivityComponentImpl activityComponentImpl) {
        this.parentComponent = dependencyGraph;
        this.activityComponent = activityComponentImpl;
        // The last argument picks the case in SwitchingProvider.get(), and ids 0 to 11 each have
        // one. `this` is handed out before the constructor returns, but SwitchingProvider's
        // constructor only stores it. Because dependencyGraph is also stored as
        // this.parentComponent, provider.parentComponent and fragmentComponent.parentComponent in
        // the factories refer to the same graph.
        this.itemProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 0));
        this.pageProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 1));
        // Providers 2 and 3 are created but never kept.
        CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 2));
        CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 3));
        // From here on a field's position no longer equals its id, because ids 2 and 3 have no
        // field. sessionProvider is id 4, the CheckoutViewModelFactory, whatever its name
        // suggests.
        this.sessionProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 4));
        this.resultProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 5));
        this.toolsProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 6));
        this.overlayProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 7));
        this.dialogProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 8));
        this.settingsProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 9));
        // subscriptionProvider is id 10, whose factory creates VideoEditorViewModel.
        // settingsProvider above is id 9, the VideoViewModelFactory.
        this.subscriptionProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 10));
        this.uploadProvider = CachedProviders.of(new SwitchingProvider<>(dependencyGraph, activityComponentImpl, this, 11));
    }

    @Override
    public final void injectCollectionSheetFragment(CollectionSheetFragment object) {
        // Same helper as injectScreenHelper and injectCollectionViewModelHolder. Each call returns
        // a new CollectionNavigator.
        object.collectionNavigator = provideCollectionNavigator();
    }

    @Override
    public final void injectCreationPlayerHolder(com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder object) {
        DependencyGraph graph = parentComponent;
        object.externalScope = graph.externalScope();
        // A new PlayerFactory per holder; nothing here shares it with other targets.
        object.playerFactory = new PlayerFactory();
        object.creationsNavigator = activityComponent.creationsNavigator();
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

    @Override
    public final void injectUpgradeBannerFragment(UpgradeBannerFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        Activity activity2 = component.activity;
        // activity and activity2 are the same component.activity read twice. The constructor takes
        // the activity in two parameter slots, and both are filled with it.
        object.upgradeNavigator = new UpgradeNavigator(router, activity2, activity, manager);
    }

    @Override
    public final void injectPlayerHolder(PlayerHolder object) {
        object.mediaDownloader = provideMediaDownloader();
    }

    @Override
    public final void injectFragmentHost(FragmentHost object) {
        object.searchNavigator = activityComponent.searchNavigator();
    }

    @Override
    public final void injectScreenHolder(ScreenHolder object) {
        object.editorNavigator = activityComponent.editorNavigator();
    }

    @Override
    public final void injectExploreFragment(ExploreFragment object) {
        ActivityComponentImpl component = activityComponent;
        // ExploreFragment and ExploreSearchFragment build the same navigator type and differ only
        // in the final byte: 0 here, 1 there. Keep each fragment's value when editing either one.
        object.exploreNavigator = new ExploreNavigator(component.activity, component.routerProvider.get(), (byte) 0);
        object.router = component.routerProvider.get();
        // The same ResourceFormatter form with byte 8 is built in injectDiscoverFragment,
        // injectTemplatesFragment and injectCollectionsHomeFragment.
        object.resourceFormatter = new ResourceFormatter(parentComponent.getAndroidResources(), (byte) 8);
    }

    @Override
    public final void injectProjectHost(ProjectHost object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        Activity activity2 = component.activity;
        FragmentManager manager = component.getSupportFragmentManager2();
        // Same construction as injectWorkspaceHost and injectUpgradeBannerFragment's navigator:
        // router, the activity twice, then the manager.
        object.projectNavigator = new ProjectNavigator(router, activity2, activity, manager);
    }

    @Override
    public final void injectVideoPreviewFragment(VideoPreviewFragment object) {
        object.videoNavigator = activityComponent.videoNavigator();
        object.sessionState = parentComponent.sessionStateProvider.get();
    }

    @Override
    public final void injectEventViewModel(EventViewModel object) {
        ActivityComponentImpl component = activityComponent;
        // EventNavigator takes only the router and the fragment manager, no Activity.
        object.eventNavigator = new EventNavigator(component.routerProvider.get(), component.getSupportFragmentManager2());
        // ClipboardHelper gets the graph's application context rather than the activity.
        object.clipboardHelper = new ClipboardHelper(parentComponent.appContextModule.context);
    }

    @Override
    public final void injectActionData(ActionData object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        // The single local activity fills both Activity parameters of ActionNavigator.
        object.actionNavigator = new ActionNavigator(router, activity, activity, manager);
        object.sessionState = parentComponent.sessionStateProvider.get();
    }

    @Override
    public final void injectToolPickerFragment(ToolPickerFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        AnalyticsTracker analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        DialogLauncher dialogLauncher = component.dialogLauncher();
        // This FlowNavigator form starts with the analytics tracker and the activity's shared
        // dialogLauncher(). injectPaywallFragment uses a different FlowNavigator constructor:
        // router first, PostHog manager last.
        object.flowNavigator = new FlowNavigator(analyticsTracker, dialogLauncher, router, activity, manager);
    }

    @Override
    public final void injectUpgradeDialogFragment(UpgradeDialogFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        Activity activity2 = component.activity;
        object.upgradeNavigator = new UpgradeNavigator(router, activity2, activity, manager);
    }

    @Override
    public final void injectCreditsInfoFragment(CreditsInfoFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectDownloadsFragment(DownloadsFragment object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectSettingsFragment(SettingsFragment object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectVideoModifierCtvFragment(VideoModifierCtvFragment object) {
        // VideoModifierCtvFragment and PreloadHost both draw videoSettings and featureFlags from
        // the same graph providers.
        object.router = activityComponent.routerProvider.get();
        DependencyGraph graph = parentComponent;
        object.videoSettings = graph.videoSettingsProvider.get();
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.featureFlags = graph.featureFlagsProvider.get();
    }

    @Override
    public final void injectVideoPlayerFragment(VideoPlayerFragment object) {
        object.videoNavigator = activityComponent.videoNavigator();
    }

    @Override
    public final void injectAccountMenuFragment(AccountMenuFragment object) {
        ActivityComponentImpl component = activityComponent;
        // Two-argument BackNavigator form, also used by injectAccountHostFragment. The
        // four-argument form adds userDataRepository and a byte: 0 in injectBackNavigationFragment
        // and 2 in injectNotificationsFragment.
        object.backNavigator = new BackNavigator(component.activity, component.routerProvider.get());
    }

    @Override
    public final void injectImageEditorHost(ImageEditorHost object) {
        object.editorNavigator = activityComponent.editorNavigator();
    }

    @Override
    public final void injectVideoTrimSheetFragment(VideoTrimSheetFragment object) {
        // The context is reached through activityComponent.singletonComponent here, while most
        // methods use parentComponent.appContextModule.context.
        object.videoFileHelper = new VideoFileHelper(activityComponent.singletonComponent.appContextModule.context);
    }

    @Override
    public final void injectEditorFragment(EditorFragment object) {
        object.router = activityComponent.routerProvider.get();
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectTutorialFragment(TutorialFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectSearcherFragment(com.daltarel.freepik.features.searcher.presentation.ui.SearcherFragment object) {
        object.searchNavigator = activityComponent.searchNavigator();
    }

    @Override
    public final void injectSelectorFragment(SelectorFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        object.selectorNavigator = new SelectorNavigator(router, activity, manager);
    }

    @Override
    public final void injectResultData(ResultData object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        object.resultNavigator = new ResultNavigator(router, activity, manager);
    }

    @Override
    public final void injectAiGenerationFragment(AiGenerationFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectFragmentHost(SearchFragmentHost object) {
        // resultProvider is id 5, which builds FragmentResultProvider. The plain FragmentHost
        // overload does not set this field.
        object.resultFactory = resultProvider.get();
        object.searchNavigator = activityComponent.searchNavigator();
    }

    @Override
    public final void injectVideoResultFragment(VideoResultFragment object) {
        object.videoNavigator = activityComponent.videoNavigator();
    }

    @Override
    public final void injectScreenHelper(ScreenHelper object) {
        object.collectionNavigator = provideCollectionNavigator();
    }

    @Override
    public final void injectServiceHost(ServiceHost object) {
        ActivityComponentImpl component = activityComponent;
        // DialogLauncher is built directly here with byte 3. The navigators from
        // provideAiToolNavigator, provideCreateNavigator and provideCameraNavigator, and
        // injectToolPickerFragment's FlowNavigator, use component.dialogLauncher() instead.
        object.dialogLauncher = new DialogLauncher(component.activity, component.routerProvider.get(), component.getSupportFragmentManager2(), (byte) 3);
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectVoiceResultFragment(VoiceResultFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectViewModelHost(ViewModelHost object) {
        object.checkoutFactory = sessionProvider.get();
        object.searchNavigator = activityComponent.searchNavigator();
    }

    @Override
    public final void injectExploreSearchFragment(ExploreSearchFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.exploreNavigator = new ExploreNavigator(component.activity, component.routerProvider.get(), (byte) 1);
    }

    @Override
    public final void injectProjectsHomeFragment(ProjectsHomeFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
    }

    @Override
    public final void injectBackNavigationFragment(BackNavigationFragment object) {
        ActivityComponentImpl component = activityComponent;
        // Byte 0 for this BackNavigator; injectNotificationsFragment passes 2 to the same
        // constructor.
        object.backNavigator = new BackNavigator(component.activity, component.routerProvider.get(), component.userDataRepository(), (byte) 0);
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectPromptFragment(PromptFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
        object.androidResources = parentComponent.getAndroidResources();
    }

    @Override
    public final void injectDownloadViewModel(DownloadViewModel object) {
        ActivityComponentImpl component = activityComponent;
        // Same DownloadNavigator construction as injectDownloadScreenState, which also sets
        // analyticsTracker first.
        object.downloadNavigator = new DownloadNavigator(component.activity, component.routerProvider.get(), component.getSupportFragmentManager2(), component.userDataRepository());
    }

    @Override
    public final void injectImagePreviewFragment(ImagePreviewFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectImageSelectorDialogFragment(ImageSelectorDialogFragment object) {
        // Ids 0 and 1. The adapter factory fetches the router only when create() runs, and the
        // view model factory receives its owner through create(), so neither is bound to this
        // fragment yet.
        object.adapterFactory = itemProvider.get();
        object.viewModelFactory = pageProvider.get();
    }

    @Override
    public final void injectMyCreationVideoDetailFragment(com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.androidResources = graph.getAndroidResources();
        object.sessionState = graph.sessionStateProvider.get();
    }

    @Override
    public final void injectVideoShareFragment(VideoShareFragment object) {
        object.videoNavigator = activityComponent.videoNavigator();
    }

    @Override
    public final void injectInjectorTarget(InjectorTarget object) {
        parentComponent.getAndroidResources();
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        // Trim and crop navigators each do their own router and fragment manager lookup, and each
        // passes one activity in both Activity slots.
        object.trimNavigator = new TrimNavigator(router, activity, activity, manager);
        Activity activity2 = component.activity;
        ActivityRouter router2 = component.routerProvider.get();
        FragmentManager manager2 = component.getSupportFragmentManager2();
        object.cropNavigator = new CropNavigator(router2, activity2, activity2, manager2);
        Context context = component.singletonComponent.appContextModule.context;
        // VideoFileHelper takes the application context from singletonComponent, as in
        // injectVideoTrimSheetFragment.
        object.videoFileHelper = new VideoFileHelper(context);
    }

    @Override
    public final void injectVoiceChangerFragment(VoiceChangerFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectCreateViewHolder(CreateViewHolder object) {
        object.createNavigator = provideCreateNavigator();
    }

    @Override
    public final void injectFeedbackDialogFragment(FeedbackDialogFragment object) {
        object.dialogHelper = new DialogHelper(activityComponent.getSupportFragmentManager2());
    }

    @Override
    public final void injectCheckoutBannerFragment(CheckoutBannerFragment object) {
        ActivityComponentImpl component = activityComponent;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        UserDataRepository userDataRepository = component.userDataRepository();
        // checkoutAdapter and eventsAdapter are both ServiceAdapter but come from different
        // constructors: one over user data, router and manager, the other over EventsHelper only.
        // Swapping the two assignments would still compile.
        object.checkoutAdapter = new ServiceAdapter(userDataRepository, router, manager);
        EventsHelper eventsHelper = parentComponent.eventsHelperProvider.get();
        object.eventsAdapter = new ServiceAdapter(eventsHelper);
    }

    @Override
    public final void injectEventHost(EventHost object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.androidResources = graph.getAndroidResources();
        object.sessionState = graph.sessionStateProvider.get();
    }

    @Override
    public final void injectAudioFragment(AudioFragment object) {
        ActivityComponentImpl component = activityComponent;
        // AudioNavigator is the only navigator here that takes the analytics tracker as its last
        // argument, after the fragment manager.
        object.audioNavigator = new AudioNavigator(component.activity, component.routerProvider.get(), component.getSupportFragmentManager2(), parentComponent.analyticsTrackerProvider.get());
    }

    @Override
    public final void injectElementsAdapterHost(ElementsAdapterHost object) {
        ActivityComponentImpl component = activityComponent;
        object.elementsNavigator = new ElementsNavigator(component.routerProvider.get(), component.getSupportFragmentManager2());
        // overlayProvider is id 7, the AiToolSheetViewModelFactory.
        object.sheetViewModelFactory = overlayProvider.get();
    }

    @Override
    public final void injectHomeViewHolder(HomeViewHolder object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectComposeHostFragment(ComposeHostFragment object) {
        object.composeNavigator = activityComponent.composeNavigator();
    }

    @Override
    public final ViewModelFactories.FactoryBundle getViewModelFactories() {
        // Returns the activity component's bundle unchanged; this component adds no view model
        // factories of its own to it.
        return activityComponent.getViewModelFactories();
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
    public final AiToolNavigator provideAiToolNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        AnalyticsTracker analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        DialogLauncher dialogLauncher = component.dialogLauncher();
        return new AiToolNavigator(analyticsTracker, dialogLauncher, router, activity, manager);
    }

    @Override
    public final void injectPaywallFragment(PaywallFragment object) {
        ActivityComponentImpl component = activityComponent;
        DependencyGraph graph = parentComponent;
        // Resources and the PostHog manager come from the graph; router, activity and manager come
        // from the activity component.
        object.flowNavigator = new FlowNavigator(component.routerProvider.get(), component.activity, graph.getAndroidResources(), component.getSupportFragmentManager2(), graph.upgradeFlagsProvider.get());
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.userDataRepository = component.userDataRepository();
        object.revenueCatUserManager = graph.revenueCatUserManagerProvider.get();
    }

    @Override
    public final void injectLimitReachedViewModel(LimitReachedViewModel object) {
        ActivityComponentImpl component = activityComponent;
        // Byte 0 for LimitNavigator here; injectLimitInfoFragment passes 1 to the same
        // constructor.
        object.limitNavigator = new LimitNavigator(component.activity, component.routerProvider.get(), component.userDataRepository(), (byte) 0);
    }

    /**
     * A new DispatcherProvider on every call, wrapping the activity's userPlanDataSource().
     * Credits repositories, the video editor config and several view model factories call this, so
     * all of them depend on the activity component as well as the graph.
     */
    public final DispatcherProvider provideDispatcherProvider() {
        return new DispatcherProvider(activityComponent.userPlanDataSource());
    }

    @Override
    public final void injectContentFragment(ContentFragment object) {
        object.featureFlags = parentComponent.featureFlagsProvider.get();
    }

    @Override
    public final void injectFrameViewModelHolder(FrameViewModelHolder object) {
        object.router = activityComponent.routerProvider.get();
        // dialogProvider is id 8, the FrameViewModelFactory, whose create also takes a FrameType.
        object.frameViewModelFactory = dialogProvider.get();
    }

    public final CollectionNavigator provideCollectionNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        // The one activity fills both Activity slots, as in provideCreateNavigator and
        // injectStyleSelectorFragment.
        return new CollectionNavigator(router, activity, activity, manager);
    }

    @Override
    public final void injectNotificationsFragment(NotificationsFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.backNavigator = new BackNavigator(component.activity, component.routerProvider.get(), component.userDataRepository(), (byte) 2);
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectLoginOptionsFragment(com.daltarel.freepik.features.login.presentation.ui.LoginOptionsFragment object) {
        activityComponent.loginNavigator();
    }

    public final CreateNavigator provideCreateNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        // Activity twice first, then router, manager, analytics tracker and the activity's shared
        // dialogLauncher(). Shared by injectCreateViewHolder and injectCreateFragment.
        return new CreateNavigator(activity, activity, component.routerProvider.get(), component.getSupportFragmentManager2(), parentComponent.analyticsTrackerProvider.get(), component.dialogLauncher());
    }

    @Override
    public final void injectVoiceFragment(VoiceFragment object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectCameraCaptureFragment(com.daltarel.freepik.features.camera.presentation.ui.CameraCaptureFragment object) {
        object.cameraNavigator = provideCameraNavigator();
    }

    /**
     * provideRemoteConfigHelper is called twice, so DownloadHelper and MediaDownloader each hold a
     * separate RemoteConfigHelper built from the same two providers. Both contexts are the
     * application context.
     */
    public final MediaDownloader provideMediaDownloader() {
        DependencyGraph graph = parentComponent;
        return new MediaDownloader(graph.downloadQueueProvider.get(), new DownloadHelper(graph.appContextModule.context, graph.fileStorageProvider.get(), provideRemoteConfigHelper(), new PermissionHelper(graph.appContextModule.context), graph.getAndroidResources()), provideRemoteConfigHelper());
    }

    @Override
    public final void injectAccountDetailsFragment(AccountDetailsFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.accountNavigator = new AccountNavigator(component.activity, component.routerProvider.get(), component.userDataRepository());
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectFragmentInjectTarget(FragmentInjectTarget object) {
        ActivityComponentImpl component = activityComponent;
        // This FilterNavigator form takes the fragment manager as its third argument;
        // injectFilterFragment uses the two-argument form without it.
        object.filterNavigator = new FilterNavigator(component.userDataRepository(), component.routerProvider.get(), component.getSupportFragmentManager2());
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

    @Override
    public final void injectCreationsMenuFragment(CreationsMenuFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
    }

    @Override
    public final void injectDiscoverFragment(DiscoverFragment object) {
        object.router = activityComponent.routerProvider.get();
        object.resourceFormatter = new ResourceFormatter(parentComponent.getAndroidResources(), (byte) 8);
    }

    /**
     * A fresh repository per call, each with its own DispatcherProvider and mappers. The AI tool
     * factory builds two: one passed directly, one inside HistoryRepository.
     */
    public final CreditsRepository provideCreditsRepository() {
        DependencyGraph graph = parentComponent;
        return new CreditsRepository(
            graph.getAndroidResources(),
            new GenerationMapper(),
            new DispatcherAdapter(provideDispatcherProvider()),
            new ServiceAdapter(graph.apiClientProvider.get()),
            graph.networkMonitor(),
            new ConfigFlagSource(graph.remoteConfig()),
            new TimeFormatter());
    }

    @Override
    public final void injectLoginPromptFragment(LoginPromptFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.loginNavigator = component.loginNavigator();
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        component.routerProvider.get();
    }

    @Override
    public final void injectStyleFragment(StyleFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    public final ShareHelper provideShareHelper() {
        DependencyGraph graph = parentComponent;
        // The database value is cast to AppDatabase. The final ResourceFormatter uses the media
        // cache constructor, not the resources-plus-byte form used by the fragment inject methods.
        return new ShareHelper((AppDatabase) graph.databaseProvider.get(), graph.dataSourceAdapter(), graph.userDataRepository(), new ResourceFormatter(graph.mediaCacheProvider.get()));
    }

    @Override
    public final void injectMenuSheetFragment(MenuSheetFragment object) {
        object.menuNavigator = activityComponent.menuNavigator();
    }

    @Override
    public final void injectWorkspaceHost(WorkspaceHost object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        Activity activity2 = component.activity;
        FragmentManager manager = component.getSupportFragmentManager2();
        object.projectNavigator = new ProjectNavigator(router, activity2, activity, manager);
    }

    public final CameraNavigator provideCameraNavigator() {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        AnalyticsTracker analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        DialogLauncher dialogLauncher = component.dialogLauncher();
        // Shared by injectCameraCaptureFragment and injectCameraPreviewFragment; each gets its own
        // navigator.
        return new CameraNavigator(analyticsTracker, dialogLauncher, router, activity, manager);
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
        SubscriptionsPlansPagerFragment_MembersInjector.injectEventsHelper(object, graph.eventsHelperProvider.get());
        SubscriptionsPlansPagerFragment_MembersInjector.injectPostHogManager(object, graph.upgradeFlagsProvider.get());
    }

    @Override
    public final void injectStyleSelectorFragment(StyleSelectorFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        object.styleNavigator = new StyleNavigator(router, activity, activity, manager);
    }

    @Override
    public final void injectMenuHostFragment(MenuHostFragment object) {
        ActivityComponentImpl component = activityComponent;
        component.routerProvider.get();
        component.getSupportFragmentManager2();
    }

    public final QuotaChecker provideQuotaChecker() {
        DependencyGraph graph = parentComponent;
        // QuotaDao gets the database cast to AppDatabase and byte 2. A new checker per call; both
        // the AI tool and the editor factories build their own.
        return new QuotaChecker(new QuotaDao((AppDatabase) graph.databaseProvider.get(), (byte) 2), new QuotaMapper(), graph.quotaStoreProvider.get(),
                new QuotaFlagSource(graph.appContextModule.context, graph.featureFlagsProvider.get()));
    }

    @Override
    public final void injectTemplatesFragment(TemplatesFragment object) {
        object.router = activityComponent.routerProvider.get();
        object.resourceFormatter = new ResourceFormatter(parentComponent.getAndroidResources(), (byte) 8);
    }

    @Override
    public final void injectSearchRatingFragment(SearchRatingFragment object) {
        object.ratingManager = parentComponent.ratingManagerProvider.get();
    }

    public final RemoteConfigHelper provideRemoteConfigHelper() {
        DependencyGraph graph = parentComponent;
        // New helper per call, so callers never share one.
        return new RemoteConfigHelper(graph.profileRepositoryProvider.get(), graph.remoteConfigStoreProvider.get());
    }

    @Override
    public final void injectFilterFragment(FilterFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.filterNavigator = new FilterNavigator(component.userDataRepository(), component.routerProvider.get());
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectCollectionsHomeFragment(CollectionsHomeFragment object) {
        object.router = activityComponent.routerProvider.get();
        object.resourceFormatter = new ResourceFormatter(parentComponent.getAndroidResources(), (byte) 8);
    }

    public final CreationRequestSubmitter provideCreationRequestSubmitter() {
        DependencyGraph graph = parentComponent;
        // Each submitter gets its own RequestIdGenerator and ContentResolverHelper over the
        // application context.
        return new CreationRequestSubmitter(graph.apiClientProvider.get(), new RequestIdGenerator(), new ContentResolverHelper(graph.appContextModule.context));
    }

    @Override
    public final void injectImageGeneratorFragment(com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment object) {
        object.editorNavigator = activityComponent.editorNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        // toolsProvider is id 6, the AiToolViewModelFactory.
        object.aiToolViewModelFactory = toolsProvider.get();
        object.generatorConfig = graph.imageGeneratorConfigProvider.get();
    }

    @Override
    public final void injectAccountHostFragment(AccountHostFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.backNavigator = new BackNavigator(component.activity, component.routerProvider.get());
        parentComponent.getAndroidResources();
    }

    /**
     * New config per call. The editor view model factory calls this three times: once directly,
     * and once inside each of two VideoEditorSettings.
     */
    public final VideoEditorConfig provideVideoEditorConfig() {
        DependencyGraph graph = parentComponent;
        AndroidResources androidResources = graph.getAndroidResources();
        DispatcherProvider dispatcherProvider = provideDispatcherProvider();
        DispatcherBridge dispatcherBridge = new DispatcherBridge(dispatcherProvider);
        // The bridge is wrapped with byte 22 for the empty-state factory and 21 here; both values
        // are passed through as they stand.
        ServiceAdapter dispatcherAdapter = new ServiceAdapter(dispatcherBridge, (byte) 21);
        GenerationMapper mapper = new GenerationMapper();
        EmptyStateFactory emptyStateFactory = new EmptyStateFactory((byte) 22);
        graph.remoteConfig();
        EditorDefaults editorDefaults = new EditorDefaults();
        AndroidResources androidResources2 = graph.getAndroidResources();
        ResourceTexts resourceTexts = new ResourceTexts(androidResources2);
        NetworkMonitor networkMonitor = graph.networkMonitor();
        // Arguments are positional; androidResources is the first getAndroidResources() read, and
        // the second only goes into ResourceTexts.
        return new VideoEditorConfig(androidResources, dispatcherAdapter, mapper, emptyStateFactory, editorDefaults, resourceTexts, networkMonitor);
    }

    @Override
    public final void injectLimitInfoFragment(LimitInfoFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.limitNavigator = new LimitNavigator(component.activity, component.routerProvider.get(), component.userDataRepository(), (byte) 1);
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectShareMediaBottomSheetDialogFragment(ShareMediaBottomSheetDialogFragment object) {
        DependencyGraph graph = parentComponent;
        object.shareManager = graph.shareManagerProvider.get();
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectImageEditorToolsFragment(ImageEditorToolsFragment object) {
        object.editorNavigator = activityComponent.editorNavigator();
    }

    @Override
    public final void injectProfileViewModel(ProfileViewModel object) {
        provideCollectionNavigator();
    }

    @Override
    public final void injectScreenFragment(ScreenFragment object) {
        ActivityComponentImpl component = activityComponent;
        object.screenNavigator = new ScreenNavigator(component.routerProvider.get(), component.getSupportFragmentManager2());
    }

    @Override
    public final void injectMenuFragment(MenuFragment object) {
        object.menuNavigator = activityComponent.menuNavigator();
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
    }

    @Override
    public final void injectActionHost(ActionHost object) {
        object.editorNavigator = activityComponent.editorNavigator();
    }

    @Override
    public final void injectCollectionViewModelHolder(CollectionViewModelHolder object) {
        object.collectionNavigator = provideCollectionNavigator();
    }

    @Override
    public final void injectRatingFragment(RatingFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectPreloadHost(PreloadHost object) {
        object.router = activityComponent.routerProvider.get();
        DependencyGraph graph = parentComponent;
        object.videoSettings = graph.videoSettingsProvider.get();
        object.featureFlags = graph.featureFlagsProvider.get();
        object.agentSession = graph.agentSessionProvider.get();
    }

    @Override
    public final void injectUiViewModel(UiViewModel object) {
        ActivityComponentImpl component = activityComponent;
        object.uiNavigator = new UiNavigator(component.routerProvider.get(), component.getSupportFragmentManager2(), parentComponent.getAndroidResources());
        // uploadProvider is id 11, the UploadViewModelFactory.
        object.uploadViewModelFactory = uploadProvider.get();
    }

    @Override
    public final void injectVideoToolsFragment(VideoToolsFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        object.videoToolsNavigator = new VideoToolsNavigator(router, activity, manager);
    }

    @Override
    public final void injectUiEvent(UiEvent object) {
        activityComponent.menuNavigator();
    }

    @Override
    public final void injectMyCreationImageDetailFragment(com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.androidResources = graph.getAndroidResources();
    }

    @Override
    public final void injectAiToolsListFragment(com.daltarel.freepik.features.ai.presentation.ui.AiToolsListFragment object) {
        object.aiToolNavigator = provideAiToolNavigator();
    }

    @Override
    public final void injectCreationDetailFragment(CreationDetailFragment object) {
        object.creationsNavigator = activityComponent.creationsNavigator();
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.androidResources = graph.getAndroidResources();
    }

    @Override
    public final void injectCreateFragment(CreateFragment object) {
        object.createNavigator = provideCreateNavigator();
        object.aiToolNavigator = provideAiToolNavigator();
        object.createConfig = parentComponent.createConfigProvider.get();
    }

    @Override
    public final void injectCameraPreviewFragment(com.daltarel.freepik.features.camera.presentation.ui.CameraPreviewFragment object) {
        object.cameraNavigator = provideCameraNavigator();
    }

    @Override
    public final void injectPromptWarningFragment(PromptWarningFragment object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectUserBannedBottomFragment(UserBannedBottomFragment object) {
        DependencyGraph graph = parentComponent;
        // A new UserBanChecker per injection; the AI tool factory builds a separate one from the
        // same two sources.
        object.userBanChecker = new UserBanChecker(graph.remoteConfig(), graph.aiToolsRepositoryProvider.get());
        object.router = activityComponent.routerProvider.get();
        object.usageLimitChecker = graph.usageLimitCheckerProvider.get();
    }

    @Override
    public final void injectBannedUserFragment(BannedUserFragment object) {
        ActivityComponentImpl component = activityComponent;
        Activity activity = component.activity;
        ActivityRouter router = component.routerProvider.get();
        FragmentManager manager = component.getSupportFragmentManager2();
        object.bannedUserNavigator = new BannedUserNavigator(router, activity, manager);
        DependencyGraph graph = parentComponent;
        object.analyticsTracker = graph.analyticsTrackerProvider.get();
        object.androidResources = graph.getAndroidResources();
        object.mediaDownloader = provideMediaDownloader();
        object.shareHelper = provideShareHelper();
        // settingsProvider is id 9, the VideoViewModelFactory.
        object.videoViewModelFactory = settingsProvider.get();
    }

    @Override
    public final void injectComposeFragment(ComposeFragment object) {
        object.composeNavigator = activityComponent.composeNavigator();
        object.androidResources = parentComponent.getAndroidResources();
        // subscriptionProvider is id 10, whose factory creates VideoEditorViewModel.
        object.videoEditorViewModelFactory = subscriptionProvider.get();
    }

    @Override
    public final void injectToggleBinder(ToggleBinder object) {
        object.router = activityComponent.routerProvider.get();
    }

    @Override
    public final void injectAgentFragment(AgentFragment object) {
        object.router = activityComponent.routerProvider.get();
        object.mediaDownloader = provideMediaDownloader();
        DependencyGraph graph = parentComponent;
        object.featureFlags = graph.featureFlagsProvider.get();
        object.agentSession = graph.agentSessionProvider.get();
        object.agentRepository = graph.agentRepositoryProvider.get();
    }

    @Override
    public final void injectDownloadScreenState(DownloadScreenState object) {
        object.analyticsTracker = parentComponent.analyticsTrackerProvider.get();
        ActivityComponentImpl component = activityComponent;
        object.downloadNavigator = new DownloadNavigator(component.activity, component.routerProvider.get(), component.getSupportFragmentManager2(), component.userDataRepository());
    }

    @Override
    public final void injectProjectFragment(ProjectFragment object) {
        object.mediaDownloader = provideMediaDownloader();
        object.creationsNavigator = activityComponent.creationsNavigator();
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
                case 0:
                    return (T) new ImageSelectorAdapterFactory() {
                        @Override
                        public final ImageSelectorAdapter create(ImageSelectorDialogFragment fragment) {
                            // The router is fetched when an adapter is created, once per adapter,
                            // not when this factory is built.
                            return new ImageSelectorAdapter(SwitchingProvider.this.activityComponent.routerProvider.get(), fragment);
                        }
                    };
                case 1:
                    return (T) new AssistedViewModelFactory() {
                        @Override
                        public final ImageSelectorViewModel create(androidx.fragment.app.e owner) {
                            // When built by FragmentComponentImpl,
                            // fragmentComponent.parentComponent is the same graph as this
                            // provider's parentComponent.
                            Context context = SwitchingProvider.this.fragmentComponent.parentComponent.appContextModule.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context);
                            PermissionChecker permissionChecker = new PermissionChecker(permissionHelper);
                            return new ImageSelectorViewModel(owner, permissionChecker);
                        }
                    };
                case 2:
                    return (T) new EmptyProvider();
                case 3:
                    return (T) new EmptyHandler();
                case 4:
                    return (T) new CheckoutViewModelFactory() {
                        @Override
                        public final CheckoutViewModel create(SavedStateHolder savedStateHandle) {
                            DependencyGraph graph = SwitchingProvider.this.fragmentComponent.parentComponent;
                            CheckoutRepository checkoutRepository = graph.checkoutRepositoryProvider.get();
                            UserDataRepository userDataRepository = graph.userDataRepository();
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
                case 5:
                    return (T) new FragmentResultProvider();
                case 6:
                    return (T) new AiToolViewModelFactory() {
                        @Override
                        public final AiToolViewModel create(androidx.fragment.app.e owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appContextModule.context;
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
                            GalleryDownloader galleryDownloader = new GalleryDownloader(componentGraph.appContextModule.context);
                            MediaDownloader mediaDownloader = component.provideMediaDownloader();
                            AndroidResources androidResources = graph.getAndroidResources();
                            ExternalScope externalScope = graph.externalScope();
                            ImageSaver imageSaver = new ImageSaver(componentGraph.appContextModule.context);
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
                            MetadataUploader metadataUploader = new MetadataUploader(componentGraph.appContextModule.context, componentGraph.metadataStoreProvider.get());
                            GenerationMapper mapper = new GenerationMapper();
                            DispatcherProvider dispatcherProvider = component.provideDispatcherProvider();
                            ImageCompressor imageCompressor = new ImageCompressor();
                            FileSizeReader fileSizeReader = new FileSizeReader();
                            ResourceFormatter taskFormatter = new ResourceFormatter(componentGraph.taskApiProvider.get());
                            ProfileRepository profileRepository = componentGraph.profileRepositoryProvider.get();
                            UserDataRepository userDataRepository = componentGraph.userDataRepository();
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
                            NetworkMonitor networkMonitor = componentGraph.networkMonitor();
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
                            TranscriptionRepository transcriptionRepository = new TranscriptionRepository(transcriptionSource9, componentGraph.getAndroidResources());
                            DataSourceAdapter postHogSource2 = new DataSourceAdapter(componentGraph.upgradeFlagsProvider.get());
                            OriginalsApi originalsApi = componentGraph.originalsApiProvider.get();
                            Context context2 = componentGraph.appContextModule.context;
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
                        @Override
                        public final AiToolSheetViewModel create(androidx.fragment.app.e owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.parentComponent.appContextModule.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            // AiToolsSource with byte 1, the same form used by the upload factory
                            // in case 11.
                            AiToolsSource toolsSource1 = new AiToolsSource(component.parentComponent.aiToolsRepositoryProvider.get(), (byte) 1);
                            AiToolsLoader toolsLoader = new AiToolsLoader(component.parentComponent.aiToolsRepositoryProvider.get(), component.provideDispatcherProvider());
                            AndroidResources androidResources = component.parentComponent.getAndroidResources();
                            AiToolTextsProvider uiTextsProvider = new AiToolTextsProvider(androidResources);
                            return new AiToolSheetViewModel(context, owner, toolsSource1, toolsLoader, uiTextsProvider);
                        }
                    };
                case 8:
                    return (T) new FrameViewModelFactory() {
                        @Override
                        public final FrameViewModel create(androidx.fragment.app.e owner, FrameType frameType) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            Context context = componentGraph.appContextModule.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context);
                            PermissionChecker permissionChecker = new PermissionChecker(permissionHelper);
                            ImageSaver imageSaver = new ImageSaver(context);
                            TemplateSource templateSource = new TemplateSource(componentGraph.templateApiProvider.get(), (byte) 0);
                            // context, context2 and context3 are read by different paths from the
                            // same graph.
                            Context context2 = component.parentComponent.appContextModule.context;
                            SignedRequestBuilder requestBuilder = new SignedRequestBuilder(context2, CredentialModule.provide(component.parentComponent.credentialConfig));
                            FrameMapper frameMapper = new FrameMapper();
                            CreationRequestSubmitter requestSubmitter = component.provideCreationRequestSubmitter();
                            FrameRepository frameRepository = new FrameRepository(templateSource, requestBuilder, frameMapper, requestSubmitter);
                            Context context3 = provider.parentComponent.appContextModule.context;
                            return new FrameViewModel(owner, frameType, permissionChecker, imageSaver, frameRepository, context3);
                        }
                    };
                case 9:
                    return (T) new VideoViewModelFactory() {
                        @Override
                        public final VideoViewModel create(androidx.fragment.app.e owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appContextModule.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            VideoTextsProvider textsProvider = new VideoTextsProvider(componentGraph.getAndroidResources());
                            AndroidResources androidResources = graph.getAndroidResources();
                            VideoGenerationSource generationSource = new VideoGenerationSource(componentGraph.generationApiProvider.get());
                            ChatMessagesSource messagesSource = new ChatMessagesSource(componentGraph.chatRepositoryProvider.get());
                            DataSourceAdapter chatSource = new DataSourceAdapter(componentGraph.chatRepositoryProvider.get());
                            RequestIdGenerator requestIdGenerator = new RequestIdGenerator();
                            ChatRepository chatRepository = componentGraph.chatRepositoryProvider.get();
                            GenerationRemoteSource remoteSource = new GenerationRemoteSource(componentGraph.generationApiProvider.get());
                            ChatImageSender imageSender = new ChatImageSender(remoteSource, requestIdGenerator, chatRepository);
                            ChatHistorySource historySource = new ChatHistorySource(componentGraph.chatRepositoryProvider.get(), componentGraph.userDataRepository());
                            AnalyticsTracker analyticsTracker = componentGraph.analyticsTrackerProvider.get();
                            ResourceTexts resourceTexts = new ResourceTexts(componentGraph.getAndroidResources());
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
                            ExternalScope externalScope = graph.externalScope();
                            UsageLimitChecker usageLimitChecker = graph.usageLimitCheckerProvider.get();
                            return new VideoViewModel(context, owner, textsProvider, androidResources, generationSource, chatInteractor, remoteConfigHelper, appSettings, userPlanDataSource, quotaResolver, externalScope, usageLimitChecker);
                        }
                    };
                case 10:
                    return (T) new ViewModelFactory() {
                        @Override
                        public final VideoEditorViewModel create(androidx.fragment.app.e owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            DependencyGraph graph = provider.parentComponent;
                            Context context = graph.appContextModule.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            DependencyGraph componentGraph = component.parentComponent;
                            ChatRepository chatRepository = componentGraph.chatRepositoryProvider.get();
                            AnalyticsEventSource eventSource = new AnalyticsEventSource(componentGraph.upgradeFlagsProvider.get(), (byte) 1);
                            ChatSender chatSender = new ChatSender(chatRepository, eventSource);
                            ChatHistorySource historySource = new ChatHistorySource(componentGraph.chatRepositoryProvider.get(), componentGraph.userDataRepository());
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
                            ChatDraftStore draftStore = new ChatDraftStore(componentGraph.chatRepositoryProvider.get(), componentGraph.userDataRepository(), componentGraph.uploadDataSource());
                            ChatUploadSource uploadSource = new ChatUploadSource(componentGraph.chatRepositoryProvider.get(), component.provideDispatcherProvider());
                            ChatSuggestionsSource suggestionsSource = new ChatSuggestionsSource(componentGraph.chatRepositoryProvider.get(), new RequestIdGenerator(), new ResourceTexts(componentGraph.getAndroidResources()));
                            AndroidResources androidResources = graph.getAndroidResources();
                            TokenRepository tokenRepository = new TokenRepository(componentGraph.aiToolsRepositoryProvider.get());
                            ChatAttachmentReader attachmentReader = new ChatAttachmentReader(componentGraph.appContextModule.context, new GenerationMapper());
                            ChatFlags chatFlags = new ChatFlags(componentGraph.remoteConfig());
                            // Read for its side effect only.
                            Object chatSessionDefault = ChatSessionStore.DEFAULT;
                            ChatSessionStore sessionStore = new ChatSessionStore(componentGraph.appContextModule.context, componentGraph.chatRepositoryProvider.get(), componentGraph.getAndroidResources());
                            // Read for its side effect only.
                            Object chatSyncDefault = ChatSyncManager.DEFAULT;
                            ChatSyncManager syncManager = new ChatSyncManager(componentGraph.chatRepositoryProvider.get(), componentGraph.userDataRepository(), componentGraph.uploadDataSource(), componentGraph.getAndroidResources());
                            ChatMessagesSource messagesSource = new ChatMessagesSource(componentGraph.chatRepositoryProvider.get());
                            DataSourceAdapter chatSource = new DataSourceAdapter(componentGraph.chatRepositoryProvider.get());
                            Context context2 = componentGraph.appContextModule.context;
                            PermissionHelper permissionHelper = new PermissionHelper(context2);
                            AudioRecorderHelper audioRecorder = new AudioRecorderHelper(context2, CredentialModule.provide(componentGraph.credentialConfig));
                            AudioPlayerHelper audioPlayer = new AudioPlayerHelper(componentGraph.appContextModule.context, CredentialModule.provide(componentGraph.credentialConfig));
                            ClipboardReader clipboardReader = new ClipboardReader(componentGraph.appContextModule.context);
                            VoiceInputSource voiceInputSource = new VoiceInputSource(componentGraph.chatRepositoryProvider.get(), componentGraph.userDataRepository(), componentGraph.dataSourceAdapter());
                            VideoEditorSettings editorSettings = new VideoEditorSettings(component.provideVideoEditorConfig());
                            VoiceInputRepository voiceInputRepository = new VoiceInputRepository(voiceInputSource, editorSettings);
                            VideoFlags videoFlags = new VideoFlags(componentGraph.remoteConfig());
                            ChatFlags chatFlags2 = new ChatFlags(componentGraph.remoteConfig());
                            VideoEditorSettings editorSettings2 = new VideoEditorSettings(component.provideVideoEditorConfig());
                            ResourceTexts resourceTexts = new ResourceTexts(componentGraph.getAndroidResources());
                            DataSourceAdapter apiSource = new DataSourceAdapter(componentGraph.apiClientProvider.get());
                            ApiRequestSource requestSource0 = new ApiRequestSource(componentGraph.apiClientProvider.get(), (byte) 0);
                            GenerationMapper mapper = new GenerationMapper();
                            EmptyStateFactory emptyStateFactory = new EmptyStateFactory((byte) 22);
                            QuotaChecker quotaChecker = component.provideQuotaChecker();
                            QuotaPresenter quotaPresenter = new QuotaPresenter(mapper, emptyStateFactory, quotaChecker);
                            FeatureUsageRepository featureUsageRepository = new FeatureUsageRepository((byte) 2);
                            VoiceoverRepository voiceRepository = graph.voiceRepositoryProvider.get();
                            Context context3 = componentGraph.appContextModule.context;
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
                            TranscriptionRepository transcriptionRepository = new TranscriptionRepository(transcriptionSource9, componentGraph.getAndroidResources());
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
                        @Override
                        public final UploadViewModel create(androidx.fragment.app.e owner) {
                            SwitchingProvider<T> provider = SwitchingProvider.this;
                            Context context = provider.parentComponent.appContextModule.context;
                            FragmentComponentImpl component = provider.fragmentComponent;
                            AiToolsSource toolsSource1 = new AiToolsSource(component.parentComponent.aiToolsRepositoryProvider.get(), (byte) 1);
                            ChatRepository chatRepository = component.parentComponent.chatRepositoryProvider.get();
                            ChatUploadSource repository = new ChatUploadSource(chatRepository, component.provideDispatcherProvider());
                            AndroidResources androidResources = component.parentComponent.getAndroidResources();
                            UploadTextsProvider uiTextsProvider = new UploadTextsProvider(androidResources);
                            // AiToolsSource byte 1 matches case 7; the upload source gets its own
                            // DispatcherProvider.
                            return new UploadViewModel(context, owner, toolsSource1, repository, uiTextsProvider);
                        }
                    };
                default:
                    // Reached only for an id with no case; the error carries that id, for example
                    // 12.
                    throw new AssertionError(selected);
            }
        }
    }
}
