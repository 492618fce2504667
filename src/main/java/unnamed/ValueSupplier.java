/*
 * Defers a call on a CardPayload: invoke passes the stored payload to one static method chosen by
 * kind, 0 for BaseCardView.b, 1 for ContentCardAdapter.h and any other for bo.app.y3.c, and
 * returns its result.
 */
package unnamed;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.widget.BaseCardView;

public final class ValueSupplier implements NoArgFunction {
    public final byte kind;
    public final CardPayload source;

    public ValueSupplier(CardPayload source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // Every kind outside 0 and 1 uses the bo.app.y3.c path.
        switch (kind) {
            case 0:
                return BaseCardView.b(source);
            case 1:
                return ContentCardAdapter.h(source);
            default:
                CardPayload it = source;
                return bo.app.y3.c(it);
        }
    }
}
