/*
 * A Function0 that builds a retry log line only when invoked; for example, attempt 2 with 500
 * gives "Image download attempt 2 failed. Retrying after 500ms".
 */
package unnamed;

public final class ImageRetryMessage implements kotlin.jvm.functions.Function0 {
   public final int attempt;
   public final long delayMillis;

   public ImageRetryMessage(int attempt, long delayMillis) {
      this.attempt = attempt;
      this.delayMillis = delayMillis;
   }

   @Override
   public final Object invoke() {
      return "Image download attempt " + this.attempt + " failed. Retrying after " + this.delayMillis + "ms";
   }
}
