/*
 * Reads one JSON object of text styling into a new TextStyle2. Each key is matched against NAMES,
 * and its index there picks the switch case that reads the value into a local. The TextStyle2 is
 * built only after the whole object has been read, so key order in the JSON does not matter.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class TextDocumentParser implements Decoder2 {
   public static final TextDocumentParser INSTANCE = new TextDocumentParser();
   /**
    * Case numbers in decode follow this order, e.g. "sw" at index 9 fills strokeWidth and "sz" at
    * index 12 fills shadowOffset, so reordering the names changes which field each key sets.
    */
   public static final JsonReader.JsonOptions NAMES = JsonReader.JsonOptions.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

   /**
    * The scale factor is applied only to the two point pairs; size, lineHeight, baseLine and
    * strokeWidth are stored as read.
    */
   public final Object decode(JsonReader reader, float scale) throws IOException {
      reader.beginObject();
      String text = null;
      String font = null;
      TextStyle2.Alignment defaultJustification = TextStyle2.Alignment.CENTER;
      float size = 0.0F;
      float lineHeight = 0.0F;
      float baseLine = 0.0F;
      float strokeWidth = 0.0F;
      TextStyle2.Alignment justification = defaultJustification;
      int tracking = 0;
      int color = 0;
      int strokeColor = 0;
      // When the key is absent, bold stays true, the numbers stay zero and text, font and both
      // points stay null.
      boolean bold = true;
      PointF offset = null;
      PointF shadowOffset = null;

      while(reader.hasNext()) {
         switch(reader.selectName(NAMES)) {
         case 0:
            text = reader.nextString();
            break;
         case 1:
            font = reader.nextString();
            break;
         case 2:
            size = (float)reader.nextDouble();
            break;
         case 3:
            int index = reader.nextInt();
            // Out-of-range values fall back to centered text.
            if (index <= 2 && index >= 0) {
               // The index follows the declaration order of the Alignment constants, so 2 picks
               // the third one.
               justification = TextStyle2.Alignment.values()[index];
            } else {
               justification = defaultJustification;
            }
            break;
         case 4:
            tracking = reader.nextInt();
            break;
         case 5:
            lineHeight = (float)reader.nextDouble();
            break;
         case 6:
            baseLine = (float)reader.nextDouble();
            break;
         case 7:
            color = ColorParser.parseColor(reader);
            break;
         case 8:
            strokeColor = ColorParser.parseColor(reader);
            break;
         case 9:
            strokeWidth = (float)reader.nextDouble();
            break;
         case 10:
            bold = reader.nextBoolean();
            break;
         case 11:
            reader.beginArray();
            // The point is a two-element array read as x then y, each multiplied by scale: [10,
            // 20] with scale 2 gives (20, 40).
            offset = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
            reader.endArray();
            break;
         case 12:
            reader.beginArray();
            shadowOffset = new PointF((float)reader.nextDouble() * scale, (float)reader.nextDouble() * scale);
            reader.endArray();
            break;
         default:
            // Names not in NAMES are skipped with their values so the reader stays positioned at
            // the next key.
            reader.skipName();
            reader.skipValue();
         }
      }

      reader.endObject();
      TextStyle2 style = new TextStyle2(0);
      style.text = text;
      style.font = font;
      style.size = size;
      style.justification = justification;
      style.tracking = tracking;
      style.lineHeight = lineHeight;
      style.baseLine = baseLine;
      style.color = color;
      style.strokeColor = strokeColor;
      style.strokeWidth = strokeWidth;
      style.bold = bold;
      style.offset = offset;
      style.shadowOffset = shadowOffset;
      return style;
   }
}
