/*
 * Handles touches for one of two fragments, chosen by the type byte. Type 0 places a pin in a
 * dialog at the point where the finger lifts. Any other type collapses the video generator's panel
 * when a lift lands while it is showing and not expanded. Only ACTION_UP events trigger work, but
 * the two branches differ in which events they consume.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class FragmentTouchListener implements View.OnTouchListener {
    public final byte type;
    public final Fragment fragment;

    public FragmentTouchListener(Fragment fragment, byte type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled = true;
        switch (this.type) {
            case 0: {
                CommentImagePinDialog dialog = (CommentImagePinDialog) this.fragment;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    float x = motionEvent.getX();
                    float y = motionEvent.getY();
                    RectF bounds = dialog.getBounds();
                    if (bounds != null) {
                        // The lift point is clamped into the bounds so the pin never lands outside
                        // them; for example, x = 500 with left 100 and right 400 gives 400.
                        float clamp = MathUtils.clamp(x, bounds.left, bounds.right);
                        float clamp2 = MathUtils.clamp(y, bounds.top, bounds.bottom);
                        // The pin is stored as a fraction of the bounds; with left 100 and width
                        // 300, a clamped x of 250 gives (250 - 100) / 300 = 0.5.
                        dialog.pinPoint = new PointF((clamp - bounds.left) / bounds.width(), (clamp2 - bounds.top) / bounds.height());
                        dialog.updatePin();
                        PinDialogBinding binding = dialog.binding;
                        FrameLayout frameLayout = (FrameLayout) binding.pin;
                        frameLayout.setVisibility(View.VISIBLE);
                        frameLayout.setX(clamp);
                        // The pin is moved up by its own height so its bottom edge sits at the
                        // touch point.
                        frameLayout.setY(clamp2 - frameLayout.getHeight());
                    }
                    // performClick runs on every lift, even when the bounds are null and no pin is
                    // placed.
                    view.performClick();
                }
                // Case 0 returns true for every event, including down and move, so this view
                // receives the whole gesture.
                return true;
            }
            default: {
                VideoGeneratorFragment generator = (VideoGeneratorFragment) this.fragment;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ExpandState controller = generator.layoutModeController;
                    View panel;
                    // This is false when there is no controller, no panel, or the panel is not
                    // visible.
                    boolean panelVisible = controller != null && (panel = controller.panel) != null && panel.getVisibility() == View.VISIBLE;
                    boolean notExpanded = generator.panelMode != ExpandState.Mode.EXPANDED;
                    if (panelVisible && notExpanded) {
                        ExpandState exp = generator.layoutModeController;
                        if (exp != null) {
                            exp.collapse(new SwitchInvoker2(view, generator, (byte) 19));
                        }
                        // The event is consumed only when a collapse was requested for a visible,
                        // non-expanded panel.
                        return handled;
                    }
                }
                // All other events return false, so the view keeps its own default handling.
                return false;
            }
        }
    }
}
