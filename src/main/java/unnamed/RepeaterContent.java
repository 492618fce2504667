/*
 * Draws the contents that come before it in a shape list several times, each copy under its own
 * repeater transform. modifyAll moves those earlier contents out of the caller's list into a
 * private ContentGroup. setContents, resolveKeyPath, getBounds, getPath and draw read that group
 * without a null check, so modifyAll must run first. getPath and draw loop over the animated copy
 * count and shift each index by the animated offset. A change to the copies, offset or transform
 * animations invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements Content, PathContent, ListModifier, BaseKeyframeAnimation.AnimationListener, KeyPathElement {
    public final BaseLayer layer;
    public final FloatKeyframeAnimation copies;
    public final boolean hidden;
    public final LottieContext drawable;
    /**
     * Null until modifyAll runs; once set, it is never replaced.
     */
    public ContentGroup group;
    public final FloatKeyframeAnimation offset;
    public final TransformKeyframeAnimation transform;
    public final String name;
    /**
     * Reused for every copy, and shared by getPath and draw, so those two calls must not run at
     * the same time.
     */
    public final Matrix tmpMatrix = new Matrix();
    /**
     * getPath returns this object and rebuilds it on each call, so a caller that holds an earlier
     * result sees it change.
     */
    public final Path path = new Path();

    /**
     * Registers the copies, offset and transform animations on the layer and listens to each one,
     * so a change in any of them reaches onValueChanged.
     */
    public RepeaterContent(LottieContext lottieContext, BaseLayer baseLayer, RepeaterShape repeaterShape) {
        this.drawable = lottieContext;
        this.layer = baseLayer;
        this.name = repeaterShape.name;
        this.hidden = repeaterShape.hidden;
        FloatKeyframeAnimation copiesAnimation = repeaterShape.copies.createAnimation();
        this.copies = copiesAnimation;
        baseLayer.addAnimation(copiesAnimation);
        copiesAnimation.addUpdateListener(this);
        FloatKeyframeAnimation offsetAnimation = repeaterShape.offset.createAnimation();
        this.offset = offsetAnimation;
        baseLayer.addAnimation(offsetAnimation);
        offsetAnimation.addUpdateListener(this);
        this.transform = new TransformKeyframeAnimation(repeaterShape.transform);
        this.transform.addAnimationsToLayer(baseLayer);
        this.transform.addListener(this);
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<StateBase> list, List<StateBase> list2) {
        this.group.setContents(list, list2);
    }

    @Override
    public final void resolveKeyPath(RouteMatchState routeMatchState, int i, ArrayList arrayList, RouteMatchState routeMatchState2) {
        // Matches this content itself first, then each grouped content that can be addressed by a
        // key path, passing the same depth and result list along.
        GeometryUtils.collectMatching(routeMatchState, i, arrayList, routeMatchState2, this);
        for (int i2 = 0; i2 < this.group.contents.size(); i2++) {
            StateBase content = (StateBase) this.group.contents.get(i2);
            if (content instanceof KeyPathElement) {
                GeometryUtils.collectMatching(routeMatchState, i, arrayList, routeMatchState2, (KeyPathElement) content);
            }
        }
    }

    @Override
    public final void addValueCallback(LoggerAdapter loggerAdapter, Object obj) {
        // The transform gets the first claim on the property. The copies and offset properties are
        // checked only if the transform declines it, and any other property is ignored.
        if (this.transform.applyValueCallback(loggerAdapter, obj)) {
            return;
        }
        if (obj == LottieProperty.REPEATER_COPIES) {
            this.copies.setValueCallback(loggerAdapter);
        } else if (obj == LottieProperty.REPEATER_OFFSET) {
            this.offset.setValueCallback(loggerAdapter);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        this.group.getBounds(rectF, matrix, z);
    }

    @Override
    public final void modifyAll(ListIterator<StateBase> listIterator) {
        // Runs at most once; after the group exists, later calls leave the list untouched.
        if (this.group != null) {
            return;
        }
        // Move back to this content, then take every content before it into the repeated group.
        while (listIterator.hasPrevious() && listIterator.previous() != this) {
        }
        ArrayList arrayList = new ArrayList();
        while (listIterator.hasPrevious()) {
            arrayList.add(listIterator.previous());
            listIterator.remove();
        }
        // Contents were collected walking backwards, so reversing them restores their original
        // drawing order.
        Collections.reverse(arrayList);
        this.group = new ContentGroup(this.drawable, this.layer, "Repeater", this.hidden, arrayList, null);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        Path path = this.group.getPath();
        Path path2 = this.path;
        path2.reset();
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        // Example: copies 3.7 and offset 0.5 truncate to 3 copies at transform positions 2.5, 1.5
        // and 0.5, added last to first; a copy count below 1 leaves the path empty.
        for (int i = ((int) floatValue) - 1; i >= 0; i--) {
            Matrix matrix = this.transform.getRepeaterMatrix(i + floatValue2);
            Matrix matrix2 = this.tmpMatrix;
            matrix2.set(matrix);
            path2.addPath(path, matrix2);
        }
        return path2;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowParams shadowParams) {
        float floatValue = ((Float) this.copies.getValue()).floatValue();
        float floatValue2 = ((Float) this.offset.getValue()).floatValue();
        TransformKeyframeAnimation transformAnimation = this.transform;
        // Both opacities are divided by 100, treating them as percentages that become factors from
        // 0 to 1.
        float floatValue3 = transformAnimation.startOpacity.getValue().floatValue() / 100.0f;
        float floatValue4 = transformAnimation.endOpacity.getValue().floatValue() / 100.0f;
        // Each copy starts from the incoming matrix and prepends its own repeater matrix, so the
        // repeat transform is applied before the parent transform.
        for (int i2 = ((int) floatValue) - 1; i2 >= 0; i2--) {
            Matrix matrix2 = this.tmpMatrix;
            matrix2.set(matrix);
            float f = i2;
            matrix2.preConcat(transformAnimation.getRepeaterMatrix(f + floatValue2));
            // The fraction index divided by the untruncated copy count picks the point between the
            // start and end opacity, and that point scales the parent alpha. For example, copy 2
            // of 4 uses 2/4 = 0.5, while copy 2 of 3.5 uses 2/3.5.
            this.group.draw(canvas, matrix2, (int) (GeometryUtils.lerp(floatValue3, floatValue4, f / floatValue) * i), shadowParams);
        }
    }
}
