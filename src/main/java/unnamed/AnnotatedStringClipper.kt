/*
 * Builds a plain-text clip from styled text and carries each span style inside the clip's text as
 * an annotation. For every style range, the set attributes are written into a parcel as tag bytes
 * followed by their values. The bytes are then Base64-encoded and attached as an Annotation over
 * that range. A SpanStyleParcel writer holds the current parcel throughout, and the finished
 * ClipData is wrapped in a ClipDataHolder.
 */
package unnamed

import android.content.ClipData
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.util.Base64

fun toClipEntry(annotatedString: AnnotatedString): ClipDataHolder {
  // A null style list counts as empty, so the clip then holds the bare text string with no spans.
  val spanStyles = annotatedString.spanStyles ?: emptyList()
  var transformedText: CharSequence = annotatedString.text
  if (spanStyles.isNotEmpty()) {
    val spannable = SpannableString(transformedText)
    val spanStyleWriter = SpanStyleParcel()
    spanStyleWriter.parcel = Parcel.obtain()
    for (index in 0 until spanStyles.size) {
      val annotation = spanStyles[index]
      val item = annotation.item
      val start = annotation.start
      val end = annotation.end
      // Every span is encoded into a fresh parcel.
      spanStyleWriter.parcel.recycle()
      spanStyleWriter.parcel = Parcel.obtain()
      // Attributes are checked in a fixed order, tag 1 through 12, so each span's bytes list only
      // its set attributes, in ascending tag order.
      val foreground = item.foreground
      val background = item.background
      val letterSpacing = item.letterSpacing
      val fontSize = item.fontSize
      // Each present attribute is written as a tag byte followed by its value.
      if (!LongValues.areEqual(foreground.color(), Colors.UNSPECIFIED)) {
        spanStyleWriter.writeByte(1)
        spanStyleWriter.parcel.writeLong(item.foreground.color())
      }
      if (!TextUnits.areEqual(fontSize, TextUnits.UNSPECIFIED)) {
        spanStyleWriter.writeByte(2)
        spanStyleWriter.writeTextUnit(fontSize)
      }
      val fontWeight = item.fontWeight
      if (fontWeight != null) {
        spanStyleWriter.writeByte(3)
        spanStyleWriter.parcel.writeInt(fontWeight.weight)
      }
      val fontStyle = item.fontStyle
      if (fontStyle != null) {
        val value = fontStyle.value
        spanStyleWriter.writeByte(4)
        // Style value 1 writes byte 1; every other value, including 0, writes byte 0.
        val styleByte = if (value == 0 || value != 1) 0 else 1
        spanStyleWriter.writeByte(styleByte.toByte())
      }
      val fontSynthesis = item.fontSynthesis
      if (fontSynthesis != null) {
        val value = fontSynthesis.value
        spanStyleWriter.writeByte(5)
        // Synthesis value 0 maps to 0, 65535 to 1, 1 to 2 and 2 to 3; any other value also writes
        // 0.
        val synthesisByte = when (value) {
          0 -> 0
          65535 -> 1
          1 -> 2
          2 -> 3
          else -> 0
        }
        spanStyleWriter.writeByte(synthesisByte.toByte())
      }
      val fontFeatureSettings = item.fontFeatureSettings
      if (fontFeatureSettings != null) {
        spanStyleWriter.writeByte(6)
        spanStyleWriter.parcel.writeString(fontFeatureSettings)
      }
      if (!TextUnits.areEqual(letterSpacing, TextUnits.UNSPECIFIED)) {
        spanStyleWriter.writeByte(7)
        spanStyleWriter.writeTextUnit(letterSpacing)
      }
      val baselineShift = item.baselineShift
      if (baselineShift != null) {
        val multiplier = baselineShift.multiplier
        spanStyleWriter.writeByte(8)
        spanStyleWriter.writeFloat(multiplier)
      }
      val textGeometricTransform = item.textGeometricTransform
      if (textGeometricTransform != null) {
        spanStyleWriter.writeByte(9)
        spanStyleWriter.writeFloat(textGeometricTransform.scaleX)
        spanStyleWriter.writeFloat(textGeometricTransform.skewX)
      }
      if (!LongValues.areEqual(background, Colors.UNSPECIFIED)) {
        spanStyleWriter.writeByte(10)
        spanStyleWriter.parcel.writeLong(background)
      }
      val textDecoration = item.textDecoration
      if (textDecoration != null) {
        spanStyleWriter.writeByte(11)
        spanStyleWriter.parcel.writeInt(textDecoration.mask)
      }
      val shadow = item.shadow
      if (shadow != null) {
        spanStyleWriter.writeByte(12)
        spanStyleWriter.parcel.writeLong(shadow.color)
        // The offset packs two floats: the high 32 bits and the low 32 bits.
        val offset = shadow.offset
        spanStyleWriter.writeFloat(Float.fromBits((offset shr 32).toInt()))
        spanStyleWriter.writeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
        spanStyleWriter.writeFloat(shadow.blurRadius)
      }
      // Base64.DEFAULT adds line breaks to long output, and the encoded string becomes the
      // annotation's value.
      val base64Span = Base64.encodeToString(
        spanStyleWriter.parcel.marshall(),
        Base64.DEFAULT
      )
      // With exclusive-exclusive bounds, text inserted at either edge of start to end is not
      // covered by the style.
      spannable.setSpan(
        Annotation("androidx.compose.text.SpanStyle", base64Span),
        start,
        end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    transformedText = spannable
  }
  // When spans were added, the clip text is the SpannableString, so the annotations travel with
  // the copied text.
  return ClipDataHolder(
    ClipData.newPlainText(
      "plain text",
      transformedText
    )
  )
}
