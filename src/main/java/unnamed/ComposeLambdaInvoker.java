/*
 * Wraps a slot layout render call as a two-argument composable function. It holds the slot lambdas
 * and the request context until invoke supplies the MediaController.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {
    public final byte variant;
    public final Function2 header;
    public final ComposableLambdaWrapper body;
    public final Function2 footer;
    public final Function2 overlay;
    public final RequestContext requestContext;
    public final Function2 state;

    public ComposeLambdaInvoker(int variant, Function2 header, ComposableLambdaWrapper body, Function2 footer, Function2 overlay, RequestContext requestContext, Function2 state, int flags) {
        // The variant is narrowed to a byte, so values outside -128..127 wrap; 300 becomes 44. The
        // flags argument is not stored.
        this.variant = (byte) variant;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.overlay = overlay;
        this.requestContext = requestContext;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaController mediaController = (MediaController) obj;
        ((Integer) obj2).intValue();
        int flags = IntUtils.mergeFlags(1);
        SlotLayout.render(this.variant, this.header, this.body, this.footer, this.overlay, this.requestContext, this.state, mediaController, flags);
        return Unit.INSTANCE;
    }
}
