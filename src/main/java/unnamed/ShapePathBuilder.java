/*
 * Builds the outline of a shape into a caller's Path from a model's four corner and four edge
 * treatments. Each corner is built in its own local frame and placed by a matrix that moves it to
 * a bounds corner and turns it by a multiple of 90 degrees. Each edge is placed from the mapped
 * end of the corner before it. A first pass places all four corners; a second traces corner, edge,
 * corner, edge, and edges that meet a corner go into a separate path that is unioned in at the
 * end. Scratch paths, points and matrices are reused fields, so an instance serves one thread at a
 * time.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    public static final class InstanceHolder {
        public static final ShapePathBuilder instance = new ShapePathBuilder();
    }

    /**
     * Index i means the same corner in all three arrays; edgeTransforms[i] places the edge that
     * follows corner i.
     */
    public final ShapePath[] cornerPaths;
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final PointF tmpPoint;
    public final Path edgePath;
    public final Path boundsPath;
    public final ShapePath edgeShape;
    public final float[] cornerPoints;
    public final float[] edgePoints;
    public final Path clipPath;
    public final Path intersectPath;

    public ShapePathBuilder() {
        super();
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.tmpPoint = new PointF();
        this.edgePath = new Path();
        this.boundsPath = new Path();
        this.edgeShape = new ShapePath();
        this.cornerPoints = new float[2];
        this.edgePoints = new float[2];
        this.clipPath = new Path();
        this.intersectPath = new Path();
        int i;
        for(i = 0; i < 4; ++i) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * Clears the output path and fills it with the outline inside bounds. A non-null cornerSizes
     * needs four entries, in corner index order, which replace the model's sizes with fixed sizes.
     * With a listener, the owning drawable's shadow operations for corner i and edge i are
     * replaced, and its shadow flag bits i and i + 4 are cleared.
     */
    public final void buildPath(ShapeAppearanceModel model, float[] cornerSizes, float interpolation, RectF bounds, ShadowedShapeDrawable.PathListener listener, Path path) {
        path.rewind();
        this.edgePath.rewind();
        this.boundsPath.rewind();
        this.boundsPath.addRect(bounds, Path.Direction.CW);
        int index;
        // corner i sits at top-right, bottom-right, bottom-left, top-left in turn
        for(index = 0; index < 4; ++index) {
            CornerSize cornerSize;
            if(cornerSizes == null) {
                if(index != 1) {
                    if(index != 2) {
                        if(index != 3) {
                            cornerSize = model.topRightCornerSize;
                        }
                        else {
                            cornerSize = model.topLeftCornerSize;
                        }
                    }
                    else {
                        cornerSize = model.bottomLeftCornerSize;
                    }
                }
                else {
                    cornerSize = model.bottomRightCornerSize;
                }
            }
            else {
                cornerSize = new FixedCornerSize(cornerSizes[index]);
            }

            CornerTreatment treatment;
            if(index != 1) {
                if(index != 2) {
                    if(index != 3) {
                        treatment = model.topRightCorner;
                    }
                    else {
                        treatment = model.topLeftCorner;
                    }
                }
                else {
                    treatment = model.bottomLeftCorner;
                }
            }
            else {
                treatment = model.bottomRightCorner;
            }

            ShapePath cornerPath = this.cornerPaths[index];
            treatment.buildCorner(cornerPath, interpolation, cornerSize.resolve(bounds));
            // Index 0 gives 90 degrees, 1 gives 180, 2 gives 270 and 3 gives 0, which turns each
            // corner's local frame toward its bounds corner.
            float angle = (index + 1) % 4 * 90;
            this.cornerTransforms[index].reset();
            PointF point = this.tmpPoint;
            if(index != 1) {
                if(index != 2) {
                    if(index != 3) {
                        point.set(bounds.right, bounds.top);
                    }
                    else {
                        point.set(bounds.left, bounds.top);
                    }
                }
                else {
                    point.set(bounds.left, bounds.bottom);
                }
            }
            else {
                point.set(bounds.right, bounds.bottom);
            }

            // setTranslate followed by preRotate rotates a local point about the origin first and
            // then moves it. At index 0, a point (x, y) lands at (right - y, top + x).
            this.cornerTransforms[index].setTranslate(point.x, point.y);
            this.cornerTransforms[index].preRotate(angle);
            ShapePath corner = this.cornerPaths[index];
            // The mapped end of the corner becomes the origin of the edge that follows, and that
            // edge gets the same rotation.
            this.cornerPoints[0] = corner.endX;
            this.cornerPoints[1] = corner.endY;
            this.cornerTransforms[index].mapPoints(this.cornerPoints);
            this.edgeTransforms[index].reset();
            this.edgeTransforms[index].setTranslate(this.cornerPoints[0], this.cornerPoints[1]);
            this.edgeTransforms[index].preRotate(angle);
        }

        int next;
        // This pass runs only after every corner is placed, because each edge reads the start of
        // the next corner, with index 3 wrapping to corner 0.
        for(index = 0; index < 4; index = next) {
            ShapePath corner = this.cornerPaths[index];
            this.cornerPoints[0] = corner.startX;
            this.cornerPoints[1] = corner.startY;
            this.cornerTransforms[index].mapPoints(this.cornerPoints);
            // The first corner starts the subpath; each later corner is joined by a straight line
            // from the previous edge.
            if(index == 0) {
                path.moveTo(this.cornerPoints[0], this.cornerPoints[1]);
            }
            else {
                path.lineTo(this.cornerPoints[0], this.cornerPoints[1]);
            }

            this.cornerPaths[index].applyToPath(this.cornerTransforms[index], path);
            if(listener != null) {
                ShapePath cornerPath = this.cornerPaths[index];
                Matrix transform = this.cornerTransforms[index];
                ShadowedShapeDrawable drawable = listener.outer;
                BitSet shadowFlags = drawable.shadowFlags;
                shadowFlags.set(index, false);
                ShapePath.ShadowOperation[] cornerOperations = drawable.cornerShadowOperations;
                cornerPath.addConnectingShadow(cornerPath.endShadowAngle);
                // The matrix and the operation list are copied, so later resets of the reused
                // transforms and shapes do not change what the drawable keeps.
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(cornerPath.shadowOperations);
                cornerOperations[index] = new TransformedShadowOperation(operations, transformCopy);
            }

            next = index + 1;
            int nextIndex = next % 4;
            ShapePath current = this.cornerPaths[index];
            this.cornerPoints[0] = current.endX;
            this.cornerPoints[1] = current.endY;
            this.cornerTransforms[index].mapPoints(this.cornerPoints);
            ShapePath nextCorner = this.cornerPaths[nextIndex];
            this.edgePoints[0] = nextCorner.startX;
            this.edgePoints[1] = nextCorner.startY;
            this.cornerTransforms[nextIndex].mapPoints(this.edgePoints);
            // Edge length is the gap from this corner's mapped end to the next corner's mapped
            // start, less 0.001 and never below 0. An end at (100, 10) and a next start at (100,
            // 50) give 39.999.
            float edgeLength = Math.max((float)Math.hypot(this.cornerPoints[0] - this.edgePoints[0], this.cornerPoints[1] - this.edgePoints[1]) - 0.001f, 0f);
            ShapePath cornerEnd = this.cornerPaths[index];
            this.cornerPoints[0] = cornerEnd.endX;
            this.cornerPoints[1] = cornerEnd.endY;
            this.cornerTransforms[index].mapPoints(this.cornerPoints);
            // For indices 0 and 2, the right and left edges, this is the vertical distance from
            // the bounds center; for 1 and 3 it is the horizontal distance.
            float centerDistance = index != 1 && index != 3 ? Math.abs(bounds.centerY() - this.cornerPoints[1]) : Math.abs(bounds.centerX() - this.cornerPoints[0]);
            // All four edges share edgeShape, so it is reset before each one is built.
            this.edgeShape.reset(0f, 0f, 270f, 0f);
            EdgeTreatment edge;
            if(index != 1) {
                if(index != 2) {
                    if(index != 3) {
                        edge = model.rightEdge;
                    }
                    else {
                        edge = model.topEdge;
                    }
                }
                else {
                    edge = model.leftEdge;
                }
            }
            else {
                edge = model.bottomEdge;
            }

            edge.buildEdge(edgeLength, centerDistance, interpolation, this.edgeShape);
            this.clipPath.reset();
            this.edgeShape.applyToPath(this.edgeTransforms[index], this.clipPath);
            // An edge goes straight into the output only when it does not force intersection and
            // its placed outline meets neither neighbouring corner.
            if(!edge.forcesIntersection() && !this.hasVisibleIntersection(this.clipPath, index) && !this.hasVisibleIntersection(this.clipPath, nextIndex)) {
                this.edgeShape.applyToPath(this.edgeTransforms[index], path);
            }
            else {
                // edges that overlap a corner are drawn separately and merged at the end
                this.clipPath.op(this.clipPath, this.boundsPath, Path.Op.DIFFERENCE);
                this.cornerPoints[0] = this.edgeShape.startX;
                this.cornerPoints[1] = this.edgeShape.startY;
                this.edgeTransforms[index].mapPoints(this.cornerPoints);
                // Each such edge opens its own subpath in edgePath at its mapped start point.
                this.edgePath.moveTo(this.cornerPoints[0], this.cornerPoints[1]);
                this.edgeShape.applyToPath(this.edgeTransforms[index], this.edgePath);
            }

            if(listener != null) {
                Matrix transform = this.edgeTransforms[index];
                ShadowedShapeDrawable drawable = listener.outer;
                // Edge flags use bits 4 to 7, after the four corner bits.
                drawable.shadowFlags.set(index + 4, false);
                ShapePath.ShadowOperation[] edgeOperations = drawable.edgeShadowOperations;
                this.edgeShape.addConnectingShadow(this.edgeShape.endShadowAngle);
                Matrix transformCopy = new Matrix(transform);
                ArrayList operations = new ArrayList<>(this.edgeShape.shadowOperations);
                edgeOperations[index] = new TransformedShadowOperation(operations, transformCopy);
            }
        }

        // Both paths are closed before the union, and the union is skipped when no edge was moved
        // into edgePath.
        path.close();
        this.edgePath.close();
        if(!this.edgePath.isEmpty()) {
            path.op(this.edgePath, Path.Op.UNION);
        }
    }

    /**
     * Places the corner at index into intersectPath and intersects the given path with it in
     * place, so the argument is changed. Returns true exactly when the bounds of that intersection
     * are non-empty.
     */
    public final boolean hasVisibleIntersection(Path path, int index) {
        this.intersectPath.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], this.intersectPath);
        RectF rect = new RectF();
        path.computeBounds(rect, true);
        this.intersectPath.computeBounds(rect, true);
        path.op(this.intersectPath, Path.Op.INTERSECT);
        path.computeBounds(rect, true);
        return !rect.isEmpty() || rect.width() > 1f && rect.height() > 1f;
    }

    /**
     * The main thread shares the single lazily created instance, while any other thread gets a new
     * one, because the reused scratch fields cannot serve two threads at once.
     */
    public static ShapePathBuilder obtain() {
        ShapePathBuilder builder;
        if(Looper.getMainLooper().getThread() == Thread.currentThread()) {
            builder = ShapePathBuilder.InstanceHolder.instance;
        }
        else {
            builder = new ShapePathBuilder();
        }

        return builder;
    }
}
