/*
 * Result callback for an edit-tag sheet, with the kind byte choosing the branch. Kind 0 shows a
 * message and updates the view model's UI state. Any other kind reports a deleted tag id and
 * closes the sheet.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Unit;

public final class TagResultCallback implements OneArgFunction {
   public final byte kind;
   public final EditTagSheet host;

   public TagResultCallback(EditTagSheet host, byte kind) {
      super();
      this.kind = kind;
      this.host = host;
   }

   @Override
   public final Object invoke(Object p0) {
      switch (this.kind) {
         case 0: {
            String message = (String)p0;
            // A null message leaves both the screen and the state untouched.
            if (message != null) {
               EditTagBinding binding = this.host.binding;
               ConstraintLayout root = (ConstraintLayout)binding.root;
               ViewUtils2.showMessage(root, message, null, null, null, 30);
               b2c uiState = this.host.getViewModel().uiState;

               // Retry until the state flow accepts the updated copy.
               Object current;
               // Each attempt copies the value just read, so an update made by another writer in
               // between is not overwritten.
               do {
                  current = uiState.getValue();
               } while(!uiState.f(current, EditTagContract.State.copy((EditTagContract.State)current, null, null, false, null, null, null, 55)));
            }

            return Unit.INSTANCE;
         }
         default: {
            Long tagId = (Long)p0;
            // A null id returns without posting a result or closing the sheet.
            if (tagId == null) {
               return Unit.INSTANCE;
            } else {
               // The id is handed off under the deleted-tag key before close() runs.
               fu3.l(oqe.h(new ad9<>("freepik:deleted_tag_id", tagId)), this.host, "freepik:edit_tag_result");
               this.host.close();
               return Unit.INSTANCE;
            }
         }
      }
   }
}
