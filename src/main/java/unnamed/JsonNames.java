package unnamed;

public final class JsonNames {
   /**
    * Matched names map to positions 0, 1 and 2 in this order. Any code reading these indices must
    * keep the same order.
    */
   public static final JsonReader.JsonOptions fieldNames = JsonReader.JsonOptions.of("nm", "mm", "hd");
}
