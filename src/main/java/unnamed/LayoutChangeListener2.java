/*
 * Layout-change listener that forwards to one of four targets chosen by kind. Kind 0 posts a task
 * for a CarouselLayoutManager, but only when the view's size changed. Kinds 1 and 3 notify their
 * targets, and kind 2 passes every coordinate to a static PlayerControlView helper.
 */
package unnamed;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final byte kind;
    public final Object target;

    public LayoutChangeListener2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                // Compares widths and heights only, so a pure move such as left 0→10 with right
                // 100→110 posts nothing.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // View.post queues the task to run later on the UI thread instead of inside
                    // this callback.
                    v.post(new PostedTask(manager, (byte) 15));
                }
                return;
            }
            case 1:
                ((ResizableComponent) target).onHostLayoutChanged();
                return;
            case 2:
                PlayerControlView.a((PlayerControlView) target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                ((LayoutObserver) target).onLayoutUpdated();
                return;
        }
    }
}
