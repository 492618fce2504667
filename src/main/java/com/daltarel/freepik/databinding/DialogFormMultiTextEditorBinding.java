package com.daltarel.freepik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/dialog_form_multi_text_editor.xml: the form's text editor dialog: the text field with cancel and confirm buttons.
 */
public final class DialogFormMultiTextEditorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextInputEditText editorEt;

    @NonNull
    public final MaterialButton cancelBtn;

    @NonNull
    public final MaterialButton confirmBtn;

    public DialogFormMultiTextEditorBinding(@NonNull FrameLayout rootView, @NonNull TextInputEditText editorEt, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton confirmBtn) {
        this.rootView = rootView;
        this.editorEt = editorEt;
        this.cancelBtn = cancelBtn;
        this.confirmBtn = confirmBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFormMultiTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFormMultiTextEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_form_multi_text_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFormMultiTextEditorBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.editorEt;
        TextInputEditText editorEt = ViewBindings.findChildViewById(rootView, id);
        if (editorEt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cancelBtn;
        MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
        if (cancelBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.confirmBtn;
        MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
        if (confirmBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DialogFormMultiTextEditorBinding((FrameLayout) rootView, editorEt, cancelBtn, confirmBtn);
    }
}
