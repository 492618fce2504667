/*
 * One-argument callback bound to a RenderPreviewFragment, with the variant choosing the effect.
 * Variant 0 shows or hides the creation-ready container, variant 1 shows a preview image, and any
 * other variant refreshes the activity menu.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentAction implements Function1 {
   public final byte variant;
   public final RenderPreviewFragment fragment;

   public FragmentAction(RenderPreviewFragment fragment, byte variant) {
      this.variant = variant;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.variant){
         case 0:
            boolean visible = (Boolean)value;
            FragmentRenderBinding binding = this.fragment.binding;
            // getClass() throws NullPointerException here if the binding is null, before any view
            // is touched.
            binding.getClass();
            LinearLayout container = binding.creationReadyContainer;
            // GONE rather than INVISIBLE, so the hidden container takes no layout space.
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
         case 1:
            String imageUrl = (String)value;
            // A null URL is ignored.
            if (imageUrl != null) {
               this.fragment.showPreviewImage(imageUrl);
            }
            return Unit.INSTANCE;
         default:
            RenderPreviewFragment owner = this.fragment;
            ((Boolean)value).booleanValue();
            // The menu is invalidated only when the fragment holds a menu provider.
            if (owner.menuProvider != null) {
               FragmentActivity activity = owner.requireActivity();
               activity.invalidateMenu();
            }
            return Unit.INSTANCE;
      }
   }
}
