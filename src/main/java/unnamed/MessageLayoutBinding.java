/*
 * Holds two untyped slots, first and second, plus a kind byte, and fills several unrelated roles
 * depending on what was stored. These roles are: a view binding for a message layout,
 * word-boundary navigation over a CharSequence using a TextBoundaries, forwarding of item-source
 * and observer calls, batched processing of pending LayoutNodes, removal of event registrations
 * from two hash maps, and a recorder callback that releases a VideoEncoder. Each method casts the
 * slots to the types its role needs, so calling it on an instance built for another role generally
 * fails at a cast. Only the constructor and onSuccess branch on kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk;
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk;
import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageLayoutBinding implements ViewBinding, CategoryItemSource, ResultCallback16, Observer2, LineSpanIndex, ScopeKey {
    /**
     * Read only by the byte constructor and onSuccess; every other method trusts the slot contents
     * instead.
     */
    public final byte kind;
    public final Object first;
    /**
     * Not final because flushPending swaps its scratch array in and out of this slot.
     */
    public Object second;

    /**
     * Preallocates empty containers for the given kind: cases 3 and 14 start with 16-slot backing
     * arrays, and case 12 looks up two quirk objects from the registry. Any unlisted kind gets an
     * AtomicReference and an ArrayMap2.
     */
    public MessageLayoutBinding(byte b) {
        this.kind = b;
        switch (b) {
            case 1:
                this.first = MultiValueMap2.createMap();
                this.second = MultiValueMap2.createMap();
                return;
            case 3:
                this.first = new ListenerSet2(new LayoutNode[16]);
                return;
            case 9:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                return;
            case 12:
                AppRegistry appRegistry = AppRegistry.instance;
                this.first = (ImageCaptureFailedForSpecificCombinationQuirk) appRegistry.get(ImageCaptureFailedForSpecificCombinationQuirk.class);
                this.second = (PreviewGreenTintQuirk) appRegistry.get(PreviewGreenTintQuirk.class);
                return;
            case 13:
                this.first = new PromptFormatter();
                this.second = new CapacityHashMap(16);
                return;
            case 14:
                this.first = new ListenerSet2(new Reference[16]);
                this.second = new ReferenceQueue();
                return;
            default:
                this.first = new AtomicReference();
                this.second = new ArrayMap2();
                return;
        }
    }

    /**
     * The root must be a ConstraintLayout or the cast throws, and a messageTv view must exist in
     * its tree. The found TextView is only checked, never stored; both slots hold the root, with
     * kind 2.
     */
    public static MessageLayoutBinding bind(View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        TextView textView = (TextView) InternalUtils.findViewByIdInTree(R.id.messageTv, view);
        if (textView != null) {
            return new MessageLayoutBinding(constraintLayout, constraintLayout, (byte) 2);
        }
        // The trailing null is returned only if this call comes back without throwing.
        WindowInsetsHandler.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.messageTv)));
        return null;
    }

    /**
     * Recurses only while Y is above zero; a child whose Y is zero ends the descent at that child.
     * Each visited node gets x() called and its X flag cleared before its children are walked.
     */
    public static void markSubtreeClean(LayoutNode layoutNode) {
        int i = layoutNode.Y;
        if (i > 0) {
            layoutNode.x();
            layoutNode.X = false;
            ListenerSet2 W = layoutNode.W();
            Object[] objArr = W.content;
            int i2 = W.size;
            for (int i3 = 0; i3 < i2; i3++) {
                markSubtreeClean((LayoutNode) objArr[i3]);
            }
        }
    }

    /**
     * Skips any boundary that lands on whitespace. For example, if following gives 2 (a space) and
     * then 4 (a letter), the result is 4. Returns -1 when there is no later boundary or the
     * boundary is the text's end.
     */
    @Override
    public final int nextWordStart(int i) {
        CharSequence charSequence = (CharSequence) this.first;
        do {
            int h = ((TextBoundaries) this.second).following(i);
            if (h == -1 || h == charSequence.length()) {
                return -1;
            }
            i = h;
        } while (Character.isWhitespace(charSequence.charAt(i)));
        return i;
    }

    /**
     * Walks backward through boundaries until the character at one is not whitespace; returns -1
     * once preceding runs out.
     */
    @Override
    public final int previousWordStart(int i) {
        while (true) {
            int i2 = ((TextBoundaries) this.second).preceding(i);
            if (i2 == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.first).charAt(i2))) {
                return i2;
            }
            i = i2;
        }
    }

    /**
     * Unlike nextWordStart, this tests the character before the boundary, so it accepts a boundary
     * that ends non-whitespace text. It may also return the text length.
     */
    @Override
    public final int nextWordEnd(int i) {
        while (true) {
            int h = ((TextBoundaries) this.second).following(i);
            if (h == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) this.first).charAt(h - 1))) {
                return h;
            }
            i = h;
        }
    }

    /**
     * Builds a fresh SessionManager on each call, pairing the held context with the config the
     * provider returns at that moment.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((SwitchableHolder) this.first).value;
        SessionConfig sessionConfig = (SessionConfig) ((ScopedSingletonProvider) this.second).get();
        return new SessionManager(context, sessionConfig, new IntUtils());
    }

    /**
     * The inner source is always asked with null. A negative selectedIndex means no selection and
     * returns its list unchanged; otherwise one range built from num and the selected item is
     * appended.
     */
    @Override
    public final List getItems(Integer num) {
        List list = ((CategoryItemSource) this.first).getItems(null);
        ViewSource viewSource = (ViewSource) this.second;
        int i = viewSource.selectedIndex;
        if (i < 0) {
            return list;
        }
        return ListUtils.plus(list, ItemRangeFactory.create(viewSource, num, i, viewSource.itemAt(i, viewSource.items)));
    }

    @Override
    public final boolean isReady() {
        return ((CategoryItemSource) this.first).isReady();
    }

    /**
     * Sorts the pending nodes, copies them into a reusable scratch array, and empties the pending
     * list before walking the copy. Nodes added to the list during the walk therefore wait for a
     * later flush. While the walk runs, second is null, so a nested flush allocates its own array
     * instead of overwriting this one.
     */
    public final void flushPending() {
        ListenerSet2 listenerSet2 = (ListenerSet2) this.first;
        Object[] objArr2 = listenerSet2.content;
        int i = listenerSet2.size;
        Arrays.sort(objArr2, 0, i, SortingComparator.DEFAULT);
        LayoutNode[] objArr3 = (LayoutNode[]) this.second;
        if (objArr3 == null || objArr3.length < i) {
            // Grows to at least 16 slots so that small batches do not reallocate each time.
            objArr3 = new LayoutNode[Math.max(16, i)];
        }
        this.second = null;
        for (int i2 = 0; i2 < i; i2++) {
            ((Object[]) objArr3)[i2] = listenerSet2.content[i2];
        }
        listenerSet2.clear();
        int i3 = i - 1;
        // Walks from the last sorted entry to the first. Each slot is nulled after use, so the
        // kept array holds no node references.
        while (-1 < i3) {
            LayoutNode layoutNode = objArr3[i3];
            // Fails fast with a NullPointerException on a null entry.
            layoutNode.getClass();
            if (layoutNode.X) {
                markSubtreeClean(layoutNode);
            }
            objArr3[i3] = null;
            i3--;
        }
        this.second = objArr3;
    }

    /**
     * The second map links an event to either a bucket of markers or a single marker. Removing
     * that entry and then stripping, for each marker, the values in the first map that target this
     * event undoes the registration. An event that was never registered changes nothing.
     */
    public final void unregister(DispatchEvent event) {
        ControlByteHashMap controlByteHashMap = (ControlByteHashMap) this.first;
        ControlByteHashMap controlByteHashMap2 = (ControlByteHashMap) this.second;
        Object d = controlByteHashMap2.remove(event);
        // Matches values whose target is this event, by reference, not by equals().
        kotlin.jvm.functions.Function1<Object, Boolean> sameTarget = o -> ((EventEnvelope) o).target == event;
        if (d != null) {
            if (d instanceof MutableMultiValueBucket) {
                MultiValueBucket multiValueBucket = (MultiValueBucket) d;
                Object[] objArr = multiValueBucket.values;
                int i = multiValueBucket.count;
                for (int i2 = 0; i2 < i; i2++) {
                    Object obj = objArr[i2];
                    obj.getClass();
                    MultiValueMap2.removeValuesMatching(controlByteHashMap, (TypedMarker5) obj, sameTarget);
                }
                return;
            }
            MultiValueMap2.removeValuesMatching(controlByteHashMap, (TypedMarker5) d, sameTarget);
        }
    }

    /**
     * Forwards errors unchanged to the observer held in second.
     */
    @Override
    public final void onError(Throwable th) {
        ((Observer2) this.second).onError(th);
    }

    /**
     * Failures of the release future are only logged; no state changes.
     */
    @Override
    public final void onFailure(Throwable th) {
        AppLogger.debug("Recorder", "Error in ReadyToReleaseFuture: " + th);
    }

    /**
     * Kind 7 handles encoder release. Every other kind forwards the value to the observer in
     * second.
     */
    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 7:
                SurfaceOutputs surfaceOutputs = (SurfaceOutputs) obj;
                VideoEncoder encoder = (VideoEncoder) this.second;
                AppLogger.debug("Recorder", "VideoEncoder can be released: " + surfaceOutputs);
                // A null result is only logged.
                if (surfaceOutputs != null) {
                    Future future = encoder.releaseFuture;
                    // The encoder is released here only if a pending release was cancelled without
                    // interruption and the output is the active encoder itself. If cancel fails
                    // because the release already ran, this step is skipped.
                    if (future != null && future.cancel(false) && encoder.activeEncoder != null && surfaceOutputs == encoder.activeEncoder) {
                        VideoEncoder.releaseEncoder(encoder.activeEncoder);
                    }
                    // The callback is installed before processPendingRelease runs, so the pending
                    // release runs with it in place.
                    encoder.releaseCallback = (ReleaseCallback) this.first;
                    encoder.updateSurface(null);
                    encoder.processPendingRelease();
                    return;
                }
                return;
            default:
                ((Observer2) this.second).onSuccess(obj);
                return;
        }
    }

    @Override
    public final int previousWordEnd(int i) {
        do {
            int i2 = ((TextBoundaries) this.second).preceding(i);
            if (i2 == -1) {
                return -1;
            }
            if (i2 == 0) {
                return -1;
            }
            i = i2;
        } while (Character.isWhitespace(((CharSequence) this.first).charAt(i - 1)));
        return i;
    }

    /**
     * Hands the disposable to the resume observer stored in first.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposableHelper.set((SingleOnErrorResume.ResumeObserver) this.first, disposable);
    }

    /**
     * Binding form: view goes to first and view1 to second; group is not kept.
     */
    public MessageLayoutBinding(ViewGroup group, View view, View view1, byte b) {
        this.kind = b;
        this.first = view;
        this.second = view1;
    }

    public MessageLayoutBinding(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    public MessageLayoutBinding(SwitchableHolder switchableHolder, ScopedSingletonProvider scopedSingletonProvider, ScopeMarker scopeMarker) {
        this.kind = (byte) 16;
        this.first = switchableHolder;
        this.second = scopedSingletonProvider;
    }

    /**
     * Slot order is reversed here compared with the other constructors: the callback goes in first
     * and the encoder in second, which matches how onSuccess reads them.
     */
    public MessageLayoutBinding(VideoEncoder videoEncoder, ReleaseCallback releaseCallback) {
        this.kind = (byte) 7;
        this.second = videoEncoder;
        this.first = releaseCallback;
    }
}
