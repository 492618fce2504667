package unnamed;

import android.app.Activity;

import com.daltarel.freepik.features.adjust.presentation.ui.AdjustImageActivity;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.apps.presentation.ui.FlowsActivity;
import com.daltarel.freepik.features.authors.presentation.ui.AuthorsActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorActivity_GeneratedInjector;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity_GeneratedInjector;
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
 * What the activity component is to the screens: each activity's base casts the component to the
 * injector type it calls. Where a base calls its injector under a name of its own, the call is
 * forwarded to the component's inject method for that activity. Screens with no injecting base are
 * injected by type through injectScreen (BaseAppCompatActivity.inject).
 */
public abstract class ActivityComponentBase implements ActivityComponent, AppActivityComponent, BasicLoginSignUpHostActivityInjector, CameraActivityInjector, CategoryActivityInjector, ChangePlanActivity_GeneratedInjector, CreationsSectionListener, ExpandComponent, FolderContentBinder, ImageEditorActivityInjector, ImageResultsInjector, MusicGeneratorActivityInjector, ProfileInjector, PublicCollectionComponent, ReimagineActivityInjector, ResourceDetailsInjector, RetouchActivityInjector, SearchActivityCallback, SearchByImageActivityInjector, SettingsActivityInjector, SsoAuthWebViewActivityInjector, StyleDetailListener, TextToImageInjector, TrashActivityCallback, VideoEditChatActivity_GeneratedInjector, VideoGeneratedActivityInjector, VideoModifierActivityInjector, VoiceChangerActivityInjector, DesignerActivityInjector, PlansComparatorActivity_GeneratedInjector, SubscriptionsActivity_GeneratedInjector, SketchActivityInjector, VideoGeneratorActivityInjector, AdjustImageListener, AuthorsActivityInjector, FullScreenImageListener, PhotoEditorInjector, PopularsInjector, RenderActivityInjector, ScreenInjector {

    public abstract void injectBasicLoginSignUpHostActivity(BasicLoginSignUpHostActivity basicLoginSignUpHostActivity);

    public abstract void injectPopularsCollectionsActivity(PopularsCollectionsActivity popularsCollectionsActivity);

    public abstract void injectProfileActivity(ProfileActivity profileActivity);

    public abstract void injectVoiceGeneratorActivity(VoiceGeneratorActivity voiceGeneratorActivity);

    public abstract void injectTrashActivity(TrashActivity trashActivity);

    public abstract void injectOriginalProductionDetailActivity(OriginalProductionDetailActivity originalProductionDetailActivity);

    public abstract void injectFolderContentActivity(FolderContentActivity folderContentActivity);

    public abstract void injectImageEditorActivity(ImageEditorActivity imageEditorActivity);

    public abstract void injectTextToImageActivity(TextToImageActivity textToImageActivity);

    public abstract void injectImageGeneratorResultsActivity(ImageGeneratorResultsActivity imageGeneratorResultsActivity);

    public abstract void injectCommunityCreationDetailActivity(CommunityCreationDetailActivity communityCreationDetailActivity);

    public abstract void injectExpandActivity(ExpandActivity expandActivity);

    public abstract void injectRenderActivity(RenderActivity renderActivity);

    public abstract void injectPhotoPreviewActivity(PhotoPreviewActivity photoPreviewActivity);

    public abstract void injectPublicCollectionActivity(PublicCollectionActivity publicCollectionActivity);

    public abstract void injectSsoAuthWebViewActivity(SsoAuthWebViewActivity ssoAuthWebViewActivity);

    public abstract void injectFlowsActivity(FlowsActivity flowsActivity);

    public abstract void injectBaseActivity(BaseActivity baseActivity);

    public abstract void injectReimagineActivity(ReimagineActivity reimagineActivity);

    public abstract void injectSessionActivity(SessionActivity sessionActivity);

    public abstract void injectCommunityActivity(CommunityActivity communityActivity);

    public abstract void injectSearchActivity(SearchActivity searchActivity);

    public abstract void injectMainActivity(MainActivity mainActivity);

    public abstract void injectResourceDetailsActivity(ResourceDetailsActivity resourceDetailsActivity);

    public abstract void injectSfxGeneratorActivity(SfxGeneratorActivity sfxGeneratorActivity);

    public abstract void injectMusicGeneratorActivity(MusicGeneratorActivity musicGeneratorActivity);

    public abstract ViewModelFactories.ViewModelComponent getHiltViewModelMap();

    public abstract void injectVideoGeneratedActivity(VideoGeneratedActivity videoGeneratedActivity);

    public abstract void injectVideoModifierCTVActivity(VideoModifierCTVActivity videoModifierCTVActivity);

    public abstract void injectVideoPlayerFullScreenActivity(VideoPlayerFullScreenActivity videoPlayerFullScreenActivity);

    public abstract void injectDesignerActivity(DesignerActivity designerActivity);

    public abstract void injectUseCaseCategoryActivity(UseCaseCategoryActivity useCaseCategoryActivity);

    public abstract void injectPhotoEditorActivity(PhotoEditorActivity photoEditorActivity);

    public abstract void injectVideoDetailActivity(VideoDetailActivity videoDetailActivity);

    public abstract void injectCollectionDetailActivity(CollectionDetailActivity collectionDetailActivity);

    public abstract void injectCreatorDetailActivity(CreatorDetailActivity creatorDetailActivity);

    public abstract void injectFullScreenImageActivity(FullScreenImageActivity fullScreenImageActivity);

    public abstract void injectInboxActivity(InboxActivity inboxActivity);

    public abstract void injectCameraActivity(CameraActivity cameraActivity);

    public abstract void injectCategoryActivity(CategoryActivity categoryActivity);

    public abstract void injectOriginalEpisodeDetailActivity(OriginalEpisodeDetailActivity originalEpisodeDetailActivity);

    public abstract void injectVoiceChangerActivity(VoiceChangerActivity voiceChangerActivity);

    public abstract void injectSketchActivity(SketchActivity sketchActivity);

    public abstract FragmentCBuilder createFragmentCBuilder();

    public abstract void injectChangePlanActivity(ChangePlanActivity changePlanActivity);

    public abstract void injectPlansComparatorActivity(PlansComparatorActivity plansComparatorActivity);

    public abstract void injectSubscriptionsActivity(SubscriptionsActivity subscriptionsActivity);

    public abstract void injectStyleDetailActivity(StyleDetailActivity styleDetailActivity);

    public abstract void injectRetouchActivity(RetouchActivity retouchActivity);

    public abstract void injectVideoModifierActivity(VideoModifierActivity videoModifierActivity);

    public abstract void injectOriginalsActivity(OriginalsActivity originalsActivity);

    public abstract void injectVideoEditChatActivity(VideoEditChatActivity videoEditChatActivity);

    public abstract void injectOrganizationActivity(OrganizationActivity organizationActivity);

    public abstract void injectVideoGeneratorActivity(VideoGeneratorActivity videoGeneratorActivity);

    public abstract void injectAuthorsActivity(AuthorsActivity authorsActivity);

    public abstract void injectCreationDetailActivity(CreationDetailActivity creationDetailActivity);

    public abstract void injectOriginalsPlayerActivity(OriginalsPlayerActivity originalsPlayerActivity);

    public abstract void injectSettingsActivity(SettingsActivity settingsActivity);

    public abstract void injectCreateVoiceActivity(CreateVoiceActivity createVoiceActivity);

    public abstract void injectSearchByImageActivity(SearchByImageActivity searchByImageActivity);

    public abstract void injectCreationsSectionActivity(CreationsSectionActivity creationsSectionActivity);

    public abstract void injectAgentGuideActivity(AgentGuideActivity agentGuideActivity);

    public abstract void injectAdjustImageActivity(AdjustImageActivity adjustImageActivity);

    public abstract void injectIconDetailActivity(IconDetailActivity iconDetailActivity);

    @Override
    public final void inject(CollectionDetailActivity collectionDetailActivity) {
        injectCollectionDetailActivity(collectionDetailActivity);
    }

    @Override
    public final void inject(CreateVoiceActivity createVoiceActivity) {
        injectCreateVoiceActivity(createVoiceActivity);
    }

    @Override
    public final void injectActivity(ImageGeneratorResultsActivity imageGeneratorResultsActivity) {
        injectImageGeneratorResultsActivity(imageGeneratorResultsActivity);
    }

    @Override
    public final void inject(CameraActivity cameraActivity) {
        injectCameraActivity(cameraActivity);
    }

    @Override
    public final void inject(UseCaseCategoryActivity useCaseCategoryActivity) {
        injectUseCaseCategoryActivity(useCaseCategoryActivity);
    }

    @Override
    public final void attachSection(CreationsSectionActivity creationsSectionActivity) {
        injectCreationsSectionActivity(creationsSectionActivity);
    }

    @Override
    public final void inject(ExpandActivity expandActivity) {
        injectExpandActivity(expandActivity);
    }

    @Override
    public final void bind(FolderContentActivity folderContentActivity) {
        injectFolderContentActivity(folderContentActivity);
    }

    @Override
    public final void inject(ImageGeneratorResultsActivity imageGeneratorResultsActivity) {
        injectImageGeneratorResultsActivity(imageGeneratorResultsActivity);
    }

    @Override
    public final void inject(ProfileActivity profileActivity) {
        injectProfileActivity(profileActivity);
    }

    @Override
    public final void inject(ResourceDetailsActivity resourceDetailsActivity) {
        injectResourceDetailsActivity(resourceDetailsActivity);
    }

    @Override
    public final void inject(RetouchActivity retouchActivity) {
        injectRetouchActivity(retouchActivity);
    }

    @Override
    public final void attach(SearchActivity searchActivity) {
        injectSearchActivity(searchActivity);
    }

    @Override
    public final void inject(SearchByImageActivity searchByImageActivity) {
        injectSearchByImageActivity(searchByImageActivity);
    }

    @Override
    public final void inject(SsoAuthWebViewActivity ssoAuthWebViewActivity) {
        injectSsoAuthWebViewActivity(ssoAuthWebViewActivity);
    }

    @Override
    public final void attach(StyleDetailActivity styleDetailActivity) {
        injectStyleDetailActivity(styleDetailActivity);
    }

    @Override
    public final void attach(TrashActivity trashActivity) {
        injectTrashActivity(trashActivity);
    }

    @Override
    public final void injectInto(VideoEditChatActivity videoEditChatActivity) {
        injectVideoEditChatActivity(videoEditChatActivity);
    }

    @Override
    public final void inject(DesignerActivity designerActivity) {
        injectDesignerActivity(designerActivity);
    }

    @Override
    public final void onAdjust(AdjustImageActivity adjustImageActivity) {
        injectAdjustImageActivity(adjustImageActivity);
    }

    @Override
    public final void bind(AuthorsActivity authorsActivity) {
        injectAuthorsActivity(authorsActivity);
    }

    @Override
    public final void bindFullScreenImage(FullScreenImageActivity fullScreenImageActivity) {
        injectFullScreenImageActivity(fullScreenImageActivity);
    }

    @Override
    public final void inject(PhotoEditorActivity photoEditorActivity) {
        injectPhotoEditorActivity(photoEditorActivity);
    }

    @Override
    public final void injectPopularsActivity(PopularsCollectionsActivity popularsCollectionsActivity) {
        injectPopularsCollectionsActivity(popularsCollectionsActivity);
    }

    @Override
    public final void inject(RenderActivity renderActivity) {
        injectRenderActivity(renderActivity);
    }

    /** The screens whose class has no injecting base; any other screen gets the four base members. */
    @Override
    public final void injectScreen(Activity activity) {
        if (activity instanceof SessionActivity) {
            injectSessionActivity((SessionActivity) activity);
        } else if (activity instanceof MainActivity) {
            injectMainActivity((MainActivity) activity);
        } else if (activity instanceof SubscriptionsActivity) {
            injectSubscriptionsActivity((SubscriptionsActivity) activity);
        } else if (activity instanceof VideoPlayerFullScreenActivity) {
            injectVideoPlayerFullScreenActivity((VideoPlayerFullScreenActivity) activity);
        } else if (activity instanceof CategoryActivity) {
            injectCategoryActivity((CategoryActivity) activity);
        } else if (activity instanceof UseCaseCategoryActivity) {
            injectUseCaseCategoryActivity((UseCaseCategoryActivity) activity);
        } else if (activity instanceof CommunityCreationDetailActivity) {
            injectCommunityCreationDetailActivity((CommunityCreationDetailActivity) activity);
        } else if (activity instanceof CreationDetailActivity) {
            injectCreationDetailActivity((CreationDetailActivity) activity);
        } else if (activity instanceof InboxActivity) {
            injectInboxActivity((InboxActivity) activity);
        } else if (activity instanceof AgentGuideActivity) {
            injectAgentGuideActivity((AgentGuideActivity) activity);
        } else if (activity instanceof BaseActivity) {
            injectBaseActivity((BaseActivity) activity);
        }
    }
}
