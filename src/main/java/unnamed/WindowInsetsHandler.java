/*
 * Collects small unrelated helpers in one class: static string builders, arithmetic helpers and
 * throw helpers that never return, plus instance methods for window insets, duration text, byte
 * pass-through and transition callbacks. The byte id set at construction picks the branch in
 * onApplyWindowInsets and dispatch; the other instance methods ignore it.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity;
import androidx.compose.runtime.composer.gapbuffer.changelist.Operations;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.google.ar.core.exceptions.FatalException;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener, UnaryFunction, ErrorCallback, FloatFormatter {
    public final byte id$;

    public WindowInsetsHandler(byte b) {
        this.id$ = b;
    }

    /**
     * Appends in a different order from the parameters, the three strings first and then the int;
     * for 5, "a", "b", "c" the builder gains "abc5".
     */
    public static void appendAll(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        sb.append(i);
    }

    /**
     * A null Boolean is appended as the text null.
     */
    public static void appendBooleans(StringBuilder sb, Boolean bool, String str, Boolean bool2, String str2) {
        sb.append(bool);
        sb.append(str);
        sb.append(bool2);
        sb.append(str2);
    }

    /**
     * Example: for "a" (hash 97), i 1 and i2 31 the result is (97 + 1) * 31 = 3038; overflow wraps
     * silently.
     */
    public static int combineHash(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Example: 10, 5, 3, 2 gives 10 + 5 - 3 + 2 = 14; int overflow wraps.
     */
    public static int computeOffset(int i, int i2, int i3, int i4) {
        return ((i + i2) - i3) + i4;
    }

    /**
     * Example: "x", 5 and ':' give "x5:".
     */
    public static String concatWithChar(String str, int i, char c) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    /**
     * entries is only checked for null through getClass; the iterator belongs to owner.
     */
    public static Operations.OpIterator newInnerInstance(Operations entries, Operations owner) {
        entries.getClass();
        Operations.OpIterator cursor = owner.new OpIterator();
        return cursor;
    }

    /**
     * This and the other throw helpers never return normally; several differ only in name, such as
     * failRequire and throwIllegalArgumentMessage, or failCheck, throwError and throwIllegalState.
     */
    public static void throwAssertionError() {
        throw new AssertionError();
    }

    public static void throwFatal(String str) {
        throw new FatalException(str);
    }

    public static void throwIllegalArgumentMessage(String str) {
        throw new IllegalArgumentException(str);
    }

    /** Hex form of the identity hash code, as used in toString() of coroutine objects. */
    public static String identityHexString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static void failRequire(String str) {
        throw new IllegalArgumentException(str);
    }

    public static void failCheck(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwError(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    public static void throwNullPointer(String str) {
        throw new NullPointerException(str);
    }

    // zzgc / zzagk were the billing and reCAPTCHA libraries' shaded copies of protobuf's
    // InvalidProtocolBufferException; the public protobuf class stands for them here.
    public static void throwPlayBillingException(String str) throws com.google.protobuf.InvalidProtocolBufferException {
        throw new com.google.protobuf.InvalidProtocolBufferException(str);
    }

    public static void throwRecaptchaException(String str) throws com.google.protobuf.InvalidProtocolBufferException {
        throw new com.google.protobuf.InvalidProtocolBufferException(str);
    }

    public static void throwSubfieldNull(int i, int i2, Object obj) {
        // i only sets the builder's initial capacity and does not appear in the message, and a
        // negative i throws NegativeArraySizeException first; i2 3 with obj "x" gives "Source
        // subfield 3 is present but null: x".
        StringBuilder sb = new StringBuilder(i);
        sb.append((Object) "Source subfield ");
        sb.append(i2);
        sb.append((Object) " is present but null: ");
        sb.append(obj);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Only i is taken as a varint length (its encoded size, protobuf's computeUInt32SizeNoTag, which
     * the shaded measurement class zzada.zzE was); the other three values are added as given.
     */
    public static int sumEncodedSize(int i, int i2, int i3, int i4) {
        // Example: i 300 needs two varint bytes, so 300, 4, 5, 6 gives 2 + 4 + 5 + 6 = 17; a
        // negative i counts as five bytes.
        return com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    public static void throwIllegalArgument(int i, String str) {
        // The message is str followed by the number, so "bad index: " and 7 give "bad index: 7".
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwUnsupported(String str) {
        throw new UnsupportedOperationException(str);
    }

    /**
     * Errors passed here are ignored.
     */
    @Override
    public final void onError(Exception exc) {
    }

    /**
     * The cast makes any non-byte[] argument throw ClassCastException, while null passes through.
     */
    @Override
    public final Object apply(Object obj) {
        // firebase-inappmessaging's transport transformer (TransportClientModule's `b -> b`): the
        // encoded bytes pass through unchanged.
        return (byte[]) obj;
    }

    @Override
    public final String format(float f) {
        // The float is cut toward zero to whole seconds; 125.9 becomes 125 and prints as "2:05",
        // with Locale.US fixing the digits.
        int seconds = (int) f;
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    public final void dispatch(androidx.transition.Transition.TransitionListener transitionListener, androidx.transition.Transition listenerRegistry2, boolean z) {
        // androidx Transition's listener notifications: id 5 passes only the transition; the other id also the reverse flag.
        switch (this.id$) {
            case 5:
                transitionListener.onTransitionCancel(listenerRegistry2);
                return;
            default:
                transitionListener.onTransitionEnd(listenerRegistry2, z);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.id$) {
            // Example: with systemBars.bottom 48, an ime.bottom of 0 leaves no bottom padding and
            // an ime.bottom of 800 gives 800; side padding keeps its current values.
            case 2: {
                int i = TextToImageActivity.NO_REQUEST_CODE;
                view.getClass();
                Insets systemBars = insets.getInsets(519);
                systemBars.getClass();
                Insets ime = insets.getInsets(8);
                ime.getClass();
                int top = systemBars.top;
                int bottom = ime.bottom;
                // Only pad for the keyboard when it reaches above the system bars
                if (bottom <= systemBars.bottom) {
                    bottom = 0;
                }
                view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
                // Insets are returned unchanged, so this listener does not consume them.
                return insets;
            }
            default: {
                view.getClass();
                Insets systemBars = insets.getInsets(519);
                systemBars.getClass();
                Insets ime = insets.getInsets(8);
                ime.getClass();
                // Side padding is reset to zero; with systemBars.bottom 48 the bottom padding is
                // 48 while ime.bottom is 0, and 800 when ime.bottom is 800.
                view.setPadding(0, systemBars.top, 0, Math.max(systemBars.bottom, ime.bottom));
                return insets;
            }
        }
    }

    /**
     * Consent form load failures are ignored.
     */
    public final void onConsentFormLoadFailure(com.google.android.ump.FormError formError) {
    }
}
