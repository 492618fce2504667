package unnamed

import android.view.View

object DragStarter {
    fun startDrag(view: View, transfer: TransferData, extra: DragShadowPainter?): Boolean {
        // transfer is ignored. The drag starts with no clip data, extra as the shadow and no
        // flags.
        return view.startDragAndDrop(null, extra, null, 0)
    }
}
