/*
 * Handles two callbacks of an image-detail fragment, picked by kind. Kind 0 takes a menu item id:
 * recreate opens a UseImageBottomSheetFragment built from the current image, report shows a
 * ReportDialog, share sends a Share event to the view model, and download shows a toast and
 * launches a download coroutine in the view lifecycle scope. It returns true for those four ids
 * and false for any other. Any other kind takes a message string and, when it is not null, shows
 * it on the binding's root layout.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.tti.presentation.ui.ReportDialog;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class ItemMenuHandler implements OneArgFunction {
    public final byte kind;
    public final BannedUserFragment owner;

    public ItemMenuHandler(BannedUserFragment owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                int id = (Integer) p1;
                BannedUserFragment owner = this.owner;
                if (id == com.daltarel.freepik.R.id.recreate_item) {
                    // The image is read from the view model's state flow at click time; when it is
                    // null nothing opens, yet the id still counts as handled.
                    GeneratedImage get = ((ImageDetailViewModel.State) owner.getViewModel().uiState.stateFlow.getValue()).image;
                    if (get != null) {
                        long taskId = get.id;
                        Uri uri = Uri.parse(get.url);
                        // The image URL serves as both URI arguments and the image id is passed
                        // both as a string and as a long.
                        ImageMetadata createTaskModel = new ImageMetadata(uri, uri, null, String.valueOf(taskId), taskId, null, null, 0, 0, null, true, null, 3044, null);
                        FragmentManager manager = owner.getFragmentHost().fragmentManager;
                        // A fragment already registered under this tag means a sheet is showing,
                        // so repeated taps do not stack a second one.
                        if (manager.findFragmentByTag("UseImageBottomSheetFragment") == null) {
                            UseImageBottomSheetFragment useImageBottomSheetFragment = new UseImageBottomSheetFragment();
                            Bundle createBottomSheetData = new Bundle();
                            createBottomSheetData.putParcelable("freepik:image_data", createTaskModel);
                            // The prompt and creation arguments are stored as null, so the sheet
                            // only receives the image data.
                            createBottomSheetData.putString("freepik:prompt", null);
                            createBottomSheetData.putParcelable("freepik:creation", null);
                            useImageBottomSheetFragment.setArguments(createBottomSheetData);
                            useImageBottomSheetFragment.show(manager, "UseImageBottomSheetFragment");
                        }
                    }
                    return true;
                }
                if (id == com.daltarel.freepik.R.id.report_item) {
                    FragmentHost fragmentHost = owner.getFragmentHost();
                    ReportDialog reportDialog = new ReportDialog(owner);
                    reportDialog.show(fragmentHost.fragmentManager, "ReportDialog");
                    return true;
                }
                if (id == com.daltarel.freepik.R.id.action_share_social) {
                    owner.getViewModel().onEvent(ImageDetailViewModel.Event.Share.INSTANCE);
                    return true;
                }
                if (id == com.daltarel.freepik.R.id.download_item) {
                    GeneratedImage downloadImage = ((ImageDetailViewModel.State) owner.getViewModel().uiState.stateFlow.getValue()).image;
                    if (downloadImage != null) {
                        String url = downloadImage.url;
                        // An empty URL is treated as missing: "" becomes null, no toast or
                        // download happens, and true is still returned.
                        String downloadUrl = url.length() <= 0 ? null : url;
                        if (downloadUrl != null) {
                            Context requireContext = owner.requireContext();
                            String string = owner.getString(com.daltarel.freepik.R.string.download_status_title_downloading);
                            // The toast comes before the launch, so it shows regardless of how the
                            // download later ends.
                            ToastUtils.show(requireContext, 1, string);
                            LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
                            CoroutineLauncher.launch(LifecycleScopes.getLifecycleScope(viewLifecycleOwner), null, null, new VideoDownloadContinuation(owner, downloadUrl, downloadImage, null), 3);
                        }
                    }
                    return true;
                }
                // False tells the caller this id was not handled here.
                return false;
            }
            default: {
                String it = (String) p1;
                // A null message shows nothing; both paths return Unit.
                if (it != null) {
                    ImageDialogBinding imageDialogBinding = owner.binding;
                    ConstraintLayout constraintLayout = (ConstraintLayout) imageDialogBinding.root;
                    ViewUtils2.showMessage(constraintLayout, it, null, null, null, 30);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
