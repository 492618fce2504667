/*
 * Calls WorkManager's Logger.tagWithPrefix once when the class loads; the returned tag is not
 * kept.
 */
package unnamed;

public final class WorkProgressUpdaterInit {
    static {
        androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
