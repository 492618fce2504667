/*
 * Mutable start and end markers for one timed session; null means not yet recorded.
 */
package unnamed;

public final class TimedSessionData extends AppSettings {
    public boolean hasStarted = false;
    public boolean isCancelled = false;
    public Long startedAt = null;
    public Long endedAt = null;
    public io.sentry.android.core.g span = null;
}
