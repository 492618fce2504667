/*
 * Builds a keyframe animation from its stored list, choosing the type from the variant byte: 0
 * gives a KeyframeInterpolator and any other value gives a FixedKeyframeProvider.
 */
package unnamed;

import java.util.List;

public final class ListIteratorProvider extends AnimatableKeyframes {
    public final byte variant;

    public ListIteratorProvider(List list, byte variant) {
        super(list);
        this.variant = variant;
    }

    @Override
    public final BaseKeyframeAnimation create() {
        switch (this.variant) {
            case 0:
                // A new animation object is created on every call; nothing is cached between
                // calls.
                return new KeyframeInterpolator((List) this.storage, (byte) 0);
            default:
                return new FixedKeyframeProvider((List) this.storage);
        }
    }
}
