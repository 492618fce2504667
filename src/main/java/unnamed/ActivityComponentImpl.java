/*
 * Fills the fields of one activity instance with its dependencies. Each inject method copies
 * shared services from the application graph (DependencyGraph) into the activity. For some screens
 * it also adds helpers built here around this activity, its fragment manager and the AppNavigator.
 * Those helpers draw the AppNavigator from sessionProvider and the fragment manager from
 * getSupportFragmentManager, so both need the activity to be a FragmentActivity. The nested
 * SwitchingProvider builds the five activity-level objects lazily by numeric id from this
 * component's fields, so no provider may be read before the constructor returns.
 * getHiltViewModelMap returns a new ViewModel key map with a component builder, and
 * createFragmentCBuilder starts fragment-level children from this component.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.common.collect.ImmutableMap;

import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity;
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.checkout.domain.usecase.DetermineSubscriptionActionUseCase;
import com.daltarel.freepik.features.checkout.framework.remote.BillingRevenueCatDataSource;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity_MembersInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel_HiltModules;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel_HiltModules;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerViewModel_HiltModules;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity_MembersInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel_HiltModules;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel_HiltModules;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsState;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity;
import com.daltarel.freepik.features.collections.presentation.ui.PopularsCollectionsActivity;
import com.daltarel.freepik.features.community.presentation.ui.CommunityActivity;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.styledetail.StyleDetailActivity;
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.daltarel.freepik.features.ctv.presentation.ui.VideoEditChatActivity;
import com.daltarel.freepik.features.designer.presentation.ui.DesignerActivity;
import com.daltarel.freepik.features.editor.presentation.ui.PhotoEditorActivity;
import com.daltarel.freepik.features.expand.presentation.ui.ExpandActivity;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity;
import com.daltarel.freepik.features.imageEditor.presentation.ui.ImageEditorActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.login.presentation.ui.SessionActivity;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.musicGenerator.presentation.ui.MusicGeneratorActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsPlayerActivity;
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity;
import com.daltarel.freepik.features.projects.presentation.ui.foldercontent.FolderContentActivity;
import com.daltarel.freepik.features.reimagine.presentation.ui.ReimagineActivity;
import com.daltarel.freepik.features.render.RenderActivity;
import com.daltarel.freepik.features.resources.presentation.ui.ResourceDetailsActivity;
import com.daltarel.freepik.features.retouch.presentation.ui.RetouchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.sketch.presentation.ui.SketchActivity;
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierActivity;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierCTVActivity;
import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity;
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

/**
 * One instance per injected activity, holding that activity and the graph, and implementing the
 * injection entry points of ActivityComponentBase. Every injector except injectSessionActivity and
 * injectAgentGuideActivity begins by setting authGuard, downloadFileManager,
 * networkConnectivityManager and messageController from the graph, in that order. It writes those
 * lines inline instead of delegating, so a change to the shared set has to be repeated in each
 * method.
 */
public final class ActivityComponentImpl extends ActivityComponentBase {
    public final ActivityComponentImpl self;
    /**
     * The application-wide graph. All four shared members, the players, the event and analytics
     * controllers and the billing user manager come from its providers, and SwitchingProvider case
     * 0 also reads upgrade flags and the events controller from it.
     */
    public final DependencyGraph applicationComponent;
    /**
     * Only passed on: to FragmentCBuilder and to the ViewModelComponentBuilder made in
     * getHiltViewModelMap; no method here reads from it directly.
     */
    public final ComponentHolder activityModule;
    /**
     * The activity being injected. Several helpers receive it twice, as two separate constructor
     * arguments; getSupportFragmentManager and SwitchingProvider case 3 both cast it to
     * FragmentActivity, each reporting a wrong type differently.
     */
    public final Activity activity;
    /**
     * Id 3: yields the activity cast to FragmentActivity. Cases 2 and 4 read it when they build
     * their fragment helpers.
     */
    public final Provider2<FragmentActivity> fragmentActivityProvider;
    /**
     * Id 2: a FragmentProviderHelper around the FragmentActivity, consumed by case 1 when the
     * navigator factory is built.
     */
    public final Provider2<FragmentHelper> fragmentProvider;
    /**
     * Id 4: an ActivityFragmentHelper around the FragmentActivity, also consumed by case 1.
     */
    public final Provider2<ActivityFragmentAccess> activityFragmentProvider;
    /**
     * Id 1: a FragmentNavigatorFactory that combines the two fragment helpers of ids 2 and 4.
     */
    public final Provider2<NavigatorFactory> navigatorFactoryProvider;
    /**
     * Id 0: despite the field name, it yields the AppNavigator. Most helper factories and several
     * activities take their navigator from here. Building it reads the fragment manager, a new
     * billing helper, the upgrade flags and the events controller.
     */
    public final Provider2<AppNavigator> sessionProvider;

    /**
     * Takes the graph, the holder passed on to child builders, and the activity to inject. It
     * builds no dependency itself; it only stores references and creates the five id-keyed
     * providers.
     */
    public ActivityComponentImpl(DependencyGraph dependencyGraph, ComponentHolder componentHolder, Activity activity) {
        this.self = this;
        this.applicationComponent = dependencyGraph;
        this.activityModule = componentHolder;
        this.activity = activity;
        // Case 0 calls getSupportFragmentManager, which uses this.activity, already assigned
        // above. Cases 1, 2 and 4 read sibling provider fields that are assigned on later lines.
        // This works only because get() is not called anywhere in this constructor; adding such a
        // call here could reach a field still unset.
        this.sessionProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, this, 0));
        // Not wrapped in ScopedProvider.of, unlike the other four, so every get() repeats the cast
        // and null check of case 3. One build of the navigator factory runs that cast twice, once
        // through each fragment helper.
        this.fragmentActivityProvider = new SwitchingProvider<>(dependencyGraph, this, 3);
        this.fragmentProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, this, 2));
        this.activityFragmentProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, this, 4));
        this.navigatorFactoryProvider = ScopedProvider.of(new SwitchingProvider<>(dependencyGraph, this, 1));
    }

    /**
     * Besides the four members every activity here receives, this one gets a new tool picker
     * launcher per injection.
     */
    @Override
    public final void injectBasicLoginSignUpHostActivity(BasicLoginSignUpHostActivity basicLoginSignUpHostActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        basicLoginSignUpHostActivity.authGuard = dependencyGraph.authGuardProvider.get();
        basicLoginSignUpHostActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        basicLoginSignUpHostActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        basicLoginSignUpHostActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // createNavigator needs the activity to be a FragmentActivity. If it is not, injection
        // fails at this step with the four shared members already assigned.
        basicLoginSignUpHostActivity.lazyHelper = createNavigator();
    }

    /**
     * Only the four shared members. Each comes from an application graph provider, not from an
     * activity provider, so nothing in this injection depends on the activity's type or on the
     * AppNavigator.
     */
    @Override
    public final void injectPopularsCollectionsActivity(PopularsCollectionsActivity popularsCollectionsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        popularsCollectionsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        popularsCollectionsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        popularsCollectionsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        popularsCollectionsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Plain injection with no helper built here. Neither the AppNavigator nor the fragment manager
     * is touched, so no step depends on ProfileActivity being a FragmentActivity.
     */
    @Override
    public final void injectProfileActivity(ProfileActivity profileActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        profileActivity.authGuard = dependencyGraph.authGuardProvider.get();
        profileActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        profileActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        profileActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Same four members as the music and sound-effects generators; only injectCreateVoiceActivity
     * among the voice screens also receives the AppNavigator.
     */
    @Override
    public final void injectVoiceGeneratorActivity(VoiceGeneratorActivity voiceGeneratorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        voiceGeneratorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        voiceGeneratorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        voiceGeneratorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        voiceGeneratorActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only. Nothing activity-specific is built, so this method's result is
     * independent of which activity instance this component holds.
     */
    @Override
    public final void injectTrashActivity(TrashActivity trashActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        trashActivity.authGuard = dependencyGraph.authGuardProvider.get();
        trashActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        trashActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        trashActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Like injectOriginalEpisodeDetailActivity, this adds cacheDataSourceFactory after the shared
     * members. These two are the only injectors here that read cacheDataSourceFactoryProvider.
     */
    @Override
    public final void injectOriginalProductionDetailActivity(OriginalProductionDetailActivity originalProductionDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        originalProductionDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        originalProductionDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        originalProductionDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        originalProductionDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
        originalProductionDetailActivity.cacheDataSourceFactory = dependencyGraph.cacheDataSourceFactoryProvider.get();
    }

    /**
     * Four shared members only; no navigator or fragment helper is created for this screen.
     */
    @Override
    public final void injectFolderContentActivity(FolderContentActivity folderContentActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        folderContentActivity.authGuard = dependencyGraph.authGuardProvider.get();
        folderContentActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        folderContentActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        folderContentActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds one member beyond the shared four.
     */
    @Override
    public final void injectImageEditorActivity(ImageEditorActivity imageEditorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        imageEditorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        imageEditorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        imageEditorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        imageEditorActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // The field untrustedUriPolicy is filled from imageEditorProvider. This is the only
        // injector here that reads that provider.
        imageEditorActivity.untrustedUriPolicy = dependencyGraph.imageEditorProvider.get();
    }

    /**
     * Like injectReimagineActivity, this ends by running createTtiHelper. That step reads the
     * AppNavigator and looks up the fragment manager twice, so injecting a TextToImageActivity
     * requires a FragmentActivity.
     */
    @Override
    public final void injectTextToImageActivity(TextToImageActivity textToImageActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        textToImageActivity.authGuard = dependencyGraph.authGuardProvider.get();
        textToImageActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        textToImageActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        textToImageActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createTtiHelper();
    }

    /**
     * Unlike injectTextToImageActivity, no generator dialog host is built here. Injecting this
     * activity therefore never reaches the fragment manager or the AppNavigator.
     */
    @Override
    public final void injectImageGeneratorResultsActivity(ImageGeneratorResultsActivity imageGeneratorResultsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        imageGeneratorResultsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        imageGeneratorResultsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        imageGeneratorResultsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        imageGeneratorResultsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds two media members after the shared four.
     */
    @Override
    public final void injectCommunityCreationDetailActivity(CommunityCreationDetailActivity communityCreationDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        communityCreationDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        communityCreationDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        communityCreationDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        communityCreationDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // The graph's prepareScopes runs between the shared members and the two player members.
        // injectCreationDetailActivity fetches the same two members from the same providers
        // without calling it.
        dependencyGraph.prepareScopes();
        communityCreationDetailActivity.exoPlayer = dependencyGraph.exoPlayerProvider.get();
        communityCreationDetailActivity.videoPreloadManager = dependencyGraph.videoPreloadManagerProvider.get();
    }

    /**
     * Besides the four shared members, this runs createBillingHelper, which invokes the graph's
     * createLinkSource. It also reads the AppNavigator, which needs a FragmentActivity if it is
     * built by this call.
     */
    @Override
    public final void injectExpandActivity(ExpandActivity expandActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        expandActivity.authGuard = dependencyGraph.authGuardProvider.get();
        expandActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        expandActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        expandActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createBillingHelper();
        this.sessionProvider.get().getClass();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectRenderActivity(RenderActivity renderActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        renderActivity.authGuard = dependencyGraph.authGuardProvider.get();
        renderActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        renderActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        renderActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Unlike injectCameraActivity, which also builds a ContextHolder, this screen gets only the
     * four shared members.
     */
    @Override
    public final void injectPhotoPreviewActivity(PhotoPreviewActivity photoPreviewActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        photoPreviewActivity.authGuard = dependencyGraph.authGuardProvider.get();
        photoPreviewActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        photoPreviewActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        photoPreviewActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only, the same as injectCollectionDetailActivity; neither builds a
     * collection-specific helper here.
     */
    @Override
    public final void injectPublicCollectionActivity(PublicCollectionActivity publicCollectionActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        publicCollectionActivity.authGuard = dependencyGraph.authGuardProvider.get();
        publicCollectionActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        publicCollectionActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        publicCollectionActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Gets the four shared members, whereas injectSessionActivity in the same login area receives
     * none of them.
     */
    @Override
    public final void injectSsoAuthWebViewActivity(SsoAuthWebViewActivity ssoAuthWebViewActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        ssoAuthWebViewActivity.authGuard = dependencyGraph.authGuardProvider.get();
        ssoAuthWebViewActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        ssoAuthWebViewActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        ssoAuthWebViewActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectFlowsActivity(FlowsActivity flowsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        flowsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        flowsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        flowsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        flowsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Sets exactly the four members that the other injectors copy inline. None of those injectors
     * call this method, so editing it changes only what a BaseActivity injected through this entry
     * point receives.
     */
    @Override
    public final void injectBaseActivity(BaseActivity baseActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        baseActivity.authGuard = dependencyGraph.authGuardProvider.get();
        baseActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        baseActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        baseActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Runs createTtiHelper after the shared members, the same as injectTextToImageActivity. It
     * therefore shares its precondition: the activity must be a FragmentActivity.
     */
    @Override
    public final void injectReimagineActivity(ReimagineActivity reimagineActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        reimagineActivity.authGuard = dependencyGraph.authGuardProvider.get();
        reimagineActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        reimagineActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        reimagineActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createTtiHelper();
    }

    /**
     * Skips all four shared members. The activity receives only a new SessionStateHolder built on
     * this activity and the AppNavigator. If this is the call that builds the AppNavigator, case 0
     * looks up the fragment manager and needs a FragmentActivity.
     */
    @Override
    public final void injectSessionActivity(SessionActivity sessionActivity) {
        sessionActivity.sessionStateHolder = new SessionStateHolder(this.activity, this.sessionProvider.get());
    }

    /**
     * Four shared members only; its creation-detail screen gets players through
     * injectCommunityCreationDetailActivity instead.
     */
    @Override
    public final void injectCommunityActivity(CommunityActivity communityActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        communityActivity.authGuard = dependencyGraph.authGuardProvider.get();
        communityActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        communityActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        communityActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds a search state and then calls the graph's setup step.
     */
    @Override
    public final void injectSearchActivity(SearchActivity searchActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        searchActivity.authGuard = dependencyGraph.authGuardProvider.get();
        searchActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        searchActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        searchActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // state is a new SearchNavigator from createSearchHelper, which is called only from here.
        // prepareScopes follows it, whereas injectCommunityCreationDetailActivity calls
        // prepareScopes before fetching its players.
        searchActivity.state = createSearchHelper();
        dependencyGraph.prepareScopes();
    }

    /**
     * The largest injector: the four shared members, then graph services, two helpers built here
     * and a new menu provider.
     */
    @Override
    public final void injectMainActivity(MainActivity mainActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        mainActivity.authGuard = dependencyGraph.authGuardProvider.get();
        mainActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        mainActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        mainActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // appService is filled from eventsBusProvider, a different provider from the
        // eventsControllerProvider that fills eventsController below.
        mainActivity.appService = dependencyGraph.eventsBusProvider.get();
        // A new router per injection, bound to this activity.
        mainActivity.appRouter = new HostRouter(this.activity, this.sessionProvider.get());
        // The host's navigator and start-up checks, with the AppNavigator and this activity's
        // fragment manager; new per injection.
        mainActivity.mainState = new HostNavigator(this.activity, this.sessionProvider.get(), getSupportFragmentManager());
        // The graph's events controller is assigned only after both helpers above are built.
        // Reordering these lines changes only when each provider is first asked, not which objects
        // the fields receive.
        mainActivity.eventsController = dependencyGraph.eventsControllerProvider.get();
        mainActivity.analyticsController = dependencyGraph.analyticsControllerProvider.get();
        // Built with new rather than taken from the graph, so each MainActivity injection gets its
        // own menu provider instance.
        MainMenuProvider menuProviderState = new MainMenuProvider();
        menuProviderState.label = "";
        mainActivity.menuProvider = menuProviderState;
        // A call on the graph rather than a provider get(); what it returns on repeated injections
        // depends on createAppFlags.
        mainActivity.appFlags = dependencyGraph.createAppFlags();
    }

    /**
     * Adds a resource state after the shared four.
     */
    @Override
    public final void injectResourceDetailsActivity(ResourceDetailsActivity resourceDetailsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        resourceDetailsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        resourceDetailsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        resourceDetailsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        resourceDetailsActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // The resource state holds the DialogLauncher from createResourceDetailHelper.
        resourceDetailsActivity.resourceState = createResourceDetailHelper();
    }

    /**
     * Four shared members only, the same as injectMusicGeneratorActivity.
     */
    @Override
    public final void injectSfxGeneratorActivity(SfxGeneratorActivity sfxGeneratorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        sfxGeneratorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        sfxGeneratorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        sfxGeneratorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        sfxGeneratorActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectMusicGeneratorActivity(MusicGeneratorActivity musicGeneratorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        musicGeneratorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        musicGeneratorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        musicGeneratorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        musicGeneratorActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Builds a new immutable map on every call and wraps it with a builder for ViewModel
     * components bound to the same graph and holder. Of its 195 entries, 190 map a string key to
     * Boolean.TRUE. Five take both key and value from a checkout KeyModule.
     */
    @Override
    public final ViewModelFactories.ViewModelComponent getHiltViewModelMap() {
        // The size hint must be non-negative. It equals the 195 put calls below, so adding or
        // removing a key should change both numbers together. A mismatch affects only initial
        // capacity, not the contents.
        Checks.checkNonNegative(195, "expectedSize");
        ImmutableMap.Builder<String, Object> builder = ImmutableMap.builderWithExpectedSize(195);
        // The value shared by 190 of the 195 entries.
        Boolean value = Boolean.TRUE;
        // Keys are the class names of the ViewModels available in this activity
        builder.put("k8", value);
        builder.put("o8", value);
        builder.put("rg", value);
        builder.put("com.daltarel.freepik.features.agent.presentation.ui.c", value);
        builder.put("com.daltarel.freepik.features.agent.presentation.ui.k", value);
        builder.put("vm", value);
        builder.put("com.daltarel.freepik.features.ai.presentation.ui.b", value);
        builder.put("s60", value);
        builder.put("ob0", value);
        builder.put("zf0", value);
        builder.put("lg0", value);
        builder.put("yg0", value);
        builder.put("kh0", value);
        builder.put("zi0", value);
        builder.put("com.daltarel.freepik.features.authors.presentation.ui.a", value);
        builder.put("vj0", value);
        builder.put("ak0", value);
        builder.put("qk0", value);
        builder.put("it0", value);
        builder.put("com.daltarel.freepik.features.login.presentation.ui.a", value);
        builder.put("i11", value);
        builder.put("a21", value);
        builder.put("a31", value);
        builder.put("lj1", value);
        builder.put("com.daltarel.freepik.features.camera.presentation.ui.b", value);
        builder.put("com.daltarel.freepik.features.categories.presentation.ui.a", value);
        builder.put("xq1", value);
        builder.put("jr1", value);
        builder.put("tr1", value);
        // First of five entries whose key is a constant and whose value is whatever its
        // KeyModule.provide() returns, rather than TRUE. The other four are the plans-comparator
        // fragment and pager entries and the subscriptions fragment and plans-pager entries
        // further down.
        builder.put(ChangePlanFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                ChangePlanFragmentViewModel_HiltModules.KeyModule.provide());
        builder.put("qv1", value);
        builder.put("uv1", value);
        builder.put("qx1", value);
        builder.put("cy1", value);
        builder.put("m22", value);
        builder.put("com.daltarel.freepik.features.collection.presentation.ui.a", value);
        builder.put("m32", value);
        builder.put("l52", value);
        builder.put("a82", value);
        builder.put("k82", value);
        builder.put("com.daltarel.freepik.features.community.presentation.ui.creationdetail.b", value);
        builder.put("rc2", value);
        builder.put("gd2", value);
        builder.put("td2", value);
        builder.put("ie2", value);
        builder.put("df2", value);
        builder.put("vu2", value);
        builder.put("iv2", value);
        builder.put("vv2", value);
        builder.put("com.daltarel.freepik.features.create.presentation.ui.a", value);
        builder.put("nx2", value);
        builder.put("fy2", value);
        builder.put("com.daltarel.freepik.features.voices.presentation.ui.a", value);
        builder.put("c03", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.b", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.m", value);
        builder.put("m23", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.y", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.k0", value);
        builder.put("a63", value);
        builder.put("m63", value);
        builder.put("x63", value);
        builder.put("ul3", value);
        builder.put("un3", value);
        builder.put("bo3", value);
        builder.put("jt3", value);
        builder.put("bu3", value);
        builder.put("zu3", value);
        builder.put("nv3", value);
        builder.put("o24", value);
        builder.put("a34", value);
        builder.put("f44", value);
        builder.put("c74", value);
        builder.put("u74", value);
        builder.put("z74", value);
        builder.put("di4", value);
        builder.put("ii4", value);
        builder.put("com.daltarel.freepik.features.explore.presentation.ui.b", value);
        builder.put("bs4", value);
        builder.put("z05", value);
        builder.put("l65", value);
        builder.put("g85", value);
        builder.put("com.daltarel.freepik.features.videoGenerator.presentation.ui.b", value);
        builder.put("de5", value);
        builder.put("com.daltarel.freepik.features.videoGenerator.presentation.ui.f", value);
        builder.put("com.daltarel.freepik.features.tti.presentation.ui.a", value);
        builder.put("zs5", value);
        builder.put("ia6", value);
        builder.put("yf6", value);
        builder.put("kg6", value);
        builder.put("ji6", value);
        builder.put("oj6", value);
        builder.put("ln6", value);
        builder.put("vn6", value);
        builder.put("no6", value);
        builder.put("kp6", value);
        builder.put("wp6", value);
        builder.put("ut6", value);
        builder.put("com.daltarel.freepik.features.inbox.presentation.ui.d", value);
        builder.put("g27", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.n0", value);
        builder.put("iq7", value);
        builder.put("av7", value);
        builder.put("com.daltarel.freepik.features.host.presentation.ui.a", value);
        builder.put("me8", value);
        builder.put("fh8", value);
        builder.put("ai8", value);
        builder.put("cl8", value);
        builder.put("bm8", value);
        builder.put("e19", value);
        builder.put("p29", value);
        builder.put("h39", value);
        builder.put("com.daltarel.freepik.features.originals.presentation.ui.a", value);
        builder.put("com.daltarel.freepik.features.originals.presentation.ui.c", value);
        builder.put("com.daltarel.freepik.features.originals.presentation.ui.g", value);
        builder.put("a89", value);
        builder.put("gh9", value);
        builder.put("nh9", value);
        builder.put("com.daltarel.freepik.features.camera.presentation.ui.c", value);
        builder.put("com.daltarel.freepik.features.camera.presentation.ui.f", value);
        builder.put("com.daltarel.freepik.features.camera.presentation.ui.j", value);
        // Second of the five KeyModule entries; its key constant must not collide with any literal
        // string key in this list.
        builder.put(PlansComparatorFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PlansComparatorFragmentViewModel_HiltModules.KeyModule.provide());
        builder.put(PlansComparatorPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                PlansComparatorPagerViewModel_HiltModules.KeyModule.provide());
        builder.put("hn9", value);
        builder.put("iw9", value);
        builder.put("ww9", value);
        builder.put("gy9", value);
        builder.put("yz9", value);
        builder.put("com.daltarel.freepik.features.mycreations.presentation.ui.p0", value);
        builder.put("g1a", value);
        builder.put("com.daltarel.freepik.features.collection.presentation.ui.c", value);
        builder.put("y3a", value);
        builder.put("k7a", value);
        builder.put("eca", value);
        builder.put("qca", value);
        builder.put("qda", value);
        builder.put("yda", value);
        builder.put("dha", value);
        builder.put("dla", value);
        builder.put("fna", value);
        builder.put("sna", value);
        builder.put("koa", value);
        builder.put("jra", value);
        builder.put("pra", value);
        builder.put("com.daltarel.freepik.features.searcher.presentation.ui.a", value);
        builder.put("com.daltarel.freepik.features.searcher.presentation.ui.b", value);
        builder.put("p4b", value);
        builder.put("p5b", value);
        builder.put("com.daltarel.freepik.features.searcher.presentation.ui.d", value);
        builder.put("q6b", value);
        builder.put("com.daltarel.freepik.features.login.presentation.ui.b", value);
        builder.put("com.daltarel.freepik.features.login.presentation.ui.h", value);
        builder.put("com.daltarel.freepik.features.settings.presentation.ui.a", value);
        builder.put("djb", value);
        builder.put("ojb", value);
        builder.put("plb", value);
        builder.put("xlb", value);
        builder.put("omb", value);
        builder.put("vpb", value);
        builder.put("ftb", value);
        builder.put("otb", value);
        builder.put("com.daltarel.freepik.features.login.presentation.ui.k", value);
        builder.put("n0c", value);
        builder.put("r3c", value);
        builder.put("b8c", value);
        builder.put("u8c", value);
        builder.put("z8c", value);
        // Fourth and fifth KeyModule entries; like the others, their key comes from a
        // lazyClassKeyName constant, so a duplicate would only show when the map is built.
        builder.put(SubscriptionsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SubscriptionsFragmentViewModel_HiltModules.KeyModule.provide());
        builder.put(SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName,
                SubscriptionsPlansPagerViewModel_HiltModules.KeyModule.provide());
        builder.put("mgc", value);
        builder.put("zic", value);
        builder.put("ljc", value);
        builder.put("dkc", value);
        builder.put("lpc", value);
        builder.put("bsc", value);
        builder.put("vyc", value);
        builder.put("a9d", value);
        builder.put("n9d", value);
        builder.put("gbd", value);
        builder.put("hkd", value);
        builder.put("xkd", value);
        builder.put("fld", value);
        builder.put("tld", value);
        builder.put("fmd", value);
        builder.put("ymd", value);
        builder.put("sqd", value);
        builder.put("com.daltarel.freepik.features.videoGenerator.presentation.ui.i", value);
        builder.put("gud", value);
        builder.put("zvd", value);
        builder.put("cyd", value);
        builder.put("s0e", value);
        builder.put("k5e", value);
        builder.put("q7e", value);
        builder.put("j8e", value);
        builder.put("r9e", value);
        // buildOrThrow throws IllegalArgumentException if any key was put twice. A new key must
        // therefore differ from every listed string and from the five constant keys.
        ImmutableMap<String, Object> map = builder.buildOrThrow();
        // The immutable map is handed over as built; later calls create a separate map, so callers
        // cannot affect each other through it.
        ProviderMap providerMap = new ProviderMap<>(map);
        // The ViewModel component builder gets the graph and the holder but not this activity
        // component, so ViewModels are built without the activity-level providers.
        ViewModelComponentBuilder popupMenuViews = new ViewModelComponentBuilder(this.applicationComponent, this.activityModule);
        return new ViewModelFactories.ViewModelComponent(providerMap, popupMenuViews);
    }

    /**
     * Four shared members only; unlike injectVideoGeneratorActivity, no camera navigator is
     * created here.
     */
    @Override
    public final void injectVideoGeneratedActivity(VideoGeneratedActivity videoGeneratedActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoGeneratedActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoGeneratedActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoGeneratedActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoGeneratedActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only, the same as injectVideoModifierActivity.
     */
    @Override
    public final void injectVideoModifierCTVActivity(VideoModifierCTVActivity videoModifierCTVActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoModifierCTVActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoModifierCTVActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoModifierCTVActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoModifierCTVActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds a player and a frame helper after the shared four.
     */
    @Override
    public final void injectVideoPlayerFullScreenActivity(VideoPlayerFullScreenActivity videoPlayerFullScreenActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoPlayerFullScreenActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoPlayerFullScreenActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoPlayerFullScreenActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoPlayerFullScreenActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // player comes from exoPlayerProvider, the provider that fills exoPlayer in the two detail
        // injectors. Whether these screens share one player instance depends on that provider.
        videoPlayerFullScreenActivity.player = dependencyGraph.exoPlayerProvider.get();
        // The frame helper is built straight from the graph's application context rather than
        // through a provider, and a new one is made per injection.
        videoPlayerFullScreenActivity.framePlaybackHelper = new VideoFrameExtractor2(dependencyGraph.appHolder.context);
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectDesignerActivity(DesignerActivity designerActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        designerActivity.authGuard = dependencyGraph.authGuardProvider.get();
        designerActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        designerActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        designerActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectUseCaseCategoryActivity(UseCaseCategoryActivity useCaseCategoryActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        useCaseCategoryActivity.authGuard = dependencyGraph.authGuardProvider.get();
        useCaseCategoryActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        useCaseCategoryActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        useCaseCategoryActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only; image editing with extra members is handled in
     * injectImageEditorActivity.
     */
    @Override
    public final void injectPhotoEditorActivity(PhotoEditorActivity photoEditorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        photoEditorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        photoEditorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        photoEditorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        photoEditorActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds a video state after the shared four.
     */
    @Override
    public final void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // videoState is a new VideoDetailNavigator from createVideoDetailHelper, so this injection
        // requires a FragmentActivity.
        videoDetailActivity.videoState = createVideoDetailHelper();
    }

    @Override
    public final void injectCollectionDetailActivity(CollectionDetailActivity collectionDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        collectionDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        collectionDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        collectionDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        collectionDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only, the same as injectStyleDetailActivity; neither receives the
     * players that injectCommunityCreationDetailActivity sets.
     */
    @Override
    public final void injectCreatorDetailActivity(CreatorDetailActivity creatorDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        creatorDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        creatorDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        creatorDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        creatorDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectFullScreenImageActivity(FullScreenImageActivity fullScreenImageActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        fullScreenImageActivity.authGuard = dependencyGraph.authGuardProvider.get();
        fullScreenImageActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        fullScreenImageActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        fullScreenImageActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds the navigator after the shared four.
     */
    @Override
    public final void injectInboxActivity(InboxActivity inboxActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        inboxActivity.authGuard = dependencyGraph.authGuardProvider.get();
        inboxActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        inboxActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        inboxActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // The AppNavigator is stored directly as navigator, not wrapped in a helper as in
        // injectCameraActivity or injectCategoryActivity.
        inboxActivity.navigator = this.sessionProvider.get();
    }

    /**
     * Adds a camera state after the shared four.
     */
    @Override
    public final void injectCameraActivity(CameraActivity cameraActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        cameraActivity.authGuard = dependencyGraph.authGuardProvider.get();
        cameraActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        cameraActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        cameraActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // cameraState is a new ContextHolder on this activity and the AppNavigator; it is built
        // per injection, not taken from a provider.
        cameraActivity.cameraState = new ContextHolder(this.activity, this.sessionProvider.get());
    }

    @Override
    public final void injectCategoryActivity(CategoryActivity categoryActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        categoryActivity.authGuard = dependencyGraph.authGuardProvider.get();
        categoryActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        categoryActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        categoryActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // categoryState is a new SearchLauncher taking the same two arguments as the camera's
        // ContextHolder: the activity and the AppNavigator.
        categoryActivity.categoryState = new SearchLauncher(this.activity, this.sessionProvider.get());
    }

    /**
     * Adds the cache data source factory, as injectOriginalProductionDetailActivity does.
     */
    @Override
    public final void injectOriginalEpisodeDetailActivity(OriginalEpisodeDetailActivity originalEpisodeDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        originalEpisodeDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        originalEpisodeDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        originalEpisodeDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        originalEpisodeDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
        originalEpisodeDetailActivity.cacheDataSourceFactory = dependencyGraph.cacheDataSourceFactoryProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectVoiceChangerActivity(VoiceChangerActivity voiceChangerActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        voiceChangerActivity.authGuard = dependencyGraph.authGuardProvider.get();
        voiceChangerActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        voiceChangerActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        voiceChangerActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectSketchActivity(SketchActivity sketchActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        sketchActivity.authGuard = dependencyGraph.authGuardProvider.get();
        sketchActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        sketchActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        sketchActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Starts building a child component. It passes self, so the child stays on this activity's
     * providers.
     */
    @Override
    public final FragmentCBuilder createFragmentCBuilder() {
        return new FragmentCBuilder(this.applicationComponent, this.activityModule, this.self);
    }

    /**
     * Adds a subscriptions state, the events controller, upgrade flags and the billing user
     * manager through MembersInjector calls.
     */
    @Override
    public final void injectChangePlanActivity(ChangePlanActivity changePlanActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        changePlanActivity.authGuard = dependencyGraph.authGuardProvider.get();
        changePlanActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        changePlanActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        changePlanActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // A new SubscriptionsState per injection, tied to this activity and the AppNavigator.
        // injectSubscriptionsActivity builds its own in the same way, so the two activities never
        // share one.
        ChangePlanActivity_MembersInjector.injectSubscriptionsState(changePlanActivity, new SubscriptionsState(this.activity, this.sessionProvider.get()));
        ChangePlanActivity_MembersInjector.injectEventsController(changePlanActivity, dependencyGraph.eventsControllerProvider.get());
        // This MembersInjector call takes the graph's upgradeFlagsProvider, the same source case 0
        // uses when it builds the AppNavigator.
        ChangePlanActivity_MembersInjector.injectPostHogManager(changePlanActivity, dependencyGraph.upgradeFlagsProvider.get());
        ChangePlanActivity_MembersInjector.injectRevenueCatUserManager(changePlanActivity, dependencyGraph.revenueCatUserManagerProvider.get());
    }

    /**
     * Unlike the ChangePlan and Subscriptions injectors, this one makes no MembersInjector calls
     * and builds no SubscriptionsState. The plans-comparator keys added in getHiltViewModelMap are
     * separate from this injection.
     */
    @Override
    public final void injectPlansComparatorActivity(PlansComparatorActivity plansComparatorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        plansComparatorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        plansComparatorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        plansComparatorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        plansComparatorActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    @Override
    public final void injectSubscriptionsActivity(SubscriptionsActivity subscriptionsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        subscriptionsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        subscriptionsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        subscriptionsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        subscriptionsActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // As in injectChangePlanActivity, the state is new per injection. Building it is the first
        // point here that may construct the AppNavigator and therefore look up the fragment
        // manager.
        SubscriptionsActivity_MembersInjector.injectSubscriptionsState(subscriptionsActivity, new SubscriptionsState(this.activity, this.sessionProvider.get()));
        SubscriptionsActivity_MembersInjector.injectEventsController(subscriptionsActivity, dependencyGraph.eventsControllerProvider.get());
        // A new billing data source per injection, created with new rather than taken from the
        // graph.
        SubscriptionsActivity_MembersInjector.injectBillingDataSource(subscriptionsActivity, new BillingRevenueCatDataSource());
        // The use case is assembled from a new WalletRefresher from createSubscriptionRepository,
        // the user manager and the upgrade flags. The user manager provider is asked again two
        // lines below, so whether both references are one object depends on that provider.
        SubscriptionsActivity_MembersInjector.injectDetermineSubscriptionActionUseCase(subscriptionsActivity, new DetermineSubscriptionActionUseCase(createSubscriptionRepository(), dependencyGraph.revenueCatUserManagerProvider.get(), dependencyGraph.upgradeFlagsProvider.get()));
        // The navigator member receives the AppNavigator from sessionProvider, the same provider
        // the SubscriptionsState above was built from.
        SubscriptionsActivity_MembersInjector.injectNavigator(subscriptionsActivity, this.sessionProvider.get());
        SubscriptionsActivity_MembersInjector.injectRevenueCatUserManager(subscriptionsActivity, dependencyGraph.revenueCatUserManagerProvider.get());
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectStyleDetailActivity(StyleDetailActivity styleDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        styleDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        styleDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        styleDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        styleDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Precondition: the activity must be non-null and a FragmentActivity, or this
     * throws NullPointerException or ClassCastException. Every helper that takes a fragment
     * manager, and the AppNavigator itself, goes through here.
     */
    public final FragmentManager getSupportFragmentManager() {
        Activity activity = this.activity;
        activity.getClass();
        // A plain cast: a wrong activity type surfaces as ClassCastException. SwitchingProvider
        // case 3 turns the same mismatch into IllegalStateException with the activity in the
        // message.
        FragmentManager supportFragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        // The returned manager is checked the same way, so a null manager fails here rather than
        // later inside a helper's constructor.
        supportFragmentManager.getClass();
        return supportFragmentManager;
    }

    /**
     * Reads the AppNavigator and the fragment manager during injection. A RetouchActivity that is
     * not a FragmentActivity therefore fails with ClassCastException after its four shared members
     * are already set.
     */
    @Override
    public final void injectRetouchActivity(RetouchActivity retouchActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        retouchActivity.authGuard = dependencyGraph.authGuardProvider.get();
        retouchActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        retouchActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        retouchActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createBillingHelper();
        AppNavigator navigator = this.sessionProvider.get();
        getSupportFragmentManager();
        navigator.getClass();
    }

    /**
     * Returns a new AppUtils per call around whatever the graph's createLinkSource returns.
     * SwitchingProvider case 0 also calls this while building the AppNavigator.
     */
    public final AppUtils createBillingHelper() {
        return new AppUtils(this.applicationComponent.createLinkSource());
    }

    /**
     * Four shared members only, the same as the CTV variant.
     */
    @Override
    public final void injectVideoModifierActivity(VideoModifierActivity videoModifierActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoModifierActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoModifierActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoModifierActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoModifierActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Returns a new repository per call. The user refresher wraps the graph's user repository, and
     * the wallet repository comes straight from the graph (as in graph case 169).
     */
    public final WalletRefresher createSubscriptionRepository() {
        DependencyGraph dependencyGraph = this.applicationComponent;
        // Called only from injectSubscriptionsActivity. Arguments are evaluated left to right, so
        // the user repository is wrapped before the wallet repository is fetched.
        return new WalletRefresher(new UserRefresher(dependencyGraph.userRepositoryProvider.get()), dependencyGraph.walletRepositoryProvider.get());
    }

    /**
     * Four shared members only; the episode and production detail screens add a cache data source
     * factory, this list screen does not.
     */
    @Override
    public final void injectOriginalsActivity(OriginalsActivity originalsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        originalsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        originalsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        originalsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        originalsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * The tool picker of the generator screens (createTtiHelper): the fragment manager comes
     * before the AppNavigator here, unlike createNavigator.
     */
    public final ToolPickerLauncher createFragmentNavigator() {
        // Looking up the fragment manager first means a non-FragmentActivity fails with
        // ClassCastException before the AppNavigator is touched. Called only from createTtiHelper.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AppNavigator navigator = this.sessionProvider.get();
        return new ToolPickerLauncher(this.activity, supportFragmentManager, navigator);
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectVideoEditChatActivity(VideoEditChatActivity videoEditChatActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoEditChatActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoEditChatActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoEditChatActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoEditChatActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Used by injectBasicLoginSignUpHostActivity: the login host's tool picker, with the
     * AppNavigator before the fragment manager.
     */
    public final ToolPickerLauncher createNavigator() {
        // Arguments are evaluated left to right, so sessionProvider is asked first. If that call
        // builds the AppNavigator, case 0 already looks up the fragment manager, and the explicit
        // lookup after it is the second.
        return new ToolPickerLauncher(this.activity, this.sessionProvider.get(), getSupportFragmentManager());
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectOrganizationActivity(OrganizationActivity organizationActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        organizationActivity.authGuard = dependencyGraph.authGuardProvider.get();
        organizationActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        organizationActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        organizationActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * New per call. The argument order is AppNavigator, the activity twice, then the fragment
     * manager. createResourceDetailHelper and createSearchHelper put the activity first instead,
     * so the orders are not interchangeable. Called only from injectCreationDetailActivity.
     */
    public final PlanNavigator createPlanNavigator() {
        return new PlanNavigator(this.sessionProvider.get(), this.activity, this.activity, getSupportFragmentManager());
    }

    /**
     * Ends with createCameraNavigator, which looks up the fragment manager, so this injection
     * requires a FragmentActivity. injectVideoGeneratedActivity has no such step.
     */
    @Override
    public final void injectVideoGeneratorActivity(VideoGeneratorActivity videoGeneratorActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        videoGeneratorActivity.authGuard = dependencyGraph.authGuardProvider.get();
        videoGeneratorActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        videoGeneratorActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        videoGeneratorActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createCameraNavigator();
    }

    public final DialogLauncher createResourceDetailHelper() {
        // Activity, AppNavigator, the activity again, then the fragment manager: the same shape
        // createSearchHelper uses for SearchNavigator. New per call; used only by
        // injectResourceDetailsActivity.
        return new DialogLauncher(this.activity, this.sessionProvider.get(), this.activity, getSupportFragmentManager());
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectAuthorsActivity(AuthorsActivity authorsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        authorsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        authorsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        authorsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        authorsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    public final SearchNavigator createSearchHelper() {
        // New per call; the AppNavigator is resolved before the fragment manager because arguments
        // are evaluated left to right.
        return new SearchNavigator(this.activity, this.sessionProvider.get(), this.activity, getSupportFragmentManager());
    }

    /**
     * createPlanNavigator runs before the players are fetched. For an activity that is not a
     * FragmentActivity, injection stops there with exoPlayer and videoPreloadManager still unset.
     */
    @Override
    public final void injectCreationDetailActivity(CreationDetailActivity creationDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        creationDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        creationDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        creationDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        creationDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
        createPlanNavigator();
        creationDetailActivity.exoPlayer = dependencyGraph.exoPlayerProvider.get();
        creationDetailActivity.videoPreloadManager = dependencyGraph.videoPreloadManagerProvider.get();
    }

    /**
     * Also builds a new tool picker launcher through createFragmentNavigator, so one call looks
     * up the fragment manager twice.
     */
    public final GeneratorDialogHost createTtiHelper() {
        // Arguments are evaluated left to right: the AppNavigator, then the fragment manager, then
        // createFragmentNavigator with its own lookups. When this call is the one that builds the
        // AppNavigator, case 0 adds a third fragment manager lookup.
        return new GeneratorDialogHost(this.activity, this.activity, this.sessionProvider.get(), getSupportFragmentManager(), createFragmentNavigator());
    }

    /**
     * Four shared members only; the player screen receives no player member through this injector.
     */
    @Override
    public final void injectOriginalsPlayerActivity(OriginalsPlayerActivity originalsPlayerActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        originalsPlayerActivity.authGuard = dependencyGraph.authGuardProvider.get();
        originalsPlayerActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        originalsPlayerActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        originalsPlayerActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    public final BottomSheetNavigator createCameraNavigator() {
        // Activity, AppNavigator and fragment manager; new per call and used only by
        // injectVideoGeneratorActivity.
        return new BottomSheetNavigator(this.activity, this.sessionProvider.get(), getSupportFragmentManager());
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectSettingsActivity(SettingsActivity settingsActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        settingsActivity.authGuard = dependencyGraph.authGuardProvider.get();
        settingsActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        settingsActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        settingsActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    public final VideoDetailNavigator createVideoDetailHelper() {
        // Same argument shape as createPlanNavigator: AppNavigator, the activity twice, then the
        // fragment manager. Used only by injectVideoDetailActivity.
        return new VideoDetailNavigator(this.sessionProvider.get(), this.activity, this.activity, getSupportFragmentManager());
    }

    /**
     * Adds the navigator after the shared four.
     */
    @Override
    public final void injectCreateVoiceActivity(CreateVoiceActivity createVoiceActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        createVoiceActivity.authGuard = dependencyGraph.authGuardProvider.get();
        createVoiceActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        createVoiceActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        createVoiceActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // As in injectInboxActivity, the AppNavigator is stored directly rather than wrapped in a
        // helper.
        createVoiceActivity.navigator = this.sessionProvider.get();
    }

    /**
     * Four shared members only. Unlike injectSearchActivity, no SearchNavigator is built and
     * prepareScopes is not called.
     */
    @Override
    public final void injectSearchByImageActivity(SearchByImageActivity searchByImageActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        searchByImageActivity.authGuard = dependencyGraph.authGuardProvider.get();
        searchByImageActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        searchByImageActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        searchByImageActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Adds one graph step after the shared four.
     */
    @Override
    public final void injectCreationsSectionActivity(CreationsSectionActivity creationsSectionActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        creationsSectionActivity.authGuard = dependencyGraph.authGuardProvider.get();
        creationsSectionActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        creationsSectionActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        creationsSectionActivity.messageController = dependencyGraph.messageControllerProvider.get();
        // prepareScopes is the last step and no member beyond the shared four is set.
        dependencyGraph.prepareScopes();
    }

    /**
     * Sets only navigator. None of the four shared members is filled, so those fields keep
     * whatever values the activity already holds.
     */
    @Override
    public final void injectAgentGuideActivity(AgentGuideActivity agentGuideActivity) {
        agentGuideActivity.navigator = this.sessionProvider.get();
    }

    /**
     * Unlike injectRetouchActivity, the navigator is read before the billing helper is built and
     * no direct fragment manager lookup follows. The activity type matters here only if this call
     * builds the AppNavigator.
     */
    @Override
    public final void injectAdjustImageActivity(AdjustImageActivity adjustImageActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        adjustImageActivity.authGuard = dependencyGraph.authGuardProvider.get();
        adjustImageActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        adjustImageActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        adjustImageActivity.messageController = dependencyGraph.messageControllerProvider.get();
        AppNavigator navigator = this.sessionProvider.get();
        createBillingHelper();
        this.activity.getClass();
        navigator.getClass();
    }

    /**
     * Four shared members only.
     */
    @Override
    public final void injectIconDetailActivity(IconDetailActivity iconDetailActivity) {
        DependencyGraph dependencyGraph = this.applicationComponent;
        iconDetailActivity.authGuard = dependencyGraph.authGuardProvider.get();
        iconDetailActivity.downloadFileManager = dependencyGraph.downloadFileManagerProvider.get();
        iconDetailActivity.networkConnectivityManager = dependencyGraph.networkConnectivityManagerProvider.get();
        iconDetailActivity.messageController = dependencyGraph.messageControllerProvider.get();
    }

    /**
     * Serves all five activity providers through one class keyed by id. It keeps the graph and the
     * component; cases 1, 2 and 4 read other provider fields of the component at get() time, so
     * they need a fully constructed component.
     */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        public final DependencyGraph applicationComponent;
        public final ActivityComponentImpl activityComponent;
        public final byte id;

        public SwitchingProvider(DependencyGraph dependencyGraph, ActivityComponentImpl activityComponentImpl, int i) {
            this.applicationComponent = dependencyGraph;
            this.activityComponent = activityComponentImpl;
            // The cast to byte narrows the id. Ids 0 to 4 pass unchanged, but 256 would become 0
            // and build an AppNavigator, and 5 reaches the AssertionError in get().
            this.id = (byte) i;
        }

        /**
         * Each case casts its product to T unchecked. The declared T must match the id given to
         * the constructor, such as id 0 with Provider2<AppNavigator>; otherwise the
         * ClassCastException appears at the caller, not here.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            ActivityComponentImpl activityComponentImpl = this.activityComponent;
            byte b = this.id;
            // Ids are tested from 0 upward by nesting. A non-zero id falls through to tests for 1,
            // 2, 3 and 4, and the code for id 0 sits at the end, after the outermost if.
            if (b != 0) {
                if (b != 1) {
                    if (b != 2) {
                        if (b == 3) {
                            Activity activity = activityComponentImpl.activity;
                            FragmentActivity fragmentActivity;
                            try {
                                // Casting null does not throw, so a null activity passes here and
                                // is caught by the null check below. Only a non-null activity of
                                // another type lands in the catch.
                                fragmentActivity = (FragmentActivity) activity;
                            } catch (ClassCastException e) {
                                throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                            }
                            NullChecks.checkNotNullFromProvides(fragmentActivity);
                            return (T) fragmentActivity;
                        }
                        if (b == 4) {
                            // Case 4, like case 2, asks fragmentActivityProvider itself. Because
                            // that provider is unscoped, each case repeats the cast.
                            return (T) new ActivityFragmentHelper(activityComponentImpl.fragmentActivityProvider.get());
                        }
                        // Any id outside 0 to 4, for example 5, ends here with the id as the
                        // error's message.
                        throw new AssertionError(b);
                    }
                    return (T) new FragmentProviderHelper(activityComponentImpl.fragmentActivityProvider.get());
                }
                // Case 1 is the only case that depends on two others: it pulls cases 2 and 4
                // through their scoped providers.
                return (T) new FragmentNavigatorFactory(activityComponentImpl.fragmentProvider.get(), activityComponentImpl.activityFragmentProvider.get());
            }
            DependencyGraph dependencyGraph = this.applicationComponent;
            // The fragment manager is the first argument, so a non-FragmentActivity fails with
            // ClassCastException before any graph provider is read. createBillingHelper then makes
            // a new AppUtils for this navigator, and the events controller is fetched last.
            return (T) new AppNavigator(activityComponentImpl.getSupportFragmentManager(), dependencyGraph.upgradeFlagsProvider.get(), activityComponentImpl.createBillingHelper(), dependencyGraph.eventsControllerProvider.get());
        }
    }
}
