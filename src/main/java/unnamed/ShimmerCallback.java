/*
 * Runs one of two updates on a toggle binder's views, chosen by the kind byte: kind 0 shows or
 * hides the skeleton's shimmer layout for a boolean, and any other kind sets the label text from a
 * LabelText resolved to a string resource.
 */
package unnamed;

import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerCallback implements OneArgFunction {
    public final byte kind;
    public final ToggleBinder owner;

    public ShimmerCallback(ToggleBinder toggleBinder, byte b) {
        this.kind = b;
        this.owner = toggleBinder;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        ToggleBinder binder = this.owner;
        switch (b) {
            case 0: {
                boolean visible = (Boolean) obj;
                ButtonHolder buttonHolder = binder.binding;
                buttonHolder.getClass();
                ViewVisibility.setVisible((ShimmerFrameLayout) ((SkeletonBinding) buttonHolder.skeleton).shimmerLayout, visible);
                return UnitValue.INSTANCE;
            }
            default: {
                LabelText labelText = (LabelText) obj;
                labelText.getClass();
                ButtonHolder buttonHolder = binder.binding;
                buttonHolder.getClass();
                ((TextView) buttonHolder.label).setText(binder.getString(TextResources.resolve(labelText)));
                return UnitValue.INSTANCE;
            }
        }
    }
}
