package unnamed;

import android.app.Activity;

/** Builds an activity's component on the application component and the activity-retained holder. */
public final class ComponentBuilder4 {
    public static final Object DEFAULT_INSTANCE = new Object();

    public final HddiComponent component;
    public final ComponentHolder holder;
    public final byte type;
    public Activity activity;

    public ComponentBuilder4(HddiComponent component, ComponentHolder holder, byte type) {
        this.component = component;
        this.holder = holder;
        this.type = type;
    }

    public ComponentBuilder4 activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ActivityComponentImpl build() {
        return new ActivityComponentImpl((DependencyGraph) component, holder, activity);
    }
}
