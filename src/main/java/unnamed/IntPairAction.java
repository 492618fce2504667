/*
 * A zero-argument callback that carries two ints and a target, with an id choosing what invoke
 * does. Id 0 builds a sample-size log message from a BitmapFactory.Options. Id 1 builds a
 * date-of-birth failure message. Any other id starts a circular reveal on a CameraActivity. The
 * DateMonth constructor fixes the id at 1.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.BitmapFactory;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateInterpolator;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntPairAction implements Function0 {
    public final byte $id;
    public final int first;
    public final Object target;
    public final int second;

    public IntPairAction(int first, DateMonth month, int second) {
        this.$id = 1;
        this.first = first;
        this.target = month;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        int second = this.second;
        int first = this.first;
        Object obj = this.target;

        switch (b) {
            case 0:
                BitmapFactory.Options options = (BitmapFactory.Options) obj;
                StringBuilder sb = new StringBuilder("Calculating sample size for source image bounds: (width ");
                sb.append(options.outWidth);
                sb.append(" height ");
                // The source width and height come from the options. first and second fill the
                // destination width and height, and the line below closes the text with a
                // parenthesis.
                SwitchDispatcher.appendIntPairToBuilder(options.outHeight, first, ") and destination image bounds: (width ", " height ", sb);

                return ConnectionMessageFormatter.appendIntAndChar(sb, second, ')');
            case 1:
                DateMonth month = (DateMonth) obj;
                // If month.number() returns 5, then first 1990 and second 12 give "Failed to set
                // date of birth to: 1990-5-12".
                return "Failed to set date of birth to: " + first + "-" + month.number() + "-" + second;
            default:
                CameraActivity cameraActivity = (CameraActivity) obj;
                String[] permissions = CameraActivity.requiredPermissions;
                // first and second are the reveal centre passed to createCircularReveal. The
                // radius from maxDistanceToCorner is the starting radius, and the circle shrinks
                // to 0.
                float radius = cameraActivity.maxDistanceToCorner(first, second);
                ViewBindings3 binding = cameraActivity.binding;
                if (binding == null) {
                    // When binding is unset, an exception is thrown here, so no animation is
                    // created or started.
                    ObjectUtilsKt.throwUninitialized("binding");
                    throw null;
                }

                Animator animator = ViewAnimationUtils.createCircularReveal(binding.root, first, second, radius, 0.0f);

                // Runs for 300 ms with an accelerating interpolator. The listener is attached
                // before start so it sees this run's callbacks.
                animator.setDuration(300L);
                animator.setInterpolator(new AccelerateInterpolator());
                animator.addListener(new CircularRevealListener(cameraActivity));
                animator.start();

                return Unit.INSTANCE;
        }
    }

    /**
     * The target must match the id (Options for 0, DateMonth for 1, CameraActivity otherwise), or
     * invoke throws ClassCastException.
     */
    public IntPairAction(Object obj, int first, int second, byte id) {
        this.$id = id;
        this.target = obj;
        this.first = first;
        this.second = second;
    }
}
