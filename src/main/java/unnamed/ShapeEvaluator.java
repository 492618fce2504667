/*
 * Turns a keyframe of text documents into a keyframe of plain strings, runs it through a
 * string-valued evaluator from the source's second payload, then writes the resulting text and one
 * document's styling into a single target. The result frame and the target are reused on every
 * call, so the returned document is the same object each time and changes with each call.
 */
package unnamed;

import android.graphics.PointF;

public final class ShapeEvaluator extends TaggedPayload {
    public final FrameInfo result;
    public final TaggedPayload source;
    public final TextDocument target;

    public ShapeEvaluator(FrameInfo result, TaggedPayload source, TextDocument target) {
        super((byte) 21);
        this.result = result;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object getResult(FrameInfo value) {
        float startFrame = value.startFrame;
        float endFrame = value.endFrame;
        String startText = ((TextDocument) value.startValue).text;
        String endText = ((TextDocument) value.endValue).text;
        float linearProgress = value.linearProgress;
        float progress = value.progress;
        float overallProgress = value.overallProgress;
        FrameInfo result = this.result;
        // Copies the timing fields and swaps the document values for their text, so the evaluator
        // sees strings rather than documents.
        result.startFrame = startFrame;
        result.endFrame = endFrame;
        result.startValue = startText;
        result.endValue = endText;
        result.linearProgress = linearProgress;
        result.progress = progress;
        result.overallProgress = overallProgress;
        String text = (String) ((TintColorFilter) this.source.second).getResult(result);
        // At full progress the end document supplies the style, otherwise the start one
        TextDocument document = (TextDocument) (value.progress == 1.0F ? value.endValue : value.startValue);
        // All styling apart from the text comes from the chosen document. For example, at progress
        // 0.5 the start document's font, size, colours and box are used.
        String fontName = document.fontName;
        float size = document.size;
        TextDocument.Alignment alignment = document.alignment;
        int tracking = document.tracking;
        float lineHeight = document.lineHeight;
        float baselineShift = document.baselineShift;
        int color = document.color;
        int strokeColor = document.strokeColor;
        float strokeWidth = document.strokeWidth;
        boolean strokeOverFill = document.strokeOverFill;
        PointF boxPosition = document.boxPosition;
        PointF boxSize = document.boxSize;
        TextDocument target = this.target;
        // The evaluated string replaces the text, while the other fields are overwritten field by
        // field rather than with a new object.
        target.text = text;
        target.fontName = fontName;
        target.size = size;
        target.alignment = alignment;
        target.tracking = tracking;
        target.lineHeight = lineHeight;
        target.baselineShift = baselineShift;
        target.color = color;
        target.strokeColor = strokeColor;
        target.strokeWidth = strokeWidth;
        target.strokeOverFill = strokeOverFill;
        target.boxPosition = boxPosition;
        target.boxSize = boxSize;
        return target;
    }
}
