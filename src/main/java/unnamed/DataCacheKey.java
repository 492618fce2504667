/*
 * Combines a source key and a signature key into one cache key. Digest updates, equality and
 * hashing all depend on both parts, so two keys match only when both parts are equal.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements CacheKey2 {
   public final CacheKey2 sourceKey;
   public final CacheKey2 signature;

   public DataCacheKey(CacheKey2 sourceKey, CacheKey2 signature) {
      this.sourceKey = sourceKey;
      this.signature = signature;
   }

   @Override
   public final void updateDigest(MessageDigest digest) {
      // The source key is fed to the digest before the signature; swapping them changes the digest
      // bytes.
      this.sourceKey.updateDigest(digest);
      this.signature.updateDigest(digest);
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof DataCacheKey) {
         DataCacheKey other = (DataCacheKey)object;
         return this.sourceKey.equals(other.sourceKey) && this.signature.equals(other.signature);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // For example, part hashes 2 and 5 give 2 * 31 + 5 = 67, while swapped they give 5 * 31 + 2
      // = 157.
      return this.sourceKey.hashCode() * 31 + this.signature.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataCacheKey{sourceKey=");
      builder.append(this.sourceKey);
      builder.append(", signature=");
      builder.append(this.signature);
      builder.append('}');
      return builder.toString();
   }
}
