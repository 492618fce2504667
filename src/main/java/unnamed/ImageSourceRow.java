/*
 * Holds four untyped slots whose meaning depends on the constructor that filled them. The forms
 * are: a view binding for the agent tool row, a navigation helper made from a context, event
 * tracker, activity and fragment manager, a permission helper around an activity result launcher,
 * empty registries of maps or lists, and a group of camera objects. The instance methods and
 * showImageSelector cast the slots back to fixed types, so each one works only on an instance
 * built by a constructor that put those types in those slots. inflate builds the row binding and
 * raises an error naming the first missing child view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImageSourceRow implements ViewBinding2 {
    public final Object first;
    public final Object second;
    /**
     * third is the only mutable slot. The permission constructor leaves it null so that a result
     * callback can be assigned later.
     */
    public Object third;
    public final Object fourth;

    /**
     * registerForActivityResult has to be called before the fragment is started, so this form must
     * be built while the fragment is being created.
     */
    public ImageSourceRow(EventTracker eventTracker, CameraFragment cameraFragment) {
        eventTracker.getClass();
        this.first = eventTracker;
        Context context = cameraFragment.requireContext();
        context.getClass();
        this.second = context;
        // The permission result goes to the callback kept in third (null until one is set).
        ActivityResultLauncher launcher = cameraFragment.registerForActivityResult(new ResultContract(), (ActivityResultCallback<Boolean>) granted -> {
            OneArgFunction callback = (OneArgFunction) this.third;
            if (callback != null) {
                callback.invoke(granted ? PermissionState.GRANTED : PermissionState.DENIED);
            }
        });
        launcher.getClass();
        this.fourth = launcher;
    }

    public static ImageSourceRow inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_agent_tool_row, viewGroup, false);
        // i always holds the ID being looked up, so a failed lookup reports that view; for
        // example, a missing progress indicator reports agentToolProgress.
        int i = R.id.agentToolLabelTv;
        TextView textView = (TextView) ViewBinder2.findChildViewById(R.id.agentToolLabelTv, inflate);
        if (textView != null) {
            i = R.id.agentToolProgress;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBinder2.findChildViewById(R.id.agentToolProgress, inflate);
            if (circularProgressIndicator != null) {
                i = R.id.agentToolStatusIcon;
                ImageView imageView = (ImageView) ViewBinder2.findChildViewById(R.id.agentToolStatusIcon, inflate);
                if (imageView != null) {
                    // The root goes to first, the label to third, the progress indicator to second
                    // and the status icon to fourth.
                    return new ImageSourceRow((ViewGroup) (LinearLayout) inflate, textView, (Object) circularProgressIndicator, (View) imageView);
                }
            }
        }
        BindingFailures.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    /**
     * Static, and it needs a FragmentManager in fourth, as the navigation constructor stores. The
     * sheet is configured through argument keys: camera icon, default title and description, top
     * image 0, my creations off and single selection. onSelected is assigned to the field, not
     * placed in the bundle.
     */
    public static void showImageSelector(ImageSourceRow row, OneArgFunction onSelected) {
        FragmentManager fragmentManager = (FragmentManager) row.fourth;
        CameraFragment cameraFragment = new CameraFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("freepik:icon", R.drawable.ic_camera);
        bundle.putInt("freepik:title", R.string.image_selector_default_title);
        bundle.putInt("freepik:description", R.string.image_selector_default_description);
        bundle.putInt("freepik:top_image", 0);
        bundle.putBoolean("freepik:my_creations", false);
        bundle.putBoolean("freepik:multiple_selection", false);
        cameraFragment.setArguments(bundle);
        cameraFragment.onSelected = onSelected;
        cameraFragment.show(fragmentManager, cameraFragment.getTag());
    }

    /**
     * Expects the navigation layout, with a Context in first and an EventTracker in second. When
     * no context is held, nothing is started.
     */
    public void openSearchByImage(Uri uri) {
        EventTracker eventTracker = (EventTracker) this.second;
        Context context = (Context) this.first;
        eventTracker.getClass();
        if (context != null) {
            Intent intent = new Intent(context, SearchByImageActivity.class);
            intent.putExtra("freepik:uri", uri);
            context.startActivity(intent);
            UnitValue unit = UnitValue.INSTANCE;
        }
    }

    /**
     * Builds a shared-element transition from the activity in third. The image view always joins
     * under freepik:sharedImage, and the badge joins under freepik:premiumBadge only when it is
     * non-null, so the array holds one or two pairs. The tracker then receives the options bundle,
     * the item's id, type, position and label, the source name and the activity's simple class
     * name.
     */
    public void openResourceDetail(String sourceName, ResourceItem resourceItem, View view, View view2, ResourceContentAccess resourceContentAccess) {
        Activity activity = (Activity) this.third;
        resourceItem.getClass();
        ArrayList list = ArrayUtils.arrayListOf(new Pair2[]{new Pair2<>(view, "freepik:sharedImage")});
        if (view2 != null) {
            list.add(new Pair2(view2, "freepik:premiumBadge"));
        }
        Pair2[] pair2Arr = (Pair2[]) list.toArray(new Pair2[0]);
        ActivityOptionsHelper.Options sceneOptions = ActivityOptionsHelper.makeSceneTransition(activity, Arrays.copyOf(pair2Arr, pair2Arr.length));
        EventTracker eventTracker = (EventTracker) this.second;
        Bundle bundle = sceneOptions.activityOptions.toBundle();
        eventTracker.getClass();
        EventTracker.openResourceDetail((Activity) this.third, resourceItem.id, resourceItem.typeId, resourceItem.position, bundle, sourceName, activity.getClass().getSimpleName(), resourceItem.label, resourceContentAccess);
    }

    public void showFilters(FilterCategory category) {
        // A null category is rejected here, before the sheet is created.
        category.getClass();
        FiltersFragment filtersFragment = new FiltersFragment();
        filtersFragment.setArguments(BundleUtils.bundleOf(new NamedPair<>("freepik:category", category)));
        filtersFragment.show((FragmentManager) this.fourth, "FiltersFragment");
    }

    /**
     * Row binding built by inflate, with root in first, label in third, progress in second and
     * status icon in fourth.
     */
    public ImageSourceRow(ViewGroup root, TextView labelView, Object progress, View iconView) {
        this.first = root;
        this.third = labelView;
        this.second = progress;
        this.fourth = iconView;
    }

    /**
     * Stores its four arguments in slot order.
     */
    public ImageSourceRow(ViewGroup root, Object content, View view, Object extra) {
        this.first = root;
        this.second = content;
        this.third = view;
        this.fourth = extra;
    }

    /**
     * The TextView goes to third and the second view goes to fourth, not in argument order.
     */
    public ImageSourceRow(ConstraintLayout root, View view, View view2, TextView textView) {
        this.first = root;
        this.second = view;
        this.fourth = view2;
        this.third = textView;
    }

    public ImageSourceRow(ViewGroup root, View view, View view2, TextView textView, View view3) {
        this.first = view;
        this.second = view2;
        this.third = textView;
        this.fourth = view3;
    }

    /**
     * Navigation form used by the instance methods. Context, tracker and activity are
     * null-checked, but the FragmentManager is stored without a check.
     */
    public ImageSourceRow(EventTracker eventTracker, Activity activity, Context context, FragmentManager fragmentManager) {
        context.getClass();
        eventTracker.getClass();
        activity.getClass();
        this.first = context;
        this.second = eventTracker;
        this.third = activity;
        this.fourth = fragmentManager;
    }

    /**
     * Registry form: empty KeyedMaps in first and fourth, a SparseArray in second and a
     * LongKeyedMap in third.
     */
    public ImageSourceRow() {
        this.first = new KeyedMap<>();
        this.second = new SparseArray<>();
        this.third = new LongKeyedMap<>();
        this.fourth = new KeyedMap<>();
    }

    /**
     * List form: new empty lists in first, third and fourth, and a new ItemPool in second.
     */
    public ImageSourceRow(int i) {
        ArrayList list = new ArrayList<>();
        ItemPool itemPool = new ItemPool();
        ArrayList list2 = new ArrayList<>();
        this.first = list;
        this.second = itemPool;
        this.third = list2;
        this.fourth = new ArrayList<>();
    }

    /**
     * RecyclerView in first, first view in second, TextView in third, second view in fourth.
     */
    public ImageSourceRow(ConstraintLayout root, RecyclerView recyclerView, View view, View view2, TextView textView) {
        this.first = recyclerView;
        this.second = view;
        this.fourth = view2;
        this.third = textView;
    }

    /**
     * Button in first, view in second, TextView in third, container in fourth.
     */
    public ImageSourceRow(ConstraintLayout root, MaterialButton button, TextView textView, View view, FragmentContainerView containerView) {
        this.first = button;
        this.third = textView;
        this.second = view;
        this.fourth = containerView;
    }

    /**
     * Camera form: the handle, config and adapter are null-checked, while the settings are stored
     * as given.
     */
    public ImageSourceRow(CameraHandle cameraHandle, CameraSettings cameraSettings, androidx.camera.core.impl.w config, androidx.camera.core.internal.b adapter) {
        cameraHandle.getClass();
        config.getClass();
        adapter.getClass();
        this.first = cameraHandle;
        this.second = cameraSettings;
        this.third = config;
        this.fourth = adapter;
    }
}
