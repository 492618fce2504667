/*
 * Maps sign-up state values onto SignUpFragment's binding views, with the type byte choosing which
 * view a value drives. Type 0 takes a Boolean loading flag and type 1 takes helper text for the
 * input layout. Both return UnitValue.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class SignUpStateConsumer implements ValueMapper {
    public final byte type;
    public final SignUpFragment fragment;

    public SignUpStateConsumer(SignUpFragment signUpFragment, byte type) {
        this.type = type;
        this.fragment = signUpFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                // Unboxing means obj must be a non-null Boolean, and the fragment's binding must
                // be set.
                boolean booleanValue = (Boolean) obj;
                ProgressIndicatorHolder progressIndicatorHolder = this.fragment.binding;
                TextView materialButton = (MaterialButton) progressIndicatorHolder.button;
                View progressBar = (ProgressBar) progressIndicatorHolder.progress;
                // While loading, the spinner shows and the button text is blanked, and afterwards
                // the sign_up_button string is restored.
                if (booleanValue) {
                    progressBar.setVisibility(View.VISIBLE);
                    materialButton.setText("");
                } else {
                    progressBar.setVisibility(View.GONE);
                    materialButton.setText(this.fragment.getString(com.daltarel.freepik.R.string.sign_up_button));
                }
                return UnitValue.INSTANCE;
            }
            default: {
                // Any type other than 0 treats obj as helper text for the input layout.
                String str = (String) obj;
                ProgressIndicatorHolder progressIndicatorHolder = this.fragment.binding;
                ((TextInputLayout) progressIndicatorHolder.inputLayout).setHelperText(str);
                return UnitValue.INSTANCE;
            }
        }
    }
}
