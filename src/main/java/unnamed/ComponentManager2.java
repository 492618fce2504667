package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A fragment's component manager: the fragment's component is built once, on first use, from the
 * component of the activity the fragment is attached to. The static helpers find the activity
 * behind a (possibly wrapped) context, as ComponentManager's do.
 */
public final class ComponentManager2 implements GeneratedComponentManager<Object> {
    public final Fragment fragment;
    private volatile Object component;
    private final Object lock = new Object();

    public ComponentManager2(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    ActivityComponentImpl activityComponent =
                            (ActivityComponentImpl) ((GeneratedComponentManager<?>) fragment.requireActivity()).generatedComponent();
                    component = FragmentComponentImpl.of(activityComponent.createFragmentCBuilder().fragment(fragment));
                }
            }
        }
        return component;
    }

    public static Activity findActivity(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity getActivity(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity getActivityFrom(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity activityOf(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity unwrap(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return ComponentManager.findActivity(context);
    }

    public static Activity unwrapContext(Context context) {
        return ComponentManager.findActivity(context);
    }
}
