/*
 * Glide request options type whose equals also requires the other object to be a CachedValue
 * before deferring to the base comparison.
 */
package unnamed;

public final class CachedValue extends com.bumptech.glide.request.BaseRequestOptions<CachedValue> {
    public static CachedValue instance;

    @Override
    public final boolean equals(Object o) {
        return o instanceof CachedValue && super.equals(o);
    }
}
