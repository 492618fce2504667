/*
 * Builds, on each invoke, a log message giving the sample size and the width and height that
 * result from dividing the targets by it.
 */
package unnamed;

public final class ImageScaleMessage implements NoArgFunction {
   public final eba $sampler;
   public final long $targetWidth;
   public final long $targetHeight;

   public ImageScaleMessage(eba sampler, long targetWidth, long targetHeight) {
      this.$sampler = sampler;
      this.$targetWidth = targetWidth;
      this.$targetHeight = targetHeight;
   }

   @Override
   public final Object invoke() {
      StringBuilder message = new StringBuilder();
      message.append("Using image sample size of ");
      message.append(this.$sampler.element);
      message.append(". Image will be scaled to width: ");
      // Long division truncates, e.g. sample size 4 with targets 4000 and 3001 reports width 1000
      // and height 750.
      message.append(this.$targetWidth / (long)this.$sampler.element);
      message.append(" and height: ");
      message.append(this.$targetHeight / (long)this.$sampler.element);
      return message.toString();
   }
}
