package unnamed

import android.view.View

object DragStarter {
    fun startDrag(view: View, transfer: TransferData, extra: DragShadowPainter?): Boolean {
        // The drag carries transfer's clip data, local state and flags, with extra as the shadow.
        return view.startDragAndDrop(transfer.clipData, extra, transfer.localState, transfer.flags)
    }
}
