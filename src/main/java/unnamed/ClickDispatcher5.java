/*
 * One click listener shared by many screens. The kind byte fixed at construction picks the branch
 * that runs and the type the untyped target is cast to, so the target must match that branch or
 * onClick throws ClassCastException. Branches clear text fields, open sheets and dialogs, send
 * intents and events to view models, toggle audio playback, seek video, share and open the premium
 * screen. Several branches read lateinit fields, and LateinitChecks throws before any action runs
 * when such a field is unset.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;
import androidx.viewpager2.widget.ViewPager2;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.crop.CropActivity;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsSheet;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoPreview;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ClickDispatcher5 implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 0 to 28 have their own branch, and any other value,
     * including negative bytes, falls to the edit-collection save.
     */
    public final byte kind;
    /**
     * Receiver of the action. Its runtime type must be the one the branch for kind casts to.
     */
    public final Object target;

    public ClickDispatcher5(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // requireActivity throws if the fragment is no longer attached to an activity, so
                // this branch needs a live host.
                BackNavigationFragment backNavigationFragment = (BackNavigationFragment) this.target;
                backNavigationFragment.requireActivity().getOnBackPressedDispatcher().d();
                return;
            case 1:
                // The bound input is cleared in place on its Editable rather than given new text,
                // and the click does nothing when the field has no Editable. The same pattern
                // recurs for kinds 4, 13 and 15.
                CameraBinding cameraBinding = (CameraBinding) this.target;
                TextInputEditText textInputEditText = (TextInputEditText) cameraBinding.input;
                Editable text = textInputEditText.getText();
                if (text != null) text.clear();
                return;
            case 2:
                // Delegates to the fragment, which shows its options sheet.
                AgentFragment agentFragment = (AgentFragment) this.target;
                agentFragment.showOptionsSheet();
                return;
            case 3:
                AgentOptionsSheet agentOptionsSheet = (AgentOptionsSheet) this.target;
                // The mode is changed only by sending a SetAgentMode intent carrying "brainstorm"
                // to the sheet's view model, so the view model stays the single place that updates
                // state.
                agentOptionsSheet.getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetAgentMode("brainstorm"));
                return;
            case 4:
                EditText editText = (EditText) this.target;
                Editable text2 = editText.getText();
                if (text2 != null) text2.clear();
                return;
            case 5:
                // The premium screen opens with the "limit_reached_app" source, using the
                // navigator and context held in the lateinit state. An unset state throws before
                // anything opens or the follow-up call runs.
                LimitReachedViewModel limitReachedViewModel = (LimitReachedViewModel) this.target;
                UiState2 uiState2 = (UiState2) limitReachedViewModel.uiStateHolder.getValue();
                AnalyticsContext analyticsContext = limitReachedViewModel.state;
                if (analyticsContext == null) {
                    LateinitChecks.throwUninitializedProperty("state");
                    throw null;
                }
                DialogNavigator.openPremium(analyticsContext.navigator, analyticsContext.context, "limit_reached_app", 4);
                limitReachedViewModel.L();
                return;
            case 6:
                // The menu's listener runs first. A CardHighlightAction is then posted on the root
                // card 300 ms later, so it runs after the listener's effects.
                AppDetailMoreMenu appDetailMoreMenu = (AppDetailMoreMenu) this.target;
                appDetailMoreMenu.listener.invoke();
                MaterialCardView card = (MaterialCardView) appDetailMoreMenu.views.root;
                card.postDelayed(new CardHighlightAction(appDetailMoreMenu, (byte) 4), 300L);
                return;
            case 7:
                AudioGeneratedModalFragment audioGeneratedModalFragment = (AudioGeneratedModalFragment) this.target;
                audioGeneratedModalFragment.L();
                return;
            case 8:
                // Playback toggles only when a player exists and is prepared; otherwise the click
                // is ignored. Pausing cancels and clears the progress job. Starting cancels any
                // old job before launching a new PlaybackLoop, so an earlier loop is stopped
                // before another one begins.
                AudioPlayerViewModel audioPlayerViewModel = (AudioPlayerViewModel) this.target;
                ArrayList arrayList = AudioPlayerViewModel.entries;
                PlayerState playerState = (PlayerState) audioPlayerViewModel.playerStateHolder.getValue();
                StateCell stateCell = playerState.uiState;
                MediaPlayer mediaPlayer = playerState.mediaPlayer;
                if (mediaPlayer != null && playerState.prepared) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                        CoroutineJob coroutineJob = playerState.progressJob;
                        if (coroutineJob != null) coroutineJob.cancel(null);
                        playerState.progressJob = null;
                        Object current;
                        // The loop reads the current update, copies it with the playing flag false
                        // and retries compareAndSet until no concurrent write lands in between.
                        while (!stateCell.compareAndSet(current = stateCell.getValue(), PlayerState.PlayerStateUpdate.copy((PlayerState.PlayerStateUpdate) current, false, 0.0f, null, 14))) {}
                    } else {
                        mediaPlayer.start();
                        Object current2;
                        // Same retry loop with the playing flag true. The state is marked playing
                        // before the progress loop starts.
                        while (!stateCell.compareAndSet(current2 = stateCell.getValue(), PlayerState.PlayerStateUpdate.copy((PlayerState.PlayerStateUpdate) current2, true, 0.0f, null, 14))) {}
                        CoroutineJob coroutineJob2 = playerState.progressJob;
                        if (coroutineJob2 != null) coroutineJob2.cancel(null);
                        playerState.progressJob = Launch.launch(LayoutAlignment.scopeOf(playerState), null, null, new PlaybackLoop(playerState, null), 3);
                    }
                }
                return;
            case 9:
                // Focus is requested at once and again from a posted FocusRequest, which runs
                // after the current message, for example after layout. Each getClass call throws
                // NullPointerException when the binding is null.
                SearchPanelState searchPanelState = (SearchPanelState) this.target;
                SearchPanelBinding searchPanelBinding = searchPanelState.binding;
                searchPanelBinding.getClass();
                ((EditText) searchPanelBinding.searchInput).requestFocus();
                SearchPanelBinding searchPanelBinding2 = searchPanelState.binding;
                searchPanelBinding2.getClass();
                ((EditText) searchPanelBinding2.searchInput).post(new FocusRequest(searchPanelState, (byte) 8));
                return;
            case 10:
                // A new intake sheet gets a callback bound to this fragment before show is called.
                // It is shown through the parent fragment manager under a fixed tag.
                BrandKitSelectorFragment brandKitSelectorFragment = (BrandKitSelectorFragment) this.target;
                BrandKitIntakeSheetFragment brandKitIntakeSheetFragment = new BrandKitIntakeSheetFragment();
                brandKitIntakeSheetFragment.folderState = new SwitchFunction3(brandKitSelectorFragment, (byte) 13);
                brandKitIntakeSheetFragment.show(brandKitSelectorFragment.getParentFragmentManager(), "BrandKitIntakeBottomFragment");
                return;
            case 11:
                ControllerFragment controllerFragment = (ControllerFragment) this.target;
                controllerFragment.L();
                return;
            case 12:
                ScreenHolder screenHolder = (ScreenHolder) this.target;
                // The filter sheet is shown through the holder's child fragment manager, so it
                // belongs to that fragment.
                new CharactersFilterBottomSheet().show(screenHolder.getChildFragmentManager(), "CharactersFilterBottomFragment");
                return;
            case 13:
                // Kind 13 clears the filter search input.
                ContentBinding contentBinding = ((FilterSearchHolder) this.target).binding;
                contentBinding.getClass();
                EditText editText2 = (EditText) contentBinding.searchInput;
                Editable text3 = editText2.getText();
                if (text3 != null) text3.clear();
                return;
            case 14:
                DescriptionAdapter.DescriptionViewHolder descriptionViewHolder = (DescriptionAdapter.DescriptionViewHolder) this.target;
                // Collapses the description row.
                descriptionViewHolder.setExpanded(false);
                return;
            case 15:
                FragmentComponentHolder fragmentComponentHolder = (FragmentComponentHolder) this.target;
                ToolbarSearchBinding toolbarSearchBinding = fragmentComponentHolder.binding;
                toolbarSearchBinding.getClass();
                // Kind 15 clears the toolbar query.
                EditText editText3 = (EditText) toolbarSearchBinding.queryInput;
                Editable text4 = editText3.getText();
                if (text4 != null) text4.clear();
                return;
            case 16:
                CommentImagePinDialog commentImagePinDialog = (CommentImagePinDialog) this.target;
                // The selected pin is cleared before the overlay is hidden and the pins are
                // redrawn, so renderPins draws with no selection.
                commentImagePinDialog.selectedPin = null;
                ImageDialogBinding imageDialogBinding = commentImagePinDialog.binding;
                imageDialogBinding.getClass();
                ((FrameLayout) imageDialogBinding.pinOverlay).setVisibility(View.INVISIBLE);
                commentImagePinDialog.renderPins();
                return;
            case 17:
                CommunityCreationDetailActivity communityCreationDetailActivity = (CommunityCreationDetailActivity) this.target;
                // The adapter is lateinit and throws when unset. The pager is then looked up
                // through the adapter's activity.
                CreationsPagerAdapter creationsPagerAdapter = communityCreationDetailActivity.creationsAdapter;
                if (creationsPagerAdapter == null) {
                    LateinitChecks.throwUninitializedProperty("creationsAdapter");
                    throw null;
                }
                CommunityCreationDetailActivity communityCreationDetailActivity2 = creationsPagerAdapter.activity;
                ViewPager2 viewPager2 = (ViewPager2) communityCreationDetailActivity2.findViewById(R.id.viewPager);
                if (viewPager2 != null) {
                    int currentItem = viewPager2.getCurrentItem();
                    FragmentManager supportFragmentManager = communityCreationDetailActivity2.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // The key is "f" followed by the item id of the current page, for example
                    // "f42" for id 42. It is passed to the fragment manager, and if the result
                    // implements SelectionHandler its selection is cleared. A missing pager or any
                    // other result ends the click quietly.
                    Fragment currentFragment = supportFragmentManager.F("f" + creationsPagerAdapter.getItemId(currentItem));
                    if (currentFragment instanceof SelectionHandler) {
                        SelectionHandler selectionHandler = (SelectionHandler) currentFragment;
                        selectionHandler.clearSelection();
                        return;
                    }
                    return;
                }
                return;
            case 18:
                ActionHolder actionHolder = (ActionHolder) this.target;
                actionHolder.action.invoke();
                return;
            case 19:
                ActionFragment actionFragment = (ActionFragment) this.target;
                actionFragment.submit();
                return;
            case 20:
                CreationVideoPreview creationVideoPreview = (CreationVideoPreview) this.target;
                Player player = creationVideoPreview.player;
                if (player != null) {
                    long duration = player.getDuration();
                    // Skips 15 seconds ahead, capped at the duration. For example, at 50000 ms in
                    // a 60000 ms clip it seeks to 60000, not 65000. With no player the click does
                    // nothing.
                    long currentPosition = player.getCurrentPosition() + 15000;
                    player.seekTo(Math.min(duration, currentPosition));
                    return;
                }
                return;
            case 21:
                CreationDetailPresenter creationDetailPresenter = (CreationDetailPresenter) this.target;
                // Sends the share-social menu id to the host listener. An unset listener throws
                // instead.
                HostMenuListener hostMenuListener = creationDetailPresenter.hostMenuListener;
                if (hostMenuListener != null) {
                    hostMenuListener.onMenuAction(R.id.action_share_social);
                    return;
                } else {
                    LateinitChecks.throwUninitializedProperty("hostMenuListener");
                    throw null;
                }
            case 22:
                CreationDetailFragment creationDetailFragment = (CreationDetailFragment) this.target;
                // The fragment does not act itself; it sends the ActionClicked event to its view
                // model.
                CreationDetailViewModel viewModel = creationDetailFragment.getViewModel();
                viewModel.onEvent(CreationDetailViewModel.CreationDetailEvent.ActionClicked.INSTANCE);
                return;
            case 23:
                CropActivity cropActivity = (CropActivity) this.target;
                int mode = CropActivity.mode;
                // Closes the crop screen without setting a result here.
                cropActivity.finish();
                return;
            case 24:
                DefaultInAppMessageViewWrapper.j((DefaultInAppMessageViewWrapper) this.target, view);
                return;
            case 25:
                ShareState shareState = (ShareState) this.target;
                // Without a project the click does nothing. Otherwise a ShareLinkLoader coroutine
                // is launched in the share UI state's scope with the project id, and getClass
                // throws if the id is null.
                ProjectInfo projectInfo = shareState.project;
                if (projectInfo != null) {
                    ShareUiState uiState = (ShareUiState) shareState.viewModelHolder.getValue();
                    String id = projectInfo.id;
                    id.getClass();
                    Launch.launch(LayoutAlignment.scopeOf(uiState), null, null, new ShareLinkLoader(uiState, id, null), 3);
                    return;
                }
                return;
            case 26:
                DownloadViewModel downloadViewModel = (DownloadViewModel) this.target;
                // The click is tracked before the premium screen opens. The context and navigator
                // come from the first and second slots of the pair returned by getDownloadState.
                downloadViewModel.trackClick();
                ViewBindings downloadState = downloadViewModel.getDownloadState();
                DialogNavigator navigator = (DialogNavigator) downloadState.second;
                Context context = (Context) downloadState.first;
                DialogNavigator.openPremium(navigator, context, null, 6);
                downloadViewModel.L();
                return;
            case 27:
                DownloadScreenState downloadScreenState = (DownloadScreenState) this.target;
                // The premium screen opens before the download is logged. An unset
                // eventsController therefore throws only after premium was already requested.
                ViewBindings viewBindings = downloadScreenState.downloadState;
                if (viewBindings == null) {
                    LateinitChecks.throwUninitializedProperty("downloadState");
                    throw null;
                }
                DialogNavigator.openPremium((DialogNavigator) viewBindings.second, (Context) viewBindings.first, null, 6);
                ApiSession apiSession = downloadScreenState.eventsController;
                if (apiSession == null) {
                    LateinitChecks.throwUninitializedProperty("eventsController");
                    throw null;
                }
                apiSession.logDownload();
                return;
            case 28:
                AdapterDelegateHost adapterDelegateHost = (AdapterDelegateHost) this.target;
                adapterDelegateHost.L();
                return;
            default:
                // The save runs for every kind not matched above.
                EditCollectionFragment fragment = (EditCollectionFragment) this.target;
                fragment.saveCollection();
                return;
        }
    }
}
