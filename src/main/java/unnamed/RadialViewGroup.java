/*
 * Lays out the children of a ConstraintLayout on circles around a center view, over a white
 * background with rounded corners. Children are grouped by a level tag. Each group is spread at
 * equal angles on a circle whose radius comes from a styled attribute and is shrunk for level 2.
 * Layout runs once after inflation and again after any child is added or removed, through a single
 * posted runnable, so several changes in one frame lead to one pass.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RadialViewGroup extends ConstraintLayout {

    /**
     * Kept as a field so setBackgroundColor can recolor its fill instead of replacing the
     * background.
     */
    public final ShapeBackgroundDrawable backgroundDrawable;
    /**
     * Outer circle radius in pixels, read from the styled attribute; it is 0 when the attribute is
     * unset.
     */
    public int circleRadius;
    /**
     * One shared instance, so removeCallbacks can find and drop a pending pass before another is
     * posted.
     */
    public final Runnable layoutRunnable;

    public RadialViewGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RadialViewGroup(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        this.backgroundDrawable = new ShapeBackgroundDrawable();
        FractionCornerSize cornerSize = new FractionCornerSize(0.5f);
        // The shape model is replaced by a copy with corner size 0.5, not edited in place.
        this.backgroundDrawable.setShapeAppearanceModel(this.backgroundDrawable.drawableState.shapeAppearanceModel.withCornerSize(cornerSize));
        // -1 is the ARGB int for opaque white.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(-1));
        setBackground(this.backgroundDrawable);
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableResourceIds.LayerAttrs, i, 0);
        // Index 0 of the styled array is read as the radius; a missing attribute gives 0, which
        // puts every child on the center.
        this.circleRadius = typedArrayObtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.layoutRunnable = this::arrangeChildrenInCircle;
        typedArrayObtainStyledAttributes.recycle();
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // Children without an id (-1 is View.NO_ID) get a generated one, because the constraint
        // set looks views up by id.
        if (view.getId() == -1) {
            view.setId(View.generateViewId());
        }
        // While detached there is no handler and nothing is posted; onFinishInflate arranges the
        // children inflated from XML.
        Handler handler = getHandler();
        if (handler != null) {
            Runnable taskDispatcher = this.layoutRunnable;
            // Removing any pending run first merges several adds in one frame into a single pass.
            handler.removeCallbacks(taskDispatcher);
            handler.post(taskDispatcher);
        }
    }

    public void arrangeChildrenInCircle() {
        androidx.constraintlayout.widget.c constraintSet = new androidx.constraintlayout.widget.c();
        constraintSet.d(this);
        HashMap map = new HashMap();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The center view and any child tagged "skip" are left out of the circle.
            if (childAt.getId() != R.id.circle_center && !"skip".equals(childAt.getTag())) {
                Integer tag = (Integer) childAt.getTag(R.id.material_clock_level);
                // Untagged children default to level 1, the outer circle.
                if (tag == null) {
                    tag = 1;
                }
                if (!map.containsKey(tag)) {
                    map.put(tag, new ArrayList());
                }
                ((List) map.get(tag)).add(childAt);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            List list = (List) entry.getValue();
            int level = ((Integer) entry.getKey()).intValue();
            int radius = this.circleRadius;
            // Children on the inner level sit on a smaller circle.
            if (level == 2) {
                // For example, a radius of 300 px gives Math.round(198.0) = 198 px for level 2.
                radius = Math.round(radius * 0.66f);
            }
            // The angle starts at 0 for each level and grows by 360 divided by the group size, so
            // a group of 4 is placed at 0, 90, 180 and 270.
            float f = 0.0f;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                androidx.constraintlayout.widget.c.b layout = constraintSet.j(((View) it.next()).getId()).d;
                layout.z = R.id.circle_center;
                layout.A = radius;
                layout.B = f;
                f += 360.0f / list.size();
            }
        }
        constraintSet.a(this);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Covers the children added during inflation, when addView posted nothing.
        arrangeChildrenInCircle();
    }

    @Override // android.view.ViewGroup
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            Runnable taskDispatcher = this.layoutRunnable;
            handler.removeCallbacks(taskDispatcher);
            handler.post(taskDispatcher);
        }
    }

    @Override // android.view.View
    public final void setBackgroundColor(int i) {
        // Only the fill of the rounded drawable changes, so the shape stays; the default View
        // behaviour would replace the whole background.
        this.backgroundDrawable.setFillColor(ColorStateList.valueOf(i));
    }
}
