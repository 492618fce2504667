/*
 * Dispatches a two-argument callback by the kind byte fixed at construction, so one class serves
 * many unrelated call sites: Compose layout-node setters, modifier string joining, a restart check
 * on the composer, credential cancellation helpers, DataStore cancellation, grid spans, index
 * mapping, saved-state collection, and saver lambdas that turn text-style values into storable
 * lists or single fields. Nothing is shared between calls except the kind. Each branch casts its
 * two arguments to the types that kind expects, so other types raise ClassCastException.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.os.CancellationSignal;

import androidx.compose.ui.node.LayoutNode;
import androidx.credentials.playservices.controllers.ResponseUtils;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

final public class ComposeCallbacks implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 28 reaches the default branch.
     */
    public final byte kind;

    public ComposeCallbacks(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o0, final Object o1) {
        switch (this.kind) {
            case 0: {
                final LayoutNode node = (LayoutNode) o0;
                // Looks up the owner for this node and stores the second argument as its update
                // block; the setter cases return Unit.
                EditorComposables.requireLayoutOwner(node).setUpdateBlock((Function1) o1);
                return Unit.INSTANCE;
            }

            case 1: {
                final LayoutNode node = (LayoutNode) o0;
                EditorComposables.requireLayoutOwner(node).setLifecycleOwner((LifecycleProvider) o1);
                return Unit.INSTANCE;
            }

            case 2: {
                final StringBuilder sb = (StringBuilder) o0;
                final Modifier.Element b = (Modifier.Element) o1;
                // Skips the separator while the builder holds at most one character, so after a
                // one-character prefix such as "[" the first element is appended bare and later
                // ones after ", "; returning the builder lets it serve as a fold accumulator.
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(b);
            }

            case 3: {
                final Composer composer = (Composer) o0;
                final int intValue = (int) o1;
                // Calls composer.B only when composer.o returns false for the low flag bit and for
                // whether the low two bits differ from 2; for flags 2 the arguments are 0 and
                // false.
                if (!composer.o(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composer.B();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                final UiNode uiNode = (UiNode) o0;
                uiNode.setMeasurePolicy((IntrinsicMeasurePolicy2) o1);
                return Unit.INSTANCE;
            }

            case 5: {
                final CancellationSignal cancellationSignal = (CancellationSignal) o0;
                // Cases 5, 6 and 11 pass the cancellation signal and callback straight to a static
                // helper and return its result.
                return CreatePublicKeyCredentialController.$r8$lambda$tYbf8Lmz5Gwdn2OkpxSCygD_a34(cancellationSignal, (Function0) o1);
            }

            case 6: {
                final CancellationSignal cancellationSignal2 = (CancellationSignal) o0;
                return CredentialProviderBeginSignInController.$r8$lambda$yDFkb80k0YyfTzmOhBbyapDaNhs(cancellationSignal2, (Function0) o1);
            }

            case 7: {
                final ChannelFlowBuilder.Producer value = (ChannelFlowBuilder.Producer) o0;
                final Throwable t = (Throwable) o1;
                // Throws NullPointerException for a null producer before anything is completed.
                value.getClass();
                // A null cause still fails the pending work, with a CancellationException, so
                // waiters never see a normal completion.
                if (t == null) {
                    value.context.completeExceptionally((Throwable) new CancellationException("DataStore scope was cancelled before updateData could complete"));
                } else {
                    value.context.completeExceptionally(t);
                }
                return Unit.INSTANCE;
            }

            case 8: {
                ((Integer) o1).getClass();
                // Every index gets a span of 1 whatever its value; the getClass call only rejects
                // a null index.
                return new GridItemSpan(1L);
            }

            case 9: {
                return ((IndexMapper) o0).getOffset((Integer) o1);
            }

            case 10: {
                return ((IndexMapper) o0).unmapIndex((Integer) o1);
            }

            case 11: {
                final CancellationSignal cancellationSignal3 = (CancellationSignal) o0;
                return ResponseUtils.Companion.$r8$lambda$4xDG5tuFzF9vPvJ3Fz0XD1ZPNoc(cancellationSignal3, (Function0) o1);
            }

            case 12: {
                final int intValue = (Integer) o0;
                // Adds one to the boxed int, e.g. 4 gives 5; Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                return intValue + 1;
            }

            case 13: {
                final SaveScope receiver = (SaveScope) o0;
                final SavedStateHolder captured = (SavedStateHolder) o1;
                // Writes into the holder's own savedStates map, so the map returned below is that
                // same instance, already updated.
                final Map<Object, Map<String, List<Object>>> map = captured.savedStates;
                final ScatterMapStore b3 = captured.registries;
                final Object[] k = b3.keys;
                final Object[] l = b3.values;
                final long[] m = b3.metadata;
                // The last group index is metadata.length - 2: a 3-long array gives groups 0 and
                // 1, and an array shorter than 2 skips the scan.
                final int length = m.length - 2;
                if (length >= 0) {
                    int n2 = 0;
                    // walks the control bytes eight slots at a time, visiting only occupied slots
                    while (true) {
                        long v = m[n2];
                        // The mask equals 0x8080808080808080 only when every control byte has its
                        // top bit set and lowest bit clear, so such groups are passed over;
                        // occupied slots are bytes below 128.
                        if ((~v << 7 & v & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Gives 8 slots for each group before the last and 7 for the last: for
                            // n2 < length, ~(n2 - length) is non-negative and the shift gives 0;
                            // at n2 == length it is -1 and the shift gives 1.
                            final int n3 = 8 - (~(n2 - length) >>> 31);
                            for (int l2 = 0; l2 < n3; ++l2) {
                                if (((v & 0xFFL) < 128L)) {
                                    // Slot index is group * 8 + position, e.g. group 2, position 3
                                    // gives slot 19, used for both keys and values.
                                    final int n4 = (n2 << 3) + l2;
                                    final Object o2 = k[n4];
                                    final Map<String, List<Object>> pendingEvents = ((EventRegistry) l[n4]).getPendingEvents();
                                    // A registry with no pending events removes any earlier entry
                                    // for its key; otherwise its events replace the entry.
                                    if (pendingEvents.isEmpty()) {
                                        map.remove(o2);
                                    } else {
                                        map.put(o2, pendingEvents);
                                    }
                                }
                                v >>= 8;
                            }
                            // Only the last group is short, so the scan stops there.
                            if (n3 != 8) {
                                break;
                            }
                        }
                        if (n2 == length) {
                            break;
                        }
                        ++n2;
                    }
                }
                // Returns null rather than an empty map when no registry has events to save.
                return map.isEmpty() ? null : map;
            }

            case 14: {
                final Object[] os = new Object[2];
                final AnnotatedString annotatedString = (AnnotatedString) o1;
                os[0] = annotatedString.b;
                // Builds a two-element list: the b field first, then the a field run through the
                // annotations saver with the scope.
                os[1] = ValueConverters.convertOrFalse(annotatedString.a, ValueConverters.annotationsSaver, (SaveScope) o0);
                return UiHelpers.newArrayListOfAll(os);
            }

            case 15: {
                final TextDecoration textDecoration = (TextDecoration) o1;
                // Cases 15 to 21 and 25 to 27 ignore the scope argument and save a single field of
                // the value.
                return textDecoration.a;
            }

            case 16: {
                final FontWeight fontWeight = (FontWeight) o1;
                return fontWeight.a;
            }

            case 17: {
                final BaselineShift baselineShift = (BaselineShift) o1;
                return baselineShift.a;
            }

            case 18: {
                final Integer[] integers = new Integer[2];
                final Offset offset = (Offset) o1;
                // Splits the packed long: the high 32 bits become the first int and the low 32
                // bits the second, so 0x0000000500000003 gives [5, 3].
                integers[0] = (int) (offset.a >> 32);
                integers[1] = (int) (offset.a & 0xffffffffL);
                return UiHelpers.newArrayListOfAll(integers);
            }

            case 19: {
                final WrappedValue wrappedValue = (WrappedValue) o1;
                return wrappedValue.value;
            }

            case 20: {
                final BoxedValue boxedValue = (BoxedValue) o1;
                return boxedValue.value;
            }

            case 21: {
                final FontStyle fontStyle = (FontStyle) o1;
                return fontStyle.a;
            }

            case 22: {
                final Object[] os = new Object[2];
                final LinkAnnotation.ClickableLinkAnnotation link = (LinkAnnotation.ClickableLinkAnnotation) o1;
                os[0] = link.tag;
                // Saves the tag first and the styles, converted with the link-styles saver,
                // second.
                os[1] = ValueConverters.convertOrFalse(link.styles, ValueConverters.linkStylesSaver, (SaveScope) o0);
                return UiHelpers.newArrayListOfAll(os);
            }

            case 23: {
                final ChangeEvent event = (ChangeEvent) o1;
                // Returns Boolean.FALSE when the packed value equals the fixed constant; otherwise
                // reinterprets its high and low 32 bits as float bit patterns and saves them as a
                // two-float list.
                return ((event != null && ChangeEvent.packedEquals(event.packedValue, 9205357640488583168L)) ? Boolean.FALSE : UiHelpers.newArrayListOfAll(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (event.packedValue >> 32))), Float.valueOf(Float.intBitsToFloat((int) (event.packedValue & 0xffffffffL)))}));
            }

            case 24: {
                final List<Part> parts = ((PartList) o1).parts;
                // Presized list holding one converted entry per part, at the same index as the
                // part.
                final ArrayList list = new ArrayList<Object>(parts.size());
                for (int size = parts.size(), j2 = 0; j2 < size; ++j2) {
                    list.add(ValueConverters.convertOrFalse((Part) parts.get(j2), ValueConverters.partSaver, (SaveScope) o0));
                }
                return list;
            }

            case 25: {
                final ValueOption.Primary c = (ValueOption.Primary) o1;
                return c.value;
            }

            case 26: {
                final ValueOption.Secondary b4 = (ValueOption.Secondary) o1;
                return b4.value;
            }

            case 27: {
                final PackedValue packedValue = (PackedValue) o1;
                return packedValue.value;
            }

            case 28: {
                final Unit unit = (Unit) o0;
                final Unit unit2 = (Unit) o1;
                // Every call throws IllegalStateException, so two IsPopup values are never merged.
                throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
            }

            default: {
                // Returns the first argument as a String and ignores the second; a non-String
                // first argument throws ClassCastException.
                return (String) o0;
            }
        }
    }
}
