package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Holds the application's dependency graph: the supplier builds it on the first
 * generatedComponent() call, and every later call returns that same graph. The static helpers find
 * the activity behind the context an injected fragment was attached with.
 */
public final class ComponentManager implements GeneratedComponentManager<Object> {

    /** Builds the graph; asked once. */
    public interface ComponentSupplier {
        Object createGraph();
    }

    private final ComponentSupplier supplier;
    private volatile Object component;
    private final Object lock = new Object();

    public ComponentManager(ComponentSupplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Object generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = supplier.createGraph();
                }
            }
        }
        return component;
    }

    /** The activity a (possibly wrapped) context belongs to, or null when there is none. */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity getActivity(Context context) {
        return findActivity(context);
    }

    public static Activity unwrap(Context context) {
        return findActivity(context);
    }

    public static Activity unwrapActivity(Context context) {
        return findActivity(context);
    }

    public static Activity unwrapContext(Context context) {
        return findActivity(context);
    }

    public static Activity contextOf(Context context) {
        return findActivity(context);
    }

    public static Activity activityOf(Context context) {
        return findActivity(context);
    }

    public static Activity findBaseContext(Context context) {
        return findActivity(context);
    }
}
