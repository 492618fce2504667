/*
 * Runs when a PopupWindow is dismissed and tidies up the owner chosen by mode. Mode 0 resets a
 * PopupHolder and invokes its dismissCallback. Any other mode nulls the popup-related view, menu
 * and transition references held by ImageGeneratorFragment.
 */
package unnamed;

import android.widget.PopupWindow;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

public final class PopupDismissHandler implements PopupWindow.OnDismissListener {
   public final byte mode;
   public final Object owner;

   public PopupDismissHandler(Object owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onDismiss() {
      switch (this.mode) {
         case 0: {
            final PopupHolder popupHolder = (PopupHolder) this.owner;
            // Only a holder that is visible and not pending is reset. Afterwards visible is false,
            // so a second dismissal does nothing and the callback runs once.
            if (popupHolder.visible && !popupHolder.pending) {
               popupHolder.visible = false;
               popupHolder.pending = false;
               popupHolder.anchorView = null;
               popupHolder.contentView = null;
               popupHolder.footerView = null;
               popupHolder.dismissCallback.invoke();
            }
            break;
         }
         default: {
            final ImageGeneratorFragment imageGeneratorFragment = (ImageGeneratorFragment) this.owner;
            imageGeneratorFragment.popupWindowHolder = null;
            imageGeneratorFragment.firstRecyclerView = null;
            imageGeneratorFragment.secondRecyclerView = null;
            imageGeneratorFragment.thirdRecyclerView = null;
            imageGeneratorFragment.titleView = null;
            imageGeneratorFragment.menuProviderHolder = null;
            imageGeneratorFragment.transitionIn = null;
            imageGeneratorFragment.transitionOut = null;
            break;
         }
      }
   }
}
