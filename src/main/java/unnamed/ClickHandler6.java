/*
 * A single click listener whose id byte chooses the action and whose target is the object that
 * action works on. Each case casts target to its own type, so id and target must be paired
 * correctly when the listener is built. The actions open the image picker or a searcher dialog,
 * step a counter, handle back navigation in a web view, clear a text field, or show the
 * notification-permission sheet. Others forward the click to a callback, view model, fragment or
 * cancel call. Several cases first require a late-set state field and call
 * Checks.throwUninitialized when it is missing.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment$CompleteCallback;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivityViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratedActivity;

public final class ClickHandler6 implements View.OnClickListener {
    /**
     * Values 0 to 15 have their own case; any other value casts target for the cancel call.
     */
    public final byte id;
    public final Object target;

    /**
     * This constructor fixes id 13, so a click sends Event.VIDEO_REFERENCE to the source's
     * callback. The marker argument is not kept.
     */
    public ClickHandler6(ClickSource eventCallbackHolder, ClickMarkers.Marker marker) {
        this.id = 13;
        this.target = eventCallbackHolder;
    }

    public ClickHandler6(Object target, byte b) {
        this.id = b;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        byte id = this.id;
        Object target = this.target;
        switch (id) {
            case 0: {
                ImagePickerViewModel imagePickerViewModel = (ImagePickerViewModel) target;
                ImageSourceRow imageSourceRow = imagePickerViewModel.state;
                if (imageSourceRow == null) {
                    // If throwUninitialized ever returned, the throw null would still end the
                    // branch with a NullPointerException.
                    Checks.throwUninitialized("state");
                    throw null;
                }
                // The picker result goes to a new callback with id 2, bound to this view model.
                ImageSourceRow.showImagePicker(imageSourceRow, new ImagePickerCallback(imagePickerViewModel, (byte) 2));
                return;
            }
            case 1: {
                ImageSourceRow imageSourceRow2 = ((ImagePickerState) target).searcherState;
                if (imageSourceRow2 == null) {
                    Checks.throwUninitialized("searcherState");
                    throw null;
                }
                // Cases 1, 2 and 8 do the same thing with differently typed state holders: they
                // open the searcher dialog using the context stored in that state.
                DialogNavigator navigator = (DialogNavigator) imageSourceRow2.navigator;
                Context context = (Context) imageSourceRow2.context;
                navigator.getClass();
                DialogNavigator.showSearcherDialog(context);
                return;
            }
            case 2: {
                UseImageBottomSheetBinding useImageBottomSheetBinding = ((ImagePickerStateHolder) target).state;
                if (useImageBottomSheetBinding == null) {
                    Checks.throwUninitialized("state");
                    throw null;
                }
                DialogNavigator navigator = (DialogNavigator) useImageBottomSheetBinding.navigator;
                Context context = (Context) useImageBottomSheetBinding.context;
                navigator.getClass();
                DialogNavigator.showSearcherDialog(context);
                return;
            }
            case 3: {
                SearcherFragment searcherFragment = (SearcherFragment) target;
                ImageSourceRow imageSourceRow3 = searcherFragment.state;
                if (imageSourceRow3 == null) {
                    Checks.throwUninitialized("state");
                    throw null;
                }
                imageSourceRow3.setQuery(((SearchActivityViewModel) searcherFragment.viewModelLazy.getValue()).query);
                return;
            }
            case 4: {
                NineHost nineHost = (NineHost) target;
                int step = nineHost.step;
                // The step stops at 4. From 3, a click moves to 4, refreshes and reports 4 to the
                // listener; at 4, further clicks do nothing. The listener always gets the value
                // after refresh.
                if (step < 4) {
                    nineHost.step = step + 1;
                    nineHost.refresh();
                    AudioGenerationHandler audioGenerationHandler = nineHost.stepListener;
                    if (audioGenerationHandler != null) {
                        audioGenerationHandler.invoke(nineHost.step);
                    }
                }
                return;
            }
            case 5: {
                ImageGeneratedStateHolder imageGeneratedStateHolder = (ImageGeneratedStateHolder) target;
                CopyButtonHolder copyButtonHolder = imageGeneratedStateHolder.i;
                copyButtonHolder.getClass();
                WebView webView = (WebView) copyButtonHolder.webView;
                // Back goes to the activity's dispatcher only when the web view has no history and
                // the view model's back stack is empty. Otherwise the web view goes back and posts
                // the CLOSE_MODAL_ACTION message to the page's window with target origin '*'.
                if (!webView.canGoBack() && imageGeneratedStateHolder.getViewModel().backStack.isEmpty()) {
                    imageGeneratedStateHolder.requireActivity().getOnBackPressedDispatcher().d();
                } else {
                    webView.goBack();
                    webView.evaluateJavascript("javascript:window.postMessage('" + WebEventType.CLOSE_MODAL_ACTION.getMessage() + "', '*');", null);
                }
                return;
            }
            case 6: {
                InputBinding binding = ((WebHost) target).binding;
                binding.getClass();
                Editable text = ((EditText) binding.editText).getText();
                // getText may return null, so clearing is skipped then. Otherwise the existing
                // Editable is emptied in place.
                if (text != null) {
                    text.clear();
                }
                return;
            }
            case 7: {
                CreateFragment$CompleteCallback onComplete = ((EditorPickerHost) target).onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                }
                return;
            }
            case 8: {
                DialogNavigatorState state = ((FourHost) target).state;
                if (state == null) {
                    Checks.throwUninitialized("state");
                    throw null;
                }
                DialogNavigator navigator = state.navigator;
                Context context = state.context;
                navigator.getClass();
                DialogNavigator.showSearcherDialog(context);
                return;
            }
            case 9: {
                ComponentActivityBase videoGeneratedActivity = (VideoGeneratedActivity) target;
                int requestCode = VideoGeneratedActivity.requestCode;
                videoGeneratedActivity.getOnBackPressedDispatcher().d();
                return;
            }
            case 10: {
                HomeFragment homeFragment = (HomeFragment) target;
                FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
                childFragmentManager.getClass();
                HomeFragmentCallback callback = new HomeFragmentCallback(homeFragment, (byte) 1);
                // The sheet is shown only when no instance is flagged as showing, the manager's
                // P() returns false, and no fragment carries the sheet's tag. The static flag is
                // set before showNow so repeated clicks are ignored. It is reset if showNow throws
                // IllegalStateException, so a later click can try again.
                if (!NotificationPermissionBottomSheet.isShowing && !childFragmentManager.P()
                        && childFragmentManager.findFragmentByTag("NotificationPermissionBottomSheet") == null) {
                    NotificationPermissionBottomSheet.isShowing = true;
                    try {
                        NotificationPermissionBottomSheet notificationPermissionBottomSheet = new NotificationPermissionBottomSheet();
                        notificationPermissionBottomSheet.listener = callback;
                        notificationPermissionBottomSheet.showNow(childFragmentManager, "NotificationPermissionBottomSheet");
                    } catch (IllegalStateException unused) {
                        NotificationPermissionBottomSheet.isShowing = false;
                    }
                }
                return;
            }
            case 11:
                ((ShareworkActivity) target).onShare.invoke(R.id.action_share_social);
                return;
            case 12:
                ((EventsHost) target).getEvents().send(((EventContract.Action.Selected) null).value);
                return;
            case 13:
                ((ClickSource) target).callback.invoke(Event.VIDEO_REFERENCE);
                return;
            case 14:
                ((TextParams) target).getViewModel().send(TextContract.Action.Submit.INSTANCE);
                return;
            case 15:
                ((LoginFragment) target).submit();
                return;
            default:
                ((io.sentry.android.core.h1) target).cancel();
                return;
        }
    }
}
