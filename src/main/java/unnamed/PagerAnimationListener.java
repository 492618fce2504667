/*
 * Applies each frame of an integer ValueAnimator, with kind choosing the effect. Kind 0 turns the
 * change in animated value into a fake drag on a ViewPager2 and keeps the last value in a
 * MutableCounter, so each frame applies only its own delta. Any other kind writes the value as a
 * layout height and sets the params back on ExpandState's target view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final Object target;
    public final Object state;

    public PagerAnimationListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.state = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = (ViewPager2) this.target;
                MutableCounter mutableCounter = (MutableCounter) this.state;
                int intValue = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                // This is the negated delta since the last frame: going from 100 to 130 gives -30,
                // so requestedDragDistance grows by 30.
                float f = -(float) (intValue - mutableCounter.element);
                FakeDragHelper fakeDrag = viewPager2.n;
                if (fakeDrag.scrollAdapter.fakeDragging) {
                    // Only the rounded gap between the requested and the already dragged distance
                    // is scrolled and added to draggedDistance, so the total scrolled stays within
                    // half a pixel of the request across frames.
                    int round = Math.round((fakeDrag.requestedDragDistance -= f) - fakeDrag.draggedDistance);
                    fakeDrag.draggedDistance += round;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int horizontal;
                    if (fakeDrag.pager.getOrientation() == 0) {
                        horizontal = 1;
                    } else {
                        horizontal = 0;
                    }
                    fakeDrag.recyclerView.scrollBy(horizontal != 0 ? round : 0, horizontal != 0 ? 0 : round);
                    // A synthetic move event at the requested distance feeds the velocity tracker,
                    // then goes back to the pool via recycle.
                    MotionEvent obtain = MotionEvent.obtain(fakeDrag.beginTime, uptimeMillis, MotionEvent.ACTION_MOVE, horizontal != 0 ? fakeDrag.requestedDragDistance : 0.0f, horizontal != 0 ? 0.0f : fakeDrag.requestedDragDistance, 0);
                    fakeDrag.velocityTracker.addMovement(obtain);
                    obtain.recycle();
                }
                // This is updated even when no fake drag is active, so a later frame does not
                // apply a built-up jump.
                mutableCounter.element = intValue;
                return;
            default:
                ViewGroup.LayoutParams layoutParams = (ViewGroup.LayoutParams) this.target;
                ExpandState expandState = (ExpandState) this.state;
                layoutParams.height = ((Integer) MultiCallbackAdapter.getAnimatedValue(valueAnimator)).intValue();
                expandState.targetView.setLayoutParams(layoutParams);
                return;
        }
    }
}
