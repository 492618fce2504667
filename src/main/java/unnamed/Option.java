/*
 * Keyed option whose identity is its key alone: equals and hashCode use only key, so two options
 * with the same key but different values or updaters count as equal.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;

public final class Option<T> {
    /**
     * Default updater that ignores its arguments; of() attaches it to every option it creates.
     */
    public static final Option.Updater<Object> NO_OP_UPDATER =
            new Option.Updater<Object>() {
                @Override
                public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
                }
            };
    public final T value;
    public final String key;
    public final Option.Updater<T> updater;
    public volatile byte[] encodedKey;

    public Option(String key, T value, Option.Updater<T> updater) {
        // TextUtils.isEmpty is true for both null and "", so either kind of key is rejected
        // through Failures.fail.
        if (TextUtils.isEmpty(key)) {
            Failures.fail("Must not be null or empty");
            throw null;
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Takes the value first and the key second, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option<>(key, value, NO_OP_UPDATER);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option) o;
            return this.key.equals(other.key);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "Option{key='" + key + "'}";
    }

    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
