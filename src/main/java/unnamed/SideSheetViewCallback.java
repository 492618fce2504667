/*
 * Binds a side-sheet behavior and a state so that performing the command passes that state to the
 * behavior's w and reports true, whatever view is given.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetViewCallback implements ViewCommand {
   public final SideSheetBehavior behavior;
   public final byte state;

   public SideSheetViewCallback(SideSheetBehavior behavior, int state) {
      this.behavior = behavior;
      // The int is narrowed to a byte, so only values from -128 to 127 survive unchanged; 200
      // would become -56.
      this.state = (byte)state;
   }

   @Override
   public final boolean perform(View view) {
      this.behavior.w(this.state);
      return true;
   }
}
