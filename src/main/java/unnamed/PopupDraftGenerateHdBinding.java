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
import com.daltarel.freepik.core.platform.views.CreditCostBadgeView;

/** View binding of res/layout/popup_draft_generate_hd.xml (the generate-in-HD popup of a video draft). */
public final class PopupDraftGenerateHdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView draftHdPopupTitleTv;
    @NonNull
    public final CreditCostBadgeView draftHdPopupCostBadge;

    private PopupDraftGenerateHdBinding(@NonNull LinearLayout rootView, @NonNull TextView draftHdPopupTitleTv, @NonNull CreditCostBadgeView draftHdPopupCostBadge) {
        this.rootView = rootView;
        this.draftHdPopupTitleTv = draftHdPopupTitleTv;
        this.draftHdPopupCostBadge = draftHdPopupCostBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDraftGenerateHdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDraftGenerateHdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_draft_generate_hd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDraftGenerateHdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.draftHdPopupTitleTv;
            TextView draftHdPopupTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (draftHdPopupTitleTv == null) break missingId;
            id = R.id.draftHdPopupCostBadge;
            CreditCostBadgeView draftHdPopupCostBadge = ViewBindings.findChildViewById(rootView, id);
            if (draftHdPopupCostBadge == null) break missingId;
            return new PopupDraftGenerateHdBinding((LinearLayout) rootView, draftHdPopupTitleTv, draftHdPopupCostBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
