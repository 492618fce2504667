/*
 * Static helpers that attach document-start scripts and web message listeners to a WebView through
 * a provider wrapper obtained per WebView. Each public entry first checks a feature flag and
 * throws an unsupported-operation error when the feature is absent. When WEB_VIEW_CREATE is
 * supported, wrappers are cached in a WeakHashMap keyed by WebView, so an entry can be dropped
 * once its WebView is no longer strongly referenced.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Set;
import java.util.WeakHashMap;

import org.chromium.support_lib_boundary.ScriptHandlerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public final class WebViewCompat {

    public static final WeakHashMap<WebView, WebViewProviderWrapper> webViewCompats;

    static {
        Uri.parse("*");
        Uri.parse("");
        webViewCompats = new WeakHashMap<>();
    }

    public interface WebMessageCallback {
        void onMessage(WebView view, DataAccessor data, Uri sourceOrigin, boolean isMainFrame, JsReplyProxyWrapper replyProxy);
    }

    public static void addDocumentStartScript(WebView webView, String script, Set allowedOriginRules) {
        FeatureChecks startScript = FeatureChecks.DOCUMENT_START_SCRIPT;
        if (!startScript.isSupported()) {
            throw FeatureChecks.unsupportedOperation();
        }
        Class<ScriptHandlerBoundaryInterface> iface = ScriptHandlerBoundaryInterface.class;
        WebViewProviderWrapper compat = getOrCreateWebViewCompat(webView);

        // The rules are copied into an array because the provider takes String[]. A Set holding a
        // non-String element makes toArray throw ArrayStoreException.
        String[] rules = (String[]) allowedOriginRules.toArray(new String[0]);

        WebViewProviderBoundaryInterface provider = compat.provider;
        ScriptHandlerBoundaryInterface bound =
                ProxyFactory.createProxy(
                        iface,
                        provider.addDocumentStartJavaScript(script, rules)
                );
    }

    public static void addWebMessageListener(WebView webView, String str, Set<String> set, WebMessageCallback webMessageCallback) {
        FeatureChecks webMessageListener = FeatureChecks.WEB_MESSAGE_LISTENER;
        if (!webMessageListener.isSupported()) {
            throw FeatureChecks.unsupportedOperation();
        }

        WebViewProviderWrapper compatWrapper = getOrCreateWebViewCompat(webView);

        String[] rules = set.toArray(new String[0]);

        WebViewProviderBoundaryInterface provider = compatWrapper.provider;

        // build the adapter chain
        WebMessageListenerAdapter adapter = new WebMessageListenerAdapter(webMessageCallback);
        // The provider receives only the proxy handler, which reaches the user callback through
        // the adapter.
        ProxyFactory.ProxyHandler handler = new ProxyFactory.ProxyHandler(adapter);

        // str and the rule array are passed to the provider unchanged.
        provider.addWebMessageListener(str, rules, handler);
    }

    public static WebViewProviderWrapper getOrCreateWebViewCompat(WebView webView) {
        FeatureChecks create = FeatureChecks.WEB_VIEW_CREATE;

        if (create.isSupported()) {
            WeakHashMap<WebView, WebViewProviderWrapper> map = webViewCompats;
            WebViewProviderWrapper provider = map.get(webView);

            // The wrapper is created lazily on the first request and stored, so later calls for
            // the same WebView reuse it.
            if (provider == null) {
                provider = new WebViewProviderWrapper(WebViewFactoryHolder.factory.provider.createWebView(webView));
                map.put(webView, provider);
            }
            return provider;
        }

        // Without WEB_VIEW_CREATE, every call builds a new wrapper, so two calls for one WebView
        // return distinct objects.
        return new WebViewProviderWrapper(WebViewFactoryHolder.factory.provider.createWebView(webView));
    }
}
