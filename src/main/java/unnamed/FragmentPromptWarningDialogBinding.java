package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** View binding of fragment_prompt_warning_dialog.xml. */
public final class FragmentPromptWarningDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout buttonsContainer;
    @NonNull
    public final TextView complaintTv;
    @NonNull
    public final TextView messageTv;
    @NonNull
    public final MaterialButton positiveButton;
    @NonNull
    public final MaterialButton settingsButton;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final FrameLayout toolbarWrapper;
    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentPromptWarningDialogBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout buttonsContainer, @NonNull TextView complaintTv, @NonNull TextView messageTv, @NonNull MaterialButton positiveButton, @NonNull MaterialButton settingsButton, @NonNull TextView titleTv, @NonNull FrameLayout toolbarWrapper, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.complaintTv = complaintTv;
        this.messageTv = messageTv;
        this.positiveButton = positiveButton;
        this.settingsButton = settingsButton;
        this.titleTv = titleTv;
        this.toolbarWrapper = toolbarWrapper;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPromptWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPromptWarningDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_prompt_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPromptWarningDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }
            id = R.id.complaintTv;
            TextView complaintTv = ViewBindings.findChildViewById(rootView, id);
            if (complaintTv == null) {
                break missingId;
            }
            id = R.id.messageTv;
            TextView messageTv = ViewBindings.findChildViewById(rootView, id);
            if (messageTv == null) {
                break missingId;
            }
            id = R.id.positiveButton;
            MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.settingsButton;
            MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
            if (settingsButton == null) {
                break missingId;
            }
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }
            id = R.id.toolbarWrapper;
            FrameLayout toolbarWrapper = ViewBindings.findChildViewById(rootView, id);
            if (toolbarWrapper == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentPromptWarningDialogBinding((ConstraintLayout) rootView, buttonsContainer, complaintTv, messageTv, positiveButton, settingsButton, titleTv, toolbarWrapper, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
