/*
 * Abstract source of child views by index, plus an expanded flag.
 */
package unnamed;

import android.view.View;

public abstract class ViewSource {

    public abstract View getChildView(int index);

    public abstract boolean isExpanded();
}
