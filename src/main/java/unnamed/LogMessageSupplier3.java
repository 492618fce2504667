/*
 * Builds a log message lazily from a stored key and value, so the string is only assembled when
 * invoke runs. The type byte picks the wording.
 */
package unnamed;

public final class LogMessageSupplier3 implements NoArgFunction {
    public final byte type;
    public final String key;
    public final Object value;

    public LogMessageSupplier3(String key, Object value, byte type) {
        this.type = type;
        this.key = key;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Object value = this.value;
        String key = this.key;
        switch (type) {
            case 0:
                return "Could not add unsupported custom attribute value with key: " + key + " and value: " + value;
            case 1:
                return AttributeMessages.describe(value, key);
            case 2:
                // Type 2 needs a non-null value, because it reads the value's class name.
                return StringBuilders.of("Unsupported value type for key '", key, "': ").append(ClassReflection.of(value.getClass()).getName()).toString();
            default:
                // Any type above 2 delegates to an external helper.
                return bo.app.zh.d(key, value);
        }
    }
}
