package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltarel.freepik.R;

public final class ActivityReimagineBinding implements ViewBinding2 {
    public final CoordinatorLayout rootView;

    public ActivityReimagineBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityReimagineBinding inflate(LayoutInflater layoutInflater) {
        // Inflated without a parent, so the caller must attach the root view itself.
        View inflate = layoutInflater.inflate(R.layout.activity_reimagine, null, false);
        // The container is only checked for presence and is not kept. If it is missing, the
        // failure names its resource.
        if (((FrameLayout) ViewBinder2.findChildViewById(R.id.container, inflate)) != null) {
            return new ActivityReimagineBinding((CoordinatorLayout) inflate);
        }
        BindingFailures.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.container)));
        return null;
    }
}
