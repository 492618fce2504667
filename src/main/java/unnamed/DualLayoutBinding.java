/*
 * Holds two LinearLayout references as a view binding; it only stores them and does no lookup of
 * its own.
 */
package unnamed;

import android.widget.LinearLayout;

public final class DualLayoutBinding implements ViewBinding2 {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;

    public DualLayoutBinding(LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
    }
}
