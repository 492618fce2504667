/*
 * Dispatches a view click to one of thirty actions, picked by the byte `kind` given at
 * construction, on the object held in `target`. Cases 0 to 28 each cast `target` to the type that
 * case needs, and any other value falls to the default branch. A branch typically reads a
 * view-model state snapshot, then shows a dialog or sheet, forwards an event, or invokes a stored
 * callback. Kind and target are only checked together at click time, when a mismatched pair fails
 * its cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braze.ui.inappmessage.views.InAppMessageModalView;
import com.daltarel.freepik.R;
import unnamed.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorResultsFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorViewModel;

import java.util.Iterator;

public final class ClickHandler5 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; byte values outside 0 to 28, negatives included, all take the
     * default branch.
     */
    public final byte kind;
    /**
     * Cast in the chosen branch to that branch's expected type, so it must match `kind` or the
     * click throws ClassCastException.
     */
    public final Object target;

    /**
     * The arguments come in (target, kind) order, and neither is checked here.
     */
    public ClickHandler5(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                FieldEditorFragment fieldEditorFragment = (FieldEditorFragment) this.target;
                // Reads the current form-state value once at click time; `values` may be null,
                // which the next line turns into a null field.
                FormValuesEditor formValuesEditor = ((ContentViewModel.FormState) ((ContentViewModel) fieldEditorFragment.viewModel.getValue()).formState.flow.getValue()).values;
                FieldValue fieldValue = formValuesEditor != null ? (FieldValue) formValuesEditor.fields.get(fieldEditorFragment.getFieldKey()) : null;
                // Only a text value yields a string; a missing form, missing field or non-text
                // field all leave `str` null, so null is passed on in place of a parsed number.
                FieldValue.TextValue textValue = fieldValue instanceof FieldValue.TextValue ? (FieldValue.TextValue) fieldValue : null;
                String str = textValue != null ? textValue.value : null;
                // A present string goes through StringParsing.parseIntOrNull with 10 as its first
                // argument before reaching newInstance.
                VoicesModalFragment voicesModalFragment = VoicesModalFragment.Companion.newInstance(str != null ? StringParsing.parseIntOrNull(10, str) : null, null, null, null, null, 30);
                // The selection callback is set before show, binding AgentCallback2 kind 1 to the
                // same fragment.
                voicesModalFragment.onVoiceSelected = new AgentCallback2(fieldEditorFragment, (byte) 1);
                voicesModalFragment.show(fieldEditorFragment.getParentFragmentManager(), "VoicesModalFragment");
                return;
            }
            case 1: {
                SelectorState selectorState = ((SelectorFragment) this.target).selectorState;
                // `selectorState` is a late-set property: if it is still null, the helper throws
                // UninitializedPropertyAccessException, so `throw null` is never reached and only
                // ends the branch for the compiler.
                if (selectorState == null) {
                    KotlinIntrinsics.throwUninitializedProperty("selectorState");
                    throw null;
                }
                ContextLauncher.launch((Context) selectorState.host);
                return;
            }
            case 2: {
                StockSearchFragment stockSearchFragment = (StockSearchFragment) this.target;
                // Category and subcategory come from the state snapshot at the moment of the
                // click.
                StockSearchViewModel.State state = (StockSearchViewModel.State) stockSearchFragment.getViewModel().uiState.flow.getValue();
                StockCategory category = state.category;
                StockSubcategory subcategory = state.subcategory;
                StockFiltersDialog stockFiltersDialog = new StockFiltersDialog();
                Bundle bundle = new Bundle();
                // `category.name()` requires a non-null category, while a null subcategory just
                // stores a null id.
                bundle.putString("stock_filters_category", category.name());
                bundle.putString("stock_filters_subcategory_id", subcategory != null ? subcategory.id : null);
                stockFiltersDialog.setArguments(bundle);
                // Applied filters are handed to ItemBinderB kind 8 bound to the search fragment;
                // the dialog is shown in its child manager under the class simple name.
                stockFiltersDialog.onFiltersApplied = new ItemBinderB(stockSearchFragment, (byte) 8);
                stockFiltersDialog.show(stockSearchFragment.getChildFragmentManager(), StockFiltersDialog.class.getSimpleName());
                return;
            }
            case 3:
                ((ActionChip) this.target).onClick.invoke();
                return;
            case 4: {
                HostMenuListener hostMenuListener = ((HostToolbarFragment) this.target).hostMenuListener;
                // The same late-set check as case 1 applies to the menu listener.
                if (hostMenuListener == null) {
                    KotlinIntrinsics.throwUninitializedProperty("hostMenuListener");
                    throw null;
                }
                // Routes the click as if the profile menu item had been chosen.
                hostMenuListener.onMenuItemSelected(R.id.profile_item);
                return;
            }
            case 5:
                ((ViewAction) this.target).invoke(view);
                return;
            case 6: {
                Fragment fragment = (EffectsFragment) this.target;
                // A fresh dialog instance is created and shown on each click.
                new EffectsFilterBottomFragment().show(fragment.getChildFragmentManager(), "EffectsFilterBottomFragment");
                return;
            }
            case 7:
                ((ItemOptionsMenu) this.target).onOptionSelected.invoke(R.id.report_item);
                return;
            case 8: {
                Fragment fragment = ((ImageGeneratorFragment) this.target).getChildFragmentManager().F("ImageGeneratorResultsFragment");
                // Nothing happens when no results fragment is found under that tag.
                if (fragment != null) {
                    ImageGeneratorResultsFragment resultsFragment = (ImageGeneratorResultsFragment) fragment;
                    GeneratedImage selectedImage = ((ImageGeneratorViewModel.ResultsState) resultsFragment.getViewModel().resultsState.flow.getValue()).selectedImage;
                    // Nothing happens when no image is selected; otherwise it opens with
                    // IMAGE_RESULT as the source.
                    if (selectedImage != null) {
                        resultsFragment.getViewModel().onEvent(new ImageGeneratorViewModel.Event.OpenImage(selectedImage, ImageGeneratorViewModel.Source.IMAGE_RESULT));
                    }
                }
                return;
            }
            case 9: {
                PromptEditorBinding binding = ((PromptEditorFragment) this.target).binding;
                Editable text = ((EditText) binding.editText).getText();
                // The Editable is cleared in place rather than replaced; a null text is skipped.
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 10:
                ((CloseableFragment) this.target).onCloseClicked();
                return;
            case 11:
                ((StatusViewModel) ((StatusFragment) this.target).viewModel.getValue()).onEvent(StatusViewModel.Event.ButtonClicked.INSTANCE);
                return;
            case 12:
                InAppMessageModalView.i((InAppMessageModalView) this.target, view);
                return;
            case 13:
                ((InboxActivity) this.target).getOnBackPressedDispatcher().d();
                return;
            case 14: {
                SettingsShortcutSheet settingsShortcutSheet = (SettingsShortcutSheet) this.target;
                // The context is taken before closeSheet runs; requireContext throws
                // IllegalStateException if the sheet is not attached.
                Context context = settingsShortcutSheet.requireContext();
                settingsShortcutSheet.startActivity(new Intent(context, SettingsActivity.class));
                settingsShortcutSheet.closeSheet();
                return;
            }
            case 15: {
                MainActivity activity = (MainActivity) this.target;
                FragmentManager fragmentManager = activity.getFragmentHost().fragmentManager;
                if (!fragmentManager.P()) {
                    Fragment fragment = fragmentManager.F("ProjectsBottomSheetDialogFragment");
                    // A new sheet is shown only when F gives null for this tag or gives a fragment
                    // that is not added, so repeated taps do not add a second one.
                    if (fragment == null || !fragment.isAdded()) {
                        new ProjectsBottomSheetDialogFragment().show(fragmentManager, "ProjectsBottomSheetDialogFragment");
                    }
                }
                return;
            }
            case 16: {
                com.google.android.material.button.a buttonHelper = (com.google.android.material.button.a) this.target;
                buttonHelper.m();
                buttonHelper.n.b();
                return;
            }
            case 17: {
                com.google.android.material.datepicker.g picker = (com.google.android.material.datepicker.g) this.target;
                // Every listener held in b_4 receives the same view, in iteration order, before
                // dismiss is called.
                Iterator iterator = picker.b_4.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(view);
                }
                picker.dismiss();
                return;
            }
            case 18: {
                MusicGeneratorFragment musicGeneratorFragment = (MusicGeneratorFragment) this.target;
                FragmentManager childFragmentManager = musicGeneratorFragment.getChildFragmentManager();
                // The picker is shown only when none is found under its tag, so a double tap opens
                // one picker.
                if (childFragmentManager.F("FramePickerModalFragment") == null) {
                    String string = musicGeneratorFragment.getString(R.string.accessibility_music_reference_image);
                    FramePickerModalFragment framePicker = FramePickerModalFragment.Companion.newInstance(string, MediaKind.Photo, null, 1, null, null, 0, 0, 0, 500);
                    // The picked frame is delivered to MusicGeneratorActions kind 4 bound to this
                    // fragment.
                    framePicker.onFramePicked = new MusicGeneratorActions(musicGeneratorFragment, (byte) 4);
                    framePicker.show(childFragmentManager, "FramePickerModalFragment");
                }
                return;
            }
            case 19:
                ((ActionBanner) this.target).onClick.invoke();
                return;
            case 20: {
                NotificationPermissionSheet permissionSheet = (NotificationPermissionSheet) this.target;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so only there is a
                // request launched and the sheet left open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionSheet.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                } else {
                    // Below API 33 no request is needed, so a granted result (TRUE) is reported
                    // directly when a callback is set, and the sheet then closes.
                    OneArgFunction onResult = permissionSheet.onResult;
                    if (onResult != null) {
                        onResult.invoke(Boolean.TRUE);
                    }
                    permissionSheet.closeSheet();
                }
                return;
            }
            case 21: {
                SearchInputBinding binding = ((SearchInputFragment) this.target).binding;
                Editable text = ((EditText) binding.editText).getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 22: {
                PlayerControls playerControls = (PlayerControls) this.target;
                // Hides the controller only when it is fully visible and `keepVisible` is false;
                // otherwise the click does nothing.
                if (playerControls.playerView.isControllerFullyVisible() && !playerControls.keepVisible) {
                    playerControls.hideController();
                }
                return;
            }
            case 23:
                ((ClickCallback) this.target).invoke();
                return;
            case 24: {
                CameraFragment cameraFragment = (CameraFragment) this.target;
                CapturedMedia capturedMedia = cameraFragment.getViewModel().capturedMedia;
                // The capture event is sent only when the view model holds captured media.
                if (capturedMedia != null) {
                    cameraFragment.getViewModel().onEvent(new CameraViewModel.Event.MediaCaptured(capturedMedia));
                }
                return;
            }
            case 25: {
                ConfirmationSheet confirmationSheet = (ConfirmationSheet) this.target;
                // The sheet closes first and only then runs the optional confirm callback.
                confirmationSheet.closeSheet();
                NoArgFunction<UnitValue> onConfirmed = confirmationSheet.onConfirmed;
                if (onConfirmed != null) {
                    onConfirmed.invoke();
                }
                return;
            }
            case 26:
                ((ProjectsBottomSheetDialogFragment) this.target).getViewModel().onEvent(ProjectsViewModel.Event.ActionClicked.INSTANCE);
                return;
            case 27: {
                ProjectNameSheet projectNameSheet = (ProjectNameSheet) this.target;
                String name = ((ProjectNameViewModel.State) ((ProjectNameViewModel) projectNameSheet.viewModel.getValue()).uiState.flow.getValue()).name;
                // A null name leaves the sheet open and calls nothing; otherwise the callback gets
                // the name before the sheet closes, the reverse order of case 25.
                if (name != null) {
                    TextCallback onNameConfirmed = projectNameSheet.onNameConfirmed;
                    if (onNameConfirmed != null) {
                        onNameConfirmed.invoke(name);
                    }
                    projectNameSheet.closeSheet();
                }
                return;
            }
            case 28:
                ((InfoDialogFragment) this.target).dismiss();
                return;
            // Reached for every kind not listed above, including 29 and negative bytes.
            default:
                ((ProjectDetailFragment) this.target).getViewModel().onEvent(ProjectDetailViewModel.Event.CloseClicked.INSTANCE);
                return;
        }
    }
}
