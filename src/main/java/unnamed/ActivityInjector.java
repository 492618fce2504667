/*
 * Supplies objects to the app's screens: each inject method receives one activity and assigns its
 * fields from two sources, app-wide objects read from the shared SingletonComponent and objects
 * tied to the single Activity this injector was built for. Activity-tied objects come either from
 * five provider fields, each a ProviderSwitch that selects a binding by numeric id and is wrapped
 * at construction, or from the create helper methods, which build a new object per call. The
 * bindings chain through the owner: the events binding pulls the camera and gallery bindings, both
 * of which pull the FragmentActivity binding, while the navigator binding pulls
 * getFragmentManager. Anything that reaches getFragmentManager needs the activity to be a
 * ContextHolder2. getComponentDependencies assembles a keyed map and a SubscriptionStateStore for
 * ViewModelFactoryHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity;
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
 * Holds one Activity for its whole life, so an instance must not be shared across screens; objects
 * built from it, such as navigators and fragment-manager users, keep referring to that activity.
 */
public final class ActivityInjector extends BaseActivityComponent {

    /**
     * The Activity passed to the constructor; ProviderSwitch id 3, getFragmentManager and most
     * create helpers read it, and several injectors hand it straight to the objects they build.
     */
    public final Activity activity;
    /**
     * Binding id 2: a DefaultCameraCaptureHandler built over the FragmentActivity binding; read by
     * the events binding (id 1) rather than by any injector shown here.
     */
    public final Provider2<CameraCaptureHandler> viewModelFactoryProvider;
    /**
     * Passed on, never read here, to SubscriptionStateStore in getComponentDependencies and to
     * ByteKey in createByteKey.
     */
    public final ActivityModule activityModule;
    /**
     * Set by the field initializer, which runs before the constructor body, so the field is
     * non-null by the time createByteKey can be called; it always equals this.
     */
    public final ActivityInjector self = this;
    /**
     * Binding id 3: the activity cast to FragmentActivity. It is wrapped with LazyProviders.of,
     * unlike the other four fields, and both the camera (id 2) and gallery (id 4) bindings read
     * it.
     */
    public final Provider2<FragmentActivity> fragmentActivityProvider;
    /**
     * Binding id 0: the activity's Navigator2. Almost every activity-tied helper and several
     * injectors take it, and building it calls getFragmentManager, so a get() here fails when the
     * activity is not a ContextHolder2.
     */
    public final Provider2<Navigator2> navigatorProvider;
    /**
     * Binding id 4: a DefaultGalleryFilePicker over the FragmentActivity binding; only the events
     * binding (id 1) reads it.
     */
    public final Provider2<GalleryFilePicker> stateProviderProvider;
    /**
     * Source of every app-wide object assigned here, read through its provider fields such as
     * languageHelper, mediaCodec, moshiBuilder and cookieJar, and through its create methods.
     */
    public final SingletonComponent singletonComponent;
    /**
     * Binding id 1: a DefaultFallbackDataSource combining bindings 2 and 4, so a get() here also
     * reaches binding 3 through both of them.
     */
    public final Provider2<FallbackDataSource> eventsProvider;

    /**
     * Stores the three arguments first, then wraps each binding. The ProviderSwitch instances read
     * the owner's fields only inside get(), never in their constructors, so the order of the five
     * assignments does not matter as long as no get() runs before construction ends.
     */
    public ActivityInjector(SingletonComponent singletonComponent, ActivityModule activityModule, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.activityModule = activityModule;
        this.activity = activity;
        // Id 0 is wrapped with CachedProviders.of; whether repeated get() calls return the same
        // Navigator2 depends on that wrapper, since ProviderSwitch itself builds a new one on each
        // call.
        navigatorProvider = CachedProviders.of(new ProviderSwitch<>(singletonComponent, this, 0));
        // Id 3 goes through LazyProviders.of instead of CachedProviders.of; the underlying switch
        // returns the same activity object on every call either way, only cast to
        // FragmentActivity.
        fragmentActivityProvider = LazyProviders.of(new ProviderSwitch<>(singletonComponent, this, 3));
        // Id 2, the camera handler, resolves the FragmentActivity binding on first use, not here,
        // so a non-FragmentActivity only fails once something asks for it.
        viewModelFactoryProvider = CachedProviders.of(new ProviderSwitch<>(singletonComponent, this, 2));
        stateProviderProvider = CachedProviders.of(new ProviderSwitch<>(singletonComponent, this, 4));
        // Id 1 is created last, but because dependencies are resolved in get(), its reads of
        // viewModelFactoryProvider and stateProviderProvider see both fields already set.
        eventsProvider = CachedProviders.of(new ProviderSwitch<>(singletonComponent, this, 1));
    }

    /**
     * Implements all five activity-tied bindings in one class; the id passed at construction picks
     * which object get() builds. Bindings reach each other through owner, not through fields of
     * this class, so a binding reads whatever provider the owner currently holds. Adding a binding
     * means a new id branch in get() and a new owner field wired in the ActivityInjector
     * constructor.
     */
    public static final class ProviderSwitch<T> implements Provider2<T> {
        public final SingletonComponent component;
        public final ActivityInjector owner;
        /**
         * Stored as a byte, so only the low eight bits of the constructor's int survive; ids 0 to
         * 4 are the only ones get() accepts.
         */
        public final byte providerId;

        /**
         * The int is narrowed by the cast below: an id of 3 stays 3, but 259 also becomes 3 (259 -
         * 256) and would silently select the FragmentActivity binding instead of reaching the
         * AssertionError.
         */
        public ProviderSwitch(SingletonComponent singletonComponent, ActivityInjector activityInjector, int id) {
            this.component = singletonComponent;
            this.owner = activityInjector;
            this.providerId = (byte) id;
        }

        // Builds the binding selected by providerId.
        @Override
        public final T get() {
            // Plain if checks in id order; each branch returns at once, so at most one binding is
            // built per call.
            byte b = this.providerId;
            if (b == 0) {
                // Id 0 needs the activity's FragmentManager, the singleton's analyticsWrapper and
                // videoCache, and a fresh AppUtils from createAppUtils, so it fails when the
                // activity is not a ContextHolder2.
                return (T) new Navigator2(this.owner.getFragmentManager(), this.component.analyticsWrapper.get(), this.owner.createAppUtils(), this.component.videoCache.get());
            }
            if (b == 1) {
                // Id 1 calls get() on the id 2 and id 4 providers, so one call here builds a
                // camera handler and a gallery picker, and each of those in turn asks for the id 3
                // FragmentActivity.
                return (T) new DefaultFallbackDataSource(this.owner.viewModelFactoryProvider.get(), this.owner.stateProviderProvider.get());
            }
            if (b == 2) {
                // Id 2 wraps the FragmentActivity from id 3; a ClassCastException there surfaces
                // here as the IllegalStateException raised by branch 3.
                return (T) new DefaultCameraCaptureHandler(this.owner.fragmentActivityProvider.get());
            }
            if (b == 3) {
                // Id 3 builds nothing; it returns the injector's own activity, so repeated calls
                // hand back the same object.
                Activity activity = this.owner.activity;
                FragmentActivity fragmentActivity;
                try {
                    // An explicit cast is the only check on the activity's type; a null activity
                    // passes the cast, leaving the next step to deal with it.
                    fragmentActivity = (FragmentActivity) activity;
                } catch (ClassCastException e) {
                    // Rethrows with the activity's toString in the message and the original
                    // exception as cause, so the failure names which screen was not a
                    // FragmentActivity.
                    throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
                }
                // Runs after the cast and before the return, so a null activity that slipped
                // through the cast is handed to this check rather than returned directly.
                DefaultEventId.checkNotNull(fragmentActivity);
                return (T) fragmentActivity;
            }
            if (b == 4) {
                // Id 4 mirrors id 2: a gallery picker over the same FragmentActivity binding, so
                // both share one activity object.
                return (T) new DefaultGalleryFilePicker(this.owner.fragmentActivityProvider.get());
            }
            // Reached for any id outside 0 to 4, for example a constructor value of 5 or 300
            // (which narrows to 44); the AssertionError carries the byte value.
            throw new AssertionError(this.providerId);
        }
    }

    /**
     * Assigns the four fields every injector here except SessionActivity's sets (authGuard,
     * downloadFileManager, networkConnectivityManager, messageController) from the singleton's
     * languageHelper, mediaCodec, moshiBuilder and cookieJar. It then asks for the navigator
     * binding, which builds a Navigator2 and so requires the activity to be a ContextHolder2, even
     * though the result is stored nowhere on the activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectAdjustImageActivity(AdjustImageActivity adjustImageActivity) {
        adjustImageActivity.authGuard = this.singletonComponent.languageHelper.get();
        adjustImageActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        adjustImageActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        adjustImageActivity.messageController = this.singletonComponent.cookieJar.get();
        Navigator2 navigator2 = this.navigatorProvider.get();
        createAppUtils();
        this.activity.getClass();
        navigator2.getClass();
    }

    /**
     * Only the four common fields; no activity-tied binding is requested, so the navigator and
     * FragmentManager are not touched and this works for any activity type.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectAuthorsActivity(AuthorsActivity authorsActivity) {
        authorsActivity.authGuard = this.singletonComponent.languageHelper.get();
        authorsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        authorsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        authorsActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Base version of the four-field assignment; screens whose injector sets extra fields still
     * get these four written the same way, so changing a source here means changing it in every
     * injector.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectBaseActivity(BaseActivity baseActivity) {
        baseActivity.authGuard = this.singletonComponent.languageHelper.get();
        baseActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        baseActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        baseActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Besides the four common fields, sets helper to a ToolPickerLauncher from
     * createLoginToolPickerLauncher, whose argument order (activity, navigator, FragmentManager)
     * differs from createToolPickerLauncher and may pick a different constructor.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectBasicLoginSignUpHostActivity(BasicLoginSignUpHostActivity basicLoginSignUpHostActivity) {
        basicLoginSignUpHostActivity.authGuard = this.singletonComponent.languageHelper.get();
        basicLoginSignUpHostActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        basicLoginSignUpHostActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        basicLoginSignUpHostActivity.messageController = this.singletonComponent.cookieJar.get();
        basicLoginSignUpHostActivity.helper = createLoginToolPickerLauncher();
    }

    /**
     * After the common fields, builds the camera screen's cameraState from the activity and its
     * Navigator2; getting the navigator needs the FragmentManager, so this activity must be a
     * ContextHolder2.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCameraActivity(CameraActivity cameraActivity) {
        cameraActivity.authGuard = this.singletonComponent.languageHelper.get();
        cameraActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        cameraActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        cameraActivity.messageController = this.singletonComponent.cookieJar.get();
        Navigator2 navigator2 = this.navigatorProvider.get();
        Activity activity = this.activity;
        // A new ContextHolder per injection, so a recreated activity never shares cameraState with
        // an earlier instance.
        cameraActivity.cameraState = new ContextHolder(activity, navigator2);
    }

    /**
     * Common fields, then categoryState as a SearchLauncher over the activity and navigator with a
     * byte argument of 1.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCategoryActivity(CategoryActivity categoryActivity) {
        categoryActivity.authGuard = this.singletonComponent.languageHelper.get();
        categoryActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        categoryActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        categoryActivity.messageController = this.singletonComponent.cookieJar.get();
        Navigator2 navigator2 = this.navigatorProvider.get();
        Activity activity = this.activity;
        // The byte 1 passed here is a fixed argument of SearchLauncher; it is hard-coded at this
        // call, not derived from any state.
        categoryActivity.categoryState = new SearchLauncher(activity, navigator2, (byte) 1);
    }

    /**
     * Common fields, then four more assigned through the ChangePlanActivity_MembersInjector static
     * setters instead of direct field writes.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectChangePlanActivity(ChangePlanActivity changePlanActivity) {
        changePlanActivity.authGuard = this.singletonComponent.languageHelper.get();
        changePlanActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        changePlanActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        changePlanActivity.messageController = this.singletonComponent.cookieJar.get();
        Navigator2 navigator2 = this.navigatorProvider.get();
        Activity activity = this.activity;
        // A new SubscriptionsState for this activity and navigator; the same pair of constructor
        // arguments is used in injectSubscriptionsState for SubscriptionsActivity.
        ChangePlanActivity_MembersInjector.injectSubscriptionsState(changePlanActivity, new SubscriptionsState(activity, navigator2));
        // The events controller comes from the singleton's videoCache, the same provider
        // MainActivity and SubscriptionsActivity use for their events controllers.
        ChangePlanActivity_MembersInjector.injectEventsController(changePlanActivity, this.singletonComponent.videoCache.get());
        ChangePlanActivity_MembersInjector.injectPostHogManager(changePlanActivity, this.singletonComponent.analyticsWrapper.get());
        // Gets the singleton's revenueManager; SubscriptionsActivity reads the same provider for
        // both its use case and its own field.
        ChangePlanActivity_MembersInjector.injectRevenueCatUserManager(changePlanActivity, this.singletonComponent.revenueManager.get());
    }

    /**
     * Only the four common fields; nothing activity-tied is built.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCollectionDetailActivity(CollectionDetailActivity collectionDetailActivity) {
        collectionDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        collectionDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        collectionDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        collectionDetailActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCommunityActivity(CommunityActivity communityActivity) {
        communityActivity.authGuard = this.singletonComponent.languageHelper.get();
        communityActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        communityActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        communityActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then media playback objects from the singleton: exoPlayer into exoPlayer and
     * playerFactory into videoPreloadManager, both app-wide rather than tied to this activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCommunityCreationDetailActivity(CommunityCreationDetailActivity communityCreationDetailActivity) {
        communityCreationDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        communityCreationDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        communityCreationDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        communityCreationDetailActivity.messageController = this.singletonComponent.cookieJar.get();
        this.singletonComponent.createCrashLogger();
        // Read from the singleton's exoPlayer provider; CreationDetailActivity and
        // VideoPlayerFullScreenActivity read the same provider.
        communityCreationDetailActivity.exoPlayer = this.singletonComponent.exoPlayer.get();
        communityCreationDetailActivity.videoPreloadManager = this.singletonComponent.playerFactory.get();
    }

    /**
     * Common fields, then trackingHelper receives the activity's Navigator2 from binding id 0, so
     * this injector needs a ContextHolder2 activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCreateVoiceActivity(CreateVoiceActivity createVoiceActivity) {
        createVoiceActivity.authGuard = this.singletonComponent.languageHelper.get();
        createVoiceActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        createVoiceActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        createVoiceActivity.messageController = this.singletonComponent.cookieJar.get();
        createVoiceActivity.trackingHelper = this.navigatorProvider.get();
    }

    /**
     * Common fields plus the singleton's exoPlayer and playerFactory, as for the community
     * creation screen. createAudioPlayerController runs first and needs the navigator and
     * FragmentManager, so it fails before the player fields are set if the activity is not a
     * ContextHolder2.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCreationDetailActivity(CreationDetailActivity creationDetailActivity) {
        creationDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        creationDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        creationDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        creationDetailActivity.messageController = this.singletonComponent.cookieJar.get();
        createAudioPlayerController();
        creationDetailActivity.exoPlayer = this.singletonComponent.exoPlayer.get();
        creationDetailActivity.videoPreloadManager = this.singletonComponent.playerFactory.get();
    }

    /**
     * Only the four common fields are stored on this activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCreationsSectionActivity(CreationsSectionActivity creationsSectionActivity) {
        creationsSectionActivity.authGuard = this.singletonComponent.languageHelper.get();
        creationsSectionActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        creationsSectionActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        creationsSectionActivity.messageController = this.singletonComponent.cookieJar.get();
        this.singletonComponent.createCrashLogger();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectCreatorDetailActivity(CreatorDetailActivity creatorDetailActivity) {
        creatorDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        creatorDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        creatorDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        creatorDetailActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectDesignerActivity(DesignerActivity designerActivity) {
        designerActivity.authGuard = this.singletonComponent.languageHelper.get();
        designerActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        designerActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        designerActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields; the navigator binding is then built, which requires the FragmentManager,
     * though nothing beyond the four fields is stored on the activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectExpandActivity(ExpandActivity expandActivity) {
        expandActivity.authGuard = this.singletonComponent.languageHelper.get();
        expandActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        expandActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        expandActivity.messageController = this.singletonComponent.cookieJar.get();
        createAppUtils();
        this.navigatorProvider.get().getClass();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectFlowsActivity(FlowsActivity flowsActivity) {
        flowsActivity.authGuard = this.singletonComponent.languageHelper.get();
        flowsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        flowsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        flowsActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectFolderContentActivity(FolderContentActivity folderContentActivity) {
        folderContentActivity.authGuard = this.singletonComponent.languageHelper.get();
        folderContentActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        folderContentActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        folderContentActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectFullScreenImageActivity(FullScreenImageActivity fullScreenImageActivity) {
        fullScreenImageActivity.authGuard = this.singletonComponent.languageHelper.get();
        fullScreenImageActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        fullScreenImageActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        fullScreenImageActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectIconDetailActivity(IconDetailActivity iconDetailActivity) {
        iconDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        iconDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        iconDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        iconDetailActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then videoSource from the singleton's videoSource provider; no activity-tied
     * binding is used.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectImageEditorActivity(ImageEditorActivity imageEditorActivity) {
        imageEditorActivity.authGuard = this.singletonComponent.languageHelper.get();
        imageEditorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        imageEditorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        imageEditorActivity.messageController = this.singletonComponent.cookieJar.get();
        imageEditorActivity.videoSource = this.singletonComponent.videoSource.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectImageGeneratorResultsActivity(ImageGeneratorResultsActivity imageGeneratorResultsActivity) {
        imageGeneratorResultsActivity.authGuard = this.singletonComponent.languageHelper.get();
        imageGeneratorResultsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        imageGeneratorResultsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        imageGeneratorResultsActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then repository receives the activity's Navigator2 from binding id 0, the
     * same binding CreateVoiceActivity gets as trackingHelper.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectInboxActivity(InboxActivity inboxActivity) {
        inboxActivity.authGuard = this.singletonComponent.languageHelper.get();
        inboxActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        inboxActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        inboxActivity.messageController = this.singletonComponent.cookieJar.get();
        inboxActivity.repository = this.navigatorProvider.get();
    }

    /**
     * The largest injector: common fields, the singleton's deviceInfo as sessionTracker, a nested
     * helper chain as analyticsHelper, a DownloadState as mainState, the events controller and
     * lifecycle observer, a fresh MainMenuProvider, and appFlags from createSessionQueue.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectMainActivity(MainActivity mainActivity) {
        mainActivity.authGuard = this.singletonComponent.languageHelper.get();
        mainActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        mainActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        mainActivity.messageController = this.singletonComponent.cookieJar.get();
        mainActivity.sessionTracker = this.singletonComponent.deviceInfo.get();
        Object obj = ViewBindings.DEFAULT_RANGE;
        // getClass on the activity throws NullPointerException when it is null, so a null activity
        // fails here before any ViewBindings is built.
        Context context = this.activity;
        context.getClass();
        ViewBindings viewBindings = new ViewBindings(0);
        // The outer ViewBindings keeps the activity itself as primary, while the inner one below
        // gets the application context, so both contexts end up in the chain.
        viewBindings.primary = context;
        // Falls back to the activity when getApplicationContext returns null; otherwise
        // ContextHelper holds the application context, which outlives this activity.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        ContextHelper contextHelper = new ContextHelper(context);
        ViewBindings viewBindings2 = new ViewBindings(0);
        Looper mainLooper = Looper.getMainLooper();
        // A Handler bound to the main Looper, so anything posted through it runs on the main
        // thread whichever thread posts.
        viewBindings2.secondary = new Handler(mainLooper);
        viewBindings2.primary = contextHelper;
        // Nests the inner pair as the outer one's secondary: outer = (activity, inner), inner =
        // (ContextHelper, main-thread Handler).
        viewBindings.secondary = viewBindings2;
        // Wraps the chain in HeaderBinding with byte 8 and then CacheManager with byte 18; both
        // bytes are fixed arguments at this call.
        mainActivity.analyticsHelper = new CacheManager(new HeaderBinding(viewBindings, (byte) 8), (byte) 18);
        Navigator2 navigator2 = this.navigatorProvider.get();
        FragmentManager fragmentManager = getFragmentManager();
        Context context2 = this.activity;
        // DownloadState gets the activity, its Navigator2 and its FragmentManager; the
        // FragmentManager is fetched separately from the one the navigator binding used.
        mainActivity.mainState = new DownloadState(context2, navigator2, fragmentManager);
        mainActivity.eventsController = this.singletonComponent.videoCache.get();
        // The lifecycle observer is an app-wide object from the singleton's eventTracker, not tied
        // to this activity.
        mainActivity.appLifecycleObserver = this.singletonComponent.eventTracker.get();
        // A new MainMenuProvider per injection, with defaultQuery set here rather than in its
        // constructor.
        MainMenuProvider mainMenuProvider = new MainMenuProvider();
        TokenPattern pattern = ImageUrlMapper.TOKEN_PATTERN;
        mainMenuProvider.defaultQuery = "";
        mainActivity.menuProvider = mainMenuProvider;
        // Each injection gets the result of a fresh createSessionQueue call on the singleton.
        mainActivity.appFlags = this.singletonComponent.createSessionQueue();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectMusicGeneratorActivity(MusicGeneratorActivity musicGeneratorActivity) {
        musicGeneratorActivity.authGuard = this.singletonComponent.languageHelper.get();
        musicGeneratorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        musicGeneratorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        musicGeneratorActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectPhotoEditorActivity(PhotoEditorActivity photoEditorActivity) {
        photoEditorActivity.authGuard = this.singletonComponent.languageHelper.get();
        photoEditorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        photoEditorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        photoEditorActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectPhotoPreviewActivity(PhotoPreviewActivity photoPreviewActivity) {
        photoPreviewActivity.authGuard = this.singletonComponent.languageHelper.get();
        photoPreviewActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        photoPreviewActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        photoPreviewActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields; unlike the other subscription screens, no MembersInjector
     * setters are called here.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectPlansComparatorActivity(PlansComparatorActivity plansComparatorActivity) {
        plansComparatorActivity.authGuard = this.singletonComponent.languageHelper.get();
        plansComparatorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        plansComparatorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        plansComparatorActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectPopularsCollectionsActivity(PopularsCollectionsActivity popularsCollectionsActivity) {
        popularsCollectionsActivity.authGuard = this.singletonComponent.languageHelper.get();
        popularsCollectionsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        popularsCollectionsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        popularsCollectionsActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectProfileActivity(ProfileActivity profileActivity) {
        profileActivity.authGuard = this.singletonComponent.languageHelper.get();
        profileActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        profileActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        profileActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectPublicCollectionActivity(PublicCollectionActivity publicCollectionActivity) {
        publicCollectionActivity.authGuard = this.singletonComponent.languageHelper.get();
        publicCollectionActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        publicCollectionActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        publicCollectionActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    @Override
    public final void injectReimagineActivity(ReimagineActivity reimagineActivity) {
        // Common fields; createDialogHost then runs, which needs the navigator, the
        // FragmentManager and a second ToolPickerLauncher, so it fails if the activity is not a
        // ContextHolder2.
        reimagineActivity.authGuard = this.singletonComponent.languageHelper.get();
        reimagineActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        reimagineActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        reimagineActivity.messageController = this.singletonComponent.cookieJar.get();
        createDialogHost();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectRenderActivity(RenderActivity renderActivity) {
        renderActivity.authGuard = this.singletonComponent.languageHelper.get();
        renderActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        renderActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        renderActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then resourceState from createResourceState, built over the activity, its
     * navigator and its FragmentManager.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectResourceDetailsActivity(ResourceDetailsActivity resourceDetailsActivity) {
        resourceDetailsActivity.authGuard = this.singletonComponent.languageHelper.get();
        resourceDetailsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        resourceDetailsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        resourceDetailsActivity.messageController = this.singletonComponent.cookieJar.get();
        resourceDetailsActivity.resourceState = createResourceState();
    }

    /**
     * Common fields; the navigator binding and the FragmentManager are then obtained, both
     * requiring a ContextHolder2 activity, though neither is stored.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectRetouchActivity(RetouchActivity retouchActivity) {
        retouchActivity.authGuard = this.singletonComponent.languageHelper.get();
        retouchActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        retouchActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        retouchActivity.messageController = this.singletonComponent.cookieJar.get();
        createAppUtils();
        Navigator2 navigator2 = this.navigatorProvider.get();
        getFragmentManager();
        navigator2.getClass();
    }

    /**
     * Common fields, then state as a Navigator from createNavigator, not the Navigator2 binding;
     * it takes that binding as an argument.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSearchActivity(SearchActivity searchActivity) {
        searchActivity.authGuard = this.singletonComponent.languageHelper.get();
        searchActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        searchActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        searchActivity.messageController = this.singletonComponent.cookieJar.get();
        searchActivity.state = createNavigator();
        this.singletonComponent.createCrashLogger();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSearchByImageActivity(SearchByImageActivity searchByImageActivity) {
        searchByImageActivity.authGuard = this.singletonComponent.languageHelper.get();
        searchByImageActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        searchByImageActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        searchByImageActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * The only injector that leaves the four common fields unassigned; it sets just sessionState.
     * The navigator binding is still built first, so it needs a ContextHolder2 activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSessionActivity(SessionActivity sessionActivity) {
        Navigator2 navigator2 = this.navigatorProvider.get();
        Activity activity = this.activity;
        // getClass throws NullPointerException on null, stopping injection before a
        // UriFileResolver is made for a missing activity.
        activity.getClass();
        navigator2.getClass();
        UriFileResolver uriFileResolver = new UriFileResolver();
        // The resolver's activity is assigned after construction rather than passed in, so it
        // stays null until this line runs.
        uriFileResolver.activity = activity;
        sessionActivity.sessionState = uriFileResolver;
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSettingsActivity(SettingsActivity settingsActivity) {
        settingsActivity.authGuard = this.singletonComponent.languageHelper.get();
        settingsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        settingsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        settingsActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSfxGeneratorActivity(SfxGeneratorActivity sfxGeneratorActivity) {
        sfxGeneratorActivity.authGuard = this.singletonComponent.languageHelper.get();
        sfxGeneratorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        sfxGeneratorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        sfxGeneratorActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSketchActivity(SketchActivity sketchActivity) {
        sketchActivity.authGuard = this.singletonComponent.languageHelper.get();
        sketchActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        sketchActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        sketchActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSsoAuthWebViewActivity(SsoAuthWebViewActivity ssoAuthWebViewActivity) {
        ssoAuthWebViewActivity.authGuard = this.singletonComponent.languageHelper.get();
        ssoAuthWebViewActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        ssoAuthWebViewActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        ssoAuthWebViewActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectStyleDetailActivity(StyleDetailActivity styleDetailActivity) {
        styleDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        styleDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        styleDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        styleDetailActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then six assignments through SubscriptionsActivity_MembersInjector: state,
     * events controller, billing source, subscription-action use case, navigator and revenue
     * manager.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectSubscriptionsActivity(SubscriptionsActivity subscriptionsActivity) {
        subscriptionsActivity.authGuard = this.singletonComponent.languageHelper.get();
        subscriptionsActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        subscriptionsActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        subscriptionsActivity.messageController = this.singletonComponent.cookieJar.get();
        Navigator2 navigator2 = this.navigatorProvider.get();
        Activity activity = this.activity;
        SubscriptionsActivity_MembersInjector.injectSubscriptionsState(subscriptionsActivity, new SubscriptionsState(activity, navigator2));
        SubscriptionsActivity_MembersInjector.injectEventsController(subscriptionsActivity, this.singletonComponent.videoCache.get());
        // A new BillingRevenueCatDataSource per injection, built with no dependencies.
        SubscriptionsActivity_MembersInjector.injectBillingDataSource(subscriptionsActivity, new BillingRevenueCatDataSource());
        // The use case combines a new ProfileRepository from createProfileRepository with the
        // singleton's revenueManager and analyticsWrapper.
        SubscriptionsActivity_MembersInjector.injectDetermineSubscriptionActionUseCase(subscriptionsActivity, new DetermineSubscriptionActionUseCase(createProfileRepository(), this.singletonComponent.revenueManager.get(), this.singletonComponent.analyticsWrapper.get()));
        // A second get() on the navigator binding; whether it yields the same Navigator2 as the
        // one in SubscriptionsState depends on the CachedProviders wrapper.
        SubscriptionsActivity_MembersInjector.injectNavigator(subscriptionsActivity, this.navigatorProvider.get());
        SubscriptionsActivity_MembersInjector.injectRevenueCatUserManager(subscriptionsActivity, this.singletonComponent.revenueManager.get());
    }

    /**
     * Common fields, then createDialogHost, with the same ContextHolder2 requirement as the
     * reimagine screen.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectTextToImageActivity(TextToImageActivity textToImageActivity) {
        textToImageActivity.authGuard = this.singletonComponent.languageHelper.get();
        textToImageActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        textToImageActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        textToImageActivity.messageController = this.singletonComponent.cookieJar.get();
        createDialogHost();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectTrashActivity(TrashActivity trashActivity) {
        trashActivity.authGuard = this.singletonComponent.languageHelper.get();
        trashActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        trashActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        trashActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectUseCaseCategoryActivity(UseCaseCategoryActivity useCaseCategoryActivity) {
        useCaseCategoryActivity.authGuard = this.singletonComponent.languageHelper.get();
        useCaseCategoryActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        useCaseCategoryActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        useCaseCategoryActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then videoState from createStyleSelectBinding, which needs the navigator and
     * FragmentManager.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity) {
        videoDetailActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoDetailActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoDetailActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoDetailActivity.messageController = this.singletonComponent.cookieJar.get();
        videoDetailActivity.videoState = createStyleSelectBinding();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoEditChatActivity(VideoEditChatActivity videoEditChatActivity) {
        videoEditChatActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoEditChatActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoEditChatActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoEditChatActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoGeneratedActivity(VideoGeneratedActivity videoGeneratedActivity) {
        videoGeneratedActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoGeneratedActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoGeneratedActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoGeneratedActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, then createBottomSheetNavigator, which needs the navigator and
     * FragmentManager, so this injector needs a ContextHolder2 activity.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoGeneratorActivity(VideoGeneratorActivity videoGeneratorActivity) {
        videoGeneratorActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoGeneratorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoGeneratorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoGeneratorActivity.messageController = this.singletonComponent.cookieJar.get();
        createBottomSheetNavigator();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoModifierActivity(VideoModifierActivity videoModifierActivity) {
        videoModifierActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoModifierActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoModifierActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoModifierActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoModifierCTVActivity(VideoModifierCTVActivity videoModifierCTVActivity) {
        videoModifierCTVActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoModifierCTVActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoModifierCTVActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoModifierCTVActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Common fields, the singleton's exoPlayer as player, and a new VideoFrameExtractor2 as
     * playbackHelper.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVideoPlayerFullScreenActivity(VideoPlayerFullScreenActivity videoPlayerFullScreenActivity) {
        videoPlayerFullScreenActivity.authGuard = this.singletonComponent.languageHelper.get();
        videoPlayerFullScreenActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        videoPlayerFullScreenActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        videoPlayerFullScreenActivity.messageController = this.singletonComponent.cookieJar.get();
        videoPlayerFullScreenActivity.player = this.singletonComponent.exoPlayer.get();
        // VideoFrameExtractor2 gets the context held by the singleton's app, not this activity, so
        // it does not hold the screen itself.
        videoPlayerFullScreenActivity.playbackHelper = new VideoFrameExtractor2(this.singletonComponent.app.context);
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVoiceChangerActivity(VoiceChangerActivity voiceChangerActivity) {
        voiceChangerActivity.authGuard = this.singletonComponent.languageHelper.get();
        voiceChangerActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        voiceChangerActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        voiceChangerActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Only the four common fields.
     */
    @Override // unnamed.BaseActivityComponent
    public final void injectVoiceGeneratorActivity(VoiceGeneratorActivity voiceGeneratorActivity) {
        voiceGeneratorActivity.authGuard = this.singletonComponent.languageHelper.get();
        voiceGeneratorActivity.downloadFileManager = this.singletonComponent.mediaCodec.get();
        voiceGeneratorActivity.networkConnectivityManager = this.singletonComponent.moshiBuilder.get();
        voiceGeneratorActivity.messageController = this.singletonComponent.cookieJar.get();
    }

    /**
     * Builds, on each call, the dependencies for ViewModelFactoryHelper: a map keyed by strings,
     * wrapped in a MapProviderFactory, and a new SubscriptionStateStore over the singleton and the
     * activity module.
     */
    @Override // unnamed.BaseActivityComponent
    public final ViewModelFactoryHelper.ComponentDependencies getComponentDependencies() {
        // Checks that the expected size of 184 passed to the builder below is non-negative; the
        // number is fixed and does not change as keys are added or removed.
        CollectionChecks.checkNonNegative(184, "expectedSize");
        com.google.common.collect.m.a builder = new com.google.common.collect.m.a<>(184);
        // Most keys below are paired with this same Boolean.TRUE; the only other values are the
        // KeyModule.provide() results for the five subscription and plan view models.
        Boolean bool = Boolean.TRUE;
        builder.d("e8", bool);
        int stableFlags = ViewModelStability.stableFlags;
        builder.d("i8", bool);
        stableFlags = CollectionChecks.stableFlags;
        builder.d("com.daltarel.freepik.features.agent.presentation.ui.a", bool);
        builder.d("com.daltarel.freepik.features.agent.presentation.ui.e", bool);
        builder.d("ki", bool);
        stableFlags = StateStability.stableFlags;
        builder.d("com.daltarel.freepik.features.ai.presentation.ui.b", bool);
        stableFlags = EventStability.stableFlags;
        builder.d("b20", bool);
        stableFlags = CollectionChecks.stableFlags;
        builder.d("x60", bool);
        stableFlags = ModelStability.stableFlags;
        builder.d("gb0", bool);
        stableFlags = ScreenStability.stableFlags;
        builder.d("rb0", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("fc0", bool);
        stableFlags = ViewModelStability.stableFlags;
        builder.d("pc0", bool);
        stableFlags = StateStability.stableFlags;
        builder.d("ge0", bool);
        stableFlags = ModelStability.stableFlags;
        builder.d("com.daltarel.freepik.features.authors.presentation.ui.a", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("ef0", bool);
        builder.d("lf0", bool);
        stableFlags = ViewModelStability.stableFlags;
        builder.d("ag0", bool);
        builder.d("jo0", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("com.daltarel.freepik.features.login.presentation.ui.a", bool);
        stableFlags = EventStability.stableFlags;
        builder.d("eb1", bool);
        builder.d("com.daltarel.freepik.features.camera.presentation.ui.b", bool);
        stableFlags = ViewModelStability.stableFlags;
        builder.d("com.daltarel.freepik.features.categories.presentation.ui.a", bool);
        builder.d("ti1", bool);
        stableFlags = CollectionChecks.stableFlags;
        builder.d("gj1", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("pj1", bool);
        // One of five entries whose key and value come from a view model's KeyModule class rather
        // than a literal; the other four are the plans comparator fragment and pager and the
        // subscriptions fragment and plans pager.
        builder.d(ChangePlanFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePlanFragmentViewModel_HiltModules.KeyModule.provide());
        builder.d("mn1", bool);
        stableFlags = EventStability.stableFlags;
        builder.d("qn1", bool);
        stableFlags = EventStability.stableFlags;
        builder.d("bp1", bool);
        builder.d("np1", bool);
        builder.d("ut1", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("com.daltarel.freepik.features.collection.presentation.ui.a", bool);
        stableFlags = ViewModelStability.stableFlags;
        builder.d("vu1", bool);
        builder.d("uw1", bool);
        stableFlags = FlowStability.stableFlags;
        builder.d("kz1", bool);
        builder.d("vz1", bool);
        stableFlags = ViewModelStability.stableFlags;
        builder.d("com.daltarel.freepik.features.community.presentation.ui.creationdetail.b", bool);
        builder.d("e42", bool);
        builder.d("s42", bool);
        builder.d("f52", bool);
        builder.d("v52", bool);
        builder.d("r62", bool);
        builder.d("vl2", bool);
        builder.d("gm2", bool);
        builder.d("wm2", bool);
        builder.d("com.daltarel.freepik.features.create.presentation.ui.a", bool);
        builder.d("oo2", bool);
        builder.d("fp2", bool);
        builder.d("com.daltarel.freepik.features.voices.presentation.ui.a", bool);
        builder.d("wq2", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.b", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.k", bool);
        builder.d("ft2", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.u", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.d0", bool);
        builder.d("jw2", bool);
        builder.d("uw2", bool);
        builder.d("fx2", bool);
        builder.d("zb3", bool);
        builder.d("ud3", bool);
        builder.d("be3", bool);
        builder.d("hj3", bool);
        builder.d("zj3", bool);
        builder.d("vk3", bool);
        builder.d("hl3", bool);
        builder.d("os3", bool);
        builder.d("dt3", bool);
        builder.d("ju3", bool);
        builder.d("bx3", bool);
        builder.d("tx3", bool);
        builder.d("yx3", bool);
        builder.d("p74", bool);
        builder.d("x74", bool);
        builder.d("com.daltarel.freepik.features.explore.presentation.ui.b", bool);
        builder.d("dh4", bool);
        builder.d("op4", bool);
        builder.d("fv4", bool);
        builder.d("ax4", bool);
        builder.d("com.daltarel.freepik.features.videoGenerator.presentation.ui.b", bool);
        builder.d("z25", bool);
        builder.d("com.daltarel.freepik.features.videoGenerator.presentation.ui.f", bool);
        builder.d("com.daltarel.freepik.features.tti.presentation.ui.a", bool);
        builder.d("jh5", bool);
        builder.d("mx5", bool);
        builder.d("b36", bool);
        builder.d("n36", bool);
        builder.d("k56", bool);
        builder.d("t66", bool);
        builder.d("ja6", bool);
        builder.d("ta6", bool);
        builder.d("kb6", bool);
        builder.d("hc6", bool);
        builder.d("vc6", bool);
        builder.d("rg6", bool);
        builder.d("com.daltarel.freepik.features.inbox.presentation.ui.d", bool);
        builder.d("po6", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.g0", bool);
        builder.d("ic7", bool);
        builder.d("yg7", bool);
        builder.d("com.daltarel.freepik.features.host.presentation.ui.a", bool);
        builder.d("kz7", bool);
        builder.d("c28", bool);
        builder.d("y28", bool);
        builder.d("y58", bool);
        builder.d("x68", bool);
        builder.d("pu8", bool);
        builder.d("uu8", bool);
        builder.d("com.daltarel.freepik.features.camera.presentation.ui.c", bool);
        builder.d("com.daltarel.freepik.features.camera.presentation.ui.f", bool);
        builder.d("com.daltarel.freepik.features.camera.presentation.ui.j", bool);
        // The plans comparator fragment and pager entries use each class's lazyClassKeyName as key
        // and its KeyModule.provide() as value, in place of a literal key and Boolean.TRUE.
        builder.d(PlansComparatorFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlansComparatorFragmentViewModel_HiltModules.KeyModule.provide());
        builder.d(PlansComparatorPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlansComparatorPagerViewModel_HiltModules.KeyModule.provide());
        builder.d("j09", bool);
        builder.d("z89", bool);
        builder.d("l99", bool);
        builder.d("ua9", bool);
        builder.d("mc9", bool);
        builder.d("com.daltarel.freepik.features.mycreations.presentation.ui.i0", bool);
        builder.d("wd9", bool);
        builder.d("com.daltarel.freepik.features.collection.presentation.ui.c", bool);
        builder.d("kg9", bool);
        builder.d("sj9", bool);
        builder.d("jo9", bool);
        builder.d("so9", bool);
        builder.d("sp9", bool);
        builder.d("xp9", bool);
        builder.d("zs9", bool);
        builder.d("ax9", bool);
        builder.d("cz9", bool);
        builder.d("nz9", bool);
        builder.d("f0a", bool);
        builder.d("d3a", bool);
        builder.d("j3a", bool);
        builder.d("com.daltarel.freepik.features.searcher.presentation.ui.a", bool);
        builder.d("com.daltarel.freepik.features.searcher.presentation.ui.b", bool);
        builder.d("dga", bool);
        builder.d("bha", bool);
        builder.d("com.daltarel.freepik.features.searcher.presentation.ui.d", bool);
        builder.d("dia", bool);
        builder.d("com.daltarel.freepik.features.login.presentation.ui.b", bool);
        builder.d("com.daltarel.freepik.features.login.presentation.ui.h", bool);
        builder.d("com.daltarel.freepik.features.settings.presentation.ui.a", bool);
        builder.d("fua", bool);
        builder.d("qua", bool);
        builder.d("rwa", bool);
        builder.d("ywa", bool);
        builder.d("nxa", bool);
        builder.d("r0b", bool);
        builder.d("w3b", bool);
        builder.d("e4b", bool);
        builder.d("com.daltarel.freepik.features.login.presentation.ui.k", bool);
        builder.d("zab", bool);
        builder.d("aeb", bool);
        builder.d("oib", bool);
        builder.d("gjb", bool);
        builder.d("ljb", bool);
        // The subscriptions fragment and plans pager entries follow the same class-key pattern as
        // the change-plan and plans-comparator entries.
        builder.d(SubscriptionsFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptionsFragmentViewModel_HiltModules.KeyModule.provide());
        builder.d(SubscriptionsPlansPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptionsPlansPagerViewModel_HiltModules.KeyModule.provide());
        builder.d("dqb", bool);
        builder.d("hsb", bool);
        builder.d("tsb", bool);
        builder.d("ltb", bool);
        builder.d("nyb", bool);
        builder.d("a1c", bool);
        builder.d("y7c", bool);
        builder.d("xhc", bool);
        builder.d("kic", bool);
        builder.d("ckc", bool);
        builder.d("btc", bool);
        builder.d("rtc", bool);
        builder.d("xtc", bool);
        builder.d("luc", bool);
        builder.d("xuc", bool);
        builder.d("ovc", bool);
        builder.d("hzc", bool);
        builder.d("com.daltarel.freepik.features.videoGenerator.presentation.ui.i", bool);
        builder.d("v2d", bool);
        builder.d("j4d", bool);
        builder.d("j6d", bool);
        builder.d("c9d", bool);
        builder.d("vdd", bool);
        builder.d("wfd", bool);
        builder.d("qgd", bool);
        builder.d("vhd", bool);
        // The builder's result is held as a Guava collection type and passed on as is; no lookups
        // run against it here.
        com.google.common.collect.g0 keyMap = builder.a(true);
        // The SubscriptionStateStore gets the singleton and the activity module, not this
        // injector, so it cannot reach the activity-tied bindings above.
        return new ViewModelFactoryHelper.ComponentDependencies(new MapProviderFactory<>(keyMap), new SubscriptionStateStore(this.singletonComponent, this.activityModule));
    }

    /**
     * Returns a new ByteKey per call over the singleton, the activity module and this injector
     * through self, so objects it makes can use this activity's bindings.
     */
    @Override // unnamed.BaseActivityComponent
    public final ByteKey createByteKey() {
        return new ByteKey(this.singletonComponent, this.activityModule, this.self);
    }

    /**
     * Shared by the navigator binding and every create helper that needs a FragmentManager. Two
     * failures stop it: a null activity throws NullPointerException at getClass, and a
     * non-ContextHolder2 activity throws ClassCastException at the cast.
     */
    public final FragmentManager getFragmentManager() {
        Activity activity = this.activity;
        activity.getClass();
        // The cast ties this injector to activities that are ContextHolder2; ProviderSwitch id 3
        // separately requires FragmentActivity, so a screen using both needs to satisfy both
        // types.
        FragmentManager supportFragmentManager = ((ContextHolder2) activity).getSupportFragmentManager();
        // getClass throws NullPointerException if the support fragment manager is null, so callers
        // never receive null.
        supportFragmentManager.getClass();
        return supportFragmentManager;
    }

    /**
     * A new AppUtils per call, over a fresh createSearchService from the singleton; the navigator
     * binding uses it as one of its constructor arguments.
     */
    public final AppUtils createAppUtils() {
        return new AppUtils(this.singletonComponent.createSearchService());
    }

    /**
     * Passes the activity twice, in the first and third positions, with the navigator between them
     * and the FragmentManager last.
     */
    public final Navigator createNavigator() {
        return new Navigator(this.activity, this.navigatorProvider.get(), this.activity, getFragmentManager());
    }

    /**
     * Same argument order as createNavigator: activity, navigator, activity, FragmentManager.
     */
    public final ResourceState createResourceState() {
        return new ResourceState(this.activity, this.navigatorProvider.get(), this.activity, getFragmentManager());
    }

    /**
     * Combines a new UserInfoLoader over the singleton's preferences with its walletRepo; the
     * subscriptions injector builds one per injection for its use case.
     */
    public final ProfileRepository createProfileRepository() {
        return new ProfileRepository(new UserInfoLoader(this.singletonComponent.preferences.get()), this.singletonComponent.walletRepo.get());
    }

    /**
     * Argument order differs from createNavigator: the FragmentManager comes third and the
     * activity last, so copying another helper's call would change the order passed to
     * StyleSelectBinding.
     */
    public final StyleSelectBinding createStyleSelectBinding() {
        return new StyleSelectBinding(this.activity, this.navigatorProvider.get(), getFragmentManager(), this.activity);
    }

    /**
     * Uses the activity, navigator, activity, FragmentManager order, like createNavigator and
     * createResourceState.
     */
    public final AudioPlayerController createAudioPlayerController() {
        return new AudioPlayerController(this.activity, this.navigatorProvider.get(), this.activity, getFragmentManager());
    }

    /**
     * FragmentManager before navigator here, the reverse of createLoginToolPickerLauncher;
     * createDialogHost uses this variant.
     */
    public final ToolPickerLauncher createToolPickerLauncher() {
        return new ToolPickerLauncher(this.activity, getFragmentManager(), this.navigatorProvider.get());
    }

    /**
     * Navigator before FragmentManager, the reverse of createToolPickerLauncher; the two orders
     * may select different ToolPickerLauncher constructors, so they must not be merged without
     * checking which one is meant.
     */
    public final ToolPickerLauncher createLoginToolPickerLauncher() {
        return new ToolPickerLauncher(this.activity, this.navigatorProvider.get(), getFragmentManager());
    }

    /**
     * Passes the activity twice, then the navigator, the FragmentManager and a new
     * ToolPickerLauncher, so one call fetches the FragmentManager twice.
     */
    public final DialogHost createDialogHost() {
        return new DialogHost(this.activity, this.activity, this.navigatorProvider.get(), getFragmentManager(), createToolPickerLauncher());
    }

    /**
     * Takes the activity, navigator and FragmentManager in that order; the video generator
     * injector is its caller here.
     */
    public final BottomSheetNavigator createBottomSheetNavigator() {
        return new BottomSheetNavigator(this.activity, this.navigatorProvider.get(), getFragmentManager());
    }
}
