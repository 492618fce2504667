package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/user_credits.xml. */
public final class UserCreditsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView creditsTv;

    public UserCreditsBinding(ConstraintLayout root, TextView creditsTv) {
        this.root = root;
        this.creditsTv = creditsTv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static UserCreditsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserCreditsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.user_credits, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static UserCreditsBinding bind(View rootView) {
        TextView creditsTv = ViewBindings.findChildViewById(rootView, R.id.creditsTv);
        if (creditsTv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.creditsTv)));
        }
        return new UserCreditsBinding((ConstraintLayout) rootView, creditsTv);
    }
}
