/*
 * Handles clicks for many unrelated screens in one class. The kind byte picks which action runs,
 * and target is cast to the type that action expects. Most actions forward the click to a
 * fragment, activity, adapter, player or callback held by the target. Several check a field that
 * may not be set yet and then either ignore the click or throw an uninitialized-property error.
 * Any kind outside 0 to 18 falls to the default branch.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.render.RenderActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SwitchClickListener implements View.OnClickListener {
    // Selects which click action runs for the target.
    public final byte kind;

    /**
     * Cast on every click, so it must have the type the case for kind expects; any other type
     * throws ClassCastException.
     */
    public final Object target;

    /**
     * Fixes kind at 17, so each click sends the video-reference usage to the input's
     * onUsageSelected callback.
     */
    public SwitchClickListener(VideoReferenceInput target, InputOptions.Entry entry) {
        kind = 17;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            // Opens the external launcher with the navigator's context; if the navigator was never
            // set, throwUninitialized throws instead.
            case 0:
                final PublicCollectionDetailFragment publicCollectionDetailFragment = (PublicCollectionDetailFragment) this.target;
                ShareLauncher shareLauncher = publicCollectionDetailFragment.navigator;
                if (shareLauncher != null) {
                    ExternalLauncher launcher = shareLauncher.launcher;
                    Context context = shareLauncher.context;
                    launcher.getClass();
                    ExternalLauncher.launch(context);
                    return;
                } else {
                    ObjectUtilsKt.throwUninitialized("collectionState");
                    throw null;
                }
            // Routes the click through the activity's back dispatcher, so registered back
            // callbacks run as they would for a system back press.
            case 1:
                int renderDefaultCode = RenderActivity.DEFAULT_CODE;
                ((RenderActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            // Shows the filters sheet with the by-image category in its arguments.
            case 2:
                int searchDefaultViewId = SearchByImageActivity.DEFAULT_VIEW_ID;
                SearchByImageActivity searchByImageActivity = (SearchByImageActivity) this.target;
                FiltersFragment filtersFragment = new FiltersFragment();
                filtersFragment.setArguments(BundleBuilder.bundleOf(new Pair<>("freepik:category", IconType.ByImage)));
                filtersFragment.show(searchByImageActivity.getSupportFragmentManager(), "FiltersFragment");
                View view2 = searchByImageActivity.filterLayout;
                if (view2 != null) {
                    // A disabled view receives no clicks, so a fast second tap cannot open another
                    // sheet; a ViewActionRunnable for the layout is posted on the main looper 1000
                    // ms later.
                    view2.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewActionRunnable(view2, (byte) 2), 1000L);
                    return;
                }
                return;
            // Opens the image selector with a consumer bound to this fragment; throws if the
            // navigator was never set.
            case 3:
                SearchByImageFragment searchByImageFragment = (SearchByImageFragment) this.target;
                SearchNavigator searchNavigator = searchByImageFragment.navigator;
                if (searchNavigator != null) {
                    SearchNavigator.showImageSelector(searchNavigator, new ImageUriConsumer(searchByImageFragment, (byte) 1));
                    return;
                } else {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
            case 4:
                SfxGeneratorOptionsFragment sfxGeneratorOptionsFragment = (SfxGeneratorOptionsFragment) this.target;
                int current = sfxGeneratorOptionsFragment.number;
                // The count never goes below 1. For example, 3 becomes 2, the controls are
                // refreshed and the binder, if present, gets the new number; a click at 1 changes
                // nothing.
                if (current > 1) {
                    sfxGeneratorOptionsFragment.number = current - 1;
                    sfxGeneratorOptionsFragment.updateNumberControls();
                    GenerateButtonBinder generateButtonBinder = sfxGeneratorOptionsFragment.thirdHelper;
                    if (generateButtonBinder != null) {
                        generateButtonBinder.invoke(sfxGeneratorOptionsFragment.number);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ShareMediaSheet shareMediaSheet = (ShareMediaSheet) this.target;
                // Reads the selected share target from the view model's state flow at the moment
                // of the click, not when the listener was built.
                shareMediaSheet.onShareTargetSelected(((ShareMediaViewModel.ShareUiState) shareMediaSheet.getShareViewModel().uiState.flow.getValue()).selectedTarget);
                return;
            case 6:
                StyleDetailFragment styleDetailFragment = (StyleDetailFragment) this.target;
                StyleViewModel viewModel = styleDetailFragment.getViewModel();
                viewModel.onEvent(((StyleViewModel.UiEvent.OnSaveClick) null).INSTANCE);
                return;
            // Asks the trash view model to delete the currently selected creations.
            case 7:
                ((TrashFragment) this.target).getViewModel().handleEvent(TrashFragmentViewModel.UiEvent.DeleteSelectedCreations.INSTANCE);
                return;
            case 8:
                // The adapter's "see more" callback (the create tab opens the highlighted category).
                ((HighlightedUseCasesAdapter) this.target).getSeeMoreListener().invoke();
                return;
            case 9:
                ((UserBannedFragment) this.target).onActionClicked();
                return;
            // Turns on the player view's playback controls.
            case 10:
                ((PlayerView) this.target).setUseController(true);
                return;
            case 11:
                // The same launch as kind 0, but using the fragment's download options state.
                VideoDownloadsOptionsFragment videoDownloadsOptionsFragment = (VideoDownloadsOptionsFragment) this.target;
                DownloadOptionsState downloadState = videoDownloadsOptionsFragment.state;
                if (downloadState != null) {
                    ExternalLauncher stateLauncher = downloadState.launcher;
                    Context stateContext = downloadState.context;
                    stateLauncher.getClass();
                    ExternalLauncher.launch(stateContext);
                    return;
                } else {
                    ObjectUtilsKt.throwUninitialized("state");
                    throw null;
                }
            case 12:
                VideoEditorWebInfoFragment videoEditorWebInfoFragment = (VideoEditorWebInfoFragment) this.target;
                Function0<Unit> function0 = videoEditorWebInfoFragment.onDismiss;
                // The dismiss callback is optional, and it runs before the sheet is dismissed.
                if (function0 != null) {
                    function0.invoke();
                }
                videoEditorWebInfoFragment.dismiss();
                return;
            case 13:
                int videoDefaultCode = VideoGeneratedActivity.DEFAULT_CODE;
                ((VideoGeneratedActivity) this.target).getOnBackPressedDispatcher().d();
                return;
            case 14:
                VideoGeneratedFragment videoGeneratedFragment = (VideoGeneratedFragment) this.target;
                Player player = videoGeneratedFragment.player;
                // Toggles between pause and play; with no player yet, the click is ignored.
                if (player != null) {
                    if (player.isPlaying()) {
                        player.pause();
                        return;
                    } else {
                        player.play();
                        return;
                    }
                }
                return;
            // Reports the recreate menu item's id to the menu's selection callback.
            case 15:
                ((VideoActionsMenu) this.target).onActionSelected.invoke(R.id.recreate_item);
                return;
            case 16:
                ((ActionSheet) this.target).performAction();
                return;
            case 17:
                ((VideoReferenceInput) this.target).onUsageSelected.invoke(InputUsage.VIDEO_REFERENCE);
                return;
            // Calls the adapter's learn-more callback with true.
            case 18:
                ((UnlimitedModeOptionAdapter) this.target).onLearnMoreClicked.invoke(Boolean.TRUE);
                return;
            default:
                ((io.sentry.android.core.j1) this.target).cancel();
                return;
        }
    }

    /**
     * General constructor: the caller chooses kind and must pass a target of the type that case
     * casts to.
     */
    public SwitchClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
