/*
 * Packs two deferred tasks into one Runnable, picked by the kind byte that each constructor fixes.
 * Kind 0 counts finished actions and, at the total, frees the menu controller and reports
 * completion. Kind 1 recenters a list on one item and then notifies the host. first, second, third
 * and number mean different things per kind, so run casts them exactly as the matching constructor
 * stored them.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionRunnable3 implements Runnable {
   public final byte kind;
   public final Object first;
   public final int number;
   public final Object second;
   public final Object third;

   public ActionRunnable3(IntCounter completed, int total, ActionMenuController controller, Callback onComplete) {
      this.kind = 0;
      this.first = completed;
      this.number = total;
      this.second = controller;
      this.third = onComplete;
   }

   public ActionRunnable3(CenteredListHost host, LinearLayoutManager layoutManager, int position, RecyclerView recyclerView) {
      this.kind = 1;
      this.first = host;
      this.second = layoutManager;
      this.number = position;
      this.third = recyclerView;
   }

   @Override
   public final void run() {
      Object third = this.third;
      int number = this.number;
      Object second = this.second;
      Object first = this.first;
      switch(this.kind) {
      case 0: {
         // The test is equality, so with a total of 3 only the third run fires and later runs do
         // nothing. A total of zero or less never fires.
         IntCounter completed = (IntCounter)first;
         ActionMenuController controller = (ActionMenuController)second;
         Callback onComplete = (Callback)third;
         // the last finished action clears the flag and reports completion
         if(++completed.element == number) {
            controller.busy = false;
            onComplete.invoke();
         }
         break;
      }
      default: {
         CenteredListHost host = (CenteredListHost)first;
         LinearLayoutManager layoutManager = (LinearLayoutManager)second;
         RecyclerView recyclerView = (RecyclerView)third;
         // Nothing happens without a center listener, or while the item at that position has no
         // laid-out view.
         if(host.centerListener != null) {
            View child = layoutManager.findViewByPosition(number);
            if(child != null) {
               // scroll so that the item's center lines up with the list's center
               int offset = (child.getLeft() + child.getRight()) / 2 - recyclerView.getWidth() / 2;
               // Example: a child spanning 300 to 500 in a 600-wide list gives 400 - 300 = 100, so
               // the list scrolls by 100.
               if(offset != 0) {
                  recyclerView.scrollBy(offset, 0);
               }

               host.onItemCentered();
            }
         }
      }
      }

   }
}
