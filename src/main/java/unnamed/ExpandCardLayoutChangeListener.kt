/*
 * A one-shot layout listener that sizes the bottom sheet's peek height, and the details card's
 * minimum height, to the space left below the video container.
 */
package unnamed

import android.view.View
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandCardLayoutChangeListener(
  val fragment: MyCreationVideoDetailFragment,
  val sheetBehavior: BottomSheetBehavior<*>,
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    v.removeOnLayoutChangeListener(this)
    val offset = v.height - fragment.binding!!.videoContainer.bottom

    // With a 2000 px view and the container ending at 1400, both become 600; a gap of zero or less
    // leaves them unchanged.
    if (offset > 0) {
      sheetBehavior.peekHeight = offset
      fragment.binding!!.detailsCard.minimumHeight = offset
    }
  }
}
