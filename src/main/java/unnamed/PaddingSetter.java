/*
 * Invoked with a LayoutScope as receiver, it names the entry padding and wraps the stored float in
 * a DpValue.
 */
package unnamed;

public final class PaddingSetter implements OneArgFunction {
    public final float padding;

    public PaddingSetter(float padding) {
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object receiver) {
        LayoutScope scope = (LayoutScope) receiver;
        scope.name = "padding";
        scope.value = new DpValue(this.padding);
        return UnitResult.INSTANCE;
    }
}
