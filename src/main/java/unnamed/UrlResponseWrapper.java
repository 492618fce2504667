/*
 * Adapts an android.net.http UrlResponseInfo to the wgc type, returning its HTTP status code from
 * a() and its URL from b().
 */
package unnamed;

import android.net.http.UrlResponseInfo;

public final class UrlResponseWrapper extends wgc {
    public final UrlResponseInfo response;

    public UrlResponseWrapper(UrlResponseInfo urlResponseInfo) {
        this.response = urlResponseInfo;
    }

    // Returns null when the info is missing or its URL cannot be read.
    public static UrlResponseWrapper wrap(UrlResponseInfo urlResponseInfo) {
        if (urlResponseInfo != null) {
            try {
                // Reads the URL once as a probe, so that b() on the wrapper reads a URL that was
                // already reachable once.
                urlResponseInfo.getUrl();
                return new UrlResponseWrapper(urlResponseInfo);
            } catch (NullPointerException unused) {
                return null;
            }
        }
        return null;
    }

    @Override
    public final int a() {
        return this.response.getHttpStatusCode();
    }

    @Override
    public final String b() {
        return this.response.getUrl();
    }
}
