/*
 * An immutable value holding a PendingIntent and a no-op flag. Equality is value-based against any
 * ReviewInfoBase, and the hash code agrees with it.
 */
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoHolder extends ReviewInfoBase {
   public final PendingIntent pendingIntent;
   public final boolean noOp;

   public ReviewInfoHolder(PendingIntent pendingIntent, boolean noOp) {
      // Null is rejected: the check reports the message, then throw null raises
      // NullPointerException.
      if (pendingIntent == null) {
         Checks.reportNull("Null pendingIntent");
         throw null;
      }
      this.pendingIntent = pendingIntent;
      this.noOp = noOp;
   }

   @Override
   public final PendingIntent getPendingIntent() {
      return this.pendingIntent;
   }

   @Override
   public final boolean isNoOp() {
      return this.noOp;
   }

   @Override
   public final String toString() {
      String intentText = this.pendingIntent.toString();
      return "ReviewInfo{pendingIntent=" + intentText + ", isNoOp=" + this.noOp + "}";
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ReviewInfoBase) {
         ReviewInfoBase info = (ReviewInfoBase) other;
         // Compares through the base type's getters, so any ReviewInfoBase with an equal intent
         // and the same flag counts as equal.
         if (this.pendingIntent.equals(info.getPendingIntent())) {
            if (this.noOp == info.isNoOp()) {
               return true;
            }
         }

      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Computes (intent hash XOR 1000003) times 1000003, then XORs in 1231 for true or 1237 for
      // false. Equal objects therefore get equal hashes.
      return (this.noOp ? 1231 : 1237)
              ^ (this.pendingIntent.hashCode() ^ 1000003) * 1000003;
   }
}
