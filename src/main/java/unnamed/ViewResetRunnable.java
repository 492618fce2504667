/*
 * Runs one of two view resets on a VideoGeneratorFragment, chosen by the action byte. Action 0
 * clears focus from the prompt field; any other value scrolls the history list back to position 0.
 * Both branches do nothing when the binding is null.
 */
package unnamed;

import unnamed.AnimatedHeightHost.SheetState;

public final class ViewResetRunnable implements Runnable {
   public final byte action;
   public final VideoGeneratorFragment fragment;

   public ViewResetRunnable(VideoGeneratorFragment fragment, byte action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
public final void run() {
      byte action = this.action;
      VideoGeneratorFragment fragment = this.fragment;
      switch (action) {
         case 0:
            EditChatBinding binding = fragment.getBinding();
            if (binding != null) {
               binding.promptEt.clearFocus();
               // A pinned fragment keeps its current expand state after losing focus; otherwise
               // the sheet returns to NORMAL.
               if (!fragment.isPinned) {
                  fragment.updateExpandState(SheetState.NORMAL);
               }
            }
            break;
         default:
            EditChatBinding listBinding = fragment.getBinding();
            if (listBinding != null) {
               // The chat history list (the binding's itemList) goes back to its first item.
               listBinding.historyRecyclerView.scrollToPosition(0);
            }
      }
   }
}
