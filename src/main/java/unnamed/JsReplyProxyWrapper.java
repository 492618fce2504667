/*
 * JsReplyProxy subclass that holds the JsReplyProxyBoundaryInterface it was constructed with in a
 * final field, adding no behavior of its own.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class JsReplyProxyWrapper extends JsReplyProxy {
    public final JsReplyProxyBoundaryInterface replyProxy;

    public JsReplyProxyWrapper(JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface) {
        this.replyProxy = jsReplyProxyBoundaryInterface;
    }
}
