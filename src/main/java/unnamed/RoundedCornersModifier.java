/*
 * Rounds the sharp corners of a path shape by an animated radius. Each call to d finds the
 * vertices whose neighbouring control points sit on the vertex itself. It replaces each one with
 * two vertices cut back along its edges, joined by a cubic curve, and copies all other vertices as
 * they are. The output is written into one cached shape that is reused between calls, so a
 * returned result is overwritten by the next call. The constructor subscribes to the roundness
 * animation, whose updates invalidate the drawable.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class RoundedCornersModifier implements rkb, ir0.a {
    /**
     * Reused output shape, rebuilt only when the required vertex count changes.
     */
    public hkb cachedShape = null;
    public final lx7 drawableCallback;
    public final ir0<Float, Float> roundnessAnimation;

    public RoundedCornersModifier(lx7 drawable, kr0 layer, eva roundedCorners) {
        this.drawableCallback = drawable;
        ir0<Float, Float> animation = roundedCorners.a.d();
        this.roundnessAnimation = animation;
        // Attaches the roundness animation to the layer and registers this modifier as its
        // listener, so a triggers on value changes.
        layer.f(animation);
        animation.a(this);
    }

    /**
     * Modulo that is never negative for a positive divisor, used to wrap curve indices:
     * floorMod(-1, 4) gives 3 and floorMod(-2, 4) gives 2.
     */
    public static int floorMod(int i, int i2) {
        int i3 = i % i2;
        return (i3 == 0 || (i ^ i2) >= 0) ? i3 : i3 + i2;
    }

    @Override
    public final void a() {
        this.drawableCallback.invalidateSelf();
    }

    @Override
    public final hkb d(hkb shapeData) {
        ArrayList curves = shapeData.a;
        // Shapes with two curves or fewer, and a roundness of 0, are returned unchanged.
        if (curves.size() > 2) {
            float floatValue = this.roundnessAnimation.e().floatValue();
            if (floatValue != 0.0f) {
                ArrayList startCurves = shapeData.a;
                boolean z = shapeData.c;
                // Count the vertices needed: every rounded corner is split into two.
                int size = 0;
                // A corner is sharp when the previous curve's second control point and this
                // curve's first control point both equal the vertex; on an open path the first and
                // last vertices are never rounded. A closed square with four sharp corners needs 8
                // output vertices.
                for (int i = startCurves.size() - 1; i >= 0; i--) {
                    h93 curve = (h93) startCurves.get(i);
                    h93 previousCurve = (h93) startCurves.get(floorMod(i - 1, startCurves.size()));
                    PointF vertex = i == 0 && !z ? shapeData.b : previousCurve.c;
                    PointF inPoint = i == 0 && !z ? vertex : previousCurve.b;
                    PointF outPoint = curve.a;
                    boolean isEndOfCurve = !shapeData.c && (i == 0 || i == startCurves.size() - 1);
                    if (inPoint.equals(vertex) && outPoint.equals(vertex) && !isEndOfCurve) {
                        size += 2;
                    } else {
                        size++;
                    }
                }
                hkb cached = this.cachedShape;
                if (cached == null || cached.a.size() != size) {
                    ArrayList<h93> arrayList = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        arrayList.add(new h93());
                    }
                    this.cachedShape = new hkb(new PointF(0.0f, 0.0f), false, arrayList);
                }
                hkb result = this.cachedShape;
                // Closedness and start point are copied from the input before any rounded corner
                // moves the start.
                result.c = z;
                PointF pointF = shapeData.b;
                float f = pointF.x;
                float f2 = pointF.y;
                PointF pointF2 = result.b;
                if (pointF2 == null) {
                    result.b = new PointF();
                }
                result.b.set(f, f2);
                List list3 = result.a;
                boolean z2 = shapeData.c;
                int i2 = 0;
                // Second pass fills the cached vertices. i2 is the write index and advances two
                // for a rounded corner and one otherwise, matching the count from the first pass.
                for (int i3 = 0; i3 < curves.size(); i3++) {
                    h93 curve = (h93) curves.get(i3);
                    h93 previousCurve = (h93) curves.get(floorMod(i3 - 1, curves.size()));
                    h93 previousPreviousCurve = (h93) curves.get(floorMod(i3 - 2, curves.size()));
                    // point3 is the vertex before this one and point4 the vertex after it, giving
                    // the two edges that meet at the corner.
                    PointF pointF3 = i3 == 0 && !z2 ? shapeData.b : previousCurve.c;
                    PointF point = i3 == 0 && !z2 ? pointF3 : previousCurve.b;
                    PointF point2 = curve.a;
                    PointF point3 = previousPreviousCurve.c;
                    PointF point4 = curve.c;
                    boolean z3 = !shapeData.c && (i3 == 0 || i3 == curves.size() - 1);
                    if (point.equals(pointF3) && point2.equals(pointF3) && !z3) {
                        float f3 = pointF3.x;
                        float f4 = f3 - point3.x;
                        float f5 = pointF3.y;
                        float f6 = f5 - point3.y;
                        float f7 = point4.x - f3;
                        float f8 = point4.y - f5;
                        // Each cut is the radius as a fraction of its edge, capped at half so
                        // neighbouring corners cannot overlap: radius 10 on an edge of 40 gives
                        // 0.25, while radius 30 gives 0.5 instead of 0.75.
                        float min = Math.min(floatValue / ((float) Math.hypot(f4, f6)), 0.5f);
                        float min2 = Math.min(floatValue / ((float) Math.hypot(f7, f8)), 0.5f);
                        float f9 = pointF3.x;
                        float f10 = f93.d(point3.x, f9, min, f9);
                        float f11 = pointF3.y;
                        float f12 = f93.d(point3.y, f11, min, f11);
                        float f13 = f93.d(point4.x, f9, min2, f9);
                        float f14 = f93.d(point4.y, f11, min2, f11);
                        // Control points move 0.5519 of the way from each cut point toward the
                        // corner, the usual cubic factor for approximating a circular arc.
                        float f15 = f10 - ((f10 - f9) * 0.5519f);
                        float f16 = f12 - ((f12 - f11) * 0.5519f);
                        float f17 = f13 - ((f13 - f9) * 0.5519f);
                        float f18 = f14 - ((f14 - f11) * 0.5519f);
                        h93 previousTarget = (h93) list3.get(floorMod(i2 - 1, list3.size()));
                        h93 targetCurve = (h93) list3.get(i2);
                        // The previous output vertex now ends at the first cut point as a straight
                        // segment, and the curve written next runs from there to the second cut
                        // point.
                        previousTarget.b.set(f10, f12);
                        previousTarget.c.set(f10, f12);
                        // For the first input vertex, the path's start point moves to the first
                        // cut point too.
                        if (i3 == 0) {
                            PointF pointF4 = result.b;
                            if (pointF4 == null) {
                                result.b = new PointF();
                            }
                            result.b.set(f10, f12);
                        }
                        targetCurve.a.set(f15, f16);
                        i2++;
                        h93 nextTarget = (h93) list3.get(i2);
                        targetCurve.b.set(f17, f18);
                        targetCurve.c.set(f13, f14);
                        nextTarget.a.set(f13, f14);
                        i2++;
                    } else {
                        // Vertices that are not rounded are copied as they are: the previous
                        // output keeps its original second control point and end vertex.
                        h93 previousTarget = (h93) list3.get(floorMod(i2 - 1, list3.size()));
                        h93 targetCurve = (h93) list3.get(i2);
                        float f19 = previousCurve.b.x;
                        float f20 = previousCurve.b.y;
                        previousTarget.b.set(f19, f20);
                        previousTarget.c.set(previousCurve.c.x, previousCurve.c.y);
                        targetCurve.a.set(curve.a.x, curve.a.y);
                        i2++;
                    }
                }
                return result;
            }
        }
        return shapeData;
    }

    @Override
    public final void b(List<zo2> list, List<zo2> list2) {
    }

    @Override
    public final void g(gkb valueCallback) {
        this.roundnessAnimation.a(valueCallback);
    }
}
