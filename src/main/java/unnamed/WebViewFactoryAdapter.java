/*
 * Adapts a WebView provider factory boundary object to the WebViewProviderFactory interface.
 * getSupportedFeatures() passes the delegate's array through as is. Every other method takes the
 * object the delegate returns and re-types it with ProxyFactory.createProxy as the matching
 * boundary interface.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewFactoryAdapter implements WebViewProviderFactory {
    /**
     * The boundary factory every call is forwarded to. It is set once in the constructor.
     */
    public final WebViewProviderFactoryBoundaryInterface delegate;

    public WebViewFactoryAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.delegate = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public final String[] getSupportedFeatures() {
        // The delegate's array is returned directly, without a proxy.
        return this.delegate.getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The delegate's result is returned through ProxyFactory.createProxy typed as
        // WebViewProviderBoundaryInterface. The other getters below follow the same pattern with
        // their own interfaces.
        return ProxyFactory.createProxy(WebViewProviderBoundaryInterface.class, this.delegate.createWebView(webView));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return ProxyFactory.createProxy(ProfileStoreBoundaryInterface.class, this.delegate.getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return ProxyFactory.createProxy(StaticsBoundaryInterface.class, this.delegate.getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return ProxyFactory.createProxy(WebkitToCompatConverterBoundaryInterface.class, this.delegate.getWebkitToCompatConverter());
    }
}
