/*
 * Value encoder over a list whose callback type is chosen by kind.
 */
package unnamed;

import java.util.List;

public final class ListCreator extends ValueEncoder2 {
    public final byte kind;

    public ListCreator(List list, byte b) {
        super(list);
        this.kind = b;
    }

    @Override // unnamed.ValueEncoder2
    public final nm0 getValueCallback() {
        // Kinds 0 and 1 pass through to ChoiceListAlt unchanged; any other kind yields
        // KeyframeInterpolator with kind fixed to 2.
        switch (this.kind) {
            case 0:
                return new ChoiceListAlt((List) this.storage, (byte) 0);
            case 1:
                return new ChoiceListAlt((List) this.storage, (byte) 1);
            default:
                return new KeyframeInterpolator((List) this.storage, (byte) 2);
        }
    }
}
