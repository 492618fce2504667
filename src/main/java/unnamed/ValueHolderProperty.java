/*
 * Exposes a FloatHolder as an animatable property: writes store the value in the holder, and reads
 * return it. The passed object is ignored.
 */
package unnamed;

public final class ValueHolderProperty extends AbstractRowEncoder {
    public final FloatHolder holder;

    public ValueHolderProperty(FloatHolder holder) {
        super((byte) 11);
        this.holder = holder;
    }

    @Override // unnamed.AbstractRowEncoder
    public final void applyProgress(Object object, float value) {
        this.holder.value = value;
    }

    @Override // unnamed.AbstractRowEncoder
    public final float getProgress(Object object) {
        return this.holder.value;
    }
}
