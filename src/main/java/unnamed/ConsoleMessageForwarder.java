/*
 * Wraps one ConsoleMessage and, when invoked, hands it to one of two static web-view handlers
 * chosen by kind, returning whatever that handler returns. Nothing is stored beyond the
 * constructor arguments, so the instance can be invoked repeatedly with the same message.
 */
package unnamed;

import android.webkit.ConsoleMessage;

import com.braze.ui.BrazeWebViewActivity$createWebChromeClient$1;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;

public final class ConsoleMessageForwarder implements e55 {
    // 0: web view activity client, otherwise: in-app message web view
    public final byte kind;
    public final ConsoleMessage consoleMessage;

    public ConsoleMessageForwarder(ConsoleMessage consoleMessage, byte kind) {
        this.kind = kind;
        this.consoleMessage = consoleMessage;
    }

    @Override
    public final Object invoke() {
        byte i = this.kind;
        ConsoleMessage consoleMessage = this.consoleMessage;
        // Only 0 selects the activity handler; every other byte value, not just 1, falls to the
        // default branch.
        switch (i) {
            case 0:
                return BrazeWebViewActivity$createWebChromeClient$1.a(
                        consoleMessage);
            default:
                return InAppMessageHtmlBaseView$messageWebView$6.e(
                        consoleMessage);
        }
    }
}
