/*
 * Holds option values for Glide loads, keyed by Option, and serves as a cache key over them.
 * getOption checks containsKey first, so a stored value, even null, wins over the option's own
 * default. equals and hashCode delegate to the map, so two Options with equal entries are equal
 * keys.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options implements com.bumptech.glide.load.Key {
    public final com.bumptech.glide.util.CachedHashCodeArrayMap values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    public final <T> T getOption(Option<T> option) {
        if (values.containsKey(option)) {
            return (T) values.get(option);
        } else {
            return option.value;
        }
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        for (var index = 0; index < values.size(); index++) {
            var optKey = (Option) values.keyAt(index);
            var optVal = values.valueAt(index);

            Option.Updater keyUpd = optKey.updater;
            // Key bytes are encoded once and cached on the option
            if (optKey.encodedKey == null) {
                optKey.encodedKey = optKey.key.getBytes(com.bumptech.glide.load.Key.CHARSET);
            }
            // Each option's updater feeds its key bytes and current value into the digest, in the
            // map's index order.
            keyUpd.update(optKey.encodedKey, optVal, messageDigest);
        }

    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Options) {
            var otherOptions = (Options) other;
            return values.equals(otherOptions.values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
