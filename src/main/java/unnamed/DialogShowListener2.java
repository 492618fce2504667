package unnamed;

import android.content.DialogInterface;

/**
 * Runs the bottom sheet styling when the dialog is shown. The peeking callback is passed through
 * unchanged.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {
  public final BaseBottomSheetDialogFragment fragment;

  public final DialogCallback $onStartedPeeking;

  public DialogShowListener2(BaseBottomSheetDialogFragment fragment, DialogCallback onStartedPeeking) {
    this.fragment = fragment;
    $onStartedPeeking = onStartedPeeking;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    BaseBottomSheetDialogFragment.styleBottomSheet(fragment, $onStartedPeeking);
  }
}
