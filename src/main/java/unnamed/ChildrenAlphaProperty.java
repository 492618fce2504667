/*
 * Animatable "childrenAlpha" float property for a ViewGroup. set stores the value as a view tag
 * and copies it to each current child's alpha. get reads the tag back, or gives 1.0 when none was
 * stored.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import com.daltarel.freepik.R;

public final class ChildrenAlphaProperty extends Property {
    public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty(Float.class, "childrenAlpha");

    public ChildrenAlphaProperty(Class type, String str) {
        super(type, str);
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        // An untagged group reports 1.0, which is the alpha of fully opaque children.
        Float alpha = (Float) ((ViewGroup) obj).getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return alpha;
        }
        return Float.valueOf(1.0f);
    }

    @Override // android.util.Property
    public final void set(Object obj, Object value) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Float alpha = (Float) value;
        float floatValue = alpha.floatValue();
        // Only children present now are changed; a child added later keeps its own alpha. A null
        // value throws when it is unboxed above.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }
}
