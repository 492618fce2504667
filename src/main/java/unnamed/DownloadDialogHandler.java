/*
 * Holds a DownloadingFragment and a byte selector, and its single invoke method runs one of four
 * callbacks on that fragment according to the byte. Selector 0 takes an Integer and, unless it is
 * -1, resets the views and requests the download for the view model's resource id. Selector 1
 * loads a non-empty image URL into the preview. Selector 2 takes a Boolean confirmation that
 * starts the confirm task, logs an event, then either starts the file download or records an
 * error. Any other selector toggles the fragment's actions, and every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.app.Dialog;

import com.google.android.material.imageview.ShapeableImageView;

import timber.log.Timber;
import kotlin.Unit;

public final class DownloadDialogHandler implements g55 {
    /**
     * Branch selector for invoke, fixed at construction; any value other than 0, 1 and 2 falls to
     * the default branch.
     */
    public final byte MatrixTransform;
    public final DownloadingFragment TextStyleTest;

    public DownloadDialogHandler(DownloadingFragment downloadingFragment, byte b) {
        this.MatrixTransform = b;
        this.TextStyleTest = downloadingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.MatrixTransform;
        DownloadingFragment downloadingFragment = this.TextStyleTest;
        switch (b) {
            case 0:
                // The cast fails with ClassCastException for a non-Integer argument, and a value
                // of -1 makes this branch do nothing.
                int intValue = ((Integer) obj).intValue();
                if (intValue != -1) {
                    TextUtilsKt.logError("TESTS - updateUIForReadyToDownload");
                    downloadingFragment.hideLimitViews();
                    downloadingFragment.resetPreview();
                    downloadingFragment.updateDownloadStatus(1);
                    DownloadingViewModel requestViewModel = downloadingFragment.getViewModel();
                    int resourceId = requestViewModel.resourceId;
                    // A resource id of zero or below is never sent: it is logged with the screen
                    // name and posted as ApiError.InvalidResourceId, so id 0 from screen 'home'
                    // never launches DownloadRequestTask.
                    if (resourceId <= 0) {
                        Timber.a.k(StringOutlines.concat(resourceId, "Download requested for an invalid resource id (", ") from screen '", requestViewModel.screenName, "'"));
                        requestViewModel.postError(ApiError.InvalidResourceId.INSTANCE);
                    } else {
                        a11.c(ci7.G(requestViewModel), null, null, new DownloadRequestTask(requestViewModel, null), 3);
                    }
                    // The dialog may be null, so cancelability is set only when a dialog exists.
                    Dialog dialog = downloadingFragment.getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(true);
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                // An empty string returns at once and leaves the preview untouched.
                if (str.length() <= 0) {
                    return Unit.INSTANCE;
                }
                YPlansBinding yPlansBinding = downloadingFragment.viewBinding;
                yPlansBinding.getClass();
                ShapeableImageView shapeableImageView = (ShapeableImageView) yPlansBinding.previewImage;
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(shapeableImageView);
                imageRequestBuilder.setFadeDuration(300);
                Unit unit = Unit.INSTANCE;
                if (str.length() <= 0) {
                    str = null;
                }
                imageRequestBuilder.load(str != null ? TextUtilsKt.normalizeImageUrl(str) : null);
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                // Only true proceeds; false returns Unit with no effect, and a null Boolean throws
                // at getClass.
                if (bool.booleanValue()) {
                    downloadingFragment.updateDownloadStatus(1);
                    DownloadingViewModel confirmViewModel = downloadingFragment.getViewModel();
                    a11.c(ci7.G(confirmViewModel), null, null, new ConfirmDownloadTask(confirmViewModel, null), 3);
                    downloadingFragment.hideLimitViews();
                    downloadingFragment.resetPreview();
                    Dialog dialog2 = downloadingFragment.getDialog();
                    if (dialog2 != null) {
                        dialog2.setCancelable(true);
                    }
                    EventsController eventsController = downloadingFragment.eventsController;
                    // A missing eventsController ends the branch by calling pu6.g and throwing,
                    // after the confirm task, view resets and dialog change have already run.
                    if (eventsController == null) {
                        pu6.g("eventsController");
                        throw null;
                    }
                    String str2 = downloadingFragment.getViewModel().type;
                    // The type string is tested against "video" then "icon"; any other value, for
                    // example "gif", logs EventType.IMAGE.
                    EventType eventType = pu6.b(str2, "video") ? EventType.VIDEO : pu6.b(str2, "icon") ? EventType.ICON : EventType.IMAGE;
                    eventsController.logEvent(eventType, null);
                    DownloadingViewModel viewModel = downloadingFragment.getViewModel();
                    String url = viewModel.url;
                    jp9 regex = TextUtilsKt.REGEX;
                    url.getClass();
                    // A URL that passes the check against this http, https or ftp pattern launches
                    // FileDownloadTask with the current state's fileName and the resource id; any
                    // other URL stores ApiError.EmptyResult in the state instead.
                    if (new jp9("^(https?|ftp)://[^\n\\s/$?#].[^\n\\s]*$").f(url)) {
                        String str3 = viewModel.url;
                        String str4 = ((DownloadingViewModel.DownloadState) viewModel.state.flow.getValue()).fileName;
                        int i2 = viewModel.resourceId;
                        a11.c(ci7.G(viewModel), null, null, new FileDownloadTask(viewModel, str3, str4, i2, null), 3);
                    } else {
                        lcb stateFlow = viewModel.mutableState;
                        Object value;
                        // Repeats until f returns true, re-reading the current value and
                        // rebuilding its copy on each pass.
                        while (!stateFlow.f(value = stateFlow.getValue(), DownloadingViewModel.DownloadState.copy$default((DownloadingViewModel.DownloadState) value, 0, null, null, 0, 0, 0, 0, null, false, null, false, null, ApiError.EmptyResult.INSTANCE, 8191))) {
                        }
                    }
                    lcb stateFlow = downloadingFragment.getViewModel().mutableState;
                    Object value;
                    // Same retry loop, run after either URL outcome, writing a copy whose last
                    // passed field is null.
                    while (!stateFlow.f(value = stateFlow.getValue(), DownloadingViewModel.DownloadState.copy$default((DownloadingViewModel.DownloadState) value, 0, null, null, 0, 0, 0, 0, null, false, null, false, null, null, 16127))) {
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // A null Boolean is skipped; otherwise its value enables or disables the
                // fragment's actions.
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    downloadingFragment.setActionsEnabled(bool2.booleanValue());
                }
                return Unit.INSTANCE;
        }
    }
}
