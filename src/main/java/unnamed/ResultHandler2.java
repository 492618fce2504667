/*
 * Handles one of two results for a duration picker fragment, chosen by a kind byte: a selected
 * time unit or a new list for the adapter.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import kotlin.Unit;

public final class ResultHandler2 implements g55 {
   public final byte kind;
   public final DurationPickerFragment fragment;

   public ResultHandler2(DurationPickerFragment fragment, byte kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object item) {
      switch(this.kind) {
         case 0:
            int unit = ((Integer)item).intValue();
            ((DurationConfigViewModel)this.fragment.viewModel.getValue()).onAction(new DurationConfigViewModel.Action2.OnTimeUnitSelected(unit));
            (new Handler(Looper.getMainLooper())).postDelayed(new SwitchRunnable2(this.fragment, unit, (byte)8), 400L);
            return Unit.INSTANCE;
         // Every kind other than 0 treats the item as a list and submits it.
         default:
            List list = (List)item;
            this.fragment.delegateAdapter.submitList(list);
            return Unit.INSTANCE;
      }
   }
}
