/*
 * Constructors fill the four slots from different arguments and in different orders. bind and
 * inflate look up required views and either build an instance or report the first missing id.
 * showIconDialog reads the recyclerView slot as a FragmentManager, so it works only on an instance
 * from the constructor that takes one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** Holds up to four references whose meaning depends on the constructor used. */
public final class UseImageBottomSheetBinding implements ViewBinding2 {

    public final Object rootView;

    public final Object closeButtonIv;

    /**
     * Not final, and left null by the fragment constructor; showIconDialog casts whatever it
     * holds.
     */
    public Object recyclerView;

    public final Object titleTv;

    /**
     * Stores the fragment as rootView, its context as closeButtonIv, and a result launcher whose
     * callback is tied to this instance as titleTv.
     */
    public UseImageBottomSheetBinding(HostDependencies dependencies, HostFragment fragment) {
        this.rootView = fragment;
        Context context = fragment.requireContext();
        context.getClass();
        this.closeButtonIv = context;
        ResultLauncher launcher = fragment.registerForActivityResult(new ResultContract(), new LauncherCallback(this, (byte) 0));
        launcher.getClass();
        titleTv = launcher;
    }

    public static UseImageBottomSheetBinding bind(View view) {
        // id always names the view being looked up, so the failure message reports the first
        // missing one. With deployIv present but infoIconIv absent, it names infoIconIv.
        int id = R.id.deployIv;
        ImageView deployIv = ViewBindingUtils.findView(R.id.deployIv, view);
        if (deployIv != null) {
            id = R.id.infoIconIv;
            ImageView infoIconIv = ViewBindingUtils.findView(R.id.infoIconIv, view);
            if (infoIconIv != null) {
                // The root must be a ConstraintLayout or this cast throws; infoIconIv is only
                // checked for presence and is not kept.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = R.id.sectionIcoIv;
                ImageView sectionIcoIv = ViewBindingUtils.findView(R.id.sectionIcoIv, view);
                if (sectionIcoIv != null) {
                    id = R.id.sectionTitleTv;
                    TextView sectionTitleTv = ViewBindingUtils.findView(R.id.sectionTitleTv, view);
                    if (sectionTitleTv != null) {
                        // The five-argument overload keeps deployIv as rootView, the root layout
                        // as recyclerView, sectionIcoIv as closeButtonIv and sectionTitleTv as
                        // titleTv.
                        return new UseImageBottomSheetBinding(constraintLayout, deployIv, constraintLayout, sectionIcoIv, sectionTitleTv);
                    }
                }
            }
        }
        // The null return is reached only if throwMissingView returns normally.
        BindingFailures.throwMissingView("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static UseImageBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies layout parameters; the root must be a
        // NestedScrollView for the cast below.
        View inflated = inflater.inflate(R.layout.fragment_use_image_bottom_sheet, viewGroup, false);
        int id = R.id.closeButtonIv;
        View closeButton = ViewBindingUtils.findView(R.id.closeButtonIv, inflated);
        if (closeButton != null) {
            id = R.id.recyclerView;
            RecyclerView list = ViewBindingUtils.findView(R.id.recyclerView, inflated);
            if (list != null) {
                id = R.id.titleTv;
                TextView title = ViewBindingUtils.findView(R.id.titleTv, inflated);
                if (title != null) {
                    // Resolves to the ViewGroup overload, so each slot holds the view its name
                    // matches.
                    return new UseImageBottomSheetBinding((NestedScrollView) inflated, closeButton, list, title);
                }
            }
        }
        BindingFailures.throwMissingView("Missing required view with ID: ".concat(inflated.getResources().getResourceName(id)));
        return null;
    }

    public void showIconDialog(int iconId, String screen, String image, boolean isFreeSvg) {
        FragmentManager fragmentManager = (FragmentManager) recyclerView;
        IconDialogFragment dialog = new IconDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog receives screen, icon id, image and the free-SVG flag as arguments and is
        // shown on the FragmentManager held in recyclerView.
        bundle.putString("freepik:screen", screen);
        bundle.putInt("freepik:iconId", iconId);
        bundle.putString("freepik:image", image);
        bundle.putBoolean("freepik:isFreeSvg", isFreeSvg);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, dialog.getTag());
    }

    /**
     * The layout goes to recyclerView and the view to rootView; value and extra fill the other two
     * slots.
     */
    public UseImageBottomSheetBinding(View view, ConstraintLayout layout, Object value, Object extra) {
        recyclerView = layout;
        rootView = view;
        closeButtonIv = value;
        titleTv = extra;
    }

    public UseImageBottomSheetBinding(
            ViewGroup root,
            View first,
            View second,
            View third) {
        this.rootView = root;
        this.closeButtonIv = first;
        this.recyclerView = second;
        this.titleTv = third;
    }

    public UseImageBottomSheetBinding(ConstraintLayout layout, View first, ViewGroup group, View second, Object extra) {
        // first becomes rootView, group recyclerView and second closeButtonIv.
        rootView = first;
        recyclerView = group;
        closeButtonIv = second;
        titleTv = extra;
    }

    public UseImageBottomSheetBinding(View first, View second, View third, ViewGroup group, Object extra) {
        // extra, not one of the views, becomes closeButtonIv; second and third fill recyclerView
        // and titleTv.
        rootView = first;
        closeButtonIv = extra;
        recyclerView = second;
        titleTv = third;
    }

    public UseImageBottomSheetBinding(HostDependencies dependencies, Activity activity, Context context, FragmentManager fragmentManager) {
        // Null-checks context, dependencies and activity but not fragmentManager, which lands in
        // recyclerView for showIconDialog.
        context.getClass();
        dependencies.getClass();
        activity.getClass();
        this.rootView = context;
        this.closeButtonIv = dependencies;
        recyclerView = fragmentManager;
        this.titleTv = activity;
    }

    public UseImageBottomSheetBinding(MaterialCardView card, ImageView icon, LinearLayout container, TextView text) {
        // The card becomes closeButtonIv, the icon recyclerView and the container rootView.
        this.closeButtonIv = card;
        recyclerView = icon;
        this.rootView = container;
        this.titleTv = text;
    }

    public UseImageBottomSheetBinding(CoordinatorLayout coordinatorLayout, SwitchMaterial switchView, MaterialButtonToggleGroup toggleGroup, TagToken token) {
        // The coordinator layout becomes titleTv, the switch rootView, the toggle group
        // closeButtonIv and the token recyclerView.
        this.titleTv = coordinatorLayout;
        this.rootView = switchView;
        this.closeButtonIv = toggleGroup;
        recyclerView = token;
    }
}
