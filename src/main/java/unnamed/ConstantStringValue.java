/*
 * Holds a fixed string and returns it unchanged from every call to a().
 */
package unnamed;

public final class ConstantStringValue extends nbb.b {
    public final String value;

    public ConstantStringValue(String str) {
        this.value = str;
    }

    @Override
    public final String a() {
        return this.value;
    }
}
