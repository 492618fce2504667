/*
 * Uses one configured string in two ways. resolveUri merges it with a request Uri into a new Uri.
 * logIfEnabled, when asked to, builds an ErrorLog from that string and writes it to a report file
 * if both its message and timestamp were parsed.
 */
package unnamed;

import android.net.Uri;

import com.facebook.FacebookException;

import java.security.SecureRandom;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkResolver implements FeatureChecker.Callback {
    public final String url;

    public DeepLinkResolver(String str) {
        this.url = str;
    }

    /**
     * Builds the result from the configured value when it has both a scheme and an authority, and
     * otherwise from the request's scheme and path. In the second case the whole configured string
     * becomes the authority.
     */
    public Uri resolveUri(Uri requestUri) {
        Uri uri;
        Intrinsics.checkNotNullParameter(requestUri, "requestUri");
        String str = this.url;
        // A null configuration leaves uri null, which keeps z true, so the authority set below is
        // null as well.
        if (str != null) {
            uri = Uri.parse(str);
        } else {
            uri = null;
        }
        // true when the configured value has no usable scheme or authority
        boolean z = true;
        // Both the scheme and the authority must be present and non-blank for the configured Uri
        // to be used; otherwise z stays true.
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme != null && !TextChecks.isBlank(scheme)) {
                String authority = uri.getAuthority();
                if (authority == null || TextChecks.isBlank(authority)) {
                    z = true;
                } else {
                    z = false;
                }
            }
        }
        Uri.Builder builder = new Uri.Builder();
        // When z is false, the scheme and authority come from the configured Uri, with each one
        // falling back to the request's value only if it is null.
        if (z) {
            builder.scheme(requestUri.getScheme());
        } else if (uri.getScheme() != null) {
            builder.scheme(uri.getScheme());
        } else {
            builder.scheme(requestUri.getScheme());
        }
        if (z) {
            builder.encodedAuthority(str);
        } else if (uri.getEncodedAuthority() != null) {
            builder.encodedAuthority(uri.getEncodedAuthority());
        } else {
            builder.encodedAuthority(requestUri.getEncodedAuthority());
        }
        // When the configured Uri is used, its path is prefixed to the request path: a configured
        // path of /base and a request path of /img.png give /base/img.png.
        if (z) {
            builder.path(requestUri.getPath());
        } else if (uri.getPath() != null) {
            builder.path(uri.getPath() + requestUri.getPath());
        } else {
            builder.path(requestUri.getPath());
        }
        return builder.build();
    }

    @Override
    public void logIfEnabled(boolean z) {
        boolean z2;
        String str = this.url;
        SecureRandom random = FacebookException.a;
        if (z) {
            try {
                ErrorLog errorLog = new ErrorLog(str);
                // A report file is written only when the parsed log has both an error message and
                // a timestamp.
                if (errorLog.errorMessage != null && errorLog.timestamp != null) {
                    z2 = true;
                } else {
                    z2 = false;
                }
                if (z2) {
                    ReportFiles.writeFile(errorLog.fileName, errorLog.toString());
                }
            } catch (Exception unused) {
            }
        }
    }
}
