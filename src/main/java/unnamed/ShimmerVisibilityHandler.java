/*
 * Callback for a category screen, with its kind byte choosing the behavior. Kind 0 takes a boolean
 * and starts and shows, or stops and hides, the shimmer in the screen's recycler binding. Any
 * other kind takes a category selection and updates the screen's category state. Both return Unit.
 */
package unnamed;

import android.view.View;
import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShimmerVisibilityHandler implements Function1 {
   public final byte kind;
   public final CategoryScreen owner;

   public ShimmerVisibilityHandler(CategoryScreen owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      CategoryScreen owner = this.owner;
      switch (this.kind) {
         case 0:
            boolean visible = (Boolean)value;
            LayoutRecyclerBinding binding = owner.binding;
            // True calls b() before showing the shimmer; false calls c() before hiding it.
            if (visible) {
               binding.getClass();
               ShimmerFrameLayout shimmer = binding.adapter.shimmerLayout;
               shimmer.b();
               shimmer.setVisibility(View.VISIBLE);
            } else {
               binding.getClass();
               ShimmerFrameLayout shimmer = binding.adapter.shimmerLayout;
               shimmer.c();
               shimmer.setVisibility(View.GONE);
            }

            return Unit.INSTANCE;
         default:
            ((CategorySelection)value).getClass();
            // The selection must be non-null, and categoryState must have been set, or the branch
            // throws.
            CategoryState categoryState = owner.categoryState;
            if (categoryState == null) {
               ObjectUtilsKt.throwUninitialized("categoryState");
               throw null;
            }

            // The update always gets null and 5.
            CategoryState.update(categoryState, null, 5);
            return Unit.INSTANCE;
      }
   }
}
