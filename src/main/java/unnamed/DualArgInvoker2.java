/*
 * Replays one of two composable item views with captured arguments. The constructor used fixes the
 * type. invoke, given a composer and an Integer, renders either a selectable entry or a colour
 * item with the stored enabled and checked flags and the stored callback. The item and callback
 * fields are typed Object so that both variants can share them, and invoke casts them back
 * according to the type.
 */
package unnamed;

public final class DualArgInvoker2 implements TwoArgFunction {
   public final byte type;
   public final Object item;
   public final boolean enabled;
   public final boolean isChecked;
   public final Object callback;

   public DualArgInvoker2(ColorItem item, boolean enabled, boolean isChecked, NoArgFunction callback, int changed) {
      this.type = 1;
      this.item = item;
      this.enabled = enabled;
      this.isChecked = isChecked;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      byte type = this.type;
      Object callback = this.callback;
      Object item = this.item;
      // Type 0 comes from the constructor that takes enabled first. Type 1 comes from the
      // colour-item constructor and, like any value other than 0, takes the default branch.
      switch (type) {
         case 0:
            {
               SelectableEntry entry = (SelectableEntry) item;
               EntryCallbacks callbacks = (EntryCallbacks) callback;
               ComposeScope composer = (ComposeScope) o;
               ((Integer) o1).getClass();
               int flags = Numbers.updateChangedFlags(49);
               EntryViews.entry(enabled, entry, this.isChecked, callbacks, composer, flags);
               return UnitResult.INSTANCE;
            }
         default:
            {
               ColorItem colorItem = (ColorItem) item;
               NoArgFunction onClick = (NoArgFunction) callback;
               ComposeScope composer = (ComposeScope) o;
               ((Integer) o1).getClass();
               int flags = Numbers.updateChangedFlags(1);
               ColorItemViews.colorItem(colorItem, enabled, this.isChecked, onClick, composer, flags);
               return UnitResult.INSTANCE;
            }
      }
   }

   public DualArgInvoker2(boolean enabled, SelectableEntry item, boolean isChecked, EntryCallbacks callback, int changed) {
      this.type = 0;
      this.enabled = enabled;
      this.item = item;
      this.isChecked = isChecked;
      this.callback = callback;
   }
}
