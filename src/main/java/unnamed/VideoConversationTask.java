/*
 * Packs three unrelated jobs into one Function1, and the constructor used decides which job invoke
 * runs. Mode 0 places a child offset by a clamped scroll amount. Mode 1 recomputes a text field's
 * vertical scroll state from the cursor position and places the child at the new offset. Mode 2
 * reads at most one video-modifier conversation row from SQLite and maps it into a
 * VideoModifierConversation. The payload, target and limit fields take a different meaning in each
 * mode, and any throwable from invoke is rethrown without being wrapped.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoConversationTask implements Function1 {
    /**
     * Set only by the constructors: 0 for the scroll modifier, 1 for the text-field scroll, 2 for
     * the DAO query.
     */
    public final byte mode;
    /**
     * Maximum scroll in mode 0, a size passed to the scroll-state update in mode 1, and the user
     * id in mode 2.
     */
    public final int limit;
    public final Object payload;
    public final Object target;

    /**
     * Mode 2 stores the user id in limit, the conversation id as payload and the DAO as target.
     */
    public VideoConversationTask(int userId, String conversationId, VideoModifierConversationDaoImpl dao) {
        this.mode = 2;
        this.limit = userId;
        this.payload = conversationId;
        this.target = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte mode = this.mode;
            Object target = this.target;
            Object payload = this.payload;
            int limit = this.limit;
            switch (mode) {
                case 0: {
                    ScrollLayoutModifier item = (ScrollLayoutModifier) payload;
                    Placeable placeable = (Placeable) target;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                    int scroll = item.scrollState.valueState.getIntValue();
                    // A negative scroll value is clamped to 0, so the content never shifts the
                    // wrong way.
                    if (scroll < 0) {
                        scroll = 0;
                    }
                    // Caps the scroll at limit and negates it. For example, scroll 150 with limit
                    // 100 gives -100, and scroll 40 gives -40.
                    int i = -(scroll <= limit ? scroll : limit);
                    boolean z = item.isVertical;
                    // Only one axis moves: a vertical modifier shifts y and a horizontal one
                    // shifts x.
                    int x = z ? 0 : i;
                    int y = !z ? 0 : i;
                    // The flag is on only during this placement and is reset right after, so later
                    // placements in the same scope do not inherit it.
                    placementScope.motionFrameOfReferencePlacement = true;
                    Placeable.PlacementScope.placeRelativeWithLayer(placementScope, placeable, x, y);
                    placementScope.motionFrameOfReferencePlacement = false;
                    return Unit.INSTANCE;
                }
                case 1: {
                    TextFieldVerticalScroll jscVar = (TextFieldVerticalScroll) payload;
                    Placeable placeable2 = (Placeable) target;
                    Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                    int cursorOffset = jscVar.cursorOffset;
                    ExpandState expandState = jscVar.scrollerPosition;
                    TransformedText value = jscVar.transformedText;
                    // The provider may return null, and then a null layout is passed when the
                    // cursor rectangle is computed.
                    OffsetTransformer offsetTransformer = jscVar.textLayoutResultProvider.invoke();
                    expandState.update(Orientation2.Vertical, ThumbPositionCalculator.calculateThumbRect(placementScope2, cursorOffset, value, offsetTransformer != null ? offsetTransformer.layout : null, false, placeable2.measuredWidth), limit, placeable2.measuredHeight);
                    // Shifts the child up by the stored offset, rounded to whole pixels. For
                    // example, an offset of 12.6 places it at y = -13.
                    Placeable.PlacementScope.placeRelative(placementScope2, placeable2, 0, Math.round(-expandState.offsetState.getFloatValue()));
                    return Unit.INSTANCE;
                }
                default: {
                    String conversationId = (String) payload;
                    VideoModifierConversationDaoImpl videoModifierConversationDaoImpl = (VideoModifierConversationDaoImpl) target;
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    // Null check on the connection before the query is prepared.
                    connection.getClass();
                    SQLiteStatement statement = connection.prepare("SELECT * FROM video_modifier_conversation WHERE userId = ? AND conversationId = ?");
                    // The int user id is widened to long because bindLong takes a long.
                    long userId = limit;
                    Object result = null;
                    try {
                        // Parameter indices start at 1, matching the two placeholders in order.
                        statement.bindLong(1, userId);
                        statement.bindText(2, conversationId);
                        // Each lookup throws if the column is absent from the result, so a schema
                        // mismatch fails before any row is read.
                        int userIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "userId");
                        int conversationIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "conversationId");
                        int titleIndex = StatementUtil.getColumnIndexOrThrow(statement, "title");
                        int updatedAtIndex = StatementUtil.getColumnIndexOrThrow(statement, "updatedAt");
                        int messagesIndex = StatementUtil.getColumnIndexOrThrow(statement, "messages");
                        int modelIdIndex = StatementUtil.getColumnIndexOrThrow(statement, "modelId");
                        int resolutionIndex = StatementUtil.getColumnIndexOrThrow(statement, "resolution");
                        int aspectRatioIndex = StatementUtil.getColumnIndexOrThrow(statement, "aspectRatio");
                        // Only the first matching row is read; when nothing matches, result stays
                        // null and null is returned.
                        if (statement.step()) {
                            int rowUserId = (int) statement.getLong(userIdIndex);
                            String rowConversationId = statement.getText(conversationIdIndex);
                            String title = statement.getText(titleIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            String messagesJson = statement.getText(messagesIndex);
                            MessagesConverter converter = videoModifierConversationDaoImpl.converters;
                            converter.getClass();
                            messagesJson.getClass();
                            List messages;
                            // A blank messages column yields an empty list without parsing;
                            // otherwise the JSON is parsed as the converter's messagesType.
                            if (TextUtil.isBlank(messagesJson)) {
                                messages = EmptyList.INSTANCE;
                            } else {
                                Object parsed = converter.json.fromJson(messagesJson, converter.messagesType);
                                parsed.getClass();
                                messages = (List) parsed;
                            }
                            // The three trailing columns are nullable and map to Java null, not an
                            // empty string.
                            String modelId = statement.isNull(modelIdIndex) ? null : statement.getText(modelIdIndex);
                            String resolution = statement.isNull(resolutionIndex) ? null : statement.getText(resolutionIndex);
                            String aspectRatio = statement.isNull(aspectRatioIndex) ? null : statement.getText(aspectRatioIndex);
                            result = new VideoModifierConversation(rowUserId, rowConversationId, title, updatedAt, messages, modelId, resolution, aspectRatio);
                        }
                    } finally {
                        // Runs in finally, so the statement is closed whether mapping succeeds or
                        // throws.
                        statement.close();
                    }
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // invoke cannot declare checked exceptions, so any throwable, SQL errors included, is
            // rethrown unchecked and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mode 0: limit is the largest scroll offset applied to the placeable.
     */
    public VideoConversationTask(ScrollLayoutModifier modifier, int limit, Placeable placeable) {
        this.mode = 0;
        this.payload = modifier;
        this.limit = limit;
        this.target = placeable;
    }

    /**
     * Mode 1: limit is passed through to the scroll-state update together with the child's
     * measured height.
     */
    public VideoConversationTask(TextFieldVerticalScroll scroll, Placeable placeable, int limit) {
        this.mode = 1;
        this.payload = scroll;
        this.target = placeable;
        this.limit = limit;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the original throwable is thrown as-is and
        // the method never returns normally.
        throw (T) thrown;
    }
}
