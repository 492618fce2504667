/*
 * A view binding for an edit-field row that holds four views: a root LinearLayout, an icon, a text
 * input and a label. The constructor only stores them in final fields, so each view must be looked
 * up before the binding is built.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFieldBinding implements ViewBinding2 {
    public final LinearLayout layoutRoot;

    public final ImageView iconView;

    public final TextInputEditText inputField;

    public final TextView labelView;

    public EditFieldBinding(LinearLayout layoutRoot, ImageView iconView, TextInputEditText inputField, TextView labelView) {
        this.layoutRoot = layoutRoot;
        this.iconView = iconView;
        this.inputField = inputField;
        this.labelView = labelView;
    }
}
