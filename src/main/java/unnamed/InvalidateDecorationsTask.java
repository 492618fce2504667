/*
 * Runnable that refreshes a comments list. It marks item decoration insets dirty and requests a
 * layout. When its flag is set it also calls m0 on the RecyclerView with the index of the last
 * pending item.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class InvalidateDecorationsTask implements Runnable {
   public final CreationCommentsFragment owner;
   public final boolean invalidate;
   public final ArrayList pendingItems;

   public InvalidateDecorationsTask(CreationCommentsFragment owner, boolean invalidate, ArrayList pendingItems) {
      this.owner = owner;
      this.invalidate = invalidate;
      this.pendingItems = pendingItems;
   }

   @Override
   public final void run() {
      CreationCommentsBinding binding = this.owner.binding;
      // A null binding makes the whole task do nothing.
      if (binding != null) {
         RecyclerView recyclerView = binding.recyclerView;
         // Invalidate the item decorations, then optionally scroll to the last pending item.
         if (recyclerView.mItemDecorations.size() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.mLayout;
            if (layoutManager != null) {
               // Throws if the RecyclerView is in a layout or scroll pass at this point, so the
               // task must run outside those passes.
               layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
            }
            recyclerView.markItemDecorInsetsDirty();
            recyclerView.requestLayout();
         }
         if (this.invalidate) {
            ArrayList items = this.pendingItems;
            // An empty list is skipped because size minus one would be -1; with 5 items, index 4
            // is passed.
            if (!items.isEmpty()) {
               recyclerView.m0(items.size() - 1);
            }
         }
      }
   }
}
