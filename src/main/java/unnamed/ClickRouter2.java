/*
 * A single click listener that serves many screens. The byte kind picks a branch, and that branch
 * casts target to the type it expects and acts on it. Actions include clearing a text field,
 * seeking or toggling a media player, showing a dialog or bottom sheet, sending an event to a view
 * model, and opening a store, URL or activity. Kind and target are fixed at construction, so each
 * listener instance always runs the same branch on the same object, and the branches share no
 * state.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsSheet;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationPlayerHolder;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;

import java.util.List;

public final class ClickRouter2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. The target must have the runtime type that branch casts to, or
     * the click throws ClassCastException.
     */
    public final byte kind;
    /**
     * The object the chosen branch reads fields from or calls into; its meaning depends entirely
     * on kind.
     */
    public final Object target;

    public ClickRouter2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((ClickableAction) obj).action.invoke();
                return;
            case 1:
                ((AgentOptionsSheet) obj).getViewModel()
                        .onEvent(new AgentViewModel.Event.QualitySelected("medium"));
                return;
            case 2: {
                // The field is cleared in place through its Editable rather than by setting new
                // text. getText can return null, hence the guard.
                ContentBinding contentBinding = ((DetailFragment) obj).binding;
                Editable text = ((EditText) contentBinding.inputField).getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 3: {
                AudioGeneratedModalFragment fragment = (AudioGeneratedModalFragment) obj;
                AudioGeneration value = (AudioGeneration) fragment.viewModel.getValue();
                // Looks up the item at the fragment's current index. If no item or no creation is
                // found, the click does nothing.
                AudioGeneration.Item item = (AudioGeneration.Item) ListUtils.getOrNull(fragment.currentIndex, (List) value.items.getValue());
                if (item != null) {
                    AudioGeneration.Creation creation = item.creation;
                    if (creation != null) {
                        Uri shareUri = Uri.parse(creation.url);
                        String previewUrl = creation.previewUrl;
                        Uri previewUri;
                        // The preview falls back to the share URI when previewUrl is null, or when
                        // parsing it gives null. For example, a creation with no previewUrl is
                        // shared with its main URL as both share and preview.
                        if (previewUrl == null || (previewUri = Uri.parse(previewUrl)) == null) {
                            previewUri = shareUri;
                        }
                        long id = creation.id;
                        ShareMediaBottomSheetDialogFragment shareDialog = new ShareMediaBottomSheetDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putLong("freepik:creation_id", id);
                        bundle.putParcelable("freepik:share_uri", shareUri);
                        bundle.putParcelable("freepik:preview_uri", previewUri);
                        // Arguments are attached before show, so the dialog finds id and URIs when
                        // it is created.
                        shareDialog.setArguments(bundle);
                        shareDialog.show(fragment.getChildFragmentManager(), ShareMediaBottomSheetDialogFragment.class.getSimpleName());
                    }
                }
                return;
            }
            case 4: {
                AudioInputFragment host = (AudioInputFragment) obj;
                AudioRecorderModalFragment recorder = new AudioRecorderModalFragment();
                // The completion callback is wired before show, so a recording finished in the
                // modal always reaches the host.
                recorder.onRecordingComplete = new RecordingCallback(host, (byte) 0);
                recorder.show(host.getChildFragmentManager(), "AudioRecorderModalFragment");
                return;
            }
            case 5: {
                Player p = ((PlayerHolder) obj).player;
                if (p != null) {
                    // Rewinds 15 seconds, clamped at zero. At 40000 ms it seeks to 25000; at 9000
                    // ms, max(0, -6000) gives 0.
                    p.seekTo(Math.max(0L, p.getCurrentPosition() - 15000L));
                }
                return;
            }
            case 6:
                ((SearchPanelState) obj).getViewModel().send(((SearchPanelContract.Event.Submit) null).value);
                return;
            case 7: {
                ProjectState state = ((ProjectHost) obj).state;
                if (state == null) {
                    // An unset state field ends the click with an exception instead of opening the
                    // store.
                    LateInit.throwUninitialized("state");
                    throw null;
                }
                Context context = state.context;
                DialogNavigator.openStore(context);
                return;
            }
            case 8: {
                ViewBindingHolder videoState = ((ViewModelHolder2) obj).videoState;
                if (videoState == null) {
                    LateInit.throwUninitialized("videoState");
                    throw null;
                }
                // The context comes from casting the holder's handler field, so that field must
                // hold a Context here.
                Context context = (Context) videoState.handler;
                DialogNavigator.openStore(context);
                return;
            }
            case 9: {
                SignInState stateHolder = ((SignInFragment) obj).stateHolder;
                if (stateHolder == null) {
                    LateInit.throwUninitialized("stateHolder");
                    throw null;
                }
                Context context = stateHolder.context;
                // Uses the sign-in state's context to open the password-recovery page.
                DialogNavigator.openUrl(context, "https://id.site.example/recover-password?client_id=site");
                return;
            }
            case 10: {
                ResultLauncher launcher = ((BrandKitIntakeSheetFragment) obj).filePickerLauncher;
                // The picker is offered every MIME type in that list, so file filtering is not
                // done at this step.
                launcher.launch(MimeTypes.allMimeTypes);
                return;
            }
            case 11:
                BrandKitSelectorFragment.publishSelection((BrandKitSelectorFragment) obj);
                return;
            case 12: {
                CategoryActivity categoryActivity = (CategoryActivity) obj;
                CategoryState categoryState = categoryActivity.categoryState;
                if (categoryState == null) {
                    LateInit.throwUninitialized("categoryState");
                    throw null;
                }
                FragmentManager fragmentManager = categoryState.screen.fragmentManager;
                FragmentHost dialog = new FragmentHost();
                // A fresh dialog instance is shown each click, using its own tag as the
                // transaction tag.
                DialogNavigator.showDialog(dialog, fragmentManager, dialog.getTag());
                return;
            }
            case 13: {
                SearchBarBinding binding = ((ScreenHolder) obj).binding;
                Editable text = binding.queryInput.getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 14: {
                CinematographerSelectorFragment fragment = (CinematographerSelectorFragment) obj;
                SelectionCallback callback = fragment.viewModelFactory;
                if (callback != null) {
                    List<OptionCategory> categories = ((CinematographerViewModel.State) ((CinematographerViewModel) fragment.viewModel.getValue()).state.getValue()).categories;
                    // Reads the current selection for each of the eight keys from the view model's
                    // categories and passes them in one object. If no callback is set, nothing is
                    // reported, but the sheet is still dismissed below.
                    callback.invoke(new CinematographerSelection(CinematographerViewModel.selectionFor("camera", categories), CinematographerViewModel.selectionFor("lensBrand", categories),
                            CinematographerViewModel.selectionFor("focalLength", categories), CinematographerViewModel.selectionFor("aperture", categories),
                            CinematographerViewModel.selectionFor("shotType", categories), CinematographerViewModel.selectionFor("filmStock", categories),
                            CinematographerViewModel.selectionFor("movieLook", categories), CinematographerViewModel.selectionFor("lighting", categories)));
                }
                fragment.dismissSheet();
                return;
            }
            case 15:
                ((ActionHandler.Callback) obj).onResult(true);
                return;
            case 16: {
                TimestampPickerSheet sheet = (TimestampPickerSheet) obj;
                Player player = sheet.player;
                // With no player the timestamp is 0. Otherwise milliseconds become whole seconds
                // by integer division, so 65400 ms is stored as 65.
                long currentPosition = player != null ? player.getCurrentPosition() : 0L;
                Bundle result = ArgumentUtils.bundleOf(new Pair[]{new Pair<>("freepik:comment_timestamp_seconds", Integer.valueOf((int) (currentPosition / 1000L)))});
                // The result is set before dismiss, under the request key the listener registers
                // for.
                FragmentResults.setResult(result, sheet, "freepik:comment_timestamp_result");
                sheet.dismiss();
                return;
            }
            case 17:
                ((EventHost) obj).getViewModel().send(EventType.Event.Dismiss.INSTANCE);
                return;
            case 18: {
                VideoPlayerController.VideoPlayerToggle videoPlayerToggle = (VideoPlayerController.VideoPlayerToggle) obj;
                VideoPlayerController videoPlayerController = videoPlayerToggle.controller;
                Player player2 = videoPlayerController.player;
                // Pauses only when this toggle is the controller's active item and its player is
                // playing. Every other case calls play on the toggle, which also covers switching
                // from a different item.
                if (videoPlayerToggle != videoPlayerController.activeItem || player2 == null || !player2.isPlaying()) {
                    videoPlayerToggle.play();
                } else {
                    player2.pause();
                }
                return;
            }
            case 19:
                ((ActionFragment) obj).dismiss();
                return;
            case 20:
                ((CreateProjectBottomSheet) obj).submit();
                return;
            case 21: {
                Player player3 = ((CreationPlayerHolder) obj).player;
                if (player3 != null) {
                    if (player3.isPlaying()) {
                        player3.pause();
                    } else if (player3.getPlaybackState() == 4) {
                        player3.seekTo(0L);
                        player3.play();
                    } else {
                        player3.play();
                    }
                }
                return;
            }
            case 22:
                ((EmojiPickerHost) obj).getViewModel().send(CreationCommentsViewModel.Event.ShowEmojiPicker.INSTANCE);
                return;
            case 23: {
                MenuHost menuHost = ((CreationDetailPresenter) obj).hostMenuListener;
                if (menuHost == null) {
                    LateInit.throwUninitialized("hostMenuListener");
                    throw null;
                }
                // Acts as if the comments menu item were selected, so the host handles it the same
                // way as a menu tap.
                menuHost.onItemSelected(R.id.comments_item);
                return;
            }
            case 24: {
                Fragment fragment = (DownloadScreenState) obj;
                try {
                    TabIntent.Builder builder = new TabIntent.Builder();
                    // In Custom Tabs, the value 1 for this extra asks the tab to show the page
                    // title.
                    builder.intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    builder.build().launchUrl(fragment.requireContext(),
                            Uri.parse("https://www.site.example/ai/docs/licenses-attribution"));
                } catch (Exception ignored) {}
                return;
            }
            case 25: {
                EditTagViewModel viewModel = ((EditTagSheet) obj).getViewModel();
                // A save starts only when the state is not busy, so repeated taps during a save do
                // not launch a second task. The task runs in the view model's scope.
                if (!((EditTagViewModel.State) viewModel.uiState.flow.getValue()).busy) {
                    Launch.launch(ViewModelScopes.of(viewModel), null, null, new SaveTagTask(viewModel, null), 3);
                }
                return;
            }
            case 26: {
                SearchBarBinding binding2 = ((ActionHost) obj).binding;
                Editable text3 = binding2.queryInput.getText();
                // Same in-place clear as the other search-bar branches, guarded against a null
                // Editable.
                if (text3 != null) {
                    text3.clear();
                }
                return;
            }
            case 27: {
                ExploreState state2 = ((ExploreFragment) obj).state;
                if (state2 == null) {
                    LateInit.throwUninitialized("state");
                    throw null;
                }
                Context context = state2.context;
                // A null context skips the launch. Otherwise the search activity opens with only
                // the "/community" path argument set.
                if (context != null) {
                    context.startActivity(SearchActivity.Companion.newIntent(context, null, null, null, "/community"));
                }
                return;
            }
            case 28:
                ((FiltersFragment) obj).getViewModel().send(FiltersContract.Event.Apply.INSTANCE);
                return;
            default:
                ((FolderContentFragment) obj).getViewModel().send(((FolderContentContract.Event.Open) null).value);
                return;
        }
    }
}
