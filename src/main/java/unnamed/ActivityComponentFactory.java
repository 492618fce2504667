package unnamed;

import android.app.Activity;

/** The application graph, as the screens ask it for their own activity component. */
public interface ActivityComponentFactory {
    /** A new activity component for this activity (BaseAppCompatActivity keeps one per activity). */
    Object activityComponent(Activity activity);
}
