/*
 * Routes clicks from many screens through one View.OnClickListener. The actionType byte given at
 * construction picks a switch branch. That branch casts target to the type it expects and runs one
 * action on it, such as going back, opening a popup or filter sheet, submitting login, stepping a
 * counter down, or handing a recorded file or trim range to a callback. The two final fields are
 * the only state, so the caller's pairing of target and actionType decides everything, and a
 * mismatched pair fails with ClassCastException on the first click.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.create.presentation.ui.UseCaseCategoryActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.render.RenderActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.daltarel.freepik.features.voicePrompt.presentation.ui.VoicePromptBarView;

import java.io.File;
import java.util.List;

/**
 * Shared click listener; the action type selects how the target is handled.
 */
public final class ClickRouter implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick: values 0 through 16 each have their own branch, and
     * any other value falls to default.
     */
    public final byte actionType;
    /**
     * Receiver of the action; its runtime type must match whatever the branch for actionType casts
     * it to.
     */
    public final Object target;

    public ClickRouter(Object target, byte actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                ViewCallback callback = ((ClickHolder) target).callback;
                // Calling getClass() on a null view throws NullPointerException, so the callback
                // is never invoked with a null view.
                view.getClass();
                callback.invoke(view);
                break;
            }
            case 1: {
                RenderActivity activity = (RenderActivity) target;
                int i = RenderActivity.NO_VIEW_ID;
                activity.getOnBackPressedDispatcher().d();
                break;
            }
            case 2: {
                ((Presenter) target).perform();
                break;
            }
            case 3: {
                SearchActivity activity = (SearchActivity) target;
                int i = SearchActivity.NO_VIEW_ID;
                view.getClass();
                new PopupHelper(activity, view, new ActivityAction(activity, (byte) 4)).popup.show();
                break;
            }
            case 4: {
                SearchByImageActivity activity2 = (SearchByImageActivity) target;
                int i2 = SearchByImageActivity.NO_VIEW_ID;
                FiltersFragment filtersFragment = new FiltersFragment();
                // Arguments are attached before show() so the fragment can read the ByImage
                // category when it is created.
                filtersFragment.setArguments(ArgumentUtils.bundleOf(new Pair2<>("freepik:category", FilterCategory.ByImage)));
                filtersFragment.show(activity2.getSupportFragmentManager(), "FiltersFragment");
                View view2 = activity2.filterBadgeLayout;
                // A disabled view gets no click callbacks, so repeat taps are blocked until the
                // runnable posted to the main looper runs 1000 ms later; with no badge layout the
                // sheet still opens.
                if (view2 != null) {
                    view2.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new EnableViewRunnable(view2, (byte) 3), 1000L);
                    break;
                }
                break;
            }
            case 5: {
                com.daltarel.freepik.features.login.presentation.ui.LoginScreen loginScreen = (com.daltarel.freepik.features.login.presentation.ui.LoginScreen) target;
                LoginBindings loginBindings = loginScreen.bindings;
                loginBindings.getClass();
                // The checkbox state is read at click time and passed together with LOG_IN.
                loginScreen.onLoginRequested(LoginType.LOG_IN, loginBindings.checkBox.isChecked());
                break;
            }
            case 6: {
                StepCounter counter = (StepCounter) target;
                // The guard keeps count at 1 or above: from 3 a click gives 2, refreshes, and
                // passes 2 to the listener, while at 1 nothing happens, not even a refresh.
                if (counter.count > 1) {
                    counter.count--;
                    counter.refresh();
                    AudioGenerationHandler listener = counter.listener;
                    if (listener != null) {
                        listener.invoke(counter.count);
                    }
                }
                break;
            }
            case 7: {
                ShareMediaBottomSheetDialogFragment fragment = (ShareMediaBottomSheetDialogFragment) target;
                // Reads the current selectedId from the view model's UI state flow and applies it
                // as the fragment's selection.
                fragment.setSelection(((ShareMediaViewModel.UiState) fragment.getViewModel().uiState.flow.getValue()).selectedId);
                break;
            }
            case 8: {
                ((TrashScreen) target).getViewModel().send(TrashFragmentViewModel.Action.Click.Instance);
                break;
            }
            case 9: {
                UseCaseCategoryActivity activity3 = (UseCaseCategoryActivity) target;
                int i3 = UseCaseCategoryActivity.NO_VIEW_ID;
                activity3.getOnBackPressedDispatcher().d();
                break;
            }
            case 10: {
                ((OptionsDialog) target).dismiss();
                break;
            }
            case 11: {
                ((MenuHandler) target).action.invoke(R.id.recreate_item);
                break;
            }
            case 12: {
                Activity activity4 = (VideoPlayerFullScreenActivity) target;
                int i4 = VideoPlayerFullScreenActivity.NO_VIEW_ID;
                activity4.finish();
                break;
            }
            case 13: {
                VideoTrimSheetFragment fragment2 = (VideoTrimSheetFragment) target;
                LruCache<String, List<Bitmap>> lruCache = VideoTrimSheetFragment.thumbnailCache;
                SuspendFunction2 suspendFunction2 = fragment2.rangeListener;
                if (suspendFunction2 != null) {
                    // Millisecond bounds are converted to seconds, e.g. 2500 ms becomes 2.5; the
                    // fragment is dismissed whether or not a listener is set.
                    suspendFunction2.invoke(Double.valueOf(fragment2.rangeStartMs / 1000.0), Double.valueOf(fragment2.rangeEndMs / 1000.0));
                }
                fragment2.dismiss();
                break;
            }
            case 14: {
                ((ToggleHolder) target).callback.invoke(Boolean.TRUE);
                break;
            }
            case 15: {
                ((ActionHolder) target).action.invoke();
                break;
            }
            case 16: {
                VoicePromptBarView view3 = (VoicePromptBarView) target;
                int i5 = VoicePromptBarView.UNUSED_STATE;
                VoiceRecorder recorder = view3.recorder;
                // Nothing happens unless the recorder reports ready; then the ticker is removed
                // and progress reset to 0 before the file is handed on, and a null file or a
                // missing onConfirm only skips the hand-off.
                if (recorder.isReady()) {
                    File outputFile = recorder.getOutputFile();
                    view3.removeCallbacks(view3.ticker);
                    view3.animateProgress(0.0f);
                    if (outputFile != null) {
                        FileCallback onConfirm = view3.onConfirm;
                        if (onConfirm != null) {
                            onConfirm.invoke(outputFile);
                        }
                    }
                }
                break;
            }
            default: {
                ((ActionTarget) target).perform();
                break;
            }
        }
    }
}
