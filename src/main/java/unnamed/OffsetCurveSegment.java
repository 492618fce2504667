/*
 * Path segment that hands each curve to the wrapped path with y shifted by a fixed offset; it
 * always reports itself closed.
 */
package unnamed;

public final class OffsetCurveSegment extends PathSegment {
   public final CurvePath path;
   public final float offset;

   public OffsetCurveSegment(CurvePath path, float offset) {
      this.path = path;
      this.offset = offset;
   }

   @Override
   public final boolean isClosed() {
      return true;
   }

   @Override
   public final void addCurveTo(float x, float y, float z, PathBuilder pathBuilder) {
      // With offset 5 and y 20, the wrapped path receives 15, while x and z pass through
      // unchanged.
      float shiftedY = y - this.offset;
      this.path.addCurve(x, shiftedY, z, pathBuilder);
   }
}
