/*
 * Handles two picker events by a byte selector. Id 0 appends a list of items to the adapter, and
 * does nothing when there is no adapter. Any other id publishes the status picker result and
 * closes the picker on a true value; a false value does nothing.
 */
package unnamed;

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter;

import java.util.List;

public final class PickerStatusCallback implements OneArgFunction {
   public final byte id;
   public final PickerViewModel viewModel;

   public PickerStatusCallback(PickerViewModel viewModel, byte id) {
      this.id = id;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object value) {
      byte id = this.id;
      PickerViewModel picker = this.viewModel;
      switch(id) {
      case 0: {
         List list = (List)value;
         list.getClass();
         DelegateAdapter adapter = picker.adapter;
         if(adapter != null) {
            adapter.addDataToList(list);
         }
         return UnitResult.INSTANCE;
      }
      default: {
         kotlin.Unit result;
         // The result bundle takes the statusChanged and showPaywall flags from the current status
         // state. The bundle is set under the status picker result key before the picker is
         // closed.
         if(!(Boolean)value) {
            result = UnitResult.INSTANCE;
         } else {
            Pair2[] pairs = new Pair2[2];
            StatusPickerModel.State state = (StatusPickerModel.State)((StatusPickerModel)picker.statusModel.getValue()).state.source.getValue();
            Boolean statusChanged = state.statusChanged;
            pairs[0] = new Pair2<>("freepik:status_changed", statusChanged);
            Boolean showPaywall = state.showPaywall;
            pairs[1] = new Pair2<>("freepik:status_show_paywall", showPaywall);
            SwipeInfoAnimation.setResult(ArgumentUtils.bundleOf(pairs), picker, "freepik:status_picker_result");
            picker.close();
            result = UnitResult.INSTANCE;
         }
         return result;
      }
      }
   }
}
