/*
 * Keeps a horizontal RecyclerView padded on both sides so an item of the host's item width can
 * rest in the center, recomputing on every layout change. New padding is applied only when it
 * differs. A change also posts a follow-up runnable to the host's container view, and the host's
 * centered item is updated on each call.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CenteredLayoutListener implements View.OnLayoutChangeListener {
    public final CenteredListHost controller;
    public final RecyclerView recyclerView;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RecyclerView recyclerView = this.recyclerView;
        CenteredListHost centeredListHost = this.controller;
        // Pad both sides so a single item sits in the horizontal center
        int horizontalPadding = (recyclerView.getWidth() - centeredListHost.getItemWidth()) / 2;
        if (horizontalPadding < 0) {
            horizontalPadding = 0;
        }
        // Only start padding is compared because start and end are always set together here.
        if (recyclerView.getPaddingStart() != horizontalPadding) {
            recyclerView.setPaddingRelative(horizontalPadding, recyclerView.getPaddingTop(), horizontalPadding, recyclerView.getPaddingBottom());
            RecyclerView containerView = (RecyclerView) centeredListHost.binding.containerView;
            // Posted so the host's follow-up runs on a later pass of the container's message
            // queue, after the new padding is applied.
            containerView.post(new DispatchRunnable3(centeredListHost, containerView, (byte) 6));
        }
        centeredListHost.updateCenteredItem();
    }

    public CenteredLayoutListener(RecyclerView recyclerView, CenteredListHost centeredListHost) {
        this.recyclerView = recyclerView;
        this.controller = centeredListHost;
    }
}
