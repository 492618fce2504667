/*
 * Resolves a text animation frame by stepping between styles, not blending them. The frame's
 * timing and its start and end texts are copied into the shared frameInfo. The displayed text
 * comes from keyframe.value, and the chosen style's fields go into result. frameInfo and result
 * are reused, so each call overwrites what the previous call returned.
 */
package unnamed;

import android.graphics.PointF;

public final class TextKeyframeInterpolator extends LoggerAdapter {

    public final TextKeyframe frameInfo;

    public final LoggerAdapter keyframe;

    public final TextStyle2 result;

    public TextKeyframeInterpolator(TextKeyframe startValue, LoggerAdapter keyframe, TextStyle2 result) {
        super((byte) 29);
        this.frameInfo = startValue;
        this.keyframe = keyframe;
        this.result = result;
    }

    @Override
    public final Object resolve(TextKeyframe animation) {
        float startFrame = animation.startFrame;
        float endFrame = animation.endFrame;
        String startText = ((TextStyle2) animation.startValue).text;
        String endText = ((TextStyle2) animation.endValue).text;
        float linearProgress = animation.linearProgress;
        float interpolatedProgress = animation.interpolatedProgress;
        float overallProgress = animation.overallProgress;
        TextKeyframe frameInfo = this.frameInfo;
        // frameInfo receives the start and end texts as its values, not the style objects.
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startText;
        frameInfo.endValue = endText;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;

        // The displayed text comes from keyframe.value, not from either style.
        String text = (String) (Object) (Text) this.keyframe.value;
        TextStyle2 style;
        // The comparison is exact: progress 0.99 still yields the start style, and only 1.0
        // switches to the end style.
        if (animation.interpolatedProgress == 1.0f) {
            style = (TextStyle2) animation.endValue;
        } else {
            style = (TextStyle2) animation.startValue;
        }
        // Each local holds the style field it reads, whatever its name; the block below copies
        // them one-to-one into result.
        String notFoundText = style.fontName;
        float textSize = style.size;
        TextStyle2.Alignment textPosition = style.justification;
        int fontSize = style.tracking;
        float lineHeight = style.lineHeight;
        float letterSpacingAndWidthFactor = style.baselineShift;
        int lineWidth = style.color;
        int backgroundColor = style.strokeColor;
        float alignment = style.strokeWidth;
        boolean disableScroll = style.strokeOverFill;
        PointF font = style.boxPosition;
        PointF textShapeSize = style.boxSize;
        // Присваивание данных результатам
        this.result.text = text;
        this.result.fontName = notFoundText;
        this.result.size = textSize;
        this.result.justification = textPosition;
        this.result.tracking = fontSize;
        this.result.lineHeight = lineHeight;
        this.result.baselineShift = letterSpacingAndWidthFactor;
        this.result.color = lineWidth;
        this.result.strokeColor = backgroundColor;
        this.result.strokeWidth = alignment;
        this.result.strokeOverFill = disableScroll;
        this.result.boxPosition = font;
        this.result.boxSize = textShapeSize;
        // Every call returns the same instance, so a caller that keeps a frame's style across
        // calls has to copy it first.
        return this.result;
    }
}
