/*
 * Loose set of static helpers plus a Clock whose time is SystemClock.elapsedRealtime. It covers
 * escaping byte strings, looking up views, converting between doubles and unsigned int or long
 * values, and table-encoding bytes of a long. It also slices text around a TextFieldValue
 * selection, inserts or removes pairs in flat Object arrays, and runs a coroutine block
 * undispatched. The helpers take all their input as arguments and share no state, so they can be
 * called in any order.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import androidx.compose.ui.text.LinkAnnotation;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.daltarel.freepik.R;

import java.util.List;

import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.TimeoutCancellationException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public class InternalUtils implements Clock {

    public static final int CODE_A = 0;
    public static final int CODE_B = 0;
    public static final int CODE_C = 0;
    public static final int CODE_D = 0;
    public static final int CODE_F = 0;
    public static final int CODE_G = 0;
    public static final int CODE_H = 0;
    public static final int CODE_I = 0;
    public static final int CODE_J = 0;
    public static final int CODE_L = 0;
    public static final int CODE_M = 0;
    public static final int CODE_N = 0;
    public static final int CODE_O = 0;
    public static final int CODE_P = 0;

    public static InternalUtils sharedInstance;
    public static Thread renderThread;

    /**
     * Builds a C-style escaped form of the bytes. Double quote, single quote and backslash get a
     * backslash, bytes 7–13 use their named escapes, printable ASCII 32–126 is copied, and
     * everything else becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteSequence q) {
        StringBuilder sb = new StringBuilder(q.size());
        for (int i = 0; i < q.size(); i++) {
            byte raw = q.byteAt(i);
            // Masking turns a signed byte into 0–255, so negative bytes such as 0xFF reach the
            // octal branch and are not misread as small codes.
            int code = raw & 0xFF;
            if (code != 34) {
                if (code != 39) {
                    if (code == 92) {
                        sb.append("\\\\");
                    } else if (code == 7) {
                        sb.append("\\a");
                    } else if (code == 8) {
                        sb.append("\\b");
                    } else if (code == 9) {
                        sb.append("\\t");
                    } else if (code == 10) {
                        sb.append("\\n");
                    } else if (code == 11) {
                        sb.append("\\v");
                    } else if (code == 12) {
                        sb.append("\\f");
                    } else if (code == 13) {
                        sb.append("\\r");
                    } else if (code < 32 || code > 126) {
                        sb.append('\\');
                        sb.append((char) ((code >>> 6) + 48));
                        sb.append((char) (((code >>> 3) & 7) + 48));
                        sb.append((char) ((code & 7) + 48));
                    } else {
                        sb.append((char) code);
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Searches only the children's subtrees, never the view itself, and returns the first hit in
     * child order. It returns null for a non-ViewGroup or when no child tree has the id.
     */
    public static View findViewByIdInTree(int id, View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View found = viewGroup.getChildAt(index).findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Maps 0–3 to a tile-mode name, and any other int gives "Unknown".
     */
    public static String clampModeName(int i) {
        if (i == 0) {
            return "Clamp";
        }
        if (i == 1) {
            return "Repeated";
        }
        if (i == 2) {
            return "Mirror";
        }
        if (i == 3) {
            return "Decal";
        }
        return "Unknown";
    }

    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Converts to an unsigned 32-bit value stored in an int. NaN and values at or below 0 give 0,
     * values at or above 4294967295 give -1 (all bits set), and fractions are truncated.
     */
    public static int doubleToIntSaturated(double value) {
        if (Double.isNaN(value)) {
            return 0;
        }
        if (value <= 0.0d) {
            return 0;
        }
        if (value >= 4.294967295E9d) {
            return -1;
        }
        if (value > 2.147483647E9d) {
            // Above Integer.MAX_VALUE the cast would saturate, so the excess is cast alone and the
            // sum wraps. For 3e9, 852516353 + 2147483647 wraps to -1294967296, whose unsigned
            // reading is 3000000000.
            return ((int) (value - 2.147483647E9d)) + Integer.MAX_VALUE;
        }
        return (int) value;
    }

    /**
     * Encodes bytes index through endIndex-1 of the long, counted from the most significant byte.
     * Each byte goes through EncodeTable.table, and the 16-bit entry is written as two output
     * bytes, high first. dest needs 2*(endIndex-index) free bytes from targetOffset.
     */
    public static final void encodeLongToBytes(long longTempBuffer, byte[] dest, int targetOffset, int index, int endIndex) {
        int byteIndex = 7 - index;
        int lastIndex = 8 - endIndex;
        // If endIndex is not greater than index, nothing is written: index=2, endIndex=2 gives
        // byteIndex 5 and lastIndex 6, so the loop is skipped. index=0, endIndex=8 writes all
        // eight bytes as 16 output bytes.
        if (lastIndex <= byteIndex) {
            while (true) {
                int code = EncodeTable.table[(int) ((longTempBuffer >> (byteIndex << 3)) & 255)];
                int next = targetOffset + 1;
                dest[targetOffset] = (byte) (code >> 8);
                targetOffset += 2;
                dest[next] = (byte) code;
                if (byteIndex == lastIndex) {
                    return;
                } else {
                    byteIndex--;
                }
            }
        }
    }

    /**
     * Falls back to a parent recorded in the view's tag when the view has no real parent. It
     * returns null when the tag is absent or is not a ViewParent.
     */
    public static final ViewParent getParentOrDisjointParent(View view) {
        ViewParent parent = view.getParent();
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        }
        return null;
    }

    /**
     * Returns the 5-bit field starting at bit index. The mask drops the sign bits the arithmetic
     * shift brings in, so 992 (binary 1111100000) with index 5 gives 31.
     */
    public static final int extractBits(int bits, int index) {
        return (bits >> index) & 31;
    }

    /**
     * Min and max of the packed selection are used, so a selection made backwards yields the same
     * text as a forward one.
     */
    public static final AnnotatedString getSelectedText(TextFieldValue $this$selectedText) {
        AnnotatedString text = $this$selectedText.annotatedString;
        long selection = $this$selectedText.selection;
        return text.subSequence(
                Offset.getMin(selection),
                Offset.getMax(selection)
        );
    }

    public static final AnnotatedString getTextAfterSelection(TextFieldValue $this$textAfterSelection, int maxChars) {
        AnnotatedString text = $this$textAfterSelection.annotatedString;
        long selection = $this$textAfterSelection.selection;
        int end = Offset.getMax(selection);
        // Example: text length 10, selection end 8, maxChars 5 gives limit 13. That is clamped to
        // 10, so chars 8–9 are returned.
        int limit = end + maxChars;
        // an overflowing sum falls back to the text length
        return text.subSequence(
                Offset.getMax(selection),
                Math.min(((maxChars ^ limit) & (end ^ limit)) < 0 ? text.plainText.length() : limit,
                        text.plainText.length())
        );
    }

    public static final AnnotatedString getTextBeforeSelection(TextFieldValue $this$textBeforeSelection, int maxChars) {
        AnnotatedString text = $this$textBeforeSelection.annotatedString;
        long selection = $this$textBeforeSelection.selection;
        int start = Offset.getMin(selection);
        // Example: selection start 3, maxChars 5 gives limit -2. That is clamped to 0, so chars
        // 0–2 are returned.
        int limit = start - maxChars;
        // an overflowing difference falls back to 0
        return text.subSequence(
                Math.max(0, ((start ^ limit) & (maxChars ^ start)) < 0 ? 0 : limit),
                Offset.getMin(selection)
        );
    }

    /**
     * Hashes "SimpleName_CONSTANT", so the value stays the same when ordinals change. Two enums
     * with the same simple name and constant name in different packages hash equal.
     */
    public static final int getEnumHashCode(Enum enumKey) {
        return (Reflection.getOrCreateKotlinClass(enumKey.getClass()).getSimpleName() + '_' + enumKey.name()).hashCode();
    }

    /**
     * True when any LinkAnnotation range overlaps the whole text span 0..length, and false when
     * the annotations list is null or holds no such range.
     */
    public static final boolean hasLinkAnnotation(AnnotatedString text) {
        int length = text.plainText.length();
        List annotations = text.annotations;
        if (annotations != null) {
            int size = annotations.size();
            for (int i = 0; i < size; i++) {
                AnnotatedString.AnnotatedStringRange range = (AnnotatedString.AnnotatedStringRange) annotations.get(i);
                if ((range.item instanceof LinkAnnotation) &&
                        AnnotatedSpans.overlaps(0, length, range.start, range.end)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns a new array two longer with the pair placed at position and position+1, and later
     * elements shifted right by two. Example: [a,b] at position 1 gives [a,x,y,b]. position must
     * be in 0..length, or copyInto throws.
     */
    public static final Object[] insertPair(Object[] $this$insertPair, int position, Object firstElement, Object secondElement) {
        Object[] newArray = new Object[$this$insertPair.length + 2];
        ArraysKt.copyInto($this$insertPair, newArray, 0, 0, position);
        ArraysKt.copyInto($this$insertPair, newArray, position + 2, position, $this$insertPair.length);
        newArray[position] = firstElement;
        newArray[position + 1] = secondElement;
        return newArray;
    }

    public static final FilterSectionState nextExpandState(FilterSectionState filterSectionState) {
        // Steps through states by ordinal: ordinal 0 leads to NONE, 1 to EXPANDED and 2 to
        // COLLAPSED.
        switch (filterSectionState.ordinal()) {
            case 0:
                return FilterSectionState.NONE;
            case 1:
                return FilterSectionState.EXPANDED;
            case 2:
                return FilterSectionState.COLLAPSED;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static final boolean matchesKeyCode(int targetKeyCode, KeyEvent $this$matchesKeyCode) {
        // Compares only the upper 32 bits of the packed key data with the target code.
        return (int) (ArgumentChecks3.packedKeyData($this$matchesKeyCode) >> 32) == targetKeyCode;
    }

    /**
     * Inverse of insertPair: it drops the elements at index and index+1, so [a,x,y,b] at index 1
     * gives [a,b]. The array must hold at least two elements.
     */
    public static final Object[] removePair(int index, Object[] targetArray) {
        Object[] result = new Object[targetArray.length - 2];
        ArraysKt.copyInto(targetArray, result, 0, 0, index);
        ArraysKt.copyInto(targetArray, result, index, index + 2, targetArray.length);
        return result;
    }

    /**
     * Returns a copy one shorter without the element at index, and later elements move left by
     * one.
     */
    public static final Object[] removeElement(int index, Object[] targetArray) {
        Object[] newArray = new Object[targetArray.length - 1];
        ArraysKt.copyInto(targetArray, newArray, 0, 0, index);
        ArraysKt.copyInto(targetArray, newArray, index, index + 1, targetArray.length);
        return newArray;
    }

    /**
     * Reads the int as unsigned: the low 31 bits are taken as they are, and a set top bit adds
     * 2^31 (2^30 * 2). -1 gives 2147483647 + 2147483648 = 4294967295.
     */
    public static final double unsignedIntToDouble(int value) {
        double lower = (double) (Integer.MAX_VALUE & value);
        double higher = (double) (value >>> 31);
        return lower + (higher * ((double) (1 << 30)) * 2.0);
    }

    public static final double unsignedLongToDouble(long value) {
        // Reads the long as unsigned by splitting it into the low 11 bits and the upper 53 bits.
        // The upper part fits a double exactly before it is scaled by 2048. -1L gives about
        // 1.8446744073709552E19.
        return ((double) (value & 0x7ffL)) + ((double) (value >>> 11) * ((double) (1 << 11)));
    }

    /**
     * Runs block on the calling thread with the receiver and the coroutine as its continuation,
     * then completes the coroutine from the result. It returns COROUTINE_SUSPENDED when the block
     * suspends or completion must be retried. Otherwise it returns the unwrapped completed value
     * or throws the completion's cause.
     */
    public static final Object runUndispatched(Coroutine coroutine, boolean throwOnTimeout, Object receiver, Function2 block) {
        try {
            Object result;
            try {
                // lets the checked DispatchException be caught below
                if (false) {
                    throw (DispatchException) null;
                }
                // Lambdas that are not BaseContinuation go through the undispatched start helper,
                // while BaseContinuation blocks are checked to take two arguments and invoked
                // directly.
                if (!(block instanceof BaseContinuation)) {
                    result = ViewCompositionUtils.startCoroutineUndispatched(block, receiver, coroutine);
                } else {
                    ArityChecks.checkArity(2, block);
                    result = block.invoke(receiver, coroutine);
                }
            } catch (DispatchException dispatchException) {
                coroutine.resumeWithException(new CompletedExceptionally(dispatchException.getCause(), false));
                throw dispatchException.getCause();
            } catch (Throwable throwable) {
                result = new CompletedExceptionally(throwable, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != coroutineSingletons) {
                Object state = coroutine.tryComplete(result);
                // RETRY means the coroutine could not complete yet, so the code falls through to
                // report suspension.
                if (state != ColorSpaceConstants.RETRY) {
                    coroutine.afterCompletion();
                    if (state instanceof CompletedExceptionally) {
                        // With throwOnTimeout false, a timeout that belongs to this very coroutine
                        // does not throw the timeout. The block's own result is returned instead,
                        // or the block's own exception is thrown.
                        if (!throwOnTimeout) {
                            Throwable cause = ((CompletedExceptionally) state).cause;
                            if (cause instanceof TimeoutCancellationException
                                    && ((TimeoutCancellationException) cause).a == coroutine) {
                                if (result instanceof CompletedExceptionally) {
                                    throw ((CompletedExceptionally) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((CompletedExceptionally) state).cause;
                    }
                    result = ColorSpaceConstants.unwrap(state);
                    return result;
                }
            }
            return coroutineSingletons;
        } catch (Throwable undeclared$) {
            // rethrow$ lets any Throwable, checked ones included, leave a method that declares
            // none.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Always throws IllegalArgumentException naming the expected token, the index and the
     * character found there. An index outside the text makes charAt throw instead.
     */
    public static final void throwUnexpectedChar(int index, String text, String expected) {
        throw new IllegalArgumentException(MessageBuilders.startIndexedMessage(index, "Expected ", expected, " at index ", ", but was '").append(text.charAt(index))
                .append('\'').toString());
    }

    /**
     * The unchecked cast to T is erased at runtime, so the compiler accepts throwing a checked
     * exception without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
