/*
 * Predicate over ApplicationExitInfo entries that leaves the decision to
 * SessionReportingCoordinator.f; other element types throw ClassCastException.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.util.function.Predicate;

public final class ExitReasonFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return SessionReportingCoordinator.f((ApplicationExitInfo) obj);
    }
}
