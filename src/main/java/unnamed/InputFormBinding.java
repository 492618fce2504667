/*
 * Holds the views of an input form: the root constraint layout, a text view, a text input and the
 * layout that wraps the input.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputFormBinding implements ViewBinding2 {

    public final TextView textView;
    public final ConstraintLayout root;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    public InputFormBinding(ConstraintLayout constraintLayout, TextView textView, TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        this.root = constraintLayout;
        this.textView = textView;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
    }

    /**
     * Takes the same four views in a different argument order. The differing parameter types let
     * both constructors exist side by side, and the fields end up the same whichever is used.
     */
    public InputFormBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView) {
        this.root = constraintLayout;
        this.editText = textInputEditText;
        this.inputLayout = textInputLayout;
        this.textView = textView;
    }
}
