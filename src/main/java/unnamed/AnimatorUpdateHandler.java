/*
 * Applies each ValueAnimator frame in one of three ways, chosen by the kind byte. Kind 0 sets the
 * animated float as elevation on a ShapeAppearanceOwner and on an AppBarLayout's drawable. Kind 1
 * turns animated integer steps into fake-drag scrolling of a ViewPager2. Every other kind goes to
 * SwipeDismissTouchListener. Target and state are cast according to the kind, so a pair that does
 * not match its kind throws ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.braze.ui.inappmessage.listeners.SwipeDismissTouchListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;
import kotlin.jvm.internal.Ref.IntRef;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object state;
    public final byte set;
    public final Object show;

    public AnimatorUpdateHandler(Object target, Object state, byte kind) {
        this.set = kind;
        this.show = target;
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte kind = this.set;
        Object state = this.state;
        Object target = this.show;
        switch (kind) {
            case 0:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                ShapeAppearanceOwner shapeAppearanceOwner = (ShapeAppearanceOwner) state;
                int i = AppBarLayout.B;
                Float f = (Float) valueAnimator.getAnimatedValue();
                float floatValue = f.floatValue();
                shapeAppearanceOwner.setElevation(floatValue);
                Drawable drawable = appBarLayout.x;
                // The bar's drawable x gets the same elevation only when it also implements
                // ShapeAppearanceOwner. After that, a() runs on each element of r, then on each
                // element of s.
                if (drawable instanceof ShapeAppearanceOwner) {
                    ((ShapeAppearanceOwner) drawable).setElevation(floatValue);
                }
                Iterator it = appBarLayout.r.iterator();
                while (it.hasNext()) {
                    ((AppBarLayout.e) it.next()).a();
                }
                Iterator<AppBarLayout.f> it2 = appBarLayout.s.iterator();
                while (it2.hasNext()) {
                    it2.next().a();
                }
                return;
            case 1:
                ViewPager2 viewPager2 = (ViewPager2) target;
                IntRef intRef = (IntRef) state;
                int intValue = ((Integer) AnimatorValues.animatedValueOf(valueAnimator)).intValue();
                // Only the change since the previous frame counts. With intRef at 10 and this
                // frame at 25, delta is -15, so requestedDragDistance grows by 15. If it starts
                // level with actualDraggedDistance, scrollBy then moves by 15.
                float delta = -((float) (intValue - intRef.element));
                FakeDragState fakeDrag = viewPager2.n;
                if (fakeDrag.scrollAdapter.fakeDragging) {
                    float requested = fakeDrag.requestedDragDistance - delta;
                    fakeDrag.requestedDragDistance = requested;
                    // Rounding the gap between the requested and actual distance leaves any
                    // fractional remainder in requestedDragDistance for later frames, so it is not
                    // lost.
                    int round = Math.round(requested - ((float) fakeDrag.actualDraggedDistance));
                    fakeDrag.actualDraggedDistance += round;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int horizontal;
                    // Orientation 0 is ViewPager2's horizontal mode: there the step and the
                    // coordinate go on x, and otherwise on y.
                    if (fakeDrag.viewPager.getOrientation() == 0) {
                        horizontal = 1;
                    } else {
                        horizontal = 0;
                    }
                    int dx = 0;
                    if (horizontal != 0) {
                        dx = round;
                    }
                    if (horizontal != 0) {
                        round = 0;
                    }
                    float y = 0.0f;
                    float x = horizontal != 0 ? fakeDrag.requestedDragDistance : 0.0f;
                    if (horizontal == 0) {
                        y = fakeDrag.requestedDragDistance;
                    }
                    fakeDrag.recyclerView.scrollBy(dx, round);
                    // The event carries the total requested distance since dragBeginTime rather
                    // than this frame's step, and it is recycled after the tracker records it.
                    MotionEvent obtain = MotionEvent.obtain(fakeDrag.dragBeginTime, uptimeMillis, MotionEvent.ACTION_MOVE, x, y, 0);
                    fakeDrag.velocityTracker.addMovement(obtain);
                    obtain.recycle();
                }
                // This is updated even when no fake drag is running, so a later drag does not
                // replay earlier progress.
                intRef.element = intValue;
                return;
            default:
                SwipeDismissTouchListener.a((SwipeDismissTouchListener) target, (ViewGroup.LayoutParams) state, valueAnimator);
                return;
        }
    }
}
