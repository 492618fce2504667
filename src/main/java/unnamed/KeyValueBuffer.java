/*
 * Collects entries in a list and renders them. add stores key=value strings. toText joins entries
 * with newlines, printing an item's label when the entry is a LabeledItem. getValues gathers the
 * non-null payloads of the LabeledItem entries. mode affects only toString: 0 prints the list, and
 * any other mode uses Object's default.
 */
package unnamed;

import java.util.ArrayList;

public final class KeyValueBuffer {
   public final ArrayList entries;
   public final byte mode;

   public KeyValueBuffer(byte mode) {
      this.mode = mode;
      switch(mode) {
      case 1:
         this.entries = new ArrayList();
         return;
      default:
         this.entries = new ArrayList();
         return;
      }
   }

   public void add(Object value, String key) {
      // add(3, "size") stores size=3, and a null value gives key=null.
      StringBuilder builder = new StringBuilder(key);
      builder.append("=");
      builder.append(value);
      this.entries.add(builder.toString());
   }

   public String toText() {
      StringBuilder builder = new StringBuilder();
      int index = 0;

      while(true) {
         ArrayList entries = this.entries;
         if(index >= entries.size()) {
            return builder.toString();
         }

         // The separator goes before every entry except the first, so there is no trailing
         // newline, and an empty list gives an empty string.
         if(index != 0) {
            builder.append('\n');
         }

         Object entry = entries.get(index);
         builder.append(entry instanceof LabeledItem ? ((LabeledItem)entry).label : entry);
         ++index;
      }
   }

   @Override
   public String toString() {
      switch(this.mode) {
      case 0:
         return this.entries.toString();
      default:
         return super.toString();
      }
   }

   public ArrayList getValues() {
      ArrayList values = new ArrayList();
      for(LabeledItem item : (ArrayList<LabeledItem>)this.entries) {
         ItemPayload payload = item.payload;
         if(payload != null) {
            values.add(payload);
         }
      }

      return values;
   }
}
