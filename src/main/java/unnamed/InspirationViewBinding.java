package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of res/layout/inspiration_view.xml; callers read the root and the list. */
public final class InspirationViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView inspirationRv;

    public InspirationViewBinding(ConstraintLayout root, RecyclerView inspirationRv) {
        this.root = root;
        this.inspirationRv = inspirationRv;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static InspirationViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.inspiration_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static InspirationViewBinding bind(View rootView) {
        RecyclerView inspirationRv = ViewBindings.findChildViewById(rootView, R.id.inspirationRv);
        if (inspirationRv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.inspirationRv)));
        }
        return new InspirationViewBinding((ConstraintLayout) rootView, inspirationRv);
    }
}
