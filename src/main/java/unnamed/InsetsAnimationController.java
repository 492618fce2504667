/*
 * Keeps a list of per-side inset views in step with a BarStateMonitor. The constructor claims the
 * views, registers as a callback and copies the monitor's current state. applyInsets pushes
 * settled insets: it sizes, shows or hides each view and stacks consumer insets into margins.
 * During an animation, onAnimationProgress only sets per-view fractions and edge positions, and a
 * start/end counter re-runs applyInsets when the last running animation ends. Every pass walks
 * controlledViews from last to first.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public final class InsetsAnimationController implements BarStateMonitor.Callback {
    /**
     * Assigned after the initial sync, so the callbacks fired from the constructor run while it is
     * still null.
     */
    public final BarStateMonitor controller;
    /**
     * Animations started but not yet ended; a drop to zero triggers applyInsets.
     */
    public int animationCount;
    public boolean isAnimating;
    /**
     * Both snapshots start as Insets2.NONE and are replaced together by onInsetsChanged.
     */
    public Insets2 currentInsets;
    public Insets2 targetInsets;
    /**
     * Non-consumer views first, then InsetsConsumer views, each group in input order.
     */
    public final ArrayList<androidx.core.view.insets.a> controlledViews = new ArrayList<>();

    public InsetsAnimationController(BarStateMonitor monitor, ArrayList arrayList) {
        Insets2 insets2 = Insets2.NONE;
        this.currentInsets = insets2;
        this.targetInsets = insets2;
        // Two passes put consumers after every non-consumer: [A consumer, B, C consumer] becomes
        // [B, A, C], and the reverse walks then handle C, A, B.
        addControlledViews(arrayList, false);
        addControlledViews(arrayList, true);
        ArrayList<BarStateMonitor.Callback> callbacks = monitor.callbacks;
        // If the monitor already lists this controller, it is not re-registered and its state is
        // not re-sent.
        if (!callbacks.contains(this)) {
            callbacks.add(this);
            onInsetsChanged(monitor.currentInsets, monitor.targetInsets);
            onColorHintChanged(monitor.colorHint);
        }
        this.controller = monitor;
    }

    /**
     * Claims each item whose InsetsConsumer test equals z and appends it; a null element fails at
     * getClass with NullPointerException.
     */
    public final void addControlledViews(List<androidx.core.view.insets.a> list, boolean z) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            androidx.core.view.insets.a item = list.get(i);
            item.getClass();
            if (item instanceof InsetsConsumer == z) {
                InsetsAnimationController insetsAnimationController = item.e;
                if (insetsAnimationController != null) {
                    // An item may belong to one controller only; the message gives its 1-based
                    // position, so the third of five reads (3/5).
                    throw new IllegalStateException(item + " (" + (i + 1) + "/" + size + ") is already controlled by " + insetsAnimationController + " but is still added to " + this);
                }
                item.e = this;
                this.controlledViews.add(item);
            }
        }
    }

    @Override // unnamed.BarStateMonitor.Callback
    public final void onAnimationEnd() {
        int i = this.animationCount;
        // Only a drop from 1 to 0 triggers applyInsets; an end arriving at 0 takes the count to -1
        // with no apply.
        boolean z = i > 0;
        int i2 = i - 1;
        this.animationCount = i2;
        if (z && i2 == 0) {
            applyInsets();
        }
    }

    /**
     * Reverse walk with a running total: each item takes, as its margins, the insets consumed by
     * the items after it in the list, then adds its own side if it is an InsetsConsumer.
     */
    public final void applyInsets() {
        Insets2 none = Insets2.NONE;
        Insets2 consumed = none;
        for (int index = this.controlledViews.size() - 1; index >= 0; index--) {
            androidx.core.view.insets.a item = this.controlledViews.get(index);
            item.c = this.currentInsets;
            androidx.core.view.insets.a.a_2 attributes = item.b;
            item.d = this.targetInsets;
            // Items later in the list are offset by the insets consumed before them
            if (!attributes.c.equals(consumed)) {
                attributes.c = consumed;
                androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                if (callback != null) {
                    androidx.core.view.insets.b target = (androidx.core.view.insets.b) callback;
                    FrameLayout.LayoutParams layoutParams = target.a;
                    layoutParams.leftMargin = consumed.left;
                    layoutParams.topMargin = consumed.top;
                    layoutParams.rightMargin = consumed.right;
                    layoutParams.bottomMargin = consumed.bottom;
                    target.b.setLayoutParams(layoutParams);
                }
            }
            Insets2 added = none;
            int size;
            // item.a holds one side bit (1 left, 2 top, 4 right, 8 bottom); any other value counts
            // as size 0, so the view is hidden and consumes nothing.
            switch (item.a) {
                case 1: {
                    // The current inset on this side decides visibility and consumption; the
                    // target inset becomes the view's width or height.
                    size = item.c.left;
                    int width = item.d.left;
                    if (attributes.a != width) {
                        attributes.a = width;
                        androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                        if (callback != null) {
                            androidx.core.view.insets.b target = (androidx.core.view.insets.b) callback;
                            FrameLayout.LayoutParams layoutParams = target.a;
                            layoutParams.width = width;
                            target.b.setLayoutParams(layoutParams);
                        }
                    }
                    if (item instanceof InsetsConsumer) {
                        added = Insets2.of(size, 0, 0, 0);
                    }
                    break;
                }
                case 2: {
                    size = item.c.top;
                    int height = item.d.top;
                    if (attributes.b != height) {
                        attributes.b = height;
                        androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                        if (callback != null) {
                            androidx.core.view.insets.b target = (androidx.core.view.insets.b) callback;
                            FrameLayout.LayoutParams layoutParams = target.a;
                            layoutParams.height = height;
                            target.b.setLayoutParams(layoutParams);
                        }
                    }
                    if (item instanceof InsetsConsumer) {
                        added = Insets2.of(0, size, 0, 0);
                    }
                    break;
                }
                case 4: {
                    size = item.c.right;
                    int width = item.d.right;
                    if (attributes.a != width) {
                        attributes.a = width;
                        androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                        if (callback != null) {
                            androidx.core.view.insets.b target = (androidx.core.view.insets.b) callback;
                            FrameLayout.LayoutParams layoutParams = target.a;
                            layoutParams.width = width;
                            target.b.setLayoutParams(layoutParams);
                        }
                    }
                    if (item instanceof InsetsConsumer) {
                        added = Insets2.of(0, 0, size, 0);
                    }
                    break;
                }
                case 8: {
                    size = item.c.bottom;
                    int height = item.d.bottom;
                    if (attributes.b != height) {
                        attributes.b = height;
                        androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                        if (callback != null) {
                            androidx.core.view.insets.b target = (androidx.core.view.insets.b) callback;
                            FrameLayout.LayoutParams layoutParams = target.a;
                            layoutParams.height = height;
                            target.b.setLayoutParams(layoutParams);
                        }
                    }
                    if (item instanceof InsetsConsumer) {
                        added = Insets2.of(0, 0, 0, size);
                    }
                    break;
                }
                default:
                    size = 0;
                    break;
            }
            // A current inset of 0 means GONE rather than INVISIBLE, so the view takes no layout
            // space.
            boolean visible = size > 0;
            if (attributes.d != visible) {
                attributes.d = visible;
                androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                if (callback != null) {
                    ((androidx.core.view.insets.b) callback).b.setVisibility(visible ? View.VISIBLE : View.GONE);
                }
            }
            // Settled state: both item values snap to 1 when the side has an inset and to 0
            // otherwise, replacing fractional values set during progress.
            item.b(size > 0 ? 1.0f : 0.0f);
            item.c(size > 0 ? 1.0f : 0.0f);
            consumed = Insets2.add(consumed, added);
        }
    }

    @Override // unnamed.BarStateMonitor.Callback
    public final void onAnimationStart() {
        this.animationCount++;
    }

    @Override // unnamed.BarStateMonitor.Callback
    public final void onAnimationProgress(int sides, Insets2 insets, RectF bounds) {
        Insets2 target = this.targetInsets;
        for (int index = this.controlledViews.size() - 1; index >= 0; index--) {
            androidx.core.view.insets.a item = this.controlledViews.get(index);
            byte side = item.a;
            // Only items whose side bit is in the sides mask are touched; sides 10 (2 | 8) updates
            // the top and bottom views.
            if ((side & sides) != 0) {
                androidx.core.view.insets.a.a_2 attributes = item.b;
                // A side being animated is forced visible, even if its settled inset was 0.
                if (!attributes.d) {
                    attributes.d = true;
                    androidx.core.view.insets.a.a_2.a_3 callback = attributes.i;
                    if (callback != null) {
                        ((androidx.core.view.insets.b) callback).b.setVisibility(View.VISIBLE);
                    }
                }
                switch (side) {
                    case 1: {
                        int left = target.left;
                        // Fraction of the target reached, so 24 of 48 gives 0.5; skipped when the
                        // target is 0, which avoids dividing by zero and keeps the earlier value.
                        if (left > 0) {
                            item.c((float) insets.left / left);
                        }
                        // The matching edge of bounds is passed unchanged.
                        item.b(bounds.left);
                        break;
                    }
                    case 2: {
                        int top = target.top;
                        if (top > 0) {
                            item.c((float) insets.top / top);
                        }
                        item.b(bounds.top);
                        break;
                    }
                    case 4: {
                        int right = target.right;
                        if (right > 0) {
                            item.c((float) insets.right / right);
                        }
                        item.b(bounds.right);
                        break;
                    }
                    case 8: {
                        int bottom = target.bottom;
                        if (bottom > 0) {
                            item.c((float) insets.bottom / bottom);
                        }
                        item.b(bounds.bottom);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    @Override // unnamed.BarStateMonitor.Callback
    public final void onInsetsChanged(Insets2 insets2, Insets2 insets22) {
        this.currentInsets = insets2;
        this.targetInsets = insets22;
        // Applied at once, even while animations are counted as running.
        applyInsets();
    }

    @Override // unnamed.BarStateMonitor.Callback
    public final void onColorHintChanged(int i) {
        for (int size = this.controlledViews.size() - 1; size >= 0; size--) {
            this.controlledViews.get(size).a(i);
        }
    }
}
