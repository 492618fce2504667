/*
 * Drives a three-segment indeterminate animation. A lazily built ObjectAnimator repeats forever
 * and pushes a 0 to 1 fraction through FRACTION_PROPERTY. Its setter recomputes each segment's
 * start and end in the shared list b, then invalidates the drawable. f() resets the segments and
 * starts the animator, c() resets them and reapplies the duration from spec.n, and a() cancels the
 * animator. resetSegments arms a one-time shift of the segment c values, which the setter performs
 * on the next frame where segment 1 ends before 1.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.util.Property;

import java.util.ArrayList;

public final class IndeterminateSpinnerDrawable extends z07<ObjectAnimator> {
    public static final Property FRACTION_PROPERTY = new Property(Float.class, "animationFraction") {
        @Override
        public final Object get(Object obj) {
            return ((IndeterminateSpinnerDrawable) obj).fraction;
        }

        @Override
        public final void set(Object obj, Object value) {
            IndeterminateSpinnerDrawable spec = (IndeterminateSpinnerDrawable) obj;
            spec.fraction = (Float) value;
            // For example, a fraction of 0.5 gives (int) 166.5 = 166, which is then passed to
            // z07.b together with 0 and 667.
            int minAnimFrac = (int) (spec.fraction * 333.0f);

            ArrayList<wy3.a> progressInfoArray = spec.b;

            progressInfoArray.get(0).a = 0.0f;
            float fraction = z07.b(minAnimFrac, 0, 667);
            // Segments 0 and 1 each end exactly where the next one begins, so the three spans run
            // from 0 to 1 with no gaps between them.
            progressInfoArray.get(0).b = progressInfoArray.get(1).a = spec.interpolator.getInterpolation(fraction);
            progressInfoArray.get(1).b = progressInfoArray.get(2).a = spec.interpolator.getInterpolation(fraction + 0.49925038f);
            progressInfoArray.get(2).b = 1.0f;

            // Clearing restartPending makes this shift happen only once per reset, instead of on
            // every later frame.
            if (spec.restartPending && progressInfoArray.get(1).b < 1.0f) {
                progressInfoArray.get(2).c = progressInfoArray.get(1).c;
                progressInfoArray.get(1).c = progressInfoArray.get(0).c;
                progressInfoArray.get(0).c = spec.spec.e[spec.nextSegment];
                spec.restartPending = false;
            }
            spec.a.invalidateSelf();
        }
    };

    public ObjectAnimator animator;
    public float fraction;
    public final om4 interpolator;

    public int nextSegment = 1;
    public boolean restartPending;

    public final vq7 spec;

    public IndeterminateSpinnerDrawable(vq7 spec) {
        super(3);
        this.spec = spec;
        interpolator = new om4();
    }

    // z07<ObjectAnimator>

    @Override
    public final void a() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void c() {
        createAnimatorIfNeeded();
        animator.setDuration((long) (spec.n * 333.0f));
        resetSegments();
    }

    @Override
    public final void f() {
        createAnimatorIfNeeded();
        resetSegments();
        animator.start();
    }

    public final void createAnimatorIfNeeded() {
        if (animator == null) {
            @SuppressWarnings("unchecked")
            ObjectAnimator obj = ObjectAnimator.ofFloat(this, FRACTION_PROPERTY, new float[]{0.0f, 1.0f});
            animator = obj;
            obj.setDuration((long) (spec.n * 333.0f));
            animator.setInterpolator(null);
            // -1 is ValueAnimator.INFINITE. A null interpolator makes ValueAnimator fall back to
            // linear timing, so only the om4 interpolator in the setter shapes the motion.
            animator.setRepeatCount(-1);
            animator.addListener(new AnimatorDispatchListener(this, (byte) 5));
        }
    }

    public final void resetSegments() {
        restartPending = true;
        nextSegment = 1;
        for (wy3.a progressInfo : (ArrayList<wy3.a>) b) {
            bs0 baseSpec = spec;
            progressInfo.c = baseSpec.e[0];
            // This is integer division, so an odd spec.i loses its remainder; for example, 5 gives
            // 2.
            progressInfo.d = baseSpec.i / 2;
        }
    }
}
