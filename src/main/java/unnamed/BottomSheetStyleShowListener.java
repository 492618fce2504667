/*
 * Defers bottom-sheet styling until the dialog appears: when show fires, it hands the stored
 * fragment and bottom-sheet dialog to BaseBottomSheetDialogFragment.styleBottomSheet.
 */
package unnamed;

import android.content.DialogInterface;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetStyleShowListener implements DialogInterface.OnShowListener {
  public final BaseBottomSheetDialogFragment fragment;

  public final BottomSheetDialog $onStartedPeeking;

  public BottomSheetStyleShowListener(BaseBottomSheetDialogFragment fragment, BottomSheetDialog onStartedPeeking) {
    this.fragment = fragment;
    $onStartedPeeking = onStartedPeeking;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    // Uses the dialog captured at construction, not the dialog argument passed in here.
    BaseBottomSheetDialogFragment.styleBottomSheet(fragment, $onStartedPeeking);
  }
}
