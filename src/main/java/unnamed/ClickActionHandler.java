/*
 * Acts as one click listener for many unrelated screens: each instance pairs a target object with
 * an opcode, and onClick casts the target to the type that opcode expects, then performs that
 * screen's action. The cases submit a tag, open bottom sheets with argument bundles, step back
 * through web history, animate text expansion, check camera availability and permission, return
 * fragment results, toggle password masking and toggle select-all. Opcode and target must be
 * paired correctly when the listener is built, because a mismatch only fails, with a
 * ClassCastException, at click time. Any opcode without its own case, including negative values,
 * falls through to the select-all toggle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.views.GenerationStatusView;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

public final class ClickActionHandler implements View.OnClickListener {
    public final byte opcode;
    public final Object target;

    /**
     * The target is stored untyped, and only the opcode chosen here fixes its runtime type;
     * nothing checks that pairing until onClick casts it.
     */
    public ClickActionHandler(Object target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    // Dispatches on the opcode given at construction.
    @Override
    public final void onClick(final View v) {
        switch (opcode) {
            case 0: {
                final EditTagSheet dialog = (EditTagSheet)target;

                final EditTagViewModel viewModel = dialog.getViewModel();
                final ValueState currentState = viewModel.uiState.flow;

                // The tag is trimmed before the blank check, so input made only of spaces is
                // rejected rather than submitted.
                final String cleanTag = StringUtils2.trim(((EditTagViewModel.UiState)currentState.getValue()).text).toString();
                // Skipping the click while isSubmitting is set keeps a second tap from launching
                // another submission. State is read from the flow on each access rather than once,
                // so every read sees its current value.
                if (!StringUtils2.isBlank(cleanTag) && !((EditTagViewModel.UiState)currentState.getValue()).isSubmitting) {
                    final String currentItemId = ((EditTagViewModel.UiState)currentState.getValue()).item.getId();
                    // The submission runs in the view model's scope, so it belongs to the view
                    // model rather than to the sheet's view, and it gets the trimmed tag together
                    // with the current item's id.
                    Launch.launch(CoroutineScopes.getViewModelScope(viewModel), null, null, new SubmitTagCoroutine(viewModel, cleanTag, currentItemId, null), 3);
                }
                return;
            }
            case 1:
            {
                final Fragment fm = (ElementsFragment)target;
                // The filter sheet is shown on the child fragment manager, so it belongs to this
                // fragment, and it is registered under a fixed tag.
                new ScreenFragment2().show(fm.getChildFragmentManager(), "ElementsFilterBottomFragment");
                return;
            }
            case 2:
            {
                final ProgressBinder2 fragment = (ProgressBinder2)target;

                final ProgressBinding binding = fragment.binding;
                final WebView webView = binding.webView;
                // Back first walks the WebView's own history. Only when there is no earlier page
                // does the press go to the activity's back dispatcher.
                if(webView.canGoBack()) {
                    webView.goBack();
                } else {
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return;
            }
            case 3:
            {
                /*
                 * Obtain a reference to the "this"
                 * object supplied at create time.
                 */
                final ExpandableTextHolder holder = (ExpandableTextHolder)target;
                final View descView =  holder.container;
                /*
                 * If already expanded, collapse. Otherwise
                 * expand.
                 */
                if (holder.expanded) {
                    holder.collapse();
                } else {
                    /*
                     * Initialize the new state.
                     */
                    final TextView line2 = holder.textView;
                    holder.expanded = true;
                    holder.onExpandStart();
                    final ValueAnimator currentAnimator = holder.animator;
                    if (currentAnimator != null) {
                        /*
                         * If there's an animation underway, stop it.
                         */
                        currentAnimator.cancel();
                    }

                    // peer holds the animation's start and end heights. The start is the
                    // container's current height, and the end is read from the expanded view after
                    // the changes below.
                    final int[] peer = new int[2];
                    peer[0] = descView.getHeight();
                    final ViewGroup.LayoutParams layouts = descView.getLayoutParams();
                    // The container is pinned to its current pixel height so it does not jump to
                    // full size when the text is unclamped, and the animator grows it from that
                    // height.
                    layouts.height = descView.getHeight();
                    descView.setLayoutParams(layouts);
                    // Removing the line limit and resizing the collapsed view and the text view
                    // come before expandedView's height is read, because that height becomes the
                    // animation's end value.
                    line2.setMaxLines(Integer.MAX_VALUE);
                    ExpandableTextHolder.setHeight(-1, holder.collapsedView);
                    ExpandableTextHolder.setHeight(0, line2);
                    peer[1] = holder.expandedView.getHeight();
                    // For example, a 120 px container whose expanded view reports 400 px animates
                    // from 120 to 400 over 300 ms. The update and end listeners built with opcode
                    // 4 receive each step and the finish.
                    final ValueAnimator a = ValueAnimator.ofInt(peer);
                    a.setDuration(300L);
                    a.setInterpolator(new ExpandInterpolator());
                    a.addUpdateListener(new AnimationUpdateDispatcher(holder, (byte) 4));
                    a.addListener(new AnimatorDispatchListener(holder, (byte) 4));
                    a.start();
                    // Keeping the animator on the holder lets a later expand click cancel it
                    // before a new one starts.
                    holder.animator = a;
                }
                return;
            }
            case 4:
            {
                final FolderContentFragment fragment = (FolderContentFragment)target;

                final ProjectInfo selectedItem = fragment.getViewModel().selectedFolder;
                // With no folder selected, the click does nothing.
                if (selectedItem != null) {
                    final FolderPermissions permissions = ((FolderContentViewModel2.ListState)fragment.getViewModel().uiState.flow.getValue()).permissions;
                    final boolean isSharedWithMeFolder = selectedItem.sharedWithMe;
                    final ProjectOptionsSheet sheet = new ProjectOptionsSheet();

                    // The folder, its permissions and the shared-with-me flag go into the sheet's
                    // arguments, which the platform keeps when the sheet is recreated. The three
                    // action callbacks are plain fields and are not restored that way.
                    final Bundle args = new Bundle();
                    args.putParcelable("freepik:folder", selectedItem);
                    args.putParcelable("freepik:permissions", permissions);
                    args.putBoolean("freepik:isSharedWithMe", isSharedWithMeFolder);
                    sheet.setArguments(args);

                    // Each callback captures this fragment and the folder that was selected at
                    // click time, not whatever is selected when the callback later runs.
                    sheet.onPrimaryAction = new ActionLambda(fragment, selectedItem, (byte) 3);
                    sheet.onSecondaryAction = new DispatchingInvoker(fragment, selectedItem, (byte) 26);
                    sheet.onTertiaryAction = new ActionLambda2(fragment, selectedItem, (byte) 19);

                    sheet.show(fragment.getParentFragmentManager(), "ProjectOptionsBottomSheetFragment");
                }
                return;
            }
        case 5:
            {
                final ClickFragment fragment = (ClickFragment)target;
                final ClickViewModel viewModel = fragment.getViewModel();
                // The current item is passed to the view model's action handler with an empty
                // field value and no extra data.
                viewModel.onAction(fragment.getCurrentItem(), FieldValue.Empty.INSTANCE, null);
                return;
            }
        case 6:
            {
                final InputFieldHolder holder = (InputFieldHolder)target;
                // A null Editable counts as empty text.
                final Editable editable = ((TextInputEditText)holder.binding.imageLauncher).getText();
                final String inputText = (editable != null) ? editable.toString() : "";
                final String prompt = StringUtils2.trim(inputText).toString();
                // A prompt that is empty after trimming ends the click without closing the sheet
                // or hiding the keyboard.
                if (prompt.length() == 0) return;

                final UseImageBottomSheetBinding binding = holder.binding;
                final Context context = ((FrameLayout)binding.root).getContext();
                // The keyboard is hidden before the sheet is dismissed; if the input method
                // service is unavailable, this step is simply skipped.
                final InputMethodManager imm = context.getSystemService(InputMethodManager.class);
                if (imm != null) {
                    final UseImageBottomSheetBinding it = holder.binding;
                    imm.hideSoftInputFromWindow(((TextInputEditText)it.imageLauncher).getWindowToken(), 0);
                }

                // Missing arguments fall back to empty strings, so a result is still posted, under
                // an empty key when no result key was given.
                final String rawKey = holder.requireArguments().getString("arg_result_key");
                final String resultKey = (rawKey != null) ? rawKey : "";

                final String rawKey2 = holder.requireArguments().getString("arg_input_id");
                final String inputId = (rawKey2 != null) ? rawKey2 : "";

                // The input id and the trimmed prompt go back to whichever fragment listens on
                // resultKey, and then the sheet closes.
                final Bundle bundle = ArgumentUtils.bundleOf(new Pair2<>("result_input_id", inputId), new Pair2<>("result_text", prompt));
                ImageLoader2.setFragmentResult(bundle, holder, resultKey);
                holder.dismiss();
                return;
            }
        case 7:
            {
                final ClickAction holder = (ClickAction)target;
                // Opcodes 7, 8, 17 and 22 only forward the click to a callback or runnable held by
                // the target.
                holder.callback.invoke();
                return;
            }
        case 8:
            {
                final MultiActionRunnable wrapper = (MultiActionRunnable)target;
                wrapper.invoke();
                return;
            }
        case 9:
            {
                final ImageSourceSelector selector = (ImageSourceSelector)target;
                final SearchDispatcher dispatcher = selector.dispatcher;
                // The camera selection is dispatched before any checks, so it is recorded even
                // when the camera turns out to be missing or permission is not yet granted.
                dispatcher.dispatch(new SearchState2.Action.CameraSelected(true));

                final UseImageBottomSheetBinding selectorState = selector.selectorState;
                // An unset selectorState is reported as an uninitialized property error, and the
                // throw null after it marks this path as ending.
                if (selectorState == null) {
                    KotlinChecks.throwUninitialized("selectorState");
                    throw null;
                }

                final Context context = (Context)selectorState.context;
                final PackageManager pm = context.getPackageManager();
                // A null PackageManager is treated the same as a device with no camera, and the
                // callback, if set, receives NOT_AVAILABLE.
                if (pm == null || !pm.hasSystemFeature("android.hardware.camera.any")) {
                    final PermissionCallback onResult = (PermissionCallback)selectorState.fragmentManager;
                    if (onResult != null) onResult.invoke(PermissionState.NOT_AVAILABLE);
                } else {
                    // When permission is already granted, the callback gets GRANTED at once.
                    // Otherwise the launcher asks the user, and the outcome arrives later through
                    // that launcher's own result callback.
                    final boolean hasPermission = (ContextColorResolver.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED);
                    if (hasPermission) {
                        final PermissionCallback onResult = (PermissionCallback)selectorState.fragmentManager;
                        if (onResult != null) onResult.invoke(PermissionState.GRANTED);
                    } else {
                        ((ActivityResultLauncher)selectorState.imageLauncher).launch("android.permission.CAMERA");
                    }
                }
                return;
            }
        case 10:
            {
                final GenerationStatusView view = (GenerationStatusView)target;
                // The notification callback is optional; when none is set, the click is ignored.
                final NoArgFunction<Unit> callback = view.onNotificationClick;
                if (callback != null) callback.invoke();
                return;
            }
        case 11:
            {
                final ImagineFragment fragment = (ImagineFragment)target;
                fragment.getViewModel().onEvent(((ImagineAction.Event.PreviewClosed) null).value);
                v.setVisibility(View.INVISIBLE);
                return;
            }
        case 12:
            {
                final com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment fragment = (com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment)target;
                fragment.showOptionsSheet();
                return;
            }
        case 13:
            {
                final ShareMenuController controller = (ShareMenuController)target;
                // The social share menu id is reported through the item-selected callback, boxed
                // as an Integer.
                controller.onItemSelected.invoke(Integer.valueOf(R.id.action_share_social));
                return;
            }
        case 14:
            {
                final com.daltarel.freepik.features.tti.presentation.ui.ResultSheetFragment fragment = (com.daltarel.freepik.features.tti.presentation.ui.ResultSheetFragment)target;
                fragment.close();
                return;
            }
        case 15:
            {
                final ElementsAdapterHost host = (ElementsAdapterHost)target;
                host.close();
                return;
            }
        case 16:
            {
                final CameraFragment fragment = (CameraFragment)target;
                // Like opcode 9, an unset selectorState raises an uninitialized property error.
                final ImageSourceRow selectorState = fragment.selectorState;
                if (selectorState == null) {
                    KotlinChecks.throwUninitialized("selectorState");
                    throw null;
                }

                final Context context = (Context)selectorState.context;
                final PackageManager pm = context.getPackageManager();

                // This follows the same camera flow as opcode 9 but dispatches no selection first.
                // No camera or a null PackageManager gives NOT_AVAILABLE, an existing grant gives
                // GRANTED, and anything else launches the permission request.
                if (pm != null ? pm.hasSystemFeature("android.hardware.camera.any") : false) {
                    final boolean hasPermission = (ContextColorResolver.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED);
                    if (hasPermission) {
                        final ActionWrapper13 callback = (ActionWrapper13)selectorState.activity;
                        if (callback != null) callback.invoke(PermissionState.GRANTED);
                    } else {
                        ((ActivityResultLauncher)selectorState.launcher).launch("android.permission.CAMERA");
                    }
                } else {
                    final ActionWrapper13 callback = (ActionWrapper13)selectorState.activity;
                    if (callback != null) callback.invoke(PermissionState.NOT_AVAILABLE);
                }
                return;
            }
        case 17:
            {
                final ClickCallbackHolder callbackHolder = (ClickCallbackHolder)target;
                callbackHolder.callback.invoke();
                return;
            }
        case 18:
            {
                final EditorFragment fragment = (EditorFragment)target;
                // A linear search finds the first tile whose id equals the selected tile id. A
                // null selection matches nothing, so the loop runs to the end and the screen stays
                // open.
                final Long targetId = fragment.selectedTileId;
                final Iterator<EditorEvent> it = fragment.tiles.iterator();

                EditorEvent matched = null;
                while (it.hasNext()) {
                    final EditorEvent element = it.next();
                    if (targetId != null && element.id == targetId.longValue()) {
                        matched = element;
                        break;
                    }
                }

                if (matched != null) {
                    final EditorEvent willing = matched;
                    // Only the matched tile's id is returned, as a Long under the draft-tile
                    // result key, and then the fragment closes.
                    final Bundle result = ArgumentUtils.bundleOf((Pair2[]) new Pair2[] { new Pair2<>("freepik:magnific_draft_tile_id", Long.valueOf(willing.id)) });

                    ImageLoader2.setFragmentResult(result, fragment, "freepik:magnific_draft_tiles_result");
                    fragment.close();
                }
                return;
            }
        case 19:
            {
                final com.google.android.material.datepicker.MaterialDatePicker picker = (com.google.android.material.datepicker.MaterialDatePicker)target;
                // Each positive-button listener receives the selection, read fresh for every
                // listener. The picker is dismissed only after all of them have run, so a listener
                // that throws stops the remaining listeners and the dismiss.
                for (final Object listener : picker.onPositiveButtonClickListeners) {
                    final Object value = picker.getDateSelector().getSelection();
                    ((PositiveButtonClickListener)listener).onPositiveButtonClick(value);
                }
                picker.dismiss();
                return;
            }
        case 20:
            {
                final TimerSettingsFragment fragment = (TimerSettingsFragment)target;
                final TimerConfig data = ((TimerViewModel.UiState)fragment.getViewModel().stateFlow.getValue()).config;

                // Without a loaded config, no sheet is shown.
                if (data != null) {
                    final List<Integer> rawUnits = data.timeUnits;
                    // An empty unit list from the config counts as missing, so the defaults are
                    // used; for example, [] becomes defaultTimeUnits while [5, 10] is kept.
                    final List<Integer> safeUnits = (!rawUnits.isEmpty()) ? rawUnits : null;
                    final List<Integer> units = (safeUnits != null) ? safeUnits : TimerDefaults.defaultTimeUnits;

                    // The selected time is read from the uiState flow, while the config above
                    // comes from stateFlow.
                    final int selectedStep = ((TimerViewModel.UiState)fragment.getViewModel().uiState.flow.getValue()).selectedTime;

                    final VolumeController dialog = new VolumeController();
                    final Bundle args = new Bundle();

                    // The units are copied into a new ArrayList because Bundle stores integer
                    // lists only as ArrayList.
                    args.putIntegerArrayList("freepik:time_units", new ArrayList<Integer>(units));
                    args.putInt("freepik:time_selected", selectedStep);
                    dialog.setArguments(args);

                    // The selection handler captures this fragment, so the picked time is
                    // delivered back to it.
                    dialog.onTimeSelected = new TimeSelectionHandler(fragment);
                    dialog.show(fragment.getChildFragmentManager(), "TimeSelectionModalBottomFragment");
                }
                return;
            }
        case 21:
            {
                final Fragment2 fragment = (Fragment2)target;
                fragment.getViewModel().onEvent(((Fragment2Contract.Event.Close) null).value);
                return;
            }
        case 22:
            {
                final ActionButtonItem callbackHolder = (ActionButtonItem)target;
                callbackHolder.callback.invoke();
                return;
            }
        case 23:
            {
                final ConfirmSheet sheet = (ConfirmSheet)target;
                // Cancelling reports false to the result callback, if one is set, before the sheet
                // closes.
                final OneArgFunction callback = sheet.onResult;
                if (callback != null) callback.invoke(Boolean.FALSE);
                sheet.close();
                return;
            }
        case 24:
            {
                final OriginalsPlayerControls controls = (OriginalsPlayerControls)target;
                // After the forward seek, scheduleHide is called so the controls' hide is
                // scheduled from this tap.
                controls.player.seekForward();
                controls.scheduleHide();
                return;
            }
        case 25:
            {
                final PasswordToggleDelegate delegate = (PasswordToggleDelegate)target;
                final TextView passwordView = delegate.editText;

                if (passwordView != null) {
                    // The cursor position is saved before the transformation method changes, and
                    // restored afterwards only if it is 0 or greater.
                    final int selectionIndex = passwordView.getSelectionEnd();
                    final TextView it = delegate.editText;

                    // The text counts as hidden only when a PasswordTransformationMethod is set,
                    // so any other transformation, or none, is treated as visible and gets masked
                    // on this click.
                    final boolean isObscured =
                        (it != null && it.getTransformationMethod() instanceof PasswordTransformationMethod);

                    final TextView updatedIt = delegate.editText;
                    if (isObscured) {
                        updatedIt.setTransformationMethod(null);
                    } else {
                        updatedIt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selectionIndex >= 0) delegate.editText.setSelection(selectionIndex);

                    // The icon is updated last so that it reflects the new masking state.
                    delegate.updateIcon();
                }
                return;
            }
        case 26:
            {
                final ProjectOptionsSheet sheet = (ProjectOptionsSheet)target;
                // The sheet is closed before the primary callback is invoked, and a missing
                // callback is skipped.
                sheet.close();
                final NoArgFunction<Unit> cb = sheet.onPrimaryAction;
                if (cb != null) cb.invoke();
                return;
            }
        case 27:
            {
                final DetailFragment fragment = (DetailFragment)target;
                fragment.getViewModel().onEvent(((DetailContract.Event.SecondaryAction) null).value);
                return;
            }
        case 28:
            {
                final UiEvent fragment = (UiEvent)target;
                // The share URL comes from the view model's current state; when it is null,
                // nothing is copied.
                final Object stateValue = ((ShareLinkViewModel)fragment.viewModel.getValue()).state.flow.getValue();
                final String uiUrl = ((ShareLinkViewModel.UiState)stateValue).shareUrl;

                if (uiUrl != null) {
                    final androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    final String text = fragment.getString(R.string.link_copied_message);
                    // The URL is copied together with the link-copied message string, which is
                    // passed to the helper alongside it.
                    ClipboardHelper.copy(activity, uiUrl, text);
                }
                return;
            }
        default:
            {
                final PromptOptionsFragment fragment = (PromptOptionsFragment)target;
                final Set<Integer> selected = fragment.selectedIndices;
                // If every option is selected, the set is cleared; otherwise it is refilled with
                // every index. For example, with 4 options, 4 selected gives none, and 2 selected
                // gives 0 to 3.
                if (selected.size() == fragment.options.size()) {
                    fragment.selectedIndices.clear();
                } else {
                    fragment.selectedIndices.clear();
                    CollectionAddHelper.addAll(
                        (Iterable<? extends Integer>)AdapterItems.indices(fragment.options),
                        (Collection<? super Integer>)fragment.selectedIndices
                    );
                }
                // The list and the toggle label are refreshed after the set changes, so both show
                // the new selection.
                fragment.refreshList();
                fragment.updateToggleText();
                return;
            }
        }
    }
}
