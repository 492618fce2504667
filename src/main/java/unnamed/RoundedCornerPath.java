/*
 * Path step that adds a rounded corner to a PathBuilder3. The arc is sized by the product of the
 * two float arguments.
 */
package unnamed;

public final class RoundedCornerPath extends CameraUtils {
   // Builds a quarter-circle corner: an arc starting at 180 degrees and sweeping 90 degrees.
   @Override
   public final void onAction(PathBuilder3 builder, float angle, float radius) {
      float edgeLength = radius * angle;
      builder.reset(0.0F, edgeLength, 180.0F, 90.0F);
      // The arc's bounding square starts at the origin with sides of twice edgeLength. For
      // example, radius 4 and angle 0.5 give edgeLength 2 and a 4-by-4 box.
      float boxSize = edgeLength * 2.0F;
      PathBuilder3.ArcSegment segment = new PathBuilder3.ArcSegment(0.0F, 0.0F, boxSize, boxSize);
      segment.startAngle = 180.0F;
      segment.sweepAngle = 90.0F;
      builder.segments.add(segment);
      PathBuilder3.ArcOperation op = new PathBuilder3.ArcOperation(segment);
      float endAngle = 180.0F + 90.0F;
      // The sweep is positive, so reversed is false and the builder rotates to 180 and stores 270
      // as its start angle.
      boolean reversed = 90.0F < 0.0F;
      float shadowAngle = reversed ? (180.0F + endAngle) % 360.0F : endAngle;
      builder.rotateTo(reversed ? (180.0F + 180.0F) % 360.0F : 180.0F);
      builder.operations.add(op);
      builder.startAngle = shadowAngle;
      double degrees = endAngle;
      // This point is on the arc at 270 degrees, where cos is 0 and sin is -1. With a 4 box,
      // centerX becomes 2 and centerY becomes 0.
      builder.centerX = (boxSize - 0.0F) / 2.0F * (float) Math.cos(Math.toRadians(degrees)) + (0.0F + boxSize) * 0.5F;
      builder.centerY = (boxSize - 0.0F) / 2.0F * (float) Math.sin(Math.toRadians(degrees)) + (0.0F + boxSize) * 0.5F;
   }
}
