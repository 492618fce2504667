/*
 * Click listener that passes the clicked view to DefaultInAppMessageViewWrapper.x.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

public final class InAppMessageClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      DefaultInAppMessageViewWrapper.x(view);
   }
}
