/*
 * Packs eight unrelated single-argument callbacks into one function class. The kind byte picks the
 * branch, and target holds the object that branch works on, cast to the type it expects. The
 * branches forward a list, show a ban sheet and clear a flag in view-model state, read the newest
 * video generation metadata row, feed a list adapter with a trailing footer, size an image to a
 * bitmap's aspect ratio, hide a shimmer, update filters and toggle a selection. All but the
 * database branch return the unit value, and every throwable passes through rethrow unchanged.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierListHolder;

import java.util.List;

public final class ResultHandler implements OneArgFunction {
    public final byte kind;
    public final Object target;

    public ResultHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            byte kind = this.kind;
            Object target = this.target;
            // kind picks which callback this instance stands for; target is its receiver
            switch (kind) {
                case 0:
                    ListCallback listCallback = (ListCallback) target;
                    List data = (List) obj;
                    // getClass() is a null check; the list then goes through
                    // CollectionUtils.toList before it reaches the callback.
                    data.getClass();
                    listCallback.invoke(CollectionUtils.toList(data));
                    return UnitValue.INSTANCE;
                case 1:
                    BannedUserFragment bannedUserFragment = (BannedUserFragment) target;
                    ApiError.UserBanned banned = (ApiError.UserBanned) obj;
                    // A null ban does nothing and still returns unit; otherwise message must be
                    // non-null, which is checked just below.
                    if (banned != null) {
                        String message = banned.message;
                        BanType banType = banned.banType;
                        String reason = banned.reason;
                        String endsAt = banned.endsAt;
                        message.getClass();
                        UserBannedBottomFragment userBannedBottomFragment = new UserBannedBottomFragment();
                        Bundle bundle = BundleFactory.withString("freepik:message", message);
                        // The ban type is stored as its key() string, or null when absent, so
                        // every argument the sheet reads is a plain string.
                        bundle.putString("freepik:ban_type", banType != null ? banType.key() : null);
                        bundle.putString("freepik:reason", reason);
                        bundle.putString("freepik:ends_at", endsAt);
                        userBannedBottomFragment.setArguments(bundle);
                        userBannedBottomFragment.show(bannedUserFragment.getParentFragmentManager(), "UserBannedBottomFragment");
                        // The cast inside the retry loop expects the current state to be
                        // UserState.Content and throws ClassCastException for any other subtype.
                        StateContainer stateFlow = bannedUserFragment.getViewModel().stateFlow;
                        Object value;
                        // Update the state atomically, retrying on concurrent changes
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, UserState.Content.copy((UserState.Content) value, null, null, 0L, null, null, null, false, 191)));
                    }
                    return UnitValue.INSTANCE;
                case 2:
                    VideoGenerationMetadataDaoImpl videoGenerationMetadataDaoImpl = (VideoGenerationMetadataDaoImpl) target;
                    Database db = (Database) obj;
                    db.getClass();
                    // ORDER BY id DESC LIMIT 1 yields at most the row with the highest id; on an
                    // empty table step() returns false and the branch returns null.
                    SqlStatement statement = db.prepare("SELECT * FROM video_generation_metadata ORDER BY id DESC LIMIT 1");
                    try {
                        // Each index is resolved by column name and throws if the column is
                        // missing, so a renamed column fails here rather than reading the wrong
                        // field.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(statement, "id");
                        int apiIndex = CursorUtil.getColumnIndexOrThrow(statement, "api");
                        int modeIndex = CursorUtil.getColumnIndexOrThrow(statement, "mode");
                        int promptIndex = CursorUtil.getColumnIndexOrThrow(statement, "prompt");
                        int aspectRatioIndex = CursorUtil.getColumnIndexOrThrow(statement, "aspectRatio");
                        int secondsIndex = CursorUtil.getColumnIndexOrThrow(statement, "seconds");
                        int resolutionIndex = CursorUtil.getColumnIndexOrThrow(statement, "resolution");
                        int styleIndex = CursorUtil.getColumnIndexOrThrow(statement, "style");
                        int cameraMotionIndex = CursorUtil.getColumnIndexOrThrow(statement, "cameraMotion");
                        int startFrameUriIndex = CursorUtil.getColumnIndexOrThrow(statement, "startFrameUri");
                        int endFrameUriIndex = CursorUtil.getColumnIndexOrThrow(statement, "endFrameUri");
                        int videoReferencesIndex = CursorUtil.getColumnIndexOrThrow(statement, "videoReferences");
                        int durationConfigIndex = CursorUtil.getColumnIndexOrThrow(statement, "durationConfig");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(statement, "createdAt");
                        int promptModeIndex = CursorUtil.getColumnIndexOrThrow(statement, "promptMode");
                        VideoGenerationMetadata videoGenerationMetadata = null;
                        if (statement.step()) {
                            // id, api, mode, prompt, aspectRatio, seconds and createdAt are read
                            // without an isNull check, so they are treated as required. seconds is
                            // narrowed from long to int, and the videoReferences text, possibly
                            // null, goes through the DAO's type converter.
                            videoGenerationMetadata = new VideoGenerationMetadata(statement.getLong(idIndex), statement.getText(apiIndex), statement.getText(modeIndex), statement.getText(promptIndex), statement.getText(aspectRatioIndex), (int) statement.getLong(secondsIndex), statement.isNull(resolutionIndex) ? null : statement.getText(resolutionIndex), statement.isNull(styleIndex) ? null : statement.getText(styleIndex), statement.isNull(cameraMotionIndex) ? null : statement.getText(cameraMotionIndex), statement.isNull(startFrameUriIndex) ? null : statement.getText(startFrameUriIndex), statement.isNull(endFrameUriIndex) ? null : statement.getText(endFrameUriIndex), videoGenerationMetadataDaoImpl.typeConverter.toVideoReferences(statement.isNull(videoReferencesIndex) ? null : statement.getText(videoReferencesIndex)), statement.isNull(durationConfigIndex) ? null : statement.getText(durationConfigIndex), statement.getLong(createdAtIndex), statement.isNull(promptModeIndex) ? null : statement.getText(promptModeIndex));
                        }
                        return videoGenerationMetadata;
                    } finally {
                        // Closing in finally releases the statement both after a normal return and
                        // when a column lookup or read throws.
                        statement.close();
                    }
                case 3:
                    VideoModifierListHolder videoModifierListHolder = (VideoModifierListHolder) target;
                    List items = (List) obj;
                    items.getClass();
                    // A ListFooter entry is appended after the items, so the adapter gets one more
                    // entry than the input; an empty list yields only the footer.
                    videoModifierListHolder.items.submitList(CollectionUtils.plus(items, ArrayUtils.listOf(ListFooter.INSTANCE)));
                    return UnitValue.INSTANCE;
                case 4:
                    ItemUseCaseOptionBinding itemUseCaseOptionBinding = (ItemUseCaseOptionBinding) target;
                    Bitmap bitmap = (Bitmap) obj;
                    bitmap.getClass();
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    ViewGroup.LayoutParams layoutParams = ((ImageView) itemUseCaseOptionBinding.selectedImage).getLayoutParams();
                    layoutParams.getClass();
                    ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) layoutParams;
                    // The ratio is written as width:height, so a 1080x1920 bitmap gives
                    // "1080:1920" and the image is sized to match. The cast needs the image's
                    // layout params to be ConstraintLayout params, and setting them again applies
                    // the new ratio.
                    constraintParams.dimensionRatio = width + ":" + height;
                    ((ImageView) itemUseCaseOptionBinding.selectedImage).setLayoutParams(constraintParams);
                    return UnitValue.INSTANCE;
                case 5:
                    ShimmerState.Holder holder = (ShimmerState.Holder) target;
                    ((Boolean) obj).getClass();
                    // The Boolean is only null-checked; whatever its value, c() is called on the
                    // shimmer layout and the layout is hidden.
                    ShimmerItemBinding shimmerItemBinding = holder.binding;
                    ((ShimmerFrameLayout) shimmerItemBinding.shimmerLayout).c();
                    ((ShimmerFrameLayout) shimmerItemBinding.shimmerLayout).setVisibility(View.GONE);
                    return UnitValue.INSTANCE;
                case 6:
                    ViewModelState viewModelState = (ViewModelState) target;
                    SelectedItem selectedItem = (SelectedItem) obj;
                    // The selected item's id and label fill the filter copy, or null for both when
                    // nothing is selected; emitState then publishes the new filters.
                    viewModelState.filters = FilterState.copy(viewModelState.filters, selectedItem != null ? selectedItem.id : null, selectedItem != null ? selectedItem.label : null, null, null, null, null, null, false, null, 508);
                    viewModelState.emitState();
                    return UnitValue.INSTANCE;
                default:
                    ItemFragment itemFragment = (ItemFragment) target;
                    ItemEvent itemEvent = (ItemEvent) obj;
                    itemEvent.getClass();
                    SelectedItem clicked = itemEvent.item;
                    // Clicking the already selected item clears the selection
                    SelectedItem selection = clicked.id.equals(itemFragment.selectedId) ? null : clicked;
                    itemFragment.selectedId = selection != null ? selection.id : null;
                    itemFragment.refreshSelection();
                    View view = itemFragment.getView();
                    if (view != null) {
                        // The runnable runs only when the fragment has a view; without one,
                        // selectedId and refreshSelection still update but the delayed step is
                        // skipped.
                        view.postDelayed(new SelectionRunnable(itemFragment, selection, (byte) 13), 200L);
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never reached; it only lets the method end
            // without a return value.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable leaves as
        // is, checked exceptions included, without being declared.
        throw (T) thrown;
    }
}
