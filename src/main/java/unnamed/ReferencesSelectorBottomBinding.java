/*
 * Holds the views of an inflated layout in generically typed fields. inflate builds it from the
 * references_selector_bottom_fragment layout. It checks each required child in turn and throws
 * with the resource name of the first one missing. titleTv and topGuide are checked but not
 * stored. The second constructor fills the same fields from a coordinator layout, an image, a text
 * view and a toolbar, so the field names match their views only for the first constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

public final class ReferencesSelectorBottomBinding implements LayoutBinding {
    public final View counterTv;
    public final View handleBar;
    public final View recyclerView;
    public final ViewGroup rootView;
    public final Object rootObject;

    public static ReferencesSelectorBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.references_selector_bottom_fragment, viewGroup, false);
        // i always holds the ID being checked, so the exception names the first one not found, in
        // the order counterTv, handleBar, recyclerView, titleTv, topGuide.
        int i = R.id.counterTv;
        TextView textView = (TextView) ViewBindingUtils.findChildViewById(R.id.counterTv, inflate);
        if (textView != null) {
            i = R.id.handleBar;
            View h = ViewBindingUtils.findChildViewById(R.id.handleBar, inflate);
            if (h != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewBindingUtils.findChildViewById(R.id.recyclerView, inflate);
                if (recyclerView != null) {
                    // The root is cast before the last two checks, so a root of another type
                    // throws ClassCastException instead of the missing-view error.
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    if (((TextView) ViewBindingUtils.findChildViewById(R.id.titleTv, inflate)) == null) {
                        i = R.id.titleTv;
                    } else if (((Guideline) ViewBindingUtils.findChildViewById(R.id.topGuide, inflate)) != null) {
                        // The ConstraintLayout root fills both rootView and rootObject.
                        return new ReferencesSelectorBottomBinding(textView, h, recyclerView, constraintLayout, constraintLayout);
                    } else {
                        i = R.id.topGuide;
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and reported as a NullPointerException
        // carrying the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public ReferencesSelectorBottomBinding(View view, View view2, View view3, ViewGroup viewGroup, Object obj) {
        this.rootView = viewGroup;
        this.counterTv = view;
        this.handleBar = view2;
        this.recyclerView = view3;
        this.rootObject = obj;
    }

    /**
     * By position, the image fills counterTv, the text view fills handleBar, the toolbar fills
     * recyclerView, and the second coordinator layout fills rootObject.
     */
    public ReferencesSelectorBottomBinding(CoordinatorLayout coordinatorLayout, ShapeableImageView shapeableImageView, TextView textView, CoordinatorLayout coordinatorLayout2, MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.counterTv = shapeableImageView;
        this.handleBar = textView;
        this.rootObject = coordinatorLayout2;
        this.recyclerView = materialToolbar;
    }
}
