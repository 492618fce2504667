/*
 * Immutable holder for a response's config, items, meta and name, with a mutable Builder that has
 * the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseModel {
   public static final int EMPTY_ID;
   public final ResponseConfig config;
   public final List<ResponseItem> items;
   public final Wrapper meta;
   public final String name;

   static {
      EMPTY_ID = 0;
      Collections.unmodifiableList(new ArrayList<>());
   }

   public ResponseModel(ResponseConfig config, List<ResponseItem> items, Wrapper meta, String name) {
      this.config = config;
      // The list is kept by reference, so later changes made by the caller to it show through
      // here.
      this.items = items;
      this.meta = meta;
      this.name = name;
   }

   public static final class Builder {
      public ResponseConfig config;
      /**
       * The builder's items are held as a raw ArrayList.
       */
      public ArrayList items;
      public Wrapper meta;
      public String name;
   }
}
