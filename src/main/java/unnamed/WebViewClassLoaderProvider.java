/*
 * Returns the class loader the platform uses for WebView classes.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewClassLoaderProvider {
    public static ClassLoader webViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
