package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of res/layout/fragment_template_selector_bottom.xml. The sheet looks its views up
 * itself in onCreateView and builds this from them.
 */
public final class FragmentTemplateSelectorBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final View dragHandle;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentTemplateSelectorBottomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearButton,
            @NonNull View dragHandle, @NonNull EditText searchEditText, @NonNull TabLayout tabLayout,
            @NonNull TextView titleTv, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clearButton = clearButton;
        this.dragHandle = dragHandle;
        this.searchEditText = searchEditText;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
