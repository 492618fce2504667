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

/** View binding of res/layout/delete_account_item.xml (the delete-account row). */
public final class DeleteHolder implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView deleteAccountTv;

    private DeleteHolder(@NonNull LinearLayout rootView, @NonNull TextView deleteAccountTv) {
        this.rootView = rootView;
        this.deleteAccountTv = deleteAccountTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteHolder inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.delete_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteHolder bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.deleteAccountTv;
            TextView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTv == null) break missingId;
            return new DeleteHolder((LinearLayout) rootView, deleteAccountTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
