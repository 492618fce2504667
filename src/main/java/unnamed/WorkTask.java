/*
 * Function whose kind byte picks one of three jobs using the captured long and target. It can
 * shift a FocusTarget's offset and notify it, draw a segment whose alpha follows a progress
 * holder, or write the long as last_enqueue_time on the workspec row whose id is the target. Any
 * throwable from these jobs is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkTask implements Function1 {
   public final byte kind;
   public final long value;
   public final Object target;

   /**
    * Shortcut for kind 0 with a FocusTarget.
    */
   public WorkTask(FocusTarget target, long value) {
      this.kind = 0;
      this.target = target;
      this.value = value;
   }

   public WorkTask(long value, Object target, byte kind) {
      this.kind = kind;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         byte kind = this.kind;
         long value = this.value;
         Object target = this.target;
         switch (kind) {
            case 0: {
               FocusTarget focusTarget = (FocusTarget)target;
               // The captured value is subtracted from the packed pair the input supplies. The
               // difference becomes the new offset before onFocused runs.
               focusTarget.updateOffset(PackedIntPair.minus(((PackedIntPair)((ValueSupplier4)input).get()).packed, value));
               focusTarget.onFocused.invoke();
               return Unit.INSTANCE;
            }
            case 1: {
               ValueHolder4 progress = (ValueHolder4)target;
               DrawingScope scope = (DrawingScope)input;
               // Progress outside 0..1 is clamped; for example, 1.3 draws at full alpha 1.0.
               float alpha = MathUtils2.clamp(((Number)progress.getValue()).floatValue(), 0.0F, 1.0F);
               DrawingScope.drawSegment(scope, this.value, 0L, 0L, alpha, null, 118);
               return Unit.INSTANCE;
            }
            default: {
               String id = (String)target;
               SqliteConnection connection = (SqliteConnection)input;
               connection.getClass();
               // Bind indices start at 1: index 1 holds the timestamp and index 2 the row id.
               SqliteStatement statement = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
               try {
                  statement.setLong(1, value);
                  statement.setString(2, id);
                  statement.step();
               } finally {
                  // The statement is closed even when binding or stepping throws.
                  statement.close();
               }
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Unchecked and checked throwables alike propagate as they are, without being wrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
