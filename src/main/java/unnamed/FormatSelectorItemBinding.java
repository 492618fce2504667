package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/format_selector_item.xml. */
public final class FormatSelectorItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView formatTv;

    @NonNull
    public final TextView sizeTv;

    private FormatSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView formatTv, @NonNull TextView sizeTv) {
        this.rootView = rootView;
        this.formatTv = formatTv;
        this.sizeTv = sizeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FormatSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormatSelectorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.format_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormatSelectorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.formatTv;
            TextView formatTv = ViewBindings.findChildViewById(rootView, id);
            if (formatTv == null) {
                break missingId;
            }
            id = R.id.sizeTv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }
            return new FormatSelectorItemBinding((LinearLayout) rootView, formatTv, sizeTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
