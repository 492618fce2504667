/*
 * Turns a dialog cancellation, such as a back press or a touch outside, into a DialogCancelled
 * intent sent to the detail view model of the fragment it was built with.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment fragment;

    public CancelDialogListener(com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The view model is looked up when the cancel happens, not at construction, so the
        // fragment must still supply it at that moment.
        this.fragment.getDetailViewModel().dispatch(com.daltarel.freepik.features.mycreations.presentation.ui.CreationsIntent.CreationsIntentGroup.DialogCancelled.INSTANCE);
    }
}
