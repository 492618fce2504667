/*
 * Builds and caches an ellipse outline for an animated shape. The constructor creates size and
 * position animations from the spec, registers them with the layer and listens to them, and
 * setContents also listens to trims that act simultaneously. getPath rebuilds the path from the
 * current animated values only after invalidate has marked it stale, centres it on the animated
 * position and hands it to pathBuilder last.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class EllipseShapeContent implements PathProvider, KeyframeAnimation.UpdateListener, KeyPathResolvable {
    /**
     * Cache flag for path: false after invalidate, true after getPath rebuilds, so repeated draws
     * reuse one Path until a listened-to value changes.
     */
    public boolean pathValid;
    public final EllipseSpec shapeData;
    public final KeyframeAnimation<?, PointF> position;
    public final LottieContext drawable;
    public final String name;
    public final ChoiceListAlt size;
    public final Path path = new Path();
    public final TrimPathGroup pathBuilder = new TrimPathGroup();

    public EllipseShapeContent(LottieContext drawable, DrawingLayer layer, EllipseSpec shapeData) {
        this.name = shapeData.name;
        this.drawable = drawable;
        KeyframeAnimation sizeAnimation = shapeData.size.createAnimation();
        // The size animation must be a ChoiceListAlt, or this cast throws ClassCastException.
        this.size = (ChoiceListAlt) sizeAnimation;
        this.position = shapeData.position.createAnimation();
        this.shapeData = shapeData;
        layer.addAnimation(sizeAnimation);
        layer.addAnimation(this.position);
        sizeAnimation.addUpdateListener(this);
        this.position.addUpdateListener(this);
    }

    @Override
    public void invalidate() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<DrawContent> list, List<DrawContent> list2) {
        // The list must be an ArrayList or the cast throws, and list2 is not read; only trims
        // whose type is SIMULTANEOUSLY are kept, and this object is added as a listener to each.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            DrawContent content = list.get(i);
            if ((content instanceof TrimContent) && ((TrimContent) content).type == ((TrimSpec.Mode) null).SIMULTANEOUSLY) {
                this.pathBuilder.trimPaths.add((TrimContent) content);
                ((TrimContent) content).addListener(this);
            }
        }
    }

    @Override
    public void resolveKeyPath(RouteMatchState keyPath, int depth, ArrayList list, RouteMatchState currentPartialKeyPath) {
        KeyPathUtils.collectMatching(keyPath, depth, list, currentPartialKeyPath, this);
    }

    @Override
    public void addValueCallback(ColorSpaceConstants callback, Object obj) {
        // Keys are matched by identity against the AnimatedProperties constants; any other key is
        // ignored.
        if (obj == AnimatedProperties.ELLIPSE_SIZE) {
            this.size.setValueCallback(callback);
        } else if (obj == AnimatedProperties.POSITION) {
            this.position.setValueCallback(callback);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        // A hidden shape yields an empty path that is still cached as valid.
        if (this.shapeData.hidden) {
            this.pathValid = true;
            return this.path;
        }
        PointF pointF = (PointF) this.size.getValue();
        // Example: size 100 by 60 gives halfWidth 50, halfHeight 30, controlX about 27.61 and
        // controlY about 16.57.
        float halfWidth = pointF.x / 2.0f;
        float halfHeight = pointF.y / 2.0f;
        // Bezier control-point factor for approximating a quarter ellipse
        float controlX = halfWidth * 0.55228f;
        float controlY = halfHeight * 0.55228f;
        this.path.reset();
        // Both branches start at the top point (0, -halfHeight) and join four quarter curves; the
        // reversed one visits left, bottom, right, the other right, bottom, left, so only the
        // winding direction differs.
        if (this.shapeData.reversed) {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f - controlX, -halfHeight, -halfWidth, 0.0f - controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f + controlY, 0.0f - controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f + controlX, halfHeight, halfWidth, 0.0f + controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f - controlY, 0.0f + controlX, -halfHeight, 0.0f, -halfHeight);
        } else {
            this.path.moveTo(0.0f, -halfHeight);
            this.path.cubicTo(0.0f + controlX, -halfHeight, halfWidth, 0.0f - controlY, halfWidth, 0.0f);
            this.path.cubicTo(halfWidth, 0.0f + controlY, 0.0f + controlX, halfHeight, 0.0f, halfHeight);
            this.path.cubicTo(0.0f - controlX, halfHeight, -halfWidth, 0.0f + controlY, -halfWidth, 0.0f);
            this.path.cubicTo(-halfWidth, 0.0f - controlY, 0.0f - controlX, -halfHeight, 0.0f, -halfHeight);
        }
        PointF pointF2 = (PointF) this.position.getValue();
        // The curves are drawn around the origin, so the offset moves the centre to the animated
        // position; with position (200, 100) the example ellipse spans x 150 to 250 and y 70 to
        // 130.
        this.path.offset(pointF2.x, pointF2.y);
        this.path.close();
        // Runs after the offset so pathBuilder receives the path in its final place.
        this.pathBuilder.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
