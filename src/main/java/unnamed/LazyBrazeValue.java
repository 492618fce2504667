/*
 * Computes a value on demand, with kind choosing which library call receives the stored int.
 */
package unnamed;

import com.braze.push.BrazeNotificationUtils;

public final class LazyBrazeValue implements NoArgFunction {
    public final byte kind;
    public final int value;

    public LazyBrazeValue(int value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 2 have their own branches, and every other kind falls to the default
        // branch. Kind 2 passes value with a fixed prefix and suffix to TextConcat.surround, for
        // example 500 with the duration text.
        switch (kind) {
            case 0:
                return BrazeNotificationUtils.j(value);
            case 1:
                return BrazeNotificationUtils.C(value);
            case 2:
                return TextConcat.surround(value, "Set in-app message duration to ", " milliseconds.");
            default:
                return bo.app.jh.a(value);
        }
    }
}
