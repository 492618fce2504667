/*
 * Immutable description of a rectangle shape made of a name, position, size, corner radius and
 * hidden flag. createContent turns the description into a RectangleContent bound to the given host
 * and layer, and that content receives this model as its source.
 */
package unnamed;

import android.graphics.PointF;

public final class RectangleShape
implements ContentModel {
    public final String name;
    public final KeySelector<PointF, PointF> position;
    public final KeySelector<PointF, PointF> size;
    public final FloatValue cornerRadius;
    public final boolean hidden;

    public RectangleShape(String name, KeySelector position, AnimatablePoint size, FloatValue cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    @Override
    public final Content createContent(AnimationHost host, LottieComposition lottieComposition, Layer layer) {
        RectangleContent content = new RectangleContent(host, layer, this);
        return content;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RectangleShape{position=");
        stringBuilder.append(this.position);
        stringBuilder.append(", size=");
        stringBuilder.append(this.size);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
