/*
 * Handles a Boolean for a download bottom sheet according to the type byte. Type 0 refreshes the
 * limit views on true and then always rewrites the view model's UI state, type 1 closes the
 * fragment on true, and any other type shows or hides the progress bar.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewStateCallback implements Function1 {
   public final byte type;
   public final DownloadLinkBottomFragment fragment;

   public ViewStateCallback(DownloadLinkBottomFragment fragment, byte type) {
      this.type = type;
      this.fragment = fragment;
   }

   public final Object invoke(Object value) {
      byte type = this.type;
      DownloadLinkBottomFragment fragment = this.fragment;
      Boolean flag = (Boolean)value;
      switch(type) {
      case 0:
         if (ObjectUtilsKt.objectEquals(flag, true)) {
            fragment.updateLimitViews();
         }

         MutableStateFlow uiState = fragment.getViewModel().mutableUiState;

         Object current;
         // Runs whatever the flag is, retrying until compareAndSet succeeds against the value just
         // read.
         do {
            current = uiState.getValue();
         } while(!uiState.compareAndSet(current, PremiumStatusViewModel.UiState.copy((PremiumStatusViewModel.UiState)current, false, false, (ObgReward)null, (String)null, 223)));

         return Unit.INSTANCE;
      case 1:
         if (flag) {
            fragment.close();
         }

         return Unit.INSTANCE;
      default:
         boolean visible = flag;
         PreviewViews binding = fragment.binding;
         binding.getClass();
         ((ProgressBar)binding.progress).setVisibility(visible ? View.VISIBLE : View.GONE);
         return Unit.INSTANCE;
      }
   }
}
