/*
 * PopupWindow subclass that adds nothing beyond forwarding the four-argument constructor, so
 * attributes and style resources configure it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.PopupWindow;

public final class AttributePopupWindow extends PopupWindow {
   public AttributePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }
}
