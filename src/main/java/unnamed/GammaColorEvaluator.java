/*
 * Animates ARGB colors stored as Integers through the shared INSTANCE. evaluate unboxes both
 * endpoints and hands them to interpolate, so a null or non-Integer endpoint makes it throw.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class GammaColorEvaluator implements TypeEvaluator {
   public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

   @Override
   public final Object evaluate(float fraction, Object startValue, Object endValue) {
      Integer startInt = (Integer)startValue;
      Integer endInt = (Integer)endValue;
      return interpolate(fraction, startInt, endInt);
   }

   // Blends the color channels in linear space (gamma 2.2) and converts the result back.
   public static Integer interpolate(float fraction, Integer start, Integer end) {
      int startColor = start;
      // Each channel is taken out by shift and mask and scaled to 0..1. Alpha is then blended
      // directly, without the 2.2 power.
      float startA = (startColor >> 24 & 0xff) / 255.0F;
      int endColor = end;
      float startR = (float)Math.pow((startColor >> 16 & 0xff) / 255.0F, 2.2);
      float startG = (float)Math.pow((startColor >> 8 & 0xff) / 255.0F, 2.2);
      float startB = (float)Math.pow((startColor & 0xff) / 255.0F, 2.2);
      float endR = (float)Math.pow((endColor >> 16 & 0xff) / 255.0F, 2.2);
      float endG = (float)Math.pow((endColor >> 8 & 0xff) / 255.0F, 2.2);
      float endB = (float)Math.pow((endColor & 0xff) / 255.0F, 2.2);
      float alpha = startA + fraction * ((endColor >> 24 & 0xff) / 255.0F - startA);
      float red = startR + fraction * (endR - startR);
      float green = startG + fraction * (endG - startG);
      float blue = startB + fraction * (endB - startB);
      // 0.4545... is 1/2.2 and undoes the earlier power. Example: halfway from 0xFF000000 to
      // 0xFFFFFFFF, each linear channel is 0.5, and 0.5^(1/2.2)*255 ≈ 186, giving about 0xFFBABABA
      // instead of 0xFF808080.
      float redOut = (float)Math.pow(red, 0.45454545454545453) * 255.0F;
      float greenOut = (float)Math.pow(green, 0.45454545454545453) * 255.0F;
      float blueOut = (float)Math.pow(blue, 0.45454545454545453) * 255.0F;
      // An alpha of 1.0 rounds to 255, and shifting that left by 24 sets the sign bit, so opaque
      // results are negative ints.
      int alphaBits = Math.round(alpha * 255.0F) << 24;
      int upperBits = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
      return Math.round(blueOut) | upperBits;
   }
}
