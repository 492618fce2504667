/*
 * Turns a single click handler into one of 29 numbered actions, plus a default. The action is
 * picked by the byte case number fixed at construction. Each branch casts the stored target to the
 * type its case expects and acts on it. Many cases only send a fixed event to a view model or run
 * a stored callback. Others do more: send trimmed dialog text back as a fragment result, check
 * camera support and permission, open a filters sheet, the paywall, settings or a media viewer, or
 * clear an input field.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.tti.presentation.ui.ImageMenuListener;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel;
import com.google.android.material.textfield.TextInputEditText;

import java.util.Collection;
import java.util.Iterator;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Holds only two final fields, so the same instance behaves identically on every click. No work
 * happens until onClick runs.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch, and with it the exact type that target must have.
     */
    public final byte caseId;
    public final Object target;

    /**
     * The target's type is not checked here. A mismatch with caseId only shows up as a
     * ClassCastException when the view is clicked.
     */
    public ActionClickListener(Object target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The byte widens to int, so negative bytes and values above 28 all reach the default
        // branch.
        int caseId = this.caseId;
        Object target = this.target;
        // Default input id for case 3. Case 11 overwrites it with the last query, and an unchanged
        // empty value there maps to the "App" source.
        String fallbackText = "";
        // Only case 3 assigns it, so in case 8 it is still null when used as the
        // missing-subcategory value.
        String inputText = null;
        // These locals are read only by the camera branches, cases 6 and 20, to report the outcome
        // to their callbacks.
        PermissionState notAvailable = PermissionState.NOT_AVAILABLE;
        PermissionState granted = PermissionState.GRANTED;
        // Case 20 uses this when there is no PackageManager, so a missing manager is treated as no
        // camera.
        boolean cameraFallback = false;
        switch (caseId) {
            case 0:
                ((FolderContentFragment) target).getViewModel().handleEvent(FolderViewModel.FolderEvent.CancelMultiSelection.INSTANCE);
                return;
            case 1:
                ((DispatchingAction) target).invoke();
                return;
            case 2:
                ((MultiCaseAction) target).invoke();
                return;
            case 3: {
                MultiTextEditorDialogFragment dialog = (MultiTextEditorDialogFragment) target;
                ItemViewBinding itemViewBinding = dialog.binding;
                // getClass() acts as a null check: a null binding throws NullPointerException
                // before any text is read.
                itemViewBinding.getClass();
                Editable text = ((TextInputEditText) itemViewBinding.statusIconView).getText();
                if (text != null) {
                    inputText = text.toString();
                }
                // Whitespace-only input such as "   " trims to length 0. The branch then does
                // nothing and the dialog stays open.
                String trimmedText = StringUtils.trim(inputText == null ? "" : inputText).toString();
                if (trimmedText.length() != 0) {
                    ItemViewBinding rootBinding = dialog.binding;
                    rootBinding.getClass();
                    Context context = ((FrameLayout) rootBinding.root).getContext();
                    context.getClass();
                    // The keyboard is hidden before the result is sent. If no InputMethodManager
                    // is returned, this step is skipped.
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null) {
                        ItemViewBinding inputBinding = dialog.binding;
                        inputBinding.getClass();
                        inputMethodManager.hideSoftInputFromWindow(((TextInputEditText) inputBinding.statusIconView).getWindowToken(), 0);
                    }
                    // A missing "arg_result_key" becomes an empty request key. requireArguments
                    // throws if the dialog has no arguments at all.
                    String string = dialog.requireArguments().getString("arg_result_key");
                    if (string == null) {
                        string = "";
                    }
                    String inputIdArgument = dialog.requireArguments().getString("arg_input_id");
                    String inputId = inputIdArgument != null ? inputIdArgument : fallbackText;
                    // The bundle carries the input id and the trimmed text under the request key.
                    // The dialog is dismissed only after the result is set.
                    FreepikUtils.setFragmentResult(BundleBuilder.of(new Pair<>("result_input_id", inputId), new Pair<>("result_text", trimmedText)), dialog, string);
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 4:
                ((PickImageSelectorDelegate) target).imageActions.invoke();
                return;
            case 5:
                ((MultiActionLambda) target).invoke();
                return;
            case 6: {
                MediaRequestHolder mediaRequestHolder = (MediaRequestHolder) target;
                // The camera operation is flagged as in progress before any check, whichever of
                // the three outcomes below follows.
                mediaRequestHolder.handler.handleAction(new FramePickerViewModel.UiAction.SetCameraOperationInProgress(true));
                ItemViewBinding selectorState = mediaRequestHolder.selectorState;
                // An unset selectorState sends the branch to the helper and then to a throw, so no
                // permission work happens.
                if (selectorState == null) {
                    ObjectUtilsKt.throwUninitialized("selectorState");
                    throw null;
                }
                // The binding's fields hold non-view values here: labelView is the Context,
                // progressView the result callback, and statusIconView the permission launcher.
                Context context = (Context) selectorState.labelView;
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null && packageManager.hasSystemFeature("android.hardware.camera.any")) {
                    // If permission is already granted, the callback gets GRANTED at once and no
                    // request is shown. A null callback means nothing is reported.
                    if (ContextColors.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        PermissionCallback permissionCallback = (PermissionCallback) selectorState.progressView;
                        if (permissionCallback != null) {
                            permissionCallback.invoke(granted);
                            return;
                        }
                        return;
                    }
                    ((ActivityResultLauncher) selectorState.statusIconView).launch("android.permission.CAMERA");
                    return;
                }
                // Reached when there is no PackageManager or no camera feature; the callback then
                // gets NOT_AVAILABLE.
                PermissionCallback unavailableCallback = (PermissionCallback) selectorState.progressView;
                if (unavailableCallback != null) {
                    unavailableCallback.invoke(notAvailable);
                    return;
                }
                return;
            }
            case 7: {
                FramePickerModal framePickerModal = (FramePickerModal) target;
                PagerAdapter pagerAdapter = framePickerModal.pagerAdapter;
                if (pagerAdapter == null) {
                    ObjectUtilsKt.throwUninitialized("pagerAdapter");
                    throw null;
                }
                // Every pager fragment of the three known kinds is reset: history and uploads
                // leave multiple selection, and stock clears its selections. Other fragment types
                // are skipped. The modal's own view model is reset last.
                for (Fragment fragment : (Collection<Fragment>) pagerAdapter.fragmentsByPosition.values()) {
                    if (fragment instanceof FramePickerHistoryFragment) {
                        ((FramePickerHistoryFragment) fragment).getViewModel().onAction(FramePickerHistoryFragmentViewModel.Action.ExitMultipleSelectionMode.INSTANCE);
                        continue;
                    }
                    if (fragment instanceof FramePickerUploadsFragment) {
                        ((FramePickerUploadsFragment) fragment).getViewModel().handleAction(FramePickerUploadsViewModel.UiAction.ExitMultipleSelectionMode.INSTANCE);
                        continue;
                    }
                    if (fragment instanceof FramePickerStockFragment) {
                        ((FramePickerStockFragment) fragment).getViewModel().onAction(ResourceFilterPresenter.Action.ClearSelections.INSTANCE);
                    }
                }
                framePickerModal.getViewModel().handleAction(FramePickerViewModel.UiAction.ExitMultipleSelectionMode.INSTANCE);
                return;
            }
            case 8: {
                FramePickerStockFragment stockFragment = (FramePickerStockFragment) target;
                // Reads a snapshot of the current UI state. A null selected category throws at the
                // getClass() check before the sheet is built.
                ResourceFilterPresenter.UiState value = (ResourceFilterPresenter.UiState) stockFragment.getViewModel().stateHolder.uiState.getValue();
                StockCategory stockCategory = value.selectedCategory;
                StockSubcategory stockSubcategory = value.selectedSubcategory;
                stockCategory.getClass();
                StockFiltersBottomSheet stockFiltersBottomSheet = new StockFiltersBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("stock_filters_category", stockCategory.name());
                // With no subcategory selected, null is stored, because inputText is still null in
                // this branch.
                bundle.putString("stock_filters_subcategory_id", stockSubcategory != null ? stockSubcategory.id : inputText);
                stockFiltersBottomSheet.setArguments(bundle);
                // Filter results go to a DispatchingCallback with case 6, bound to the stock
                // fragment. The sheet is shown in the child fragment manager, tagged with its
                // class name.
                stockFiltersBottomSheet.filtersCallback = new DispatchingCallback(stockFragment, (byte) 6);
                stockFiltersBottomSheet.show(stockFragment.getChildFragmentManager(), StockFiltersBottomSheet.class.getSimpleName());
                return;
            }
            case 9: {
                GenerationErrorFragment errorFragment = (GenerationErrorFragment) target;
                Function0<Unit> eventHandler = errorFragment.eventHandler;
                // The handler is optional. When set, it runs before the dismiss; the dialog is
                // dismissed either way.
                if (eventHandler != null) {
                    eventHandler.invoke();
                }
                errorFragment.dismiss();
                return;
            }
            case 10:
                ((GenericButtonAdapter) target).clickListener.invoke();
                return;
            case 11: {
                GoPremiumFragment goPremiumFragment = (GoPremiumFragment) target;
                androidx.lifecycle.z viewState = goPremiumFragment.viewState;
                CacheManager cacheManager = goPremiumFragment.microfunnelEvents;
                // The click stops with the helper and a throw if microfunnelEvents is unset. This
                // happens before the "go_pricing" event is tracked.
                if (cacheManager == null) {
                    ObjectUtilsKt.throwUninitialized("microfunnelEvents");
                    throw null;
                }
                AnalyticsTracker2.trackEvent((AnalyticsTracker2) cacheManager.analytics, "go_pricing");
                UiStateViewModel viewModel = (UiStateViewModel) viewState.getValue();
                a11.c(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new GoPremiumCoroutine(viewModel, null), 3);
                ConfigProvider configProvider = goPremiumFragment.goPremiumState;
                if (configProvider == null) {
                    ObjectUtilsKt.throwUninitialized("goPremiumState");
                    throw null;
                }
                Context requireContext = goPremiumFragment.requireContext();
                requireContext.getClass();
                String lastQuery = ((UiStateViewModel) viewState.getValue()).lastQuery;
                // A null lastQuery leaves fallbackText empty. That matches no route, so the source
                // becomes "App".
                if (lastQuery != null) {
                    fallbackText = lastQuery;
                }
                // Maps the current route to the paywall's UTM source
                String utmSource = "premium_resource_app";
                // Example: "/expand" gives "expand_app". "/resource" and "/searcher" keep
                // "premium_resource_app". Any unlisted route, such as "/other", gives "App".
                switch (fallbackText) {
                    case "/sketch":
                        utmSource = "pikaso_sketch_app";
                        break;
                    case "/photo-editor":
                        utmSource = "photo_editor_app";
                        break;
                    case "/bg-remover":
                        utmSource = "background_remover_app";
                        break;
                    case "/resource":
                        break;
                    case "/reimagine":
                        utmSource = "pikaso_reimagine_app";
                        break;
                    case "/retouch":
                        utmSource = "retouch_app";
                        break;
                    case "/expand":
                        utmSource = "expand_app";
                        break;
                    case "/searcher":
                        break;
                    case "/text-to-image":
                        utmSource = "pikaso_ai_image_generator_app";
                        break;
                    case "/designer":
                        utmSource = "designer_app";
                        break;
                    default:
                        utmSource = "App";
                        break;
                }
                AppNavigator.openPaywall((AppNavigator) configProvider.navigator, requireContext, utmSource, 4);
                return;
            }
            case 12: {
                // Selects the notifications menu item through the host listener. If the listener
                // is unset, the click ends in the helper and a throw instead.
                AppUtils appUtils = ((NotificationsMenuHolder) target).hostMenuListener;
                if (appUtils != null) {
                    appUtils.onNavigationItemSelected(R.id.notifications_item);
                    return;
                } else {
                    ObjectUtilsKt.throwUninitialized("hostMenuListener");
                    throw null;
                }
            }
            case 13:
                ((IconDetailFragment) target).getViewModel().onAction(IconDetailViewModel.Action.OnRefresh.INSTANCE);
                // After the refresh event, the clicked view is hidden with INVISIBLE, which keeps
                // its layout space. A null view throws here.
                view.getClass();
                view.setVisibility(View.INVISIBLE);
                return;
            case 14: {
                ImageModelsDialogFragment modelsDialog = (ImageModelsDialogFragment) target;
                ItemFormFieldSelectBinding itemFormFieldSelectBinding = modelsDialog.binding;
                itemFormFieldSelectBinding.getClass();
                // The Editable is cleared in place, so the field itself ends up empty. A null
                // Editable means nothing happens.
                Editable text = ((EditText) itemFormFieldSelectBinding.selectText).getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            }
            case 15:
                ((ViewCallback) target).invoke(view);
                return;
            case 16: {
                SearchHolder searchHolder = (SearchHolder) target;
                LayoutBinding3 layoutBinding3 = searchHolder.binding;
                layoutBinding3.getClass();
                // Same in-place clear as case 14, applied to the search input of the holder's
                // binding.
                Editable text = layoutBinding3.searchInput.getText();
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 17:
                ((ActionMenuController) target).onMenuItemSelected.invoke(Integer.valueOf(R.id.report_item));
                return;
            case 18:
                ((ImageMenuListener) target).dismissSheet();
                return;
            case 19:
                ((ModelScreen) target).dismissSheet();
                return;
            case 20: {
                ListHolder listHolder = (ListHolder) target;
                // Same three-way camera flow as case 6, without the in-progress flag and with
                // UiEventHandler as the callback type.
                ItemViewBinding selectorState = listHolder.selectorState;
                if (selectorState == null) {
                    ObjectUtilsKt.throwUninitialized("selectorState");
                    throw null;
                }
                Context context = (Context) selectorState.labelView;
                PackageManager packageManager = context.getPackageManager();
                // A null PackageManager falls back to cameraFallback (false), so the NOT_AVAILABLE
                // path is taken.
                if (packageManager != null ? packageManager.hasSystemFeature("android.hardware.camera.any") : cameraFallback) {
                    if (ContextColors.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        UiEventHandler uiEventHandler = (UiEventHandler) selectorState.progressView;
                        if (uiEventHandler != null) {
                            uiEventHandler.invoke(granted);
                            return;
                        }
                        return;
                    }
                    ((ActivityResultLauncher) selectorState.statusIconView).launch("android.permission.CAMERA");
                    return;
                }
                UiEventHandler unavailableHandler = (UiEventHandler) selectorState.progressView;
                if (unavailableHandler != null) {
                    unavailableHandler.invoke(notAvailable);
                    return;
                }
                return;
            }
            case 21:
                ((ActionHolder) target).action.invoke();
                return;
            case 22: {
                LightModeAnnouncementBottomSheet announcementSheet = (LightModeAnnouncementBottomSheet) target;
                int settingsFlag = SettingsActivity.initialFlag;
                Context requireContext = announcementSheet.requireContext();
                requireContext.getClass();
                // Settings are opened before the announcement sheet is dismissed.
                announcementSheet.startActivity(new Intent(requireContext, SettingsActivity.class));
                announcementSheet.dismissSheet();
                return;
            }
            case 23: {
                com.google.android.material.datepicker.g picker = (com.google.android.material.datepicker.g) target;
                // The same clicked view is passed to every listener in b_4, in iteration order,
                // and only then is target dismissed.
                Iterator iterator = picker.b_4.iterator();
                while (iterator.hasNext()) {
                    ((View.OnClickListener) iterator.next()).onClick(view);
                }
                picker.dismiss();
                return;
            }
            case 24: {
                MediaReferenceSheet mediaReferenceSheet = (MediaReferenceSheet) target;
                // An empty media URL makes the click do nothing, and the sheet stays open.
                if (mediaReferenceSheet.getMediaUrl().length() != 0) {
                    boolean isVideo = (Boolean) mediaReferenceSheet.isVideo$delegate.getValue();
                    ScreenState3 creationState = mediaReferenceSheet.creationState;
                    if (isVideo) {
                        // creationState is checked in both branches. When unset, the click ends in
                        // the helper and a throw before any navigation or loading.
                        if (creationState == null) {
                            ObjectUtilsKt.throwUninitialized("creationState");
                            throw null;
                        }
                        String mediaUrl = mediaReferenceSheet.getMediaUrl();
                        mediaUrl.getClass();
                        AppNavigator appNavigator = creationState.navigator;
                        Context context = creationState.context;
                        appNavigator.getClass();
                        context.getClass();
                        int playerFlag = VideoPlayerFullScreenActivity.initialFlag;
                        // A video URL opens the full-screen player, started from creationState's
                        // context rather than the sheet's.
                        context.startActivity(VideoPlayerFullScreenActivity.IntentBuilder.createIntent(context, mediaUrl));
                    } else {
                        if (creationState == null) {
                            ObjectUtilsKt.throwUninitialized("creationState");
                            throw null;
                        }
                        String mediaUrl = mediaReferenceSheet.getMediaUrl();
                        DownloadBinding downloadBinding = mediaReferenceSheet.binding;
                        downloadBinding.getClass();
                        // A non-video URL is loaded as an image into the sheet's own image view.
                        ScreenState3.loadImage$default(creationState, mediaUrl, (ImageView) downloadBinding.imageView, null, 28);
                    }
                    // Both media branches dismiss the sheet afterwards.
                    mediaReferenceSheet.dismiss();
                    return;
                }
                return;
            }
            case 25:
                ((MoveCreationsFragment) target).getViewModel().handleEvent(FolderMoveViewModel.Event.MoveClicked.INSTANCE);
                return;
            case 26:
                ((MyUploadsFragment) target).getViewModel().onAction(MyUploadsViewModel.MyUploadsAction.DeleteSelectedCreations.INSTANCE);
                return;
            case 27:
                ((NewEditionVideoAdapter) target).clickListener.invoke();
                return;
            case 28: {
                OptionsBottomSheetFragment optionsSheet = (OptionsBottomSheetFragment) target;
                CopyBinding copyBinding = optionsSheet.binding;
                copyBinding.getClass();
                Editable text = ((EditText) copyBinding.input).getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            }
            // Reached for any case number outside 0 to 28. The target must then be a
            // ProfileFragment.
            default: {
                ProfileFragment profileFragment = (ProfileFragment) target;
                ContentViewBinding profileState = profileFragment.getProfileState();
                Context requireContext = profileFragment.requireContext();
                requireContext.getClass();
                // The edit-profile link comes from a string resource and is opened through
                // profileState with the fragment's context.
                String editProfileLink = profileFragment.getString(R.string.more_info_edit_profile_link);
                editProfileLink.getClass();
                profileState.openLink(requireContext, editProfileLink);
                return;
            }
        }
    }
}
