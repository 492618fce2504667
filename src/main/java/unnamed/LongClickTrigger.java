/*
 * Turns a plain click into a long click on the same view, so tap and long-press run the same
 * handler.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LongClickTrigger implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        List<Pair2<Integer, Double>> list = PairCache.pairs;
        view.performLongClick();
    }
}
