package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Wraps a {@link JsReplyProxyBoundaryInterface} in a {@link ReplyProxyBase}.
 */
public final class JsReplyProxyAdapter extends ReplyProxyBase {

    /**
     * Stored exactly as passed in. The constructor does not check it for null.
     */
    public final JsReplyProxyBoundaryInterface mImpl;

    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface proxy) {
        mImpl = proxy;
    }
}
