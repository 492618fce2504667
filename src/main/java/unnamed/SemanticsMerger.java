/*
 * Two-argument function object whose behaviour is fixed by the kind byte given at construction.
 * Kinds 0 and 1 turn an ItemConfig or ItemState into a list of values converted through field
 * codecs. Kind 2 rejects every merge, and kind 3 joins two lists. Every other kind keeps the first
 * of two NodeConfig values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SemanticsMerger implements BiThunk {
    /**
     * invoke switches on this value and casts both arguments to the types its branch expects. A
     * mismatched non-null argument therefore throws ClassCastException.
     */
    public final byte kind;

    public SemanticsMerger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ObjectPredicate objectPredicate = (ObjectPredicate) obj;
                ItemConfig itemConfig = (ItemConfig) obj2;
                // Each field is paired with its codec and run through convertOrFalse with the same
                // predicate. Width, height, timestamp, padding and alpha are first wrapped in box
                // objects. The nine results keep the field order shown.
                return AdapterItems.of(new Object[]{FieldCodecs.convertOrFalse(new WidthBox(itemConfig.width), FieldCodecs.nullableIntCodec, objectPredicate), FieldCodecs.convertOrFalse(new HeightBox(itemConfig.height), FieldCodecs.nullableStringCodec, objectPredicate), FieldCodecs.convertOrFalse(new TimestampBox(itemConfig.timestamp), FieldCodecs.nullableEnumCodec, objectPredicate), FieldCodecs.convertOrFalse(itemConfig.instant, FieldCodecs.instantCodec, objectPredicate), FieldCodecs.convertOrFalse(itemConfig.shape, ExtraCodecs.shapeCodec, objectPredicate), FieldCodecs.convertOrFalse(itemConfig.arrayValue, FieldCodecs.arrayCodec, objectPredicate), FieldCodecs.convertOrFalse(new PaddingBox(itemConfig.padding), ExtraCodecs.paddingCodec, objectPredicate), FieldCodecs.convertOrFalse(new AlphaBox(itemConfig.alpha), FieldCodecs.nullableDoubleCodec, objectPredicate), FieldCodecs.convertOrFalse(itemConfig.opacity, ExtraCodecs.opacityCodec, objectPredicate)});
            case 1:
                ObjectPredicate objectPredicate2 = (ObjectPredicate) obj;
                ItemState itemState = (ItemState) obj2;
                // Follows the same pattern for ItemState, but the clock is read at call time. Two
                // of the fourteen entries skip convertOrFalse: the literal -1 and the raw label,
                // at positions six and seven.
                return AdapterItems.of(new Object[]{FieldCodecs.convertOrFalse(new LongBox(itemState.clock.now()), FieldCodecs.nullableLongCodec, objectPredicate2), FieldCodecs.convertOrFalse(new TimestampBox(itemState.timestamp), FieldCodecs.nullableEnumCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.insets, FieldCodecs.colorCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.format, FieldCodecs.enumCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.items, FieldCodecs.listCodec, objectPredicate2), -1, itemState.label, FieldCodecs.convertOrFalse(new TimestampBox(itemState.expiresAt), FieldCodecs.nullableEnumCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.size, FieldCodecs.sizeCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.date, FieldCodecs.dateCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.tone, FieldCodecs.mapCodec, objectPredicate2), FieldCodecs.convertOrFalse(new LongBox(itemState.ttl), FieldCodecs.nullableLongCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.url, FieldCodecs.urlCodec, objectPredicate2), FieldCodecs.convertOrFalse(itemState.scale, FieldCodecs.pointCodec, objectPredicate2)});
            case 2:
                UnitValue unit = (UnitValue) obj;
                UnitValue unit2 = (UnitValue) obj2;
                // Both arguments are cast but never used, so every call with this kind ends in an
                // exception rather than a merged value.
                throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
            case 3:
                List list = (List) obj;
                List list2 = (List) obj2;
                // A null first list returns the second list unchanged. Otherwise a new ArrayList
                // holds the first list's items followed by the second's, so [a] and [b, c] give
                // [a, b, c], and neither input list is modified.
                if (list != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(list);
                    arrayList.addAll(list2);
                    list2 = arrayList;
                }
                return list2;
            default:
                NodeConfig nodeConfig = (NodeConfig) obj;
                NodeConfig nodeConfig2 = (NodeConfig) obj2;
                // The second NodeConfig is cast but ignored, so the first one is always returned.
                return nodeConfig;
        }
    }
}
