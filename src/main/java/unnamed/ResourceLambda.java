/*
 * Picks one of six behaviours for an AppDetailBottomSheet from the action byte given at
 * construction, all run through a single no-argument invoke. The branches build a pager adapter,
 * share the current detail item, resolve one of three theme colors, or swap the intro views for
 * the overlay views.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import com.daltarel.freepik.R;
import kotlin.Unit;

public final class ResourceLambda implements e55 {
   /**
    * Selects the branch in invoke; values 0 to 4 each have their own case, and any other value
    * falls to the default color.
    */
   public final byte action;
   public final AppDetailBottomSheet sheet;

   public ResourceLambda(AppDetailBottomSheet sheet, byte action) {
      this.action = action;
      this.sheet = sheet;
   }

   @Override
public final Object invoke() {
      byte action = this.action;
      AppDetailBottomSheet sheet = this.sheet;
      switch (action) {
         case 0:
            ContentPagerAdapter adapter = new ContentPagerAdapter(sheet);
            adapter.units = lz3.a;
            return adapter;
         case 1:
            // Reads a snapshot of the current UI state; when no detail is loaded the share is
            // skipped, but Unit is still returned.
            FlowItem item = ((AppDetailViewModel.UiState) sheet.getViewModel().uiState.stateFlow.getValue()).appDetail;
            if (item != null) {
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("text/plain");
               intent.putExtra("android.intent.extra.SUBJECT", item.title);
               // The shared text is a fixed deep-link prefix with the item id appended, so an id
               // of 42 gives that prefix followed by 42.
               intent.putExtra("android.intent.extra.TEXT", "exampleapp://app.example/flows/".concat(item.id));
               // Wrapping the intent in a chooser lets the user pick the receiving app each time.
               sheet.startActivity(Intent.createChooser(intent, null));
            }

            return Unit.INSTANCE;
         case 2:
            return sheet.requireContext().getColor(R.color.mc_tertiary_button_bg);
         case 3:
            // Hide the intro views, then fade the overlay views in
            for (View view : sheet.getIntroViews()) {
               view.setVisibility(View.INVISIBLE);
            }

            for (View view : sheet.getOverlayViews()) {
               view.setVisibility(View.VISIBLE);
            }

            // The fade from 0 to 1 runs only after the overlay views are made visible, so the
            // animation is not played on hidden views.
            sheet.fadeViews(sheet.getOverlayViews(), 0.0F, 1.0F, null);
            return Unit.INSTANCE;
         case 4:
            return sheet.requireContext().getColor(R.color.mc_tertiary_label);
         default:
            return sheet.requireContext().getColor(R.color.mc_inactive_state_label);
      }
   }
}
