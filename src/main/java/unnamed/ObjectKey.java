/*
 * Cache key wrapping one non-null object, with equality and hashing delegated to that object.
 */
package unnamed;

import java.security.MessageDigest;

public final class ObjectKey implements CacheKey2 {

    public final Object object;

    public ObjectKey(Object object) {
        com.bumptech.glide.util.Preconditions.checkNotNull(object, "Argument must not be null");
        this.object = object;
    }

    /**
     * The disk key is built from the toString bytes in the shared charset, so objects that are
     * unequal but print alike give the same digest input.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CacheKey2.CHARSET));
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
