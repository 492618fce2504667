/*
 * Boolean-valued view tag key that hands its key, value type and both minimum SDK levels unchanged
 * to TagType.
 */
package unnamed;

public final class BooleanCacheKey extends ViewCompatSupport.TagType<Boolean> {
    public BooleanCacheKey(int key, Class type, int frameworkMinimumSdk, int compatMinimumSdk) {
        super(key, type, frameworkMinimumSdk, compatMinimumSdk);
    }
}
