/*
 * One click listener class that serves two kinds of info button; the constructor used sets kind,
 * and onClick switches on it. Kind 0 hands the click to FormFieldActions together with the host's
 * value at click time. Kind 1 builds and shows an info dialog from a form field's title, a
 * description and an image URL.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClickActionListener2 implements View.OnClickListener {

    /**
     * Set only by the constructors: 0 for the form-actions path, 1 for the dialog path.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final Object owner;
    public final String text;

    public ClickActionListener2(FormFragmentHost formFragmentHost, FormFieldActions.FormFieldConfig formFieldConfig, FormFieldActions formFieldActions, String str) {
        this.kind = (byte) 0;
        this.target = formFieldActions;
        this.payload = formFieldConfig;
        this.owner = formFragmentHost;
        this.text = str;
    }

    /**
     * In this form text holds the description (str) and payload holds the image URL (str2), the
     * reverse of their parameter order.
     */
    public ClickActionListener2(FormField formField, String str, String str2, ClickFragment clickFragment) {
        this.kind = (byte) 1;
        this.target = formField;
        this.text = str;
        this.payload = str2;
        this.owner = clickFragment;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        Object obj = this.owner;
        Object obj2 = this.payload;
        String str = this.text;
        Object obj3 = this.target;
        switch (b) {
            case 0:
                FormFieldActions actions = (FormFieldActions) obj3;
                FormFieldActions.FormFieldConfig formFieldConfig = (FormFieldActions.FormFieldConfig) obj2;
                FormFragmentHost formFragmentHost = (FormFragmentHost) obj;
                // getCurrentValue is read at click time, not when the listener is built, so the
                // handler gets the field's latest value.
                actions.onFieldInfoClicked(formFieldConfig, formFragmentHost, str, formFragmentHost.getCurrentValue());
                return;
            // Any kind other than 0 lands here; only 0 and 1 are ever set.
            default:
                FormField formField = (FormField) obj3;
                String str2 = (String) obj2;
                Fragment fragment = (Fragment) ((ClickFragment) obj);
                String str3 = formField.title;
                // A missing title becomes "" so the dialog never gets a null title argument.
                if (str3 == null) {
                    str3 = "";
                }
                FormFieldInfoDialog formFieldInfoDialog = new FormFieldInfoDialog();
                formFieldInfoDialog.setArguments(ArgumentUtils.bundleOf(new Pair2("arg_title", str3), new Pair2("arg_description", str), new Pair2("arg_image_url", str2)));
                // The dialog is shown through the parent fragment manager under a fixed tag.
                formFieldInfoDialog.show(fragment.getParentFragmentManager(), "FormFieldInfoDialogFragment");
                return;
        }
    }
}
