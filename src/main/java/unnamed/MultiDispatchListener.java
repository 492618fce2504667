/*
 * Implements a scope callback, a web message listener and an activity result handler around one
 * captured target, with kind choosing the scope action in run. onMessage and onActivityResult
 * ignore kind and cast target to the type they need.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.revenuecat.purchases.ui.revenuecatui.components.webview.WebViewJavaScriptBridge;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;

/**
 * Listener whose behaviour is selected by {@code kind}; {@code target} is its captured value.
 */
public final class MultiDispatchListener implements ScopeCallback, WebMessageBridge.Listener, ActivityResultHandler {

    public final byte kind;
    public final Object target;

    public MultiDispatchListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The callback argument is not stored; this constructor only fixes kind to 3 so that run takes
     * the propagation-context branch.
     */
    public MultiDispatchListener(ActivityLifecycleIntegration callback, TraceContext target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public void onMessage(WebView view, WebMessageHolder request, Uri error, boolean isMainFrame, JsReplyProxyAdapter reply) {
        WebViewJavaScriptBridge.a((WebViewJavaScriptBridge) this.target, view, request, error, isMainFrame, reply);
    }

    @Override
    public void run(SentryScope it) {
        // Kind 2 sets the release string, 3 runs a ScopeTask with the context, 4 writes the
        // current propagation context into slot 0 of a captured array, and any other kind copies
        // the breadcrumbs into a new list on the holder.
        switch (kind) {
            case 2:
                it.setRelease((String) this.target);
                break;
            case 3: {
                TraceContext context = (TraceContext) this.target;
                it.withPropagationContext(new ScopeTask(context, it, (byte) 26));
                break;
            }
            case 4:
                ((TraceContext[]) this.target)[0] = it.getPropagationContext();
                break;
            default:
                GetCredentialRequestHolder ref = (GetCredentialRequestHolder) this.target;
                it.getClass();
                ref.element = new ArrayList<>(it.getBreadcrumbs());
        }

    }

    @Override
    public void onActivityResult(Object o) {
        PreloadHost host = (PreloadHost) this.target;
        ActivityResultData result = (ActivityResultData) o;

        result.getClass();
        // Only a RESULT_OK result with data is read. Both trim extras default to -1.0, so a
        // missing extra fails the range check: start 2.0 with end 1.5 is dropped, while 0.0 with
        // 3.0 dispatches TrimRangeSelected.
        if (result.resultCode == Activity.RESULT_OK) {
            Intent data = result.data;

            if (data != null) {
                double start = data.getDoubleExtra("freepik:result_trim_start_seconds", -1.0);
                double end = data.getDoubleExtra("freepik:result_trim_end_seconds", -1.0);

                if (start >= 0.0 && end > start) {
                    host.getViewModel().dispatch(new CanvasComposerDependencies.Action.TrimRangeSelected(start, end));
                }
            }
        }

    }
}
