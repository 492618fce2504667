package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/plan_perk_view.xml (one perk of a plan). */
public final class PlanPerkViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView planPerkTv;

    public PlanPerkViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView planPerkTv) {
        this.rootView = rootView;
        this.planPerkTv = planPerkTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlanPerkViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlanPerkViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_perk_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlanPerkViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.planPerkTv;
            TextView planPerkTv = ViewBindings.findChildViewById(rootView, id);
            if (planPerkTv == null) {
                break missingId;
            }
            return new PlanPerkViewBinding((ConstraintLayout) rootView, planPerkTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
