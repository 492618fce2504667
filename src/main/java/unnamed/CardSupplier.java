/*
 * Wraps one of three deferred lookups behind a no-argument function, chosen by a kind byte fixed
 * at construction. invoke passes the stored index and target to the matching helper, so the
 * target's runtime type has to agree with the kind.
 */
package unnamed;

import android.app.Activity;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.support.ViewUtils;

public final class CardSupplier implements NoArgFunction {
    public final byte kind;
    public final int index;
    public final Object target;

    public CardSupplier(byte kind, int index, Object target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    /**
     * Shortcut for kind 2, which reaches the default branch and casts the target to String.
     */
    public CardSupplier(String cardId, int index) {
        this.kind = 2;
        this.target = cardId;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case (byte) 0:
                return ContentCardAdapter.b(this.index, (ContentCardAdapter) this.target);
            case (byte) 1:
                return ViewUtils.c(this.index, (Activity) this.target);
            default:
                return bo.app.v1.b((String) this.target, this.index);
        }
    }
}
