/*
 * Builds WorkManager's prefixed log tag for progress updates once, when the class is loaded.
 */
package unnamed;

public final class WorkProgressUpdaterTag {

    static {
        androidx.work.Logger.tagWithPrefix("WorkProgressUpdater");
    }
}
