/*
 * One function object that runs one of four branches chosen by kind, using first, second and index
 * as that branch's inputs: kind 0 returns an updated filter state, kind 1 drops stale entries from
 * a tracked instance map, kind 2 places a scrolled text layout around its cursor, and kind 3 (or
 * any unlisted kind) reads one conversation row from the database. The two typed constructors fix
 * kind to 1 or 3, the general one takes it as given. Any Throwable from a branch leaves through
 * rethrow unchanged.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTaskFunction implements OneArgFunction {

    public final Object first;
    public final Object second;
    public final int index;
    public MultiTaskFunction(byte kind, int index, Object first, Object second) { super(); this.kind = kind; this.first = first; this.second = second; this.index = index; }
    public MultiTaskFunction(RecomposeScope scope, int index, KeyIntMap instances) { super(); kind = 1; first = scope; this.index = index; second = instances; }
    public final byte kind;
    /**
     * Here index carries the user id used in the query's first parameter.
     */
    public MultiTaskFunction(int key, String conversationId, HistoryDao dao) { super(); kind = 3; index = key; first = conversationId; second = dao; }

    @Override
    public final Object invoke(Object p0obj) {
        // The catch hands every Throwable to rethrow, so checked exceptions from the database
        // branch escape without being wrapped.
        try {
            byte p0 = this.kind;
            Object second = this.second;
            Object first2 = this.first;
            int variable = this.index;
            switch (p0) {
                case 0: {
                    FilterSettings filterSettings = (FilterSettings) first2;
                    ApiError analysisResult = (ApiError) second;
                    FilterSettings.FilterState filterState = (FilterSettings.FilterState) p0obj;
                    filterState.getClass();
                    filterSettings.filterMode.getClass();
                    // Builds the result through FilterState.copy, passing
                    // StyleSelector.select(analysisResult, index) in one position and null, false
                    // or 0 for the others together with the fixed final mask.
                    return FilterSettings.FilterState.copy(filterState, null, null, null, null, false, false, false, 0, false, false, null, null,
                            StyleSelector.select(analysisResult, variable), null, null, null, 126975);
                }
                case 1: {
                    RecomposeScope scope = (RecomposeScope) first2;
                    KeyIntMap instances = (KeyIntMap) second;
                    CompositionHandle compositionHandle = (CompositionHandle) p0obj;
                    // Cleanup runs only when this pass's index still equals the scope's
                    // currentToken, the map is the one the scope tracks, and the handle is a
                    // TrackingComposition; in any other case nothing is changed.
                    if (scope.currentToken == variable && Intrinsics.areEqual(instances, scope.trackedInstances)
                            && compositionHandle instanceof TrackingComposition) {
                        long[] metadata = instances.metadata;
                        // metadata is walked in groups of eight one-byte slots; with fewer than
                        // two longs lastGroup is negative and nothing is scanned.
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // The group's slots are scanned only when this mask test on the
                                // whole word passes; otherwise the group is skipped.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Eight slots for every group but the last: when group <
                                    // lastGroup, ~(group - lastGroup) is non-negative and >>> 31
                                    // gives 0, so 8; at group == lastGroup, ~0 is -1 and >>> 31
                                    // gives 1, so 7.
                                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of word belongs to the current slot; only
                                        // bytes below 128 are read as entries, and the shift at
                                        // the end of the loop brings the next slot's byte down.
                                        if ((0xffL & word) < 128L) {
                                            // Eight slots per group give the flat index into keys
                                            // and values, e.g. group 2, slot 3 gives position 19.
                                            int position = (group << 3) + slot;
                                            Object key = instances.keys[position];
                                            int stale;
                                            // An entry is stale when the token recorded for it
                                            // differs from index, the token this pass was started
                                            // with.
                                            if (instances.values[position] != variable) {
                                                stale = 1;
                                            } else {
                                                stale = 0;
                                            }
                                            if (stale != 0) {
                                                TrackingComposition composition = (TrackingComposition) compositionHandle;
                                                ScopeMultiMap<Object, Object> observations = composition.observations;
                                                CursorUtil.removeScope(observations, key, scope);
                                                // A derived state is removed from the composition's
                                                // derived states only once no observation of it
                                                // remains, and it is also dropped from the scope's
                                                // dependencies when those exist.
                                                if (key instanceof DerivedState) {
                                                    DerivedState derivedState = (DerivedState) key;
                                                    if (!observations.contains(derivedState)) {
                                                        CursorUtil.removeDerivedState(composition.derivedStates, derivedState);
                                                    }
                                                    ScopeMultiMap dependencies = scope.trackedDependencies;
                                                    if (dependencies != null) {
                                                        dependencies.remove(key);
                                                    }
                                                }
                                            }
                                            // Removal comes after the observations are dropped;
                                            // word is a local copy taken before the scan, so
                                            // removing entries does not disturb the bytes still
                                            // being walked.
                                            if (stale != 0) {
                                                instances.removeValueAt(position);
                                            }
                                        }
                                        word >>= 8;
                                    }
                                    // A group with fewer than eight slots is the last one, so the
                                    // scan ends there.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                }
                                group++;
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    VerticalScrollLayout scrollLayout = (VerticalScrollLayout) first2;
                    LayoutPlaceable placeable = (LayoutPlaceable) second;
                    LayoutPlaceable.Placement placement = (LayoutPlaceable.Placement) p0obj;
                    int cursorOffset = scrollLayout.cursorOffset;
                    ScrollerPosition scrollerPosition = scrollLayout.scrollerPosition;
                    TextTransform transformedText = scrollLayout.transformedText;
                    TextLayoutProxy layoutProxy = scrollLayout.layoutProvider.invoke();
                    TextLayoutData layoutResult = null;
                    if (layoutProxy != null) {
                        layoutResult = layoutProxy.result;
                    }
                    // The cursor rectangle is measured against the placeable's width, using the
                    // layout result only when the provider returned a proxy; a null proxy passes
                    // null.
                    Bounds cursorRect = CursorRects.getCursorRect(placement, cursorOffset, transformedText, layoutResult, false, placeable.width);
                    scrollerPosition.update(ScrollOrientation.Vertical, cursorRect, variable, placeable.height);
                    // The content is placed at x 0 and shifted up by the rounded scroll offset,
                    // e.g. an offset of 12.6 places it at y -13.
                    LayoutPlaceable.Placement.place(placement, placeable, 0, Math.round(-scrollerPosition.offset.getFloatValue()));
                    return Unit.INSTANCE;
                }
                // Reached for kind 3 and for any kind other than 0, 1 and 2.
                default: {
                    String conversationId = (String) first2;
                    HistoryDao historyDao = (HistoryDao) second;
                    Database db = (Database) p0obj;
                    db.getClass();
                    Cursor2 cursor2 = db.prepare("SELECT * FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?");
                    // The int index widens to long for bindLong.
                    long userId = variable;
                    Object result = null;
                    try {
                        cursor2.bindLong(1, userId);
                        cursor2.bindText(2, conversationId);

                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor2, "userId");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor2, "conversationId");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor2, "title");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor2, "updatedAt");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor2, "messages");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor2, "modelId");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor2, "resolution");
                        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor2, "aspectRatio");
                        // Only the first row is read; with no matching row result stays null and
                        // null is returned.
                        if (cursor2.step()) {
                            int rowUserId = (int) cursor2.getLong(columnIndexOrThrow);
                            String rowConversationId = cursor2.getText(columnIndexOrThrow2);
                            String title = cursor2.getText(columnIndexOrThrow3);
                            long updatedAt = cursor2.getLong(columnIndexOrThrow4);
                            String messagesJson = cursor2.getText(columnIndexOrThrow5);
                            MessagesConverter converter = historyDao.converter;
                            converter.getClass();
                            messagesJson.getClass();
                            List messages;
                            // A blank column means no messages were stored
                            if (StringChecks.isBlank(messagesJson)) {
                                messages = EmptyList.INSTANCE;
                            } else {
                                Object parsed = converter.parser.fromJson(messagesJson, converter.messagesType);
                                parsed.getClass();
                                messages = (List) parsed;
                            }
                            // modelId, resolution and aspectRatio may be SQL NULL and become Java
                            // null; the other columns are read without a null check.
                            String modelId = cursor2.isNull(columnIndexOrThrow6) ? null : cursor2.getText(columnIndexOrThrow6);
                            String resolution = cursor2.isNull(columnIndexOrThrow7) ? null : cursor2.getText(columnIndexOrThrow7);
                            String aspectRatio = null;
                            if (!cursor2.isNull(columnIndexOrThrow8)) {
                                aspectRatio = cursor2.getText(columnIndexOrThrow8);
                            }
                            result = new VideoModifierConversation(rowUserId, rowConversationId, title, updatedAt, messages,
                                    modelId, resolution, aspectRatio);
                        }
                    } finally {
                        // Closed in finally, so the statement is released even when binding,
                        // parsing or a missing column throws.
                        cursor2.close();
                    }
                    return result;
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without wrapping; the
     * declared return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
