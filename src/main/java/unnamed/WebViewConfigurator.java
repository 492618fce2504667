/*
 * Configures a WebView with JavaScript and DOM storage enabled, mixed content blocked and media
 * playback allowed without a user gesture. It also appends the app's version name to the user
 * agent. The version name comes from the package manager, and any failure is rethrown unchecked.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewConfigurator {
    public final Context context;

    /**
     * The DialogNavigator argument is accepted but not kept, so both constructors store only the
     * context.
     */
    public WebViewConfigurator(Context context, DialogNavigator dialogNavigator) {
        this.context = context;
    }

    public void configure(WebView webView) {
        try {
            Context context = this.context;
            // A missing package raises the checked NameNotFoundException, which the catch below
            // rethrows without wrapping.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            // The tag is appended to the existing agent rather than replacing it; e.g. version
            // name 1.2 adds "_ExampleApp/1.2" to the default string.
            settings.setUserAgentString(settings.getUserAgentString() + "_ExampleApp/" + versionName);
            settings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public WebViewConfigurator(Context context) {
        this.context = context;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
