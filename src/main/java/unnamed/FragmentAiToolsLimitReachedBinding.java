package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltarel.freepik.R;

/** View binding of fragment_ai_tools_limit_reached.xml. */
public final class FragmentAiToolsLimitReachedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout goToWebsiteLl;
    @NonNull
    public final TextView limitMessageTv;
    @NonNull
    public final ImageView limitReachedIv;
    @NonNull
    public final TextView limitReachedTitleTv;

    private FragmentAiToolsLimitReachedBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout goToWebsiteLl, @NonNull TextView limitMessageTv, @NonNull ImageView limitReachedIv, @NonNull TextView limitReachedTitleTv) {
        this.rootView = rootView;
        this.goToWebsiteLl = goToWebsiteLl;
        this.limitMessageTv = limitMessageTv;
        this.limitReachedIv = limitReachedIv;
        this.limitReachedTitleTv = limitReachedTitleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAiToolsLimitReachedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAiToolsLimitReachedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ai_tools_limit_reached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAiToolsLimitReachedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.goToWebsiteLl;
            LinearLayout goToWebsiteLl = ViewBindings.findChildViewById(rootView, id);
            if (goToWebsiteLl == null) {
                break missingId;
            }
            id = R.id.limitMessageTv;
            TextView limitMessageTv = ViewBindings.findChildViewById(rootView, id);
            if (limitMessageTv == null) {
                break missingId;
            }
            id = R.id.limitReachedIv;
            ImageView limitReachedIv = ViewBindings.findChildViewById(rootView, id);
            if (limitReachedIv == null) {
                break missingId;
            }
            id = R.id.limitReachedTitleTv;
            TextView limitReachedTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (limitReachedTitleTv == null) {
                break missingId;
            }
            return new FragmentAiToolsLimitReachedBinding((ConstraintLayout) rootView, goToWebsiteLl, limitMessageTv, limitReachedIv, limitReachedTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
