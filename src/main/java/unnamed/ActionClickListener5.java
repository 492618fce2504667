/*
 * Routes a click to one of thirty branches, chosen by the actionId byte given to the constructor,
 * and acts on the single target object captured with it. Each branch casts target to the type it
 * expects, so the id and the target must be paired correctly when the listener is built; a
 * mismatch fails with ClassCastException only when the click happens. The branches seek media,
 * reset state and reload, open bottom sheets and popups, toggle expansion or the camera torch, and
 * forward events to view models. Any id above 28 falls to the default branch, which opens the
 * folder-creation sheet.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;

import com.braze.ui.inappmessage.factories.DefaultInAppMessageModalViewFactory;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentActivity;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;
import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;

import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Kind-tagged {@link View.OnClickListener} used across multiple features to
 * dispatch click actions on a captured holder, activity, fragment or builder.
 *
 * <p>The {@code actionId} byte selects which branch of the {@code onClick} body runs.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Fixed at construction and selects the switch branch: values 0 to 28 have their own case, and
     * every other value takes the default branch.
     */
    public final byte actionId;
    /**
     * Held as Object; its real type depends on actionId and is checked only by the cast inside the
     * matching branch.
     */
    public final Object target;

    public ActionClickListener5(Object target, byte actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                AgentHistoryFragment agentHistoryFragment = (AgentHistoryFragment) target;
                ((AgentHistoryFragmentViewModel) agentHistoryFragment.viewModel.getValue()).onAction(AgentHistoryFragmentViewModel.AgentAction.NewConversation.INSTANCE);
                int defaultFlags = AgentActivity.DEFAULT_FLAGS;
                // requireContext throws when the fragment is not attached, so the agent screen is
                // launched only from an attached fragment, after NewConversation has already
                // reached the view model.
                Context agentContext = agentHistoryFragment.requireContext();
                agentHistoryFragment.startActivity(((AgentActivity.Launcher) null).newIntent(agentContext, null, null, 6));
                return;
            case 1:
                ContentFragment contentFragment = (ContentFragment) target;
                // Flips the mode from the uiState value read at click time: an active form sends
                // Deactivate and an inactive one sends Activate.
                ContentViewModel.ModeChange modeChange = ((ContentViewModel.FormState) contentFragment.getViewModel().uiState.flow.getValue()).isActive()
                        ? ContentViewModel.ModeChange.Deactivate.INSTANCE
                        : ContentViewModel.ModeChange.Activate.INSTANCE;
                contentFragment.getViewModel().onEvent(modeChange);
                return;
            case 2:
                Player player = ((PlayerHolder) target).player;
                // With no player attached yet, the click is ignored.
                if (player == null) return;
                // Jumps 15000 ms forward but never past the end: at position 50000 of a 60000
                // duration, min(60000, 65000) seeks to 60000.
                player.seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + 15000));
                return;
            case 3:
                Player player_3 = ((HostFragment) target).player;
                // Same forward skip as branch 2, but the player is read from a host fragment.
                if (player_3 == null) return;
                player_3.seekTo(Math.min(player_3.getDuration(), player_3.getCurrentPosition() + 15000));
                return;
            case 4:
                WorkspaceViewModel workspaceViewModel = ((WorkspaceHost) target).getViewModel();
                MutableStateFlow stateFlow = workspaceViewModel.state;
                Object value;
                // Retries until compareAndSet succeeds, so a state change made between the read
                // and the write is re-read instead of overwritten.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, WorkspaceViewModel.WorkspaceState.copy((WorkspaceViewModel.WorkspaceState) value, EmptyItems.INSTANCE, null, false, null, 510)));
                // Paging restarts at 1 only after the state has been swapped for the EmptyItems
                // copy, and load runs last so it sees both the new state and the reset page.
                workspaceViewModel.page = 1;
                workspaceViewModel.load();
                return;
            case 5:
                ProjectViewModel projectViewModel = ((ProjectHost) target).getViewModel();
                MutableStateFlow stateFlow_ = projectViewModel.state;
                Object value2;
                do {
                    value2 = stateFlow_.getValue();
                } while (!stateFlow_.compareAndSet(value2, ProjectViewModel.ProjectState.copy((ProjectViewModel.ProjectState) value2, false, EmptyItems.INSTANCE, null, false, false, null, null, 1021)));
                // Same reset-then-reload order as branch 4, applied to the project state.
                projectViewModel.page = 1;
                projectViewModel.load();
                return;
            case 6:
                ((BrandKitSelectorFragment) target).getViewModel().onEvent(BrandKitSelectorViewModel.Event.Retry.INSTANCE);
                return;
            case 7:
                CameraActivity cameraActivity = (CameraActivity) target;
                String[] requiredPermissions = CameraActivity.REQUIRED_PERMISSIONS;
                ConnectionTask connectionTask = cameraActivity.cameraTask;
                // Without a camera task there is nothing to toggle, and the icon is left
                // unchanged.
                if (connectionTask == null) return;
                // The torch is switched on when its current state is 0 and off otherwise
                boolean isActiveFlash = false;
                Integer torchState = (Integer) ((CameraSettingsViewModel) connectionTask.getCameraInfo()).getTorchState().getValue();
                if (torchState != null && torchState.intValue() == 0) {
                    isActiveFlash = true;
                }
                // A null torch state does not equal 0, so in that case the torch is switched off.
                connectionTask.camera.session.cameraControl.enableTorch(isActiveFlash);

                CameraBinding cameraBinding = cameraActivity.binding;
                // An unset binding is reported through PropertyChecks with the property name
                // instead of failing later on a null access.
                if (cameraBinding == null) {
                    PropertyChecks.throwUninitialized("binding");
                    throw null;
                }
                // The icon follows the value just sent to enableTorch rather than a fresh read of
                // the torch state, so it shows the requested state at once.
                int flashIcon = R.drawable.ic_flash_off;
                if (isActiveFlash) {
                    flashIcon = R.drawable.ic_flash_on;
                }
                ((ImageButton) cameraBinding.flashButton).setImageResource(flashIcon);
                return;
            case 8:
                ((ClickCallbacks.ClickCallbackHolder) target).onClick.invoke();
                return;
            case 9:
                ((DismissCallbacks.DismissCallbackHolder) target).onDismiss.invoke();
                return;
            case 10:
                ((ProfileViewModel) target).close();
                return;
            case 11:
                ((CollectionDescriptionAdapter.DescriptionViewHolder) target).setExpanded(true);
                return;
            case 12:
                ScreenHelper.onButtonClick((ScreenHelper) target);
                return;
            case 13: {
                FragmentComponentHolder componentHolder = (FragmentComponentHolder) target;
                ColorPaletteState paletteState = componentHolder.getPaletteState();
                Iterable items = componentHolder.getContentState().items;
                ArrayList<String> arrayList = new ArrayList<>();
                for (ColorItem colorItem : (Iterable<ColorItem>) items) {
                    String paletteId = colorItem.paletteId;
                    // Null and blank ids, for example "  ", are dropped before collecting.
                    if (paletteId == null || StringUtils2.isBlank(paletteId)) paletteId = null;
                    if (paletteId != null) {
                        arrayList.add(paletteId);
                    }
                }
                // Removes duplicates through a set, sorts, then appends "__all__" last: ids b, a,
                // b give [a, b, __all__].
                ArrayList paletteIds = CollectionUtils.concat(CollectionUtils.sorted(CollectionUtils.toList(CollectionUtils.toSet(arrayList))), ListUtils.listOf("__all__"));

                MutableStateFlow stateFlow2 = paletteState.palettes;
                // getClass throws NullPointerException on a null flow before setValue is reached.
                stateFlow2.getClass();
                // The palette list is published before the filter sheet is created and shown.
                stateFlow2.setValue(paletteIds);

                new ColorPaletteFilterSheet().show(componentHolder.getChildFragmentManager(), "ColorPaletteFilterBottomFragment");
                return;
            }
            case 14:
                CommentImagePinDialog commentImagePinDialog = (CommentImagePinDialog) target;
                PointF pointF = commentImagePinDialog.pinPoint;
                // With no pin placed, nothing is returned and the dialog stays open.
                if (pointF == null) return;
                ImageDialogBinding imageDialogBinding = commentImagePinDialog.binding;
                imageDialogBinding.getClass();
                Drawable drawable = ((ImageView) imageDialogBinding.image).getDrawable();
                if (drawable == null) return;
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                // Drawables without an intrinsic size report -1, which would give meaningless
                // pixel coordinates, so the dialog stays open instead.
                if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return;
                Pair2[] pair2Arr = new Pair2[4];

                // The pin point is stored as a fraction of the image, and the int cast truncates:
                // 0.5 by 0.25 on an 800 by 600 image gives pixel 400, 150.
                pair2Arr[0] = new Pair2("freepik:comment_image_pin_x", (int) (pointF.x * intrinsicWidth));
                pair2Arr[1] = new Pair2("freepik:comment_image_pin_y", (int) (pointF.y * intrinsicHeight));
                pair2Arr[2] = new Pair2("freepik:comment_image_pin_width", intrinsicWidth);
                pair2Arr[3] = new Pair2("freepik:comment_image_pin_height", intrinsicHeight);

                // The result is sent under its result key before dismiss, so the receiver gets it
                // even though the dialog then closes.
                FragmentResultUtils.setFragmentResult(BundleUtils.bundleOf(pair2Arr), commentImagePinDialog, "freepik:comment_image_pin_result");
                commentImagePinDialog.dismiss();
                return;
            case 15:
                ExpandableSection expandableSection = (ExpandableSection) target;
                // Toggles from the section's current expanded field.
                expandableSection.setExpanded(!expandableSection.expanded);
                return;
            case 16: {
                VideoPlayerController.VideoPlayerToggle toggle = (VideoPlayerController.VideoPlayerToggle) target;
                VideoPlayerController videoPlayerController = toggle.this$0;
                Player player_2 = videoPlayerController.player;
                // Pauses only when this toggle is the controller's active one and its player is
                // playing; in every other case, including a different toggle, play is called on
                // this toggle.
                if (toggle == videoPlayerController.activeToggle && player_2 != null && player_2.isPlaying()) {
                    player_2.pause();
                } else {
                    toggle.play();
                }
                return;
            }
            case 17:
                CreationPlayerHolder creationPlayerHolder = (CreationPlayerHolder) target;
                Player player_4 = creationPlayerHolder.player;
                if (player_4 == null) return;
                long j = 15000;
                // Jumps back 15000 ms, clamped at the start: at position 10000, max(0, -5000)
                // seeks to 0.
                player_4.seekTo(Math.max(0L, player_4.getCurrentPosition() - j));
                return;
            case 18: {
                CreationDetailPresenter creationDetailPresenter = (CreationDetailPresenter) target;
                // 8388613 is Gravity.END, so the popup lines up with the end edge of the clicked
                // view.
                OverflowMenuPopup overflowMenuPopup = new OverflowMenuPopup(view.getContext(), view, 8388613);
                MenuInflater2 menuInflater = overflowMenuPopup.createPopupHelper();
                androidx.appcompat.view.menu.f menu = overflowMenuPopup.menu;
                menuInflater.inflate(R.menu.creation_detail_overflow_menu, menu);

                if (menu != null) menu.s = true;

                Context menuContext = view.getContext();
                float density = menuContext.getResources().getDisplayMetrics().density;
                // Each icon is drawn at 18 dp inside a 24 dp box. At density 1.5 the box is 36 px
                // and the icon 27 px, leaving 9 px split as 4 at the start and 5 at the end, so
                // the odd pixel goes to the end.
                int boxSize = (int) (24 * density);
                int iconSize = (int) (density * 18);
                if (iconSize > boxSize) {
                    iconSize = boxSize;
                }
                int padding = boxSize - iconSize;
                int startInset = padding / 2;
                int endInset = padding - startInset;

                int itemCount = menu.f.size();
                for (int index = 0; index < itemCount; index++) {
                    MenuItem item = menu.getItem(index);
                    Drawable icon = item.getIcon();
                    // Only items that have an icon are wrapped; the single layer is sized to
                    // iconSize, inset by the computed padding and centered (gravity 17 is
                    // Gravity.CENTER).
                    if (icon != null) {
                        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{icon});
                        layerDrawable.setLayerSize(0, iconSize, iconSize);
                        layerDrawable.setLayerInset(0, startInset, startInset, endInset, endInset);
                        layerDrawable.setLayerGravity(0, 17);
                        item.setIcon(layerDrawable);
                    }
                }

                // Menu item clicks go back to the presenter through a DispatchingListener with
                // kind 12, set before the popup is shown.
                overflowMenuPopup.onMenuItemClickListener = new DispatchingListener(creationDetailPresenter, (byte) 12);
                overflowMenuPopup.showPopup();
                return;
            }
            case 19:
                MyCreationImageDetailFragment myCreationImageDetailFragment = (MyCreationImageDetailFragment) target;
                // The pop animation plays only when the creation is not yet liked; the LikeClicked
                // event below is sent in both cases.
                if (!((CreationDetailViewModel.DetailState) myCreationImageDetailFragment.getViewModel().uiState.flow.getValue()).isLiked) {
                    DetailScreenBinding detailScreenBinding = myCreationImageDetailFragment.binding;
                    detailScreenBinding.getClass();
                    ImageView imageView = (ImageView) detailScreenBinding.likeIcon;
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.6f);
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 1.6f);
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.6f, 1.0f);
                    ObjectAnimator ofFloat4 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.6f, 1.0f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Both axes scale together, so the icon grows evenly to 1.6 times its size.
                    animatorSet.playTogether(ofFloat, ofFloat2);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new OvershootInterpolator());

                    AnimatorSet reverseSet = new AnimatorSet();
                    reverseSet.playTogether(ofFloat3, ofFloat4);
                    reverseSet.setDuration(300L);
                    reverseSet.setInterpolator(new OvershootInterpolator());

                    AnimatorSet animatorSet2 = new AnimatorSet();
                    // Grow and shrink run back to back, 600 ms in total, each with an overshoot
                    // past its end value.
                    animatorSet2.playSequentially(animatorSet, reverseSet);
                    animatorSet2.start();

                    long delayMillis = 150L;
                    // Posted 150 ms after the scale sequence starts, while the growing half is
                    // still running.
                    imageView.postDelayed(new ImageAnimationRunnable(imageView, (byte) 1), delayMillis);
                }
                myCreationImageDetailFragment.getViewModel().onEvent(CreationDetailViewModel.Event.LikeClicked.INSTANCE);
                return;
            case 20:
                ((MyCreationVideoDetailFragment) target).getDetailViewModel().onIntent(CreationVideoDetailFragmentViewModel.CreationsIntentGroup.ButtonClicked.INSTANCE);
                return;
            case 21:
                CreationsSectionActivity creationsSectionActivity = (CreationsSectionActivity) target;
                int stability = CreationsSectionActivity.STABILITY;
                Fragment fragment = creationsSectionActivity.getSupportFragmentManager().findFragmentByTag("ProjectsBottomSheetDialogFragment");
                // The sheet is shown only when none with this tag is already added, so repeated
                // taps do not stack copies.
                if (fragment == null || !fragment.isAdded()) {
                    new ProjectsBottomSheetDialogFragment().show(creationsSectionActivity.getSupportFragmentManager(), "ProjectsBottomSheetDialogFragment");
                }
                return;
            case 22:
                ((ViewModelAction) ((ViewModelOwner) target).viewModel.getValue()).dispatch(((ViewModelAction.Event.Clicked) null).INSTANCE);
                return;
            case 23:
                ((NoArgFunction) target).invoke();
                return;
            case 24:
                DefaultInAppMessageModalViewFactory.a((DefaultInAppMessageModalViewFactory) target, view);
                return;
            case 25:
                DownloadScreenState.onButtonClick((DownloadScreenState) target);
                return;
            case 26:
                ((ViewRefreshable) target).refresh();
                return;
            case 27:
                ActionHost2 actionHost2 = (ActionHost2) target;
                OneArgFunction onResult = actionHost2.onResult;
                // onResult is optional; close runs whether or not a result was delivered.
                if (onResult != null) {
                    onResult.invoke(actionHost2.getViewModel().getResult());
                }
                actionHost2.close();
                return;
            case 28:
                ((FiltersFragment) target).getViewModel().onEvent(ScreenEvents.ScreenEventGroup.ActionClicked.INSTANCE);
                return;
            default:
                FolderContentFragment folderContentFragment = (FolderContentFragment) target;
                ProjectInfo projectInfo = folderContentFragment.getViewModel().currentProject;
                // With no current project there is no parent reference, so no sheet opens.
                if (projectInfo == null) return;
                String parentReference = projectInfo.reference;
                CreateProjectBottomSheet createProjectBottomSheet = new CreateProjectBottomSheet();
                Bundle bundle = new Bundle();
                // The arguments ask for a new item rather than an edit, created as a folder under
                // the current project's reference.
                bundle.putBoolean("freepik:isEditMode", false);
                bundle.putString("freepik:parentReference", parentReference);
                bundle.putBoolean("freepik:isFolder", true);
                createProjectBottomSheet.setArguments(bundle);

                // The listener is attached before show, so it is in place as soon as the sheet is
                // displayed.
                createProjectBottomSheet.listener = new TaskTypeListener(folderContentFragment, createProjectBottomSheet, (byte) 9);

                createProjectBottomSheet.show(folderContentFragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                return;
        }
    }
}
