/*
 * Applies one piece of view-model state to the views held by the owning ChannelBinding, with the
 * kind byte picking which state. Kind 0 handles a list for the recycler, kind 1 whether the action
 * button is enabled, and any other kind a one-off message. Every branch returns Unit, so the
 * object fits a Kotlin one-argument observer.
 */
package unnamed;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiStateObserver implements Function1 {
   public final byte kind;

   public final ChannelBinding owner;

   public UiStateObserver(ChannelBinding owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      ChannelBinding owner = this.owner;
      switch (kind) {
         case 0: {
            List list = (List) value;
            ListAdapter adapter = owner.adapter;
            // With no adapter, only the visibility changes; the recycler is shown for a non-empty
            // list and set to GONE for an empty one.
            if (adapter != null) {
               adapter.submitList(list);
            }
            ScreenBinding binding = owner.binding;
            ((RecyclerView) binding.recyclerView).setVisibility(!list.isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
         }
         case 1: {
            boolean enabled = (Boolean) value;
            ScreenBinding binding = owner.binding;
            ((MaterialButton) binding.actionButton).setEnabled(enabled);
            return Unit.INSTANCE;
         }
         default: {
            String message = (String) value;
            // A null message does nothing. Otherwise the message is shown, the view model is told
            // it was shown, and the optional owner hook runs last.
            if (message != null) {
               ScreenBinding binding = owner.binding;
               ConstraintLayout container = (ConstraintLayout) binding.container;
               ViewMessages.show(container, message, null, null, null, 30);
               owner.getViewModel().onEvent(ScreenContract.Event.MessageShown.INSTANCE);
               Function0<Unit> onMessageShown = owner.onMessageShown;
               if (onMessageShown != null) {
                  onMessageShown.invoke();
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
