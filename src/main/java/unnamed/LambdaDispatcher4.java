/*
 * One Function1 holding five captured objects, whose meaning and behaviour depend on kind. Kind 0
 * attaches a popup window and applies its parameters. Kind 1 applies a drag to a rectangle and
 * keeps it inside limits. Any other kind draws a text cursor line. Each branch casts the five
 * fields to the types it expects, so the constructor arguments must match the kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.PopupProperties;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaDispatcher4 implements Function1 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public LambdaDispatcher4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PopupLayout popupLayout = (PopupLayout) this.first;
                Function0 onDismissRequest = (Function0) this.second;
                PopupProperties properties = (PopupProperties) this.third;
                String str = (String) this.fourth;
                LayoutDirection layoutDirection = (LayoutDirection) this.fifth;
                DialogEvent event = (DialogEvent) obj;
                // The popup view is added to the window manager before its parameters are updated.
                // The returned SwitchDisposable of kind 1 is built around the same popup.
                popupLayout.windowManager.addView(popupLayout, popupLayout.params);
                popupLayout.updateParameters(onDismissRequest, properties, str, layoutDirection);
                return new SwitchDisposable(popupLayout, (byte) 1);
            case 1:
                DragHandle handle = (DragHandle) this.first;
                Float ratio = (Float) this.second;
                Bounds limits = (Bounds) this.third;
                MutableState mutableValue = (MutableState) this.fourth;
                ValueHolder4 fallback = (ValueHolder4) this.fifth;
                ChangeEvent change = (ChangeEvent) obj;
                // When no rectangle has been stored yet, the fallback holder supplies the starting
                // bounds.
                Bounds current = (Bounds) mutableValue.getValue();
                if (current == null) {
                    current = (Bounds) fallback.getValue();
                }
                // The drag position is packed into one long: the high 32 bits hold the x float
                // bits and the low 32 bits the y float bits.
                Bounds dragged = ReplayHelpers.dragBounds(current, handle, Float.intBitsToFloat((int) (change.position >> 32)), Float.intBitsToFloat((int) (4294967295L & change.position)), ratio);
                // With a null ratio each edge is clamped on its own. Otherwise constrainBounds
                // handles the fixed-ratio case.
                if (ratio == null) {
                    // keep at least 32 units of width and height inside the limits
                    float left = MathUtils2.coerceIn(dragged.left, limits.left, limits.right() - 32.0f);
                    float top = MathUtils2.coerceIn(dragged.top, limits.top, limits.bottom() - 32.0f);
                    float right = MathUtils2.coerceIn(dragged.right(), left + 32.0f, limits.right());
                    // Bounds takes left, top, width and height, so width and height are rebuilt
                    // from the clamped edges.
                    dragged = new Bounds(left, top, right - left, MathUtils2.coerceIn(dragged.bottom(), top + 32.0f, limits.bottom()) - top);
                } else {
                    dragged = ReplayHelpers.constrainBounds(dragged, limits, handle);
                }
                mutableValue.setValue(dragged);
                return Unit.INSTANCE;
            default:
                CursorAnimationState cursorState = (CursorAnimationState) this.first;
                OffsetMapping offsetMapping = (OffsetMapping) this.second;
                TextFieldValue textValue = (TextFieldValue) this.third;
                TimelineState timelineState = (TimelineState) this.fourth;
                SolidColorBrush brush = (SolidColorBrush) this.fifth;
                SessionEventListener drawScope = (SessionEventListener) obj;
                drawScope.onSessionEvent();
                float alpha = cursorState.alpha.getFloatValue();
                // A fully transparent cursor (blink off) draws nothing.
                if (alpha != 0.0f) {
                    long selection = textValue.selection;
                    int zero = TextRange.zero;
                    // The selection start, taken from the high 32 bits of the packed selection, is
                    // mapped into transformed text before the cursor rectangle is looked up. With
                    // no layout yet, an empty rectangle at the origin is used.
                    int offset = offsetMapping.originalToTransformed((int) (selection >> 32));
                    OffsetTransformer layoutResult = timelineState.getLayoutResult();
                    BoundsRect cursorRect = layoutResult != null ? layoutResult.value.getCursorRect(offset) : new BoundsRect(0.0f, 0.0f, 0.0f, 0.0f);
                    // The stroke is 2 density units rounded down to whole pixels, with a minimum
                    // of 1. At density 1.5 it is 3 px, and at density 0.4 it becomes 1.
                    float strokeWidth = (float) Math.floor(drawScope.toPx(2.0f));
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f;
                    }
                    // The line's centre is half a stroke right of the cursor edge, then kept
                    // between half a stroke from the left edge and half a stroke from the right
                    // edge of the draw area.
                    float x = cursorRect.left + (strokeWidth / 2.0f);
                    float maxX = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - (strokeWidth / 2.0f);
                    if (x > maxX) {
                        x = maxX;
                    }
                    if (x < strokeWidth / 2.0f) {
                        x = strokeWidth / 2.0f;
                    }
                    // odd stroke widths are centred on a half pixel
                    if (((int) strokeWidth) % 2 == 1) {
                        x = ((float) Math.floor(x)) + 0.5f;
                    } else {
                        x = (float) Math.rint(x);
                    }
                    float top = cursorRect.top;
                    // Start and end points are packed the same way as sizes, with x in the high 32
                    // bits and y in the low 32 bits. The line runs vertically at x from the
                    // rectangle's top to its bottom.
                    long start = (Float.floatToRawIntBits(top) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32);
                    drawScope.drawLine(brush, start, (Float.floatToRawIntBits(cursorRect.bottom) & 4294967295L) | ((Float.floatToRawIntBits(x) & 4294967295L) << 32), strokeWidth, alpha);
                }
                return Unit.INSTANCE;
        }
    }
}
