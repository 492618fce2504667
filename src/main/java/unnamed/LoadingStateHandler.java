/*
 * A one-argument UI callback bound to a ResultScreen. Kind 0 takes a Boolean: true calls b() on
 * the shimmer and shows it, false calls c() and removes it from layout. Other kinds take a
 * nullable String and show it as a message anchored on the screen's root ConstraintLayout. Every
 * path returns Unit.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import kotlin.Unit;

public final class LoadingStateHandler implements OneArgFunction {
   public final byte kind;
   public final ResultScreen owner;

   public LoadingStateHandler(ResultScreen owner, byte kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object it) {
      switch (this.kind) {
         case (byte) 0: {
            boolean boolValue = (Boolean) it;
            PopupMenuViews toolbar = owner.views;
            if (boolValue) {
               // getClass() raises NullPointerException at once if the screen's views are null.
               toolbar.getClass();
               ShimmerFrameLayout imgResultLoadingSpinner = ((SectionState) toolbar.loadingView).shimmer;
               imgResultLoadingSpinner.b();
               imgResultLoadingSpinner.setVisibility(View.VISIBLE);
            } else {
               toolbar.getClass();
               ShimmerFrameLayout imgResultLoadingSpinner = ((SectionState) toolbar.loadingView).shimmer;
               imgResultLoadingSpinner.c();
               // GONE rather than INVISIBLE, so the hidden shimmer takes no space in layout.
               imgResultLoadingSpinner.setVisibility(View.GONE);
            }
            return Unit.INSTANCE;
         }

         default: {
            String title = (String) it;
            // A null message is ignored and the handler still returns Unit.
            if (title != null) {
               PopupMenuViews toolbar = owner.views;
               toolbar.getClass();
               ConstraintLayout toolbarParent = (ConstraintLayout) toolbar.root;
               toolbarParent.getClass();
               ViewUtils2.showMessage(toolbarParent, title, null, null, null, 30);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
