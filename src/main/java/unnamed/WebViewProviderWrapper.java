/*
 * Holds the WebView provider boundary interface passed to its constructor in one public final
 * field.
 */
package unnamed;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewProviderWrapper {
    public WebViewProviderWrapper(WebViewProviderBoundaryInterface webViewProvider) {
        this.provider = webViewProvider;
    }

    public final WebViewProviderBoundaryInterface provider;
}
