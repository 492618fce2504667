/*
 * Receives a Boolean and shows or hides one view in ShareMediaSheet's binding. Mode 0 acts on the
 * root FrameLayout, and any other mode acts on the ImageView held in the textField slot.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VisibilityCallback implements Function1 {
    public final byte mode;
    public final ShareMediaSheet owner;

    public VisibilityCallback(ShareMediaSheet shareMediaSheet, byte b) {
        this.mode = b;
        this.owner = shareMediaSheet;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        byte b = this.mode;
        ShareMediaSheet shareMediaSheet = this.owner;
        // Unboxing throws NullPointerException if a null Boolean arrives.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // 8 is View.GONE and 0 is View.VISIBLE, so false removes the view from the layout instead
        // of only hiding it.
        int i = 8;
        switch (b) {
            case 0:
                FormFieldDropdownBinding formFieldDropdownBinding = shareMediaSheet.binding;
                FrameLayout frameLayout = (FrameLayout) formFieldDropdownBinding.rootView;
                if (booleanValue) {
                    i = 0;
                }
                frameLayout.setVisibility(i);
                return Unit.INSTANCE;
            default:
                FormFieldDropdownBinding formFieldDropdownBinding2 = shareMediaSheet.binding;
                ImageView imageView = (ImageView) formFieldDropdownBinding2.textField;
                if (booleanValue) {
                    i = 0;
                }
                imageView.setVisibility(i);
                return Unit.INSTANCE;
        }
    }
}
