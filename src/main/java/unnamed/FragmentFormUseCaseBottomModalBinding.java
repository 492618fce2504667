package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/** View binding of res/layout/fragment_form_use_case_bottom_modal.xml. */
public final class FragmentFormUseCaseBottomModalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearProgressIndicator pageIndicator;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final TextView creditsInfoTv;
    @NonNull
    public final LinearLayout buttonsContainer;
    @NonNull
    public final MaterialButton backButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final FrameLayout progressOverlay;

    private FragmentFormUseCaseBottomModalBinding(@NonNull FrameLayout rootView, @NonNull LinearProgressIndicator pageIndicator,
            @NonNull ViewPager2 viewPager, @NonNull TextView creditsInfoTv, @NonNull LinearLayout buttonsContainer,
            @NonNull MaterialButton backButton, @NonNull MaterialButton nextButton, @NonNull FrameLayout progressOverlay) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
        this.creditsInfoTv = creditsInfoTv;
        this.buttonsContainer = buttonsContainer;
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFormUseCaseBottomModalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFormUseCaseBottomModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_form_use_case_bottom_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFormUseCaseBottomModalBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pageIndicator;
            LinearProgressIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) break missingId;
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break missingId;
            id = R.id.creditsInfoTv;
            TextView creditsInfoTv = ViewBindings.findChildViewById(rootView, id);
            if (creditsInfoTv == null) break missingId;
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) break missingId;
            id = R.id.backButton;
            MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) break missingId;
            id = R.id.progressOverlay;
            FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) break missingId;
            return new FragmentFormUseCaseBottomModalBinding((FrameLayout) rootView, pageIndicator, viewPager, creditsInfoTv,
                    buttonsContainer, backButton, nextButton, progressOverlay);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
