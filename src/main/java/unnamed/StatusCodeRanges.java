package unnamed;

import io.sentry.HttpStatusCodeRange;

import java.util.Collections;
import java.util.List;

/**
 * HTTP status ranges whose failed requests the clients report to Sentry.
 */
public final class StatusCodeRanges {
    /** Server errors, the range Sentry reports by default. */
    public static final List<HttpStatusCodeRange> DEFAULT = Collections.singletonList(
            new HttpStatusCodeRange(HttpStatusCodeRange.DEFAULT_MIN, HttpStatusCodeRange.DEFAULT_MAX));
    /**
     * Identity service: also server errors only. Its 4xx answers (wrong password, expired code) are
     * ordinary results there, and AuthErrorInterceptor handles them.
     */
    public static final List<HttpStatusCodeRange> AUTH = DEFAULT;

    private StatusCodeRanges() {
    }
}
