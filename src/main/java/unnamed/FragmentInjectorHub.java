/*
 * Lets one component object stand in for every injector interface, while the real member injection
 * is left to the abstract injectX methods that a concrete subclass supplies. Each interface method
 * here is final and forwards to one of those injectors, either directly or through injectByType,
 * which picks the injector from the fragment's runtime type and ignores types it does not test.
 * injectedByHost is static and uses no instance state; it tells which fragment types are injected
 * by their host. Adding a fragment therefore means adding an abstract injector, a branch in
 * injectByType and, where its base does not inject it, an entry in injectedByHost.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment2;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorPagerFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment_GeneratedInjector;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.discover.presentation.ui.DiscoverFragment;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

/**
 * This abstract class gathers every injector interface the fragments' Hilt bases cast their
 * component to (and the per-fragment injector interfaces of the component) into one type. A
 * concrete subclass must implement all their abstract methods. Two interfaces that declare the
 * same signature with different return types stop this class from compiling. Removing an
 * interface from this list also drops this type's assignability to it, so any code that casts the
 * component to that interface would then fail at runtime.
 *
 * Interface methods named otherwise than the component's injectX methods forward to them here.
 * Several injector names stand for more than one fragment (R8 merged them: FragmentInjector,
 * FragmentComponent, InjectedFragmentInjector, ComponentInjector ...); their methods inject the
 * fragment by its runtime type (injectByType).
 */
public abstract class FragmentInjectorHub implements AgentFragmentBinder, ResultListener4, ResultCallback3,
        ResultListener3, MyCreationsCallback2, CreationSelectionListener, FragmentActionListener, ResultCallback6,
        ChangePlanFragment_GeneratedInjector,
        PlansComparatorFragment_GeneratedInjector,
        PlansComparatorPagerFragment_GeneratedInjector,
        SubscriptionsFragment_GeneratedInjector,
        SubscriptionsPlansPagerFragment_GeneratedInjector,
        FragmentInjector2, ResultCallback18, ResultListener5, UpdateListener,
        ValueListener2,
        ProjectsHomeFragmentInjector, CreationDetailFragmentInjector, ResourceDetailInjector,
        SearcherResultFragmentInjector, StyleDetailFragmentInjector, TtiFragmentComponent,
        ProfileFragmentComponent, ImageEditorFragmentInjector, ExpandFragmentInjector,
        EditChatConfiguratorFragmentInjector, FramePickerModalInjector, VideoTrimSheet_GeneratedInjector,
        InjectorComponent, ComponentInjector, FragmentInjector, FragmentComponent,
        FragmentComponentBuilder, InjectedFragmentInjector, DialogFragmentInjector,
        ToolConfigFragmentInjector, Fragment8Injector, SupportFragment2Injector, MenuFragmentInjector,
        SearchByImageOptionsFragment_GeneratedInjector, ResultListener7,
        AgentCreationSheetInjector, AgentHistoryInjector, CinematographerSelectorInjector,
        CreationListPickerFragmentInjector, DurationPickerFragmentInjector,
        EditTagSheetFragment_GeneratedInjector, FragmentComponentEntry, InjectableFragmentInjector,
        Injector, RelativityFragment_GeneratedInjector, SearchInjector,
        SfxGeneratorOptionsFragmentInjector, ShareProjectComponent, StyleSelectInjector,
        TagsPickerBottomSheetComponent, VoiceGeneratorOptionsFragment_GeneratedInjector,
        VideoGeneratorFragmentInjector, HiltComponent, AltFragmentInjector, BaseFragmentInjector,
        BottomSheetFragmentInjector, BottomSheetInjector, CharactersFilterBottomSheetInjector,
        ColorPaletteComponent, ComponentEntryPoint, CreationFragmentInjector, Fragment5Injector,
        FragmentComponentHolder_GeneratedInjector, GeneratedFragmentComponent,
        HiltFragment10_GeneratedInjector, InjectableFragment3_GeneratedInjector, SearchPanelComponent,
        ViewModelFactories.FragmentComponentProvider {

    // The component's own injectors, forwarded to below.
    public abstract void injectAgentFragment(AgentFragment fragment);
    public abstract void injectAiToolsFragment(AiToolsFragment fragment);
    // AiToolsFragment2 is injected by injectAiToolsListFragment, and other names in this list also
    // differ from their parameter types (injectVoiceFragment takes VoicesModalFragment,
    // injectMyCreationImageDetailFragment takes CreationImageDetailFragment, injectExpand takes
    // ExpandFragment), so find an injector by its parameter type.
    public abstract void injectAiToolsListFragment(AiToolsFragment2 fragment);
    public abstract void injectCreateFragment(CreateFragment fragment);
    public abstract void injectMyCreationVideoDetailFragment(MyCreationVideoDetailFragment fragment);
    public abstract void injectVoiceFragment(VoicesModalFragment fragment);
    public abstract void injectShareMediaSheet(ShareMediaSheet fragment);
    public abstract void injectMediaReferenceSheet(MediaReferenceSheet fragment);
    public abstract void injectVideoGeneratorFragment(VideoGeneratorFragment fragment);
    public abstract void injectImageGeneratorFragment(ImageGeneratorFragment fragment);
    public abstract void injectProfileFragment(ProfileFragment fragment);
    public abstract void injectFramePickerModal(FramePickerModal fragment);
    // Within this class, injectVideoTrimSheet is called from injectFragment(VideoTrimSheet) alone,
    // because injectByType has no VideoTrimSheet branch.
    public abstract void injectVideoTrimSheet(VideoTrimSheet fragment);
    public abstract void injectDownloadingFragment(DownloadingFragment fragment);
    public abstract void injectSearchByImageFragment(SearchByImageFragment fragment);
    public abstract void injectVoiceChangerFragment(VoiceChangerFragment fragment);
    public abstract void injectVideoModifierCtvFragment(VideoModifierCtvFragment fragment);
    public abstract void injectVideoModifierFragment(VideoModifierFragment fragment);
    public abstract void injectSfxGeneratorFragment(SfxGeneratorFragment fragment);
    public abstract void injectVoiceGeneratorFragment(VoiceGeneratorFragment fragment);
    public abstract void injectVideoDetailFragment(VideoDetailFragment fragment);
    public abstract void injectCreationDetailVideoFragment(CreationDetailVideoFragment fragment);
    // LoginFragment and SearchSuggestionFragment are written with their full package names here
    // and in both instanceof chains; keep all three places naming the same class.
    public abstract void injectLoginFragment(com.daltarel.freepik.features.login.presentation.ui.LoginFragment fragment);
    public abstract void injectDesignerFragment(DesignerFragment fragment);
    public abstract void injectPhotoEditorFragment(PhotoEditorFragment fragment);
    public abstract void injectVideoGeneratedFragment(VideoGeneratedFragment fragment);
    public abstract void injectAppDetailBottomSheet(AppDetailBottomSheet fragment);
    public abstract void injectPopularCollectionsFragment(PopularCollectionsFragment fragment);
    public abstract void injectCollectionsFragment(CollectionsFragment fragment);
    public abstract void injectProfileWebFragment(ProfileWebFragment fragment);
    public abstract void injectDownloadingPreviewFragment(DownloadingPreviewFragment fragment);
    public abstract void injectImageEffectsFragment(ImageEffectsFragment fragment);
    public abstract void injectCreatorCreationsFragment(CreatorCreationsFragment fragment);
    public abstract void injectMediaGridFragment(MediaGridFragment fragment);
    public abstract void injectFramePickerStockFragment(FramePickerStockFragment fragment);
    public abstract void injectVideoGenerationOptionsFragment(VideoGenerationOptionsFragment fragment);
    public abstract void injectPhotoPreviewFragment(PhotoPreviewFragment fragment);
    public abstract void injectMyCreationImageDetailFragment(CreationImageDetailFragment fragment);
    public abstract void injectExploreFragment(ExploreFragment fragment);
    public abstract void injectDiscoverFragment(DiscoverFragment fragment);
    public abstract void injectExpand(ExpandFragment fragment);
    public abstract void injectAdjustImageFragment(AdjustImageFragment fragment);
    public abstract void injectSketchFragment(SketchFragment fragment);
    public abstract void injectReimagine(ReimagineFragment fragment);
    public abstract void injectCategoryTopicFragment(CategoryTopicFragment fragment);
    public abstract void injectAuthorsVideosFragment(AuthorsVideosFragment fragment);
    public abstract void injectResourceInfoFragment(ResourceInfoFragment fragment);
    public abstract void injectVideoDownloadsOptionsFragment(VideoDownloadsOptionsFragment fragment);
    public abstract void injectIconDownloadOptionsFragment(IconDownloadOptionsFragment fragment);
    public abstract void injectSearchSuggestionFragment(com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment fragment);
    public abstract void injectImageGenerationOptionsModalFragment(ImageGenerationOptionsModalFragment fragment);
    public abstract void injectCollectionDetailFragment(CollectionDetailFragment fragment);
    public abstract void injectPublicCollectionDetailFragment(PublicCollectionDetailFragment fragment);
    public abstract void injectGoPremiumFragment(GoPremiumFragment fragment);
    // The subclass implements these; the other injectors this file calls
    // (injectProjectsHomeFragment, injectCreationDetailFragment, injectStyleDetailFragment,
    // injectResourceDetail, injectSearcherResultFragment, injectImageEditorFragment) are declared
    // by the implemented interfaces instead.
    public abstract void injectUseCaseCategoryFragment(UseCaseCategoryFragment fragment);

    /**
     * Injects a fragment reached through a merged injector name by its runtime type; a type with
     * no injected members is left as it is.
     */
    public final void injectByType(Object fragment) {
        // Tests run top to bottom and stop at the first match, so if one listed class extends
        // another, whichever test comes first decides the injector, and a subclass must sit above
        // its superclass. A null argument, or an object that matches no test, falls through every
        // branch, and the call returns without injecting anything. Example: a plain Fragment
        // subclass that is not listed and extends no listed type is left untouched.
        if (fragment instanceof CreateFragment) injectCreateFragment((CreateFragment) fragment);
        else if (fragment instanceof UseCaseCategoryFragment) injectUseCaseCategoryFragment((UseCaseCategoryFragment) fragment);
        else if (fragment instanceof AgentFragment) injectAgentFragment((AgentFragment) fragment);
        else if (fragment instanceof AiToolsFragment) injectAiToolsFragment((AiToolsFragment) fragment);
        else if (fragment instanceof AiToolsFragment2) injectAiToolsListFragment((AiToolsFragment2) fragment);
        else if (fragment instanceof ProjectsHomeFragment) injectProjectsHomeFragment((ProjectsHomeFragment) fragment);
        else if (fragment instanceof CreationDetailFragment) injectCreationDetailFragment((CreationDetailFragment) fragment);
        else if (fragment instanceof StyleDetailFragment) injectStyleDetailFragment((StyleDetailFragment) fragment);
        else if (fragment instanceof DownloadingFragment) injectDownloadingFragment((DownloadingFragment) fragment);
        else if (fragment instanceof MediaReferenceSheet) injectMediaReferenceSheet((MediaReferenceSheet) fragment);
        else if (fragment instanceof MyCreationVideoDetailFragment) injectMyCreationVideoDetailFragment((MyCreationVideoDetailFragment) fragment);
        else if (fragment instanceof CreationImageDetailFragment) injectMyCreationImageDetailFragment((CreationImageDetailFragment) fragment);
        else if (fragment instanceof ResourceDetailFragment) injectResourceDetail((ResourceDetailFragment) fragment);
        else if (fragment instanceof SearcherResultFragment) injectSearcherResultFragment((SearcherResultFragment) fragment);
        else if (fragment instanceof SearchByImageFragment) injectSearchByImageFragment((SearchByImageFragment) fragment);
        else if (fragment instanceof FramePickerModal) injectFramePickerModal((FramePickerModal) fragment);
        else if (fragment instanceof ShareMediaSheet) injectShareMediaSheet((ShareMediaSheet) fragment);
        else if (fragment instanceof VideoGeneratorFragment) injectVideoGeneratorFragment((VideoGeneratorFragment) fragment);
        else if (fragment instanceof VoiceChangerFragment) injectVoiceChangerFragment((VoiceChangerFragment) fragment);
        else if (fragment instanceof ImageEditorFragment) injectImageEditorFragment((ImageEditorFragment) fragment);
        else if (fragment instanceof VideoModifierCtvFragment) injectVideoModifierCtvFragment((VideoModifierCtvFragment) fragment);
        else if (fragment instanceof VideoModifierFragment) injectVideoModifierFragment((VideoModifierFragment) fragment);
        else if (fragment instanceof ImageGeneratorFragment) injectImageGeneratorFragment((ImageGeneratorFragment) fragment);
        else if (fragment instanceof ProfileFragment) injectProfileFragment((ProfileFragment) fragment);
        else if (fragment instanceof SfxGeneratorFragment) injectSfxGeneratorFragment((SfxGeneratorFragment) fragment);
        else if (fragment instanceof VoiceGeneratorFragment) injectVoiceGeneratorFragment((VoiceGeneratorFragment) fragment);
        else if (fragment instanceof VideoDetailFragment) injectVideoDetailFragment((VideoDetailFragment) fragment);
        else if (fragment instanceof CreationDetailVideoFragment) injectCreationDetailVideoFragment((CreationDetailVideoFragment) fragment);
        else if (fragment instanceof VoicesModalFragment) injectVoiceFragment((VoicesModalFragment) fragment);
        else if (fragment instanceof com.daltarel.freepik.features.login.presentation.ui.LoginFragment) injectLoginFragment((com.daltarel.freepik.features.login.presentation.ui.LoginFragment) fragment);
        else if (fragment instanceof DesignerFragment) injectDesignerFragment((DesignerFragment) fragment);
        else if (fragment instanceof PhotoEditorFragment) injectPhotoEditorFragment((PhotoEditorFragment) fragment);
        else if (fragment instanceof VideoGeneratedFragment) injectVideoGeneratedFragment((VideoGeneratedFragment) fragment);
        else if (fragment instanceof AppDetailBottomSheet) injectAppDetailBottomSheet((AppDetailBottomSheet) fragment);
        else if (fragment instanceof PopularCollectionsFragment) injectPopularCollectionsFragment((PopularCollectionsFragment) fragment);
        else if (fragment instanceof CollectionsFragment) injectCollectionsFragment((CollectionsFragment) fragment);
        else if (fragment instanceof ProfileWebFragment) injectProfileWebFragment((ProfileWebFragment) fragment);
        else if (fragment instanceof DownloadingPreviewFragment) injectDownloadingPreviewFragment((DownloadingPreviewFragment) fragment);
        else if (fragment instanceof ImageEffectsFragment) injectImageEffectsFragment((ImageEffectsFragment) fragment);
        else if (fragment instanceof CreatorCreationsFragment) injectCreatorCreationsFragment((CreatorCreationsFragment) fragment);
        else if (fragment instanceof MediaGridFragment) injectMediaGridFragment((MediaGridFragment) fragment);
        else if (fragment instanceof FramePickerStockFragment) injectFramePickerStockFragment((FramePickerStockFragment) fragment);
        else if (fragment instanceof VideoGenerationOptionsFragment) injectVideoGenerationOptionsFragment((VideoGenerationOptionsFragment) fragment);
        else if (fragment instanceof PhotoPreviewFragment) injectPhotoPreviewFragment((PhotoPreviewFragment) fragment);
        else if (fragment instanceof ExploreFragment) injectExploreFragment((ExploreFragment) fragment);
        else if (fragment instanceof DiscoverFragment) injectDiscoverFragment((DiscoverFragment) fragment);
        else if (fragment instanceof ExpandFragment) injectExpand((ExpandFragment) fragment);
        else if (fragment instanceof AdjustImageFragment) injectAdjustImageFragment((AdjustImageFragment) fragment);
        else if (fragment instanceof SketchFragment) injectSketchFragment((SketchFragment) fragment);
        else if (fragment instanceof ReimagineFragment) injectReimagine((ReimagineFragment) fragment);
        else if (fragment instanceof CategoryTopicFragment) injectCategoryTopicFragment((CategoryTopicFragment) fragment);
        else if (fragment instanceof AuthorsVideosFragment) injectAuthorsVideosFragment((AuthorsVideosFragment) fragment);
        else if (fragment instanceof ResourceInfoFragment) injectResourceInfoFragment((ResourceInfoFragment) fragment);
        else if (fragment instanceof VideoDownloadsOptionsFragment) injectVideoDownloadsOptionsFragment((VideoDownloadsOptionsFragment) fragment);
        else if (fragment instanceof IconDownloadOptionsFragment) injectIconDownloadOptionsFragment((IconDownloadOptionsFragment) fragment);
        else if (fragment instanceof com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment) injectSearchSuggestionFragment((com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment) fragment);
        else if (fragment instanceof ImageGenerationOptionsModalFragment) injectImageGenerationOptionsModalFragment((ImageGenerationOptionsModalFragment) fragment);
        else if (fragment instanceof CollectionDetailFragment) injectCollectionDetailFragment((CollectionDetailFragment) fragment);
        else if (fragment instanceof PublicCollectionDetailFragment) injectPublicCollectionDetailFragment((PublicCollectionDetailFragment) fragment);
        else if (fragment instanceof GoPremiumFragment) injectGoPremiumFragment((GoPremiumFragment) fragment);
    }

    /**
     * True for a fragment whose own base class does not inject it (a plain Fragment, BaseFragment
     * or a base that injects nothing) while the component has members for it: its host injects it
     * before it attaches (FragmentInjectionCallbacks).
     */
    public static boolean injectedByHost(Fragment fragment) {
        // Every type listed here also has a branch in injectByType, so a fragment that answers
        // true can be handed there. The reverse does not hold: ProfileFragment, DesignerFragment,
        // LoginFragment and others have branches there but are not listed here. A null fragment
        // answers false, and because the tests are joined by ||, their order does not change the
        // result.
        return fragment instanceof CreateFragment || fragment instanceof AgentFragment || fragment instanceof UseCaseCategoryFragment
                || fragment instanceof AiToolsFragment || fragment instanceof AiToolsFragment2
                || fragment instanceof ProjectsHomeFragment || fragment instanceof CreationDetailFragment
                || fragment instanceof MyCreationVideoDetailFragment || fragment instanceof CreationImageDetailFragment
                || fragment instanceof SearcherResultFragment || fragment instanceof FramePickerModal
                || fragment instanceof ShareMediaSheet || fragment instanceof VideoGeneratorFragment
                || fragment instanceof VoiceChangerFragment || fragment instanceof ImageGeneratorFragment
                || fragment instanceof VoiceGeneratorFragment || fragment instanceof SfxGeneratorFragment
                || fragment instanceof AppDetailBottomSheet || fragment instanceof PopularCollectionsFragment
                || fragment instanceof ProfileWebFragment || fragment instanceof DownloadingPreviewFragment
                || fragment instanceof ImageEffectsFragment || fragment instanceof CreatorCreationsFragment
                || fragment instanceof MediaGridFragment || fragment instanceof VideoModifierCtvFragment
                || fragment instanceof VideoModifierFragment
                || fragment instanceof VideoGenerationOptionsFragment || fragment instanceof VoicesModalFragment
                || fragment instanceof PhotoEditorFragment || fragment instanceof ExploreFragment
                || fragment instanceof DiscoverFragment || fragment instanceof ExpandFragment
                || fragment instanceof AdjustImageFragment || fragment instanceof SketchFragment
                || fragment instanceof CategoryTopicFragment || fragment instanceof ResourceInfoFragment
                || fragment instanceof VideoDownloadsOptionsFragment
                || fragment instanceof com.daltarel.freepik.features.searcher.presentation.ui.SearchSuggestionFragment
                || fragment instanceof CollectionDetailFragment || fragment instanceof PublicCollectionDetailFragment
                || fragment instanceof GoPremiumFragment || fragment instanceof CollectionsFragment;
    }

    // Calls injectAgentFragment directly, the same injector that injectByType's AgentFragment
    // branch calls.
    @Override
    public final void bind(AgentFragment f) {
        injectAgentFragment(f);
    }

    // Java chooses between this and onEvent(Fragment) by the argument's declared type. A
    // CreationDetailFragment held as a Fragment goes through injectByType instead, which still
    // reaches injectCreationDetailFragment unless an earlier branch matches it first.
    @Override
    public final void onEvent(CreationDetailFragment fragment) {
        injectCreationDetailFragment(fragment);
    }

    // ProjectsFragment has no branch of its own in injectByType, so the owner is injected only if
    // its runtime type matches a listed fragment type; otherwise nothing happens.
    @Override
    public final void onComplete(ProjectsFragment owner) {
        injectByType(owner);
    }

    // Despite its name, this only injects, forwarding to injectMyCreationVideoDetailFragment.
    @Override
    public final void onCreationClick(MyCreationVideoDetailFragment creation) {
        injectMyCreationVideoDetailFragment(creation);
    }

    // Forwards to injectVoiceFragment, the injector whose parameter is VoicesModalFragment.
    @Override
    public final void handle(VoicesModalFragment fragment) {
        injectVoiceFragment(fragment);
    }

    // One of six inject overloads declared here; the compiler picks the most specific one for the
    // argument's declared type, and inject(Fragment) takes any fragment typed only as Fragment.
    @Override
    public final void inject(MediaReferenceSheet sheet) {
        injectMediaReferenceSheet(sheet);
    }

    // Calls injectVideoGeneratorFragment directly.
    @Override
    public final void accept(VideoGeneratorFragment videoGeneratorFragment) {
        injectVideoGeneratorFragment(videoGeneratorFragment);
    }

    // Goes through injectByType, whose GoPremiumFragment test comes last, so any earlier listed
    // type that a GoPremiumFragment also extends takes it first.
    @Override
    public final void onResult5(GoPremiumFragment fragment) {
        injectByType(fragment);
    }

    // Routed through injectByType to injectIconDownloadOptionsFragment;
    // IconDownloadOptionsFragment is not listed in injectedByHost.
    @Override
    public final void onUpdate(IconDownloadOptionsFragment iconDownloadOptionsFragment) {
        injectByType(iconDownloadOptionsFragment);
    }

    // Routed through injectByType to injectImageGenerationOptionsModalFragment; this type is not
    // listed in injectedByHost either.
    @Override
    public final void onValue(ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment) {
        injectByType(imageGenerationOptionsModalFragment);
    }

    // The interface's injectExpandFragment and the component's injectExpand are separate methods;
    // this one reaches injectExpand only through the ExpandFragment branch of injectByType.
    @Override
    public final void injectExpandFragment(ExpandFragment expandFragment) {
        injectByType(expandFragment);
    }

    // Calls injectImageGeneratorFragment directly.
    @Override
    public final void inject(ImageGeneratorFragment imageGeneratorFragment) {
        injectImageGeneratorFragment(imageGeneratorFragment);
    }

    // Calls injectProfileFragment directly; injectedByHost does not list ProfileFragment, so
    // within this class this method and injectByType are the routes to its injector.
    @Override
    public final void inject(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
    }

    // No branch tests for EditChatConfiguratorFragment, so injectByType injects it only when its
    // runtime type matches a listed fragment; otherwise the call does nothing.
    @Override
    public final void injectEditFragment(EditChatConfiguratorFragment editChatConfiguratorFragment) {
        injectByType(editChatConfiguratorFragment);
    }

    // Of the three injectFragment overloads, the FramePickerModal and VideoTrimSheet ones call
    // their injectors directly, while injectFragment(Fragment) dispatches by runtime type.
    @Override
    public final void injectFragment(FramePickerModal framePickerModal) {
        injectFramePickerModal(framePickerModal);
    }

    // A VideoTrimSheet whose declared type is only Fragment lands in injectFragment(Fragment)
    // instead, and without a matching branch it stays uninjected unless it extends a listed type.
    @Override
    public final void injectFragment(VideoTrimSheet videoTrimSheet) {
        injectVideoTrimSheet(videoTrimSheet);
    }

    // MusicGeneratorFragment has no branch in injectByType, so it is injected only through a
    // listed supertype, if it has one.
    @Override
    public final void inject(MusicGeneratorFragment musicGeneratorFragment) {
        injectByType(musicGeneratorFragment);
    }

    // With no CreateElementBottomSheet branch, the call does nothing unless the sheet is also one
    // of the listed types.
    @Override
    public final void inject(CreateElementBottomSheet createElementBottomSheet) {
        injectByType(createElementBottomSheet);
    }

    // Catch-all for callers that hold only a Fragment. The specific overloads are not consulted at
    // runtime, so routing depends entirely on the branches in injectByType.
    @Override
    public final void inject(Fragment fragment) {
        injectByType(fragment);
    }

    // Generic counterpart of onEvent(CreationDetailFragment), dispatching through injectByType.
    @Override
    public final void onEvent(Fragment fragment) {
        injectByType(fragment);
    }

    // A FramePickerModal typed as Fragment also arrives here, and injectByType still sends it to
    // injectFramePickerModal.
    @Override
    public final void injectFragment(Fragment fragment) {
        injectByType(fragment);
    }

    // Reaches injectReimagine through injectByType's ReimagineFragment branch; ReimagineFragment
    // is not listed in injectedByHost.
    @Override
    public final void injectToolConfigFragment(ReimagineFragment reimagineFragment) {
        injectByType(reimagineFragment);
    }

    // injectByType has no TemplateSelectorBottomSheet branch, so the call injects nothing unless
    // the sheet matches a listed type.
    @Override
    public final void injectMenuFragment(TemplateSelectorBottomSheet templateSelectorBottomSheet) {
        injectByType(templateSelectorBottomSheet);
    }

    // Overloads onResult(DesignerFragment). AuthorsIconsFragment has no branch (only
    // AuthorsVideosFragment does), so injection depends on a listed supertype.
    @Override
    public final void onResult(AuthorsIconsFragment authorsIconsFragment) {
        injectByType(authorsIconsFragment);
    }

    // FolderContentFragment is not tested in injectByType, so the call does nothing unless the
    // fragment is one of the listed types.
    @Override
    public final void injectFragment8(FolderContentFragment folderContentFragment) {
        injectByType(folderContentFragment);
    }

    // Despite the interface method's name, this forwards directly to injectVideoGeneratedFragment.
    @Override
    public final void injectSupportFragment2(VideoGeneratedFragment videoGeneratedFragment) {
        injectVideoGeneratedFragment(videoGeneratedFragment);
    }

    // Calls injectDesignerFragment directly; DesignerFragment is not listed in injectedByHost.
    @Override
    public final void onResult(DesignerFragment designerFragment) {
        injectDesignerFragment(designerFragment);
    }

    // Accepts any object, including null and non-fragments; injectByType ignores anything it has
    // no branch for, so a result of the wrong type is dropped silently instead of failing.
    @Override
    public final void onSuccess(Object result) {
        injectByType(result);
    }

    // Despite its name, this only injects, forwarding to injectMyCreationImageDetailFragment, the
    // injector for CreationImageDetailFragment.
    @Override
    public final void onCreationSelected(CreationImageDetailFragment imageDetail) {
        injectMyCreationImageDetailFragment(imageDetail);
    }
}
