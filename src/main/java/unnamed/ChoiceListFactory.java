/*
 * Keyframe-list holder whose kind byte, fixed at construction, chooses which animation class
 * createAnimation builds from the stored keyframes.
 */
package unnamed;

import java.util.List;

public final class ChoiceListFactory extends ValueEncoder2 {
    public final byte kind4;

    public ChoiceListFactory(List list, byte b) {
        super(list);
        this.kind4 = b;
    }

    @Override // unnamed.ValueEncoder2
    public final BaseKeyframeAnimation createAnimation() {
        // Kind 0 gives an interpolator; every other value falls to the alternative class.
        switch (this.kind4) {
            case 0:
                return new KeyframeInterpolator((List) this.keyframes, (byte) 1);
            default:
                return new ChoiceListAlt((List) this.keyframes, (byte) 2);
        }
    }
}
