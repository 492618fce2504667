/*
 * Mutable settings holder defaulting to automatic mode, disabled, manual source.
 */
package unnamed;

public class AppSettings {
    public io.sentry.SentryDate cacheConfig = null;
    public AutoOnOffMode mode = AutoOnOffMode.AUTO;
    public boolean enabled = false;
    public String source = "manual";
}
