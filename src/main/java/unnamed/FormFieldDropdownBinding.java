/*
 * Holds five references in public final Object fields: for the dropdown form-field layout they are
 * its root and four child views, while the other constructors reuse the same fields for unrelated
 * values. inflate builds the layout without attaching it to parent, looks up the four children one
 * after another and hands them with the root to the five-argument View constructor. The first
 * child that is absent ends the lookup, and its resource name goes into a NullPointerException.
 * The Boolean and Double constructors all end in the five-argument Boolean constructor, which
 * stores a logical AND of its two flags in textField.
 */
package unnamed;

import android.content.ContentResolver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * Binding for the layout `item_form_field_dropdown_input`; the other constructors
 * use the same five fields as a plain value holder.
 */

public final class FormFieldDropdownBinding implements LayoutBinding {
    /**
     * Shared static instance that the list-based constructor stores as rootView, so every binding
     * made that way points to this same object.
     */
    public static final CommonUtils2 FACTORY = new CommonUtils2();
    public final Object rootView;
    public final Object infoIv;
    public final Object selectText;
    public final Object textField;
    public final Object titleTv;


    public FormFieldDropdownBinding(
            ViewGroup viewGroup,
            ViewGroup anchor,
            Object iv,
            View selectText,
            View textField,
            Object titleTv
    ) {
        rootView = anchor;
        infoIv = iv;
        this.selectText = selectText;
        this.textField = textField;
        this.titleTv = titleTv;
    }

    /**
     * Fields do not match argument names here: items lands in titleTv, urlSource in infoIv, store
     * in selectText and resolver in textField, so readers must cast each field by this mapping.
     */
    public FormFieldDropdownBinding(
            ArrayList items,
            UriCursorSource urlSource,
            ObjectStore store,
            ContentResolver resolver
    ) {
        rootView = FACTORY;
        infoIv = urlSource;
        selectText = store;
        textField = resolver;
        titleTv = items;
    }

    public static FormFieldDropdownBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_form_field_dropdown_input, parent, false);

        // id always names the view being looked up, so when a lookup returns null the message
        // below reports that view; if infoIv is found but selectText is not, id is
        // R.id.selectText.
        int id = R.id.infoIv;
        ImageView infoIv = (ImageView) ViewFinder.findChildById(R.id.infoIv, root);
        if (infoIv != null) {
            id = R.id.selectText;
            MaterialAutoCompleteTextView selectText =
                    (MaterialAutoCompleteTextView) ViewFinder.findChildById(R.id.selectText, root);
            if (selectText != null) {
                id = R.id.textField;
                TextInputLayout textField = (TextInputLayout) ViewFinder.findChildById(R.id.textField, root);
                if (textField != null) {
                    id = R.id.titleTv;
                    TextView titleTv = (TextView) ViewFinder.findChildById(R.id.titleTv, root);
                    if (titleTv != null) {
                        // The inflated root must be a ConstraintLayout or this cast fails; the
                        // call resolves to the (ViewGroup, View, Object, Object, Object)
                        // constructor.
                        return new FormFieldDropdownBinding((ConstraintLayout) root, infoIv, selectText,
                                textField, titleTv);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Delegates with a null third Double and a false flag, so selectText and titleTv are null and
     * textField is false for any non-null isStatisticsBatch.
     */
    public FormFieldDropdownBinding(Boolean isStatisticsBatch, Double divisor) {
        this(isStatisticsBatch, divisor, null, false, null);
    }

    /**
     * Like the two-argument form, but titleTvId ends up in the selectText field.
     */
    public FormFieldDropdownBinding(Boolean func, Double textFieldId, Double titleTvId) {
        this(func, textFieldId, titleTvId, false, null);
    }

    public FormFieldDropdownBinding(ViewGroup viewGroup, View view, Object selectText, Object textField,
                                    Object titleTv) {
        rootView = viewGroup;
        infoIv = view;
        this.selectText = selectText;
        this.textField = textField;
        this.titleTv = titleTv;
    }

    /**
     * Both Booleans are unboxed for the AND, so a null first flag throws NullPointerException,
     * while a false first flag short-circuits and leaves the second flag unread.
     */
    public FormFieldDropdownBinding(Boolean isStatisticsBatch, Double forceExpanded, Double infoIv,
                                    Boolean selectText, Double textField) {
        rootView = isStatisticsBatch;
        this.infoIv = forceExpanded;
        this.selectText = infoIv;
        this.textField = isStatisticsBatch && selectText;
        titleTv = textField;
    }
}
