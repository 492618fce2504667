/*
 * paste reads the first clipboard item and turns its text into an AnnotatedString. For spanned
 * text, it decodes each Annotation with the Compose SpanStyle key from Base64 Parcel bytes into a
 * SpanStyle over the same range. Only if the field is focused does it splice the result between
 * the text before and after the selection. It then collapses the caret after the paste, hides the
 * selection handles and flags the text history to merge.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.SpanStyle

/**
 * Paste挂起操作
 */
class TextFieldSelectionPasteCoroutine(
    private val textFieldSelectionManager: TextFieldSelectionManager
) {
    suspend fun paste() {
        // Any missing provider, clip entry, first item or item text ends the paste with the field
        // unchanged.
        val clipboard = textFieldSelectionManager.clipboardProvider ?: return
        val clipboardText = clipboard.getClipEntry() ?: return
        val clipboardData = clipboardText.clipData
        // Only item 0 is read; any further clip items are ignored.
        val label = clipboardData.getItemAt(0) ?: return
        val content = label.text ?: return
        val text =
            if (content !is Spanned) AnnotatedString(
                text = content.toString()
            ) else {
                // Span types other than Annotation are dropped, so their styling is lost.
                val spanStyles = content.getSpans(0, content.length, Annotation::class.java)
                val spans = mutableListOf<AnnotatedString.Range<SpanStyle>>()
                for (i in spanStyles.indices) {
                    val span = spanStyles[i]
                    // Annotations with any other key are skipped and produce no range.
                    if (span.key != "androidx.compose.text.SpanStyle") continue
                    val start = content.getSpanStart(span)
                    val end = content.getSpanEnd(span)
                    val value = span.value
                    val parcel = Parcel.obtain()
                    // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw, and the
                    // exception leaves paste.
                    val bytes = Base64.decode(value, 0)
                    parcel.unmarshall(bytes, 0, bytes.size)
                    // unmarshall leaves the position at the end, so it is reset to read from the
                    // first byte.
                    parcel.setDataPosition(0)
                    // Each attribute keeps its default here unless its tag appears in the bytes.
                    var color: ColorValue = ColorValue.Unspecified
                    var fontSize: TextUnit = TextUnit.unspecified
                    var fontWeight: FontWeight? = null
                    var fontStyle: FontStyle? = null
                    var fontSynthesis: FontSynthesis? = null
                    // fontFamily and localeList have no tag and always stay null.
                    val fontFamily: FontFamily? = null
                    var fontFeatureSettings: String? = null
                    var letterSpacing: TextUnit = TextUnit.unspecified
                    var baselineShift: BaselineShift? = null
                    var textGeometricTransform: TextGeometricTransform? = null
                    val localeList: LocaleList? = null
                    var background: ColorValue = ColorValue.Unspecified
                    var textDecoration: TextDecoration? = null
                    var shadow: ShadowStyle? = null

                    // Each pass reads one tag byte and then its payload, and it stops once at most
                    // one byte remains. An unknown tag consumes only its byte. A break inside the
                    // when ends the whole loop, so truncated data keeps the attributes read so
                    // far.
                    while (parcel.dataAvail() > 1) {
                        when (parcel.readByte().toInt()) {
                            1 -> {
                                // A color payload is one Long of 8 bytes.
                                if (parcel.dataAvail() < 8) break
                                color = parcel.readLong().toColor()
                            }

                            2 -> {
                                // Needs 5 bytes: one unit byte plus a float. With an unknown unit,
                                // no float is read, and the next byte is taken as a tag. For
                                // example, the bytes 2, 1, 14.0f give 14 sp.
                                if (parcel.dataAvail() < 5) break
                                val type = when (parcel.readByte().toInt()) {
                                    1 -> TextUnitType.Sp
                                    2 -> TextUnitType.Em
                                    else -> TextUnitType.Unspecified
                                }
                                fontSize = if (type == TextUnitType.Unspecified) TextUnit.unspecified
                                else TextUnit(parcel.readFloat(), type)
                            }

                            3 -> {
                                if (parcel.dataAvail() < 4) break
                                // The weight is stored as a raw Int.
                                fontWeight = FontWeight(parcel.readInt())
                            }

                            4 -> {
                                if (parcel.dataAvail() < 1) break
                                // A style byte of 1 maps to 1; every other byte maps to 0.
                                fontStyle = FontStyle(
                                    when (parcel.readByte().toInt()) {
                                        1 -> 1
                                        else -> 0
                                    }
                                )
                            }

                            5 -> {
                                if (parcel.dataAvail() < 1) break
                                // Maps the byte 0 to 0, 1 to 65535, 2 to 1 and 3 to 2. Any other
                                // byte maps to 0.
                                fontSynthesis = FontSynthesis(
                                    when (parcel.readByte().toInt()) {
                                        0 -> 0
                                        1 -> 65535
                                        3 -> 2
                                        2 -> 1
                                        else -> 0
                                    }
                                )
                            }

                            // Reads a Parcel string with no preceding length check.
                            6 -> fontFeatureSettings = parcel.readString()
                            7 -> {
                                // Uses the same unit-byte-then-float layout as tag 2.
                                if (parcel.dataAvail() < 5) break
                                val type = when (parcel.readByte().toInt()) {
                                    1 -> TextUnitType.Sp
                                    2 -> TextUnitType.Em
                                    else -> TextUnitType.Unspecified
                                }
                                letterSpacing = if (type == TextUnitType.Unspecified) TextUnit.unspecified
                                else TextUnit(parcel.readFloat(), type)
                            }

                            8 -> {
                                if (parcel.dataAvail() < 4) break
                                baselineShift = BaselineShift(parcel.readFloat())
                            }

                            9 -> {
                                if (parcel.dataAvail() < 8) break
                                // The two floats are passed in the order they are read.
                                textGeometricTransform = TextGeometricTransform(
                                    parcel.readFloat(), parcel.readFloat()
                                )
                            }

                            10 -> {
                                if (parcel.dataAvail() < 8) break
                                background = parcel.readLong().toColor()
                            }

                            11 -> {
                                if (parcel.dataAvail() < 4) break
                                // Bit 0 means underline and bit 1 means line-through. For example,
                                // flags 3 combine both, and 0 gives None.
                                val flags = parcel.readInt()
                                val lineThrough = ((flags and 2) != 0)
                                val underline = ((flags and 1) != 0)
                                textDecoration = if (lineThrough && underline) {
                                    TextDecoration.combine(
                                        listOf(
                                            TextDecoration.LineThrough, TextDecoration.Underline
                                        )
                                    )
                                } else if (lineThrough) {
                                    TextDecoration.LineThrough
                                } else if (underline) {
                                    TextDecoration.Underline
                                } else {
                                    TextDecoration.None
                                }
                            }

                            12 -> {
                                // Needs 20 bytes: an 8-byte color plus three 4-byte floats for x,
                                // y and blur.
                                if (parcel.dataAvail() < 20) break
                                val shadowColor = parcel.readLong().toColor()
                                val offsetX = parcel.readFloat()
                                val offsetY = parcel.readFloat()
                                // x、y 两个 float 按位打包进一个 Long 作为偏移量
                                val offset = (offsetX.toRawBits().toLong() shl 32) or
                                    (offsetY.toRawBits().toLong() and 0xffffffffL)
                                // The mask above stops a set sign bit in y's raw bits from filling
                                // the high half that holds x. The blur radius is read last.
                                shadow =
                                    ShadowStyle(
                                        color = shadowColor,
                                        offset = offset,
                                        blurRadius = parcel.readFloat()
                                    )
                            }
                        }
                    }
                    // Returns the Parcel taken by obtain above for reuse.
                    parcel.recycle()
                    // Arguments are positional, so their order must match the SpanStyle
                    // constructor.
                    val spanStyle = SpanStyle(
                        color, fontSize, fontWeight, fontStyle, fontSynthesis,
                        fontFamily, fontFeatureSettings, letterSpacing, baselineShift,
                        textGeometricTransform, localeList, background, textDecoration,
                        shadow
                    )
                    // The range offsets index the clipboard text, which becomes the start of the
                    // pasted string.
                    spans.add(
                        AnnotatedString.Range(start, end, spanStyle)
                    )
                }
                AnnotatedString(
                    text = content.toString(),
                    spanStyles = spans
                )
            }
        // The focus check comes after decoding, so an unfocused field discards all of that work.
        if (!textFieldSelectionManager.isFocused()) return
        val inputText = textFieldSelectionManager.value
        // The new text joins the text before the selection, the pasted text and the text after the
        // selection, and the builders keep the spans of all three parts.
        val textWithPaste = AnnotatedString.Builder(
            inputText.getTextBeforeSelection(inputText.text.text.length)
        ).apply {
            append(text)
        }.toAnnotatedString()
        val newText = AnnotatedString.Builder(textWithPaste).apply {
            append(inputText.getTextAfterSelection(inputText.text.text.length))
        }.toAnnotatedString()
        // The caret collapses to the end of the pasted text.
        val offset = textWithPaste.text.length
        val newValue = TextFieldSelectionManager.createValue(
            text = newText,
            selection = GenerationUtils.packRange(offset, offset)
        )
        // Publishes the new value first, then hides the selection handles.
        textFieldSelectionManager.onValueChange(newValue)
        textFieldSelectionManager.setHandleState(HandleState.None)
        // The merge flag is set only when a text history exists.
        textFieldSelectionManager.textHistory?.isMerging = true
    }
}
