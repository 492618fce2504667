/*
 * Bundles many small callbacks and static helpers behind one class that implements several
 * listener interfaces. The mode byte only matters to onApplyWindowInsets, which pads a view from
 * its window insets in one of three ways; every other interface method behaves the same in any
 * mode. The static helpers build strings with StringBuilder, combine a hash, or throw a given
 * exception type, and none of them touch an instance.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.effect.TexturePool;

import com.caverock.androidsvg.SVGParseException;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsPlansPagerFragment;
import com.daltarel.freepik.features.login.presentation.ui.SsoAuthWebViewActivity;
import com.daltarel.freepik.features.soundEffectsGenerator.presentation.ui.SfxGeneratorActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity;
import com.daltarel.freepik.features.voiceChanger.presentation.ui.VoiceChangerActivity;
import com.daltarel.freepik.features.voiceGenerator.presentation.ui.VoiceGeneratorActivity;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class PaddingInsetsListener2 implements EventDispatcher.Listener, SelectionHandlesFactory, WindowInsetsListener, ListenerSet.Event, TexturePool.TextureAllocator, ListenerRegistry2.Notification, SortKeyComparator2 {
    public final byte mode;

    /**
     * The owner is not kept; this constructor yields mode 0, which takes the default insets
     * branch.
     */
    public PaddingInsetsListener2(ListenerOwner owner) {
        this.mode = 0;
    }

    public PaddingInsetsListener2(byte b) {
        this.mode = b;
    }

    /**
     * Adds i to the set's hash and multiplies by i2, wrapping on int overflow; for a hash of 3, an
     * i of 1 and an i2 of 31, the result is 124.
     */
    public static final int hashCombine(Set set, int i, int i2) {
        return (set.hashCode() + i) * i2;
    }

    /**
     * The prefix comes first, followed by the Uri's string form.
     */
    public static final String appendUri(Uri uri, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    public static String appendClassName(Class cls, String str) {
        return bo.app.h2.a(cls, new StringBuilder(str));
    }

    /**
     * Writes into the caller's builder, and the returned text includes anything the builder
     * already held.
     */
    public static final String appendList(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }

    public static final String appendBoolean(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Replaces any earlier value under str; the returned set is new and empty and has no link to
     * the map.
     */
    public static LinkedHashSet putAndCreateSet(LinkedHashMap linkedHashMap, String str, dpb.a aVar) {
        linkedHashMap.put(str, aVar);
        return new LinkedHashSet();
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Writes str, str2, the number and str3 in that order into the caller's builder, which is the
     * only output.
     */
    public static void appendIntWithParts(int i, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(i);
        sb.append(str3);
    }

    public static void appendBooleanWithParts(Boolean bool, String str, String str2, String str3, StringBuilder sb) {
        sb.append(str);
        sb.append(str2);
        sb.append(bool);
        sb.append(str3);
    }

    /**
     * The three values are joined with no separator, so a null shows as the word null, and th
     * becomes the cause.
     */
    public static final void throwIllegalState(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    /**
     * The message is str followed directly by the two values.
     */
    public static final void throwIllegalArgumentWithValues(Object obj, String str, Object obj2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwSvgParseException(String str) throws SVGParseException {
        throw new SVGParseException(str);
    }

    public static final void throwIllegalArgumentFormatted(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    /**
     * Unlike appendBooleanWithParts, the boolean is written before the three strings.
     */
    public static void appendBooleanFirst(String str, String str2, String str3, StringBuilder sb, boolean z) {
        sb.append(z);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Writes the first list, str, the second list and str2 in that order.
     */
    public static void appendTwoLists(StringBuilder sb, List list, String str, List list2, String str2) {
        sb.append(list);
        sb.append(str);
        sb.append(list2);
        sb.append(str2);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }

    public static void throwIOException(String str) throws IOException {
        throw new IOException(str);
    }

    @Override
    public int compare(RequestContext requestContext, ComparisonKey key) {
        return requestContext.compareWith(key);
    }

    @Override
    public final SelectionHandles create(SingleSelectionLayoutInfo singleSelectionLayoutInfo) {
        // Always uses the Default handle kind, whatever the layout.
        return SelectionHandlesKt.createSelectionHandles(singleSelectionLayoutInfo, SelectionHandlesFactory.Kind.Default.INSTANCE);
    }

    @Override
    public final void onEvent(EventDispatcher.Event event) {
    }

    @Override
    public final int createTexture(int i, int i2, boolean z) throws GlUtil.GlException {
        // Width, height and the flag go to GlUtil unchanged, and a GL failure surfaces as
        // GlUtil.GlException.
        return GlUtil.createTexture(i, i2, z);
    }

    @Override
    public final void notifyListener(ListenerRegistry2.TransitionListener transitionListener, ListenerRegistry2 registry, boolean z) {
        transitionListener.onTransitionEvent(registry);
    }

    @Override
    public final void invoke(Object obj) {
        ((Player.Listener) obj).onRenderedFirstFrame();
    }

    /**
     * Mode 9 pads top and bottom with the system bar insets and returns CONSUMED, and mode 11
     * defers to SubscriptionsPlansPagerFragment. Modes 6, 20 and 22, and all others, pad the top
     * with the system bars and the bottom with the keyboard inset, and return the incoming insets.
     */
    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        switch (this.mode) {
            case 6: {
                int defaultCode = SfxGeneratorActivity.DEFAULT_CODE;
                WindowInsetsState.Impl impl = insets.impl;
                Insets systemBarsInsets = impl.getInsets(519);
                // The getClass calls throw if either inset lookup returns null.
                systemBarsInsets.getClass();
                Insets imeInsets = impl.getInsets(8);
                imeInsets.getClass();
                int systemBottom = systemBarsInsets.bottom;
                int imeBottom = imeInsets.bottom;
                // the keyboard inset only counts when it reaches above the system bars
                if (imeBottom <= systemBottom) {
                    imeBottom = 0;
                }
                // Only top and bottom padding change. With system bars at 48 and the keyboard at
                // 800, the bottom padding is 800; with the keyboard at 0, it is 0, not 48.
                view.setPadding(view.getPaddingLeft(), systemBarsInsets.top, view.getPaddingRight(), imeBottom);
                return insets;
            }
            case 9: {
                Set<String> allowedHosts = SsoAuthWebViewActivity.ALLOWED_HOSTS;
                Insets systemBarsInsets = insets.impl.getInsets(519);
                systemBarsInsets.getClass();
                view.setPadding(view.getPaddingLeft(), systemBarsInsets.top, view.getPaddingRight(), systemBarsInsets.bottom);
                // Returns CONSUMED rather than the incoming insets, unlike the other branches.
                return WindowInsetsState.CONSUMED;
            }
            case 11:
                return SubscriptionsPlansPagerFragment.applyWindowInsets(view, insets);
            case 20: {
                int defaultCode = VideoGeneratorActivity.DEFAULT_CODE;
                WindowInsetsState.Impl impl = insets.impl;
                Insets systemBarsInsets = impl.getInsets(519);
                systemBarsInsets.getClass();
                Insets imeInsets = impl.getInsets(8);
                imeInsets.getClass();
                int imeBottom = imeInsets.bottom;
                int systemBottom = systemBarsInsets.bottom;
                // Same rule as mode 6: a keyboard inset at or below the system bar inset gives no
                // bottom padding.
                if (imeBottom <= systemBottom) {
                    imeBottom = 0;
                }
                view.setPadding(view.getPaddingLeft(), systemBarsInsets.top, view.getPaddingRight(), imeBottom);
                return insets;
            }
            case 22: {
                int defaultValue = VoiceChangerActivity.DEFAULT_VALUE;
                WindowInsetsState.Impl impl = insets.impl;
                Insets systemBarsInsets = impl.getInsets(519);
                systemBarsInsets.getClass();
                Insets imeInsets = impl.getInsets(8);
                imeInsets.getClass();
                int systemBottom = systemBarsInsets.bottom;
                int imeBottom = imeInsets.bottom;
                if (imeBottom <= systemBottom) {
                    imeBottom = 0;
                }
                view.setPadding(view.getPaddingLeft(), systemBarsInsets.top, view.getPaddingRight(), imeBottom);
                return insets;
            }
            default: {
                int defaultValue = VoiceGeneratorActivity.DEFAULT_VALUE;
                WindowInsetsState.Impl impl = insets.impl;
                Insets systemBarsInsets = impl.getInsets(519);
                systemBarsInsets.getClass();
                Insets imeInsets = impl.getInsets(8);
                imeInsets.getClass();
                int systemBottom = systemBarsInsets.bottom;
                int imeBottom = imeInsets.bottom;
                if (imeBottom <= systemBottom) {
                    imeBottom = 0;
                }
                view.setPadding(view.getPaddingLeft(), systemBarsInsets.top, view.getPaddingRight(), imeBottom);
                return insets;
            }
        }
    }
}
