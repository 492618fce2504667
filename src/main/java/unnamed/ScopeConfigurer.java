/*
 * Contract for setting the values applied to a scope: dist, environment, release, sample rate,
 * Sentry SDK version, server name and a tag map.
 */
package unnamed;

import java.util.Map;

public interface ScopeConfigurer {
    void setDist(String dist);

    void setEnvironment(String environment);

    void setRelease(String release);

    void setSampleRate(Double sampleRate);

    void setSdkVersion(io.sentry.protocol.SdkVersion sdkVersion);

    void setServerName(String serverName);

    void setTags(Map<String, String> tags);
}
