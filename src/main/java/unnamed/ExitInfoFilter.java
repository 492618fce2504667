/*
 * Predicate that casts each element to ApplicationExitInfo and leaves the accept-or-reject
 * decision to SessionReportingCoordinator.f.
 */
package unnamed;

import android.app.ApplicationExitInfo;

import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;

import java.util.function.Predicate;

public final class ExitInfoFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return SessionReportingCoordinator.f((ApplicationExitInfo) obj);
    }
}
