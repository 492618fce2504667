/*
 * Abstract provider that exposes a token source and the type of provider it comes from.
 */
package unnamed;

public abstract class TokenProvider {
   public abstract TokenSource getTokenSource();

   public abstract TokenProvider.ProviderType getSourceType();

   public static enum ProviderType {
      UNKNOWN(0),
      ANDROID_FIREBASE(23);
      /**
       * Numeric code for each constant, set only through the constructor: 0 for UNKNOWN and 23 for
       * ANDROID_FIREBASE.
       */
      private final int value;

      private ProviderType(int value) {
         this.value = value;
      }
   }
}
