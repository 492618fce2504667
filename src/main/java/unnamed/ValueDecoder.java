/*
 * Acts as a family of one-argument functions chosen by a byte id. Low ids mostly read a field of a
 * UI state or value object; id 8 assembles a JSON text from a RelightLight. From id 20 on, most
 * branches rebuild text-related values from saved forms. In those forms, list positions are fixed,
 * Boolean.FALSE or null often marks an absent nested entry, and nested entries are restored
 * through the restore functions of ValueConverters. When a required part is missing, getClass()
 * throws NullPointerException instead of a partial value being returned.
 */
package unnamed;

import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailViewModel;
import com.daltarel.freepik.features.collection.presentation.ui.PublicCollectionActivity;

import java.util.ArrayList;
import java.util.List;

// Maps its argument to a value according to the id given at construction.
public final class ValueDecoder implements UnaryFunction {
    /**
     * Fixed at construction. Bytes 0 to 28 have their own cases, and any other byte runs the
     * default branch, which decodes an annotation range.
     */
    public final byte getValueDecoder;

    public ValueDecoder(byte id) {
        this.getValueDecoder = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.getValueDecoder) {
            case 0: {
                CollectionDetailViewModel.UiState state = (CollectionDetailViewModel.UiState) value;
                int defaultValue = PublicCollectionActivity.DEFAULT_VALUE;
                state.getClass();
                return state.collection;
            }
            case 1: {
                ((SelectionViewModel.UiState) value).getClass();
                // Only checks that the argument is a non-null SelectionViewModel.UiState. It then
                // returns null whatever the state holds.
                return null;
            }
            case 2: {
                SelectionViewModel.UiState state = (SelectionViewModel.UiState) value;
                state.getClass();
                return state.selection;
            }
            case 3: {
                RatingModalViewModel.UiState state = (RatingModalViewModel.UiState) value;
                state.getClass();
                return state.isSubmitting;
            }
            case 4: {
                RatingModalViewModel.UiState state = (RatingModalViewModel.UiState) value;
                state.getClass();
                return state.rating;
            }
            case 5:
                // Unwraps the holder through getValue. The argument must be a ValueHolder, or the
                // cast throws.
                return ((ValueHolder) value).getValue();
            case 6: {
                ReferencesViewModel.UiState state = (ReferencesViewModel.UiState) value;
                state.getClass();
                Integer selectedCount = state.selectedCount;
                Integer maxCount = state.maxCount;
                // Bundles both counts into one result. For example, 3 selected out of a maximum of
                // 5 gives Pair2(3, 5).
                return new Pair2<>(selectedCount, maxCount);
            }
            case 7: {
                DownloadViewModel.UiState state = (DownloadViewModel.UiState) value;
                state.getClass();
                return state.downloadState;
            }
            case 8: {
                RelightLight light = (RelightLight) value;
                light.getClass();
                int azimuth = light.azimuth;
                int elevation = light.elevation;
                String type = light.type.getKey();
                String color = light.color;
                int intensity = light.intensity;
                // The literal pieces build a JSON object in the field order azimuth, elevation,
                // type, color, intensity. For example, 30, 45, key k, color red and 80 give
                // {"azimuth":30,"elevation":45,"type":"k","color":"red","intensity":80}. The type
                // is written as its key, not the enum itself.
                StringBuilder builder = SwitchDispatcher.buildIntPairString(azimuth, elevation, "{\"azimuth\":", ",\"elevation\":", ",\"type\":\"");
                StringBuilderValueAppender.appendPairs(builder, type, "\",\"color\":\"", color, "\",\"intensity\":");
                return SwitchDispatcher.appendIntString(intensity, "}", builder);
            }
            case 9: {
                // Ids 9 to 11 each read one field of the same CreationViewModel state. Ids 13 to
                // 16 do the same for ResourceDetailsUiState.
                CreationViewModel.UiState state = (CreationViewModel.UiState) value;
                state.getClass();
                return state.isGenerating;
            }
            case 10: {
                CreationViewModel.UiState state = (CreationViewModel.UiState) value;
                state.getClass();
                return state.creation;
            }
            case 11: {
                CreationViewModel.UiState state = (CreationViewModel.UiState) value;
                state.getClass();
                return state.selectedStyle;
            }
            case 12: {
                FloatRect rect = (FloatRect) value;
                rect.getClass();
                float left = rect.left;
                float top = rect.top;
                float right = rect.right;
                float bottom = rect.bottom;
                // Copies the four edges into a new Bounds in the same order: left, top, right,
                // bottom.
                return new Bounds(left, top, right, bottom);
            }
            case 13: {
                ResourceDetailsViewModel.ResourceDetailsUiState state = (ResourceDetailsViewModel.ResourceDetailsUiState) value;
                state.getClass();
                return state.isLoading;
            }
            case 14: {
                ResourceDetailsViewModel.ResourceDetailsUiState state = (ResourceDetailsViewModel.ResourceDetailsUiState) value;
                state.getClass();
                return state.isFavorite;
            }
            case 15: {
                ResourceDetailsViewModel.ResourceDetailsUiState state = (ResourceDetailsViewModel.ResourceDetailsUiState) value;
                state.getClass();
                return state.isDownloading;
            }
            case 16: {
                ResourceDetailsViewModel.ResourceDetailsUiState state = (ResourceDetailsViewModel.ResourceDetailsUiState) value;
                state.getClass();
                return state.resource;
            }
            case 17: {
                FormatListViewModel.UiState state = (FormatListViewModel.UiState) value;
                state.getClass();
                return state.formats;
            }
            case 18: {
                ((String) value).getClass();
                // Only checks that the argument is a non-null String, then returns the unit value.
                return VoidResult.INSTANCE;
            }
            case 19: {
                ((kotlin.Unit) value).getClass();
                // Only checks that the argument is a non-null kotlin.Unit, then always returns
                // Boolean.TRUE.
                return Boolean.TRUE;
            }
            case 20: {
                // Expects a saved list of [text, ranges]. Index 1 is restored through
                // rangeListConverter only when it is neither Boolean.FALSE nor null; otherwise the
                // ranges stay null, which AnnotatedText receives as is.
                value.getClass();
                List list = (List) value;
                Object encodedRanges = list.get(1);
                ConverterPair rangeListConverter = ValueConverters.rangeListConverter;
                List ranges = ObjectUtilsKt.objectEquals(encodedRanges, Boolean.FALSE) || encodedRanges == null
                        ? null
                        : (List) ((UnaryFunction) rangeListConverter.restore).invoke(encodedRanges);
                Object encodedText = list.get(0);
                String text = null;
                if (encodedText != null) {
                    text = (String) encodedText;
                }
                // The text at index 0 is required. A null text throws here, after the ranges have
                // already been restored.
                text.getClass();
                return new AnnotatedText(ranges, text);
            }
            case 21: {
                value.getClass();
                List list = (List) value;
                Object noIndent = TextIndentValue.NONE;
                Object encodedFirstLine = list.get(0);
                TextUnitKind[] kinds = TextUnitValue.TYPES;
                UnaryFunction<Object, Object> unitConverter = ValueConverters.textUnitConverter.restore;
                Boolean unset = Boolean.FALSE;
                ObjectUtilsKt.objectEquals(encodedFirstLine, unset);
                TextUnitValue firstLine;
                // Here only null skips conversion. Any other value, including Boolean.FALSE, goes
                // through textUnitConverter.restore.
                if (encodedFirstLine != null) {
                    firstLine = (TextUnitValue) unitConverter.invoke(encodedFirstLine);
                } else {
                    firstLine = null;
                }
                // The first-line unit is required. Only its packed long is kept, not the
                // TextUnitValue object.
                firstLine.getClass();
                long firstLineValue = firstLine.packedValue;
                Object encodedRestLine = list.get(1);
                ObjectUtilsKt.objectEquals(encodedRestLine, unset);
                TextUnitValue restLine = null;
                if (encodedRestLine != null) {
                    restLine = (TextUnitValue) unitConverter.invoke(encodedRestLine);
                }
                // The rest-line unit is required in the same way, so a null at index 1 also
                // throws.
                restLine.getClass();
                long restLineValue = restLine.packedValue;
                // The two packed longs are stored in order: first line, then the remaining lines.
                return new TextIndentValue(firstLineValue, restLineValue);
            }
            case 22: {
                value.getClass();
                // Unboxes the saved Integer. Null throws at getClass(), and another boxed type
                // fails at the cast. Case 23 follows the same rules.
                int intValue = (Integer) value;
                return new FontWeightValue(intValue);
            }
            case 23: {
                value.getClass();
                int intValue = (Integer) value;
                return new TextDecorationValue(intValue);
            }
            case 24: {
                value.getClass();
                List list = (List) value;
                // Restores each element through rangeConverter into a new list of the same size
                // and order. An element that is null or Boolean.FALSE gives a null range, which
                // throws at getClass(), so one absent element fails the whole list.
                int size = list.size();
                ArrayList ranges = new ArrayList<>(size);
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    Object encodedRange = list.get(i);
                    ConverterPair rangeConverter = ValueConverters.rangeConverter;
                    AnnotatedText.Range range;
                    if (ObjectUtilsKt.objectEquals(encodedRange, Boolean.FALSE) || encodedRange == null) {
                        range = null;
                    } else {
                        range = (AnnotatedText.Range) ((UnaryFunction) rangeConverter.restore).invoke(encodedRange);
                    }
                    range.getClass();
                    ranges.add(range);
                }
                return ranges;
            }
            case 25: {
                Boolean unset = Boolean.FALSE;
                TextUnitValue unit;
                // Boolean.FALSE stands for an unspecified unit and gives a TextUnitValue built
                // from UNSPECIFIED. Any other value must be a list of [amount as Float, encoded
                // kind].
                if (ObjectUtilsKt.objectEquals(value, unset)) {
                    long unspecified = TextUnitValue.UNSPECIFIED;
                    unit = new TextUnitValue(unspecified);
                } else {
                    value.getClass();
                    List list = (List) value;
                    Object encodedAmount = list.get(0);
                    Number amount;
                    if (encodedAmount != null) {
                        amount = (Float) encodedAmount;
                    } else {
                        amount = null;
                    }
                    // The amount is required. A null amount throws before the kind is even read.
                    amount.getClass();
                    float floatValue = amount.floatValue();
                    Object encodedKind = list.get(1);
                    TypedConverter kindConverter = ValueConverters.textUnitKindConverter;
                    ObjectUtilsKt.objectEquals(encodedKind, unset);
                    TextUnitKind kind = null;
                    if (encodedKind != null) {
                        kind = (TextUnitKind) kindConverter.restore.invoke(encodedKind);
                    }
                    // The kind comes from textUnitKindConverter. Only null skips that converter,
                    // and a null kind throws here.
                    kind.getClass();
                    // The float amount and the kind's rawType are combined by pack into the single
                    // long that TextUnitValue wraps.
                    long packed = TextUnitPacking.pack(floatValue, kind.rawType);
                    unit = new TextUnitValue(packed);
                }
                return unit;
            }
            case 26:
                // The saved codes 0 and 1 select the two kinds with nonzero raw values. Any other
                // value, including null or a non-Integer, falls back to the kind with raw value 0.
                return ObjectUtilsKt.objectEquals(value, Integer.valueOf(0)) ? new TextUnitKind(8589934592L)
                        : ObjectUtilsKt.objectEquals(value, Integer.valueOf(1)) ? new TextUnitKind(4294967296L) : new TextUnitKind(0L);
            case 27: {
                value.getClass();
                List list = (List) value;
                // Expects a saved list of [url, styles]. The URL at index 0 is required. The
                // styles at index 1 are optional: FALSE or null leaves them null; anything else is
                // restored through linkStylesConverter.
                Object encodedUrl = list.get(0);
                String url;
                if (encodedUrl != null) {
                    url = (String) encodedUrl;
                } else {
                    url = null;
                }
                url.getClass();
                Object encodedStyles = list.get(1);
                ConverterPair stylesConverter = ValueConverters.linkStylesConverter;
                LinkStyles styles = null;
                if (!ObjectUtilsKt.objectEquals(encodedStyles, Boolean.FALSE) && encodedStyles != null) {
                    styles = (LinkStyles) ((UnaryFunction) stylesConverter.restore).invoke(encodedStyles);
                }
                return new LinkTarget.Url(url, styles);
            }
            case 28: {
                value.getClass();
                float floatValue = (Float) value;
                // The unboxed float goes through ShiftValues.Shift.checkValue before the Shift is
                // created from it.
                ShiftValues.Shift.checkValue(floatValue);
                return new ShiftValues.Shift(floatValue);
            }
            default: {
                value.getClass();
                // Expects a list of at least five entries: [kind, item, start, end, tag]. Kind,
                // start, end and tag are all required and are read before the item, whose decoding
                // depends on the kind.
                List list = (List) value;
                Object encodedKind = list.get(0);
                AnnotationKind kind;
                if (encodedKind != null) {
                    kind = (AnnotationKind) encodedKind;
                } else {
                    kind = null;
                }
                kind.getClass();
                Object encodedStart = list.get(2);
                Number startNumber;
                if (encodedStart != null) {
                    startNumber = (Integer) encodedStart;
                } else {
                    startNumber = null;
                }
                startNumber.getClass();
                int start = startNumber.intValue();
                Object encodedEnd = list.get(3);
                Number endNumber;
                if (encodedEnd != null) {
                    endNumber = (Integer) encodedEnd;
                } else {
                    endNumber = null;
                }
                endNumber.getClass();
                int end = endNumber.intValue();
                Object encodedTag = list.get(4);
                String tag;
                if (encodedTag != null) {
                    tag = (String) encodedTag;
                } else {
                    tag = null;
                }
                tag.getClass();
                Object result = null;
                // Ordinals 0 to 5 restore the item through their matching converter, skipping
                // FALSE or null. Ordinal 6 takes the item as a plain String. For example, [kind
                // with ordinal 6, "note", 2, 7, "t"] gives Range(2, 7,
                // StringAnnotationValue("note"), "t").
                switch (kind.ordinal()) {
                    case 0: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.paragraphStyleConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (ParagraphStyleValue) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        // If the item was FALSE or null, result is still null and throws here.
                        // This means no Range is built without an item. The same rule applies to
                        // ordinals 1 to 5.
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 1: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.spanStyleConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (SpanStyleValue) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 2: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.ttsAnnotationConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (TtsAnnotationValue) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 3: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.urlAnnotationConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (UrlAnnotationValue) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 4: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.clickableLinkConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (LinkTarget.Clickable) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 5: {
                        Object encodedItem = list.get(1);
                        ConverterPair converter = ValueConverters.urlLinkConverter;
                        if (!ObjectUtilsKt.objectEquals(encodedItem, Boolean.FALSE) && encodedItem != null) {
                            result = (LinkTarget.Url) ((UnaryFunction) converter.restore).invoke(encodedItem);
                        }
                        result.getClass();
                        result = new AnnotatedText.Range<>(start, end, result, tag);
                        break;
                    }
                    case 6: {
                        Object encodedItem = list.get(1);
                        String text = null;
                        if (encodedItem != null) {
                            text = (String) encodedItem;
                            result = text;
                        }
                        // A null item throws here. A Boolean.FALSE item has already failed at the
                        // String cast, because this branch has no FALSE check.
                        result.getClass();
                        StringAnnotationValue annotation = new StringAnnotationValue(text);
                        result = new AnnotatedText.Range<>(start, end, annotation, tag);
                        break;
                    }
                    default:
                        // Any ordinal beyond 6 is reported through throwNoWhenBranchMatched, and
                        // no Range is built.
                        PaddingInsetsListener.throwNoWhenBranchMatched();
                        break;
                }
                return result;
            }
        }
    }
}
