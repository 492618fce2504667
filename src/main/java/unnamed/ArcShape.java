/*
 * Scales the treatment size by interpolation, then gives the path's c call the point (width, 0),
 * because sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

public final class ArcShape extends CornerPathTreatment {
    @Override
    public final void buildPath(ShapePath shapePath, float interpolation, float offset) {
        final float width = interpolation * offset;
        shapePath.d(0.0f, width, 180.0f, 90.0f);
        shapePath.c((float) (width * Math.sin(Math.toRadians(90.0))),
                (float) (width * Math.sin(Math.toRadians(0.0))));
    }
}
