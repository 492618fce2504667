/*
 * A collection of unrelated static helpers: string building, building exception messages and
 * always throwing them, unchecked casts to platform types, and writing fields to a Parcel or a
 * JSON-style writer. The same class also implements several single-method callbacks, mostly by
 * delegating to a library method or returning a constant. None of it keeps state, so every member
 * can be called in any order.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.media.MediaParser;
import android.media.metrics.LogSessionId;
import android.media.metrics.MediaMetricsManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.mp3.Mp3Extractor;

import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyList;
import com.revenuecat.purchases.ui.revenuecatui.helpers.NonEmptyListKt;
import com.revenuecat.purchases.ui.revenuecatui.helpers.Result;
import com.revenuecat.purchases.ui.revenuecatui.helpers.ResultKt;
import com.squareup.moshi.JsonDataException;

import java.io.IOException;
import java.util.HashMap;
import androidx.core.view.WindowInsetsCompat;

public final class BuilderChain implements ComposeState, LoudnessCodecController.LoudnessParameterUpdateListener,
        Id3Decoder.FramePredicate, io.sentry.util.h.a, WindowInsetsListener {
   /**
    * Appends in order first, separator, second, suffix; for example true, ", ", false, ")" appends
    * "true, false)".
    */
   public static void appendBooleans(StringBuilder builder, boolean first, String separator, boolean second, String suffix) {
      builder.append(first);
      builder.append(separator);
      builder.append(second);
      builder.append(suffix);
   }

   /**
    * Each of these three casts is unchecked; an object of another type throws ClassCastException
    * at the cast.
    */
   public static MeasurementManager asMeasurementManager(Object value) {
      return (MeasurementManager)value;
   }

   public static MediaMetricsManager asMediaMetricsManager(Object value) {
      return (MediaMetricsManager)value;
   }

   public static MediaParser.SeekPoint asSeekPoint(Object value) {
      return (MediaParser.SeekPoint)value;
   }

   /**
    * Wraps the array as a list, collects the errors from the results, and returns whatever
    * toNonEmptyListOrNull makes of that error list.
    */
   public static NonEmptyList collectNonEmptyErrors(Result[] results) {
      return NonEmptyListKt.toNonEmptyListOrNull(ResultKt.collectErrors(ListFactory.listOfAll(results)));
   }

   public static String concat(String first, String second, String third) {
      return (new StringBuilder(first)).append(second).append(third).toString();
   }

   /**
    * The number comes first in the parameters but is placed between prefix and suffix: (3, "item
    * ", "s") gives "item 3s".
    */
   public static String concat3(int number, String prefix, String suffix) {
      return (new StringBuilder(prefix)).append(number).append(suffix).toString();
   }

   public static LogSessionId noLogSessionId() {
      return LogSessionId.LOG_SESSION_ID_NONE;
   }

   public static MediaParser.SeekPoint startSeekPoint() {
      return MediaParser.SeekPoint.START;
   }

   /**
    * Like every throw helper here, it never returns normally; the parts are joined with no
    * separators, so ("bad ", 4, "x", "y") gives "bad 4xy".
    */
   public static void throwIllegalArgument(String prefix, int number, Object first, Object second) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(number).append(first).append(second).toString());
   }

   public static void throwIllegalArgument5(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
      StringBuilder builder = (new StringBuilder(prefix)).append(first).append(second).append(third).append(fourth);
      throw new IllegalArgumentException(builder.append(fifth).toString());
   }

   /**
    * Adds a trailing period: ("v", "Unknown: ") gives "Unknown: v.".
    */
   public static void throwIllegalArgumentDot(Object value, String prefix) {
      StringBuilder builder = new StringBuilder(prefix);
      builder.append(value);
      builder.append('.');
      throw new IllegalArgumentException(builder.toString());
   }

   /**
    * Note the parameter order is value first, then prefix, although the prefix leads the message.
    */
   public static void throwIllegalArgumentWith(Object value, String prefix) {
      throw new IllegalArgumentException((new StringBuilder(prefix)).append(value).toString());
   }

   public static void throwIllegalState() {
      throw new IllegalStateException();
   }

   public static void throwIllegalState3(String prefix, Object first, Object second, Object third) {
      throw new IllegalStateException((new StringBuilder(prefix)).append(first).append(second).append(third).toString());
   }

   /**
    * Appends to the caller's builder, which is left modified when the exception propagates.
    */
   public static void throwIllegalStateFrom(StringBuilder builder, Object value) {
      builder.append(value);
      String message = builder.toString();
      throw new IllegalStateException(message);
   }

   public static void throwIllegalStateWith(Object value, String prefix) {
      prefix = (new StringBuilder(prefix)).append(value).toString();
      throw new IllegalStateException(prefix);
   }

   /**
    * Throws Moshi's JsonDataException with the builder's text followed by both parts.
    */
   public static void throwJsonDataException(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      throw new JsonDataException(builder.toString());
   }

   /**
    * For (2, "x") the message is "Source subfield 2 is present but null: x".
    */
   public static void throwNullSubfield(int index, Object value) {
      throw new IllegalStateException("Source subfield " + index + " is present but null: " + value);
   }

   /**
    * Writes the header int, then the double; a null Double fails with NullPointerException when
    * unboxed, after the header is already written.
    */
   public static void writeDoubleField(Parcel parcel, int header, Double value) {
      parcel.writeInt(header);
      parcel.writeDouble(value);
   }

   public static void writeMapField(HashMap map, String key, LoggerAdapter writer, String name, ILogger logger) throws IOException {
      // A key absent from the map yields null, which is still written under the given name.
      Object value = map.get(key);
      writer.name(name);
      writer.writeWithAdapter(logger, value);
   }

   @Override
   public final Object g() {
      return ScopeOptions.empty();
   }

   @Override
   public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
      return Mp3Extractor.c(majorVersion, id0, id1, id2, id3);
   }

   @Override
   public final boolean isDisabled() {
      // Always reports enabled.
      return false;
   }

   @Override
   public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
      return LoudnessCodecController.LoudnessParameterUpdateListener.b(bundle);
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
      int initialState = PhotoPreviewActivity.INITIAL_STATE;
      view.getClass();
      // Keeps left, top and right padding and replaces the bottom padding with the bottom of the
      // insets for the given type mask; for padding (16, 8, 16, 0) and an inset bottom of 48 the
      // result is (16, 8, 16, 48). Because it replaces rather than adds, repeated calls do not
      // accumulate.
      Insets systemInsets = insets.impl.getInsets(519);
      systemInsets.getClass();
      int bottom = systemInsets.bottom;
      int left = view.getPaddingLeft();
      int top = view.getPaddingTop();
      int right = view.getPaddingRight();
      view.setPadding(left, top, right, bottom);
      // Returns the insets unchanged, so they are not consumed.
      return insets;
   }
}
