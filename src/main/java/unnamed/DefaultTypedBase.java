/*
 * A BufferView whose one addition is passing the kind byte 1 to its superclass constructor.
 */
package unnamed;

public final class DefaultTypedBase extends BufferView {
    public DefaultTypedBase() {
        super((byte) 1);
    }
}
