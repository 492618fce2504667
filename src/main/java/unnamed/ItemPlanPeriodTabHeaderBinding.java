package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of layout/item_plan_period_tab_header.xml (custom view of one period tab). */
public final class ItemPlanPeriodTabHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView periodTitleTextView;

    @NonNull
    public final ImageView bestOfferIcon;

    private ItemPlanPeriodTabHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView periodTitleTextView, @NonNull ImageView bestOfferIcon) {
        this.rootView = rootView;
        this.periodTitleTextView = periodTitleTextView;
        this.bestOfferIcon = bestOfferIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlanPeriodTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPlanPeriodTabHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plan_period_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlanPeriodTabHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.periodTitleTextView;
            TextView periodTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (periodTitleTextView == null) {
                break missingId;
            }
            id = R.id.bestOfferIcon;
            ImageView bestOfferIcon = ViewBindings.findChildViewById(rootView, id);
            if (bestOfferIcon == null) {
                break missingId;
            }
            return new ItemPlanPeriodTabHeaderBinding((LinearLayout) rootView, periodTitleTextView, bestOfferIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
