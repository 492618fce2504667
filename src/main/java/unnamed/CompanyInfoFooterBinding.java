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

/** View binding of res/layout/company_info_footer.xml (the company info footer). */
public final class CompanyInfoFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView companyInfoTv;
    @NonNull
    public final TextView appVersionTv;

    private CompanyInfoFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView companyInfoTv, @NonNull TextView appVersionTv) {
        this.rootView = rootView;
        this.companyInfoTv = companyInfoTv;
        this.appVersionTv = appVersionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyInfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyInfoFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_info_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyInfoFooterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.companyInfoTv;
            TextView companyInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (companyInfoTv == null) break missingId;
            id = R.id.appVersionTv;
            TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
            if (appVersionTv == null) break missingId;
            return new CompanyInfoFooterBinding((LinearLayout) rootView, companyInfoTv, appVersionTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
