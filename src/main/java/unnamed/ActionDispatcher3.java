/*
 * Implements a single Kotlin one-argument function whose behaviour is chosen by a byte tag fixed
 * at construction: invoke switches on that tag, casts the stored receiver to the type that branch
 * expects and the argument to another, then does that branch's work. Most branches are UI
 * callbacks that update views, view-model state flows or fragment results. Others forward
 * accessibility events, detach embedded views from a Compose owner, map media types to tab
 * positions or draw a shape border through a cached offscreen bitmap. Tag 28 reads the latest
 * creations rows from a database through the private queryCreations helper.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryBinder;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoriesViewModel;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.login.presentation.ui.LoginHostViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ActionDispatcher3 implements Function1 {
    /**
     * Branch selector read by invoke; values 0 to 28 pick a named case and any other byte,
     * including negative ones, falls through to the default branch.
     */
    public final byte LifecycleByMemoryRepository;
    /**
     * Receiver for the chosen branch; its runtime type must match what that branch casts it to,
     * such as a fragment, a view model holder, a Compose state or a DAO.
     */
    public final Object AppAdApi;

    /**
     * Nothing here checks that object suits the tag, so a mismatched pair only fails later with a
     * ClassCastException when invoke runs.
     */
    public ActionDispatcher3(Object object, byte by) {
        this.LifecycleByMemoryRepository = by;
        this.AppAdApi = object;
    }

    /**
     * Returns at most 50 creation rows, newest creationDate first, with id descending as the
     * tie-break when two rows share a creation date.
     */
    private final List<CreationEntity> queryCreations(Database database) {
        // Everything, including failures while opening or reading the cursor, ends in the catch
        // below and is rethrown unchanged.
        try {
            // The DAO supplies the Gson-backed converters used below for the media, tags, upscale
            // and relight JSON columns.
            CreationsDao dao = (CreationsDao) this.AppAdApi;
            // getClass on a null reference throws NullPointerException, so this line is a null
            // check on the argument, the same idiom used throughout this class.
            database.getClass();
            Cursor cursor = database.prepare("SELECT * FROM creations ORDER BY creationDate DESC, id DESC LIMIT 50");
            ArrayList<CreationEntity> list;
            try {
                // Column indexes are resolved once, before the loop; getColumnIndexOrThrow fails
                // at once if any listed column is absent from the result set.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int identifierIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identifier");
                int promptIndex = CursorUtil.getColumnIndexOrThrow(cursor, "prompt");
                int previewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preview");
                int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                int contentUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentUrl");
                int toolIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tool");
                int toolKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "toolKey");
                int folderReferenceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "folderReference");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cratedAt");
                int widthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "width");
                int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
                int aspectRatioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "aspectRatio");
                int modeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mode");
                int apiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "api");
                int modelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "model");
                int slugIndex = CursorUtil.getColumnIndexOrThrow(cursor, "slug");
                int modifiersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modifiers");
                int galleryTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "galleryType");
                int nsfwIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nsfw");
                int videoTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoTime");
                int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int creationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                int generationTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "generationTime");
                int pageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "page");
                int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int videoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoUrl");
                int projectUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "projectUrl");
                int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                int mediaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "media");
                int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
                int errorMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "errorMessage");
                int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                int tagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
                int familyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "family");
                int boardUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowBoardUuid");
                int nodeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowNodeId");
                int runIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowRunId");
                int appNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowAppName");
                int appSqidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowAppSqid");
                int stepIndex = CursorUtil.getColumnIndexOrThrow(cursor, "appWorkflowStep");
                int skinVersionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinVersion");
                int skinSharpenIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinSharpen");
                int skinSmartGrainIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinSmartGrain");
                int skinDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinSkinDetail");
                int skinOptimizedForIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinOptimizedFor");
                int skinOutputWidthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinOutputWidth");
                int skinOutputHeightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "skinOutputHeight");
                int previousIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "previousId");
                int upscaleMetadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upscaleMetadata");
                int relightLightsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relightLights");
                // The list grows one entity per row; an empty table yields an empty list, not
                // null.
                list = new ArrayList<>();
                // step advances to the next row and returns false after the last one, which ends
                // the loop.
                while (cursor.step()) {
                    long id = cursor.getLong(idIndex);
                    // Columns read through isNull map SQL NULL to Java null; the columns read
                    // directly with getText or getLong are treated as always present.
                    String identifier = cursor.isNull(identifierIndex) ? null : cursor.getText(identifierIndex);
                    String prompt = cursor.getText(promptIndex);
                    String preview = cursor.getText(previewIndex);
                    String url = cursor.getText(urlIndex);
                    String contentUrl = cursor.isNull(contentUrlIndex) ? null : cursor.getText(contentUrlIndex);
                    String tool = cursor.isNull(toolIndex) ? null : cursor.getText(toolIndex);
                    String toolKey = cursor.isNull(toolKeyIndex) ? null : cursor.getText(toolKeyIndex);
                    String folderReference = cursor.isNull(folderReferenceIndex) ? null : cursor.getText(folderReferenceIndex);
                    String createdAt = cursor.getText(createdAtIndex);
                    // Integer columns come back as long and are narrowed with a plain cast, so a
                    // stored value above Integer.MAX_VALUE would wrap.
                    int width = (int) cursor.getLong(widthIndex);
                    int height = (int) cursor.getLong(heightIndex);
                    String aspectRatio = cursor.getText(aspectRatioIndex);
                    String mode = cursor.getText(modeIndex);
                    String api = cursor.getText(apiIndex);
                    String model = cursor.getText(modelIndex);
                    String slug = cursor.isNull(slugIndex) ? null : cursor.getText(slugIndex);
                    // Modifiers are decoded from a single text column by StringListConverter
                    // rather than by Gson.
                    List modifiers = StringListConverter.toList(cursor.getText(modifiersIndex));
                    String galleryType = cursor.getText(galleryTypeIndex);
                    // Booleans are stored as integers: 0 reads as false and any other value, such
                    // as 1 or -1, reads as true.
                    boolean nsfw = (int) cursor.getLong(nsfwIndex) != 0;
                    int videoTime = (int) cursor.getLong(videoTimeIndex);
                    String status = cursor.getText(statusIndex);
                    String creationDate = cursor.getText(creationDateIndex);
                    int generationTime = (int) cursor.getLong(generationTimeIndex);
                    int page = (int) cursor.getLong(pageIndex);
                    String name = cursor.getText(nameIndex);
                    String videoUrl = cursor.getText(videoUrlIndex);
                    String projectUrl = cursor.getText(projectUrlIndex);
                    // Duration is stored as a double and narrowed to float, so very precise values
                    // lose digits.
                    float duration = (float) cursor.getDouble(durationIndex);
                    String mediaJson = cursor.isNull(mediaIndex) ? null : cursor.getText(mediaIndex);
                    ListJsonConverter mediaConverter = dao.mediaConverter;
                    mediaConverter.getClass();
                    List media;
                    // A null or blank media column, for example one holding only spaces, becomes a
                    // null list instead of reaching Gson.
                    if (mediaJson != null && !Strings.isBlank(mediaJson)) {
                        Type mediaType = new MediaListType().type;
                        media = (List) mediaConverter.gson.fromJson(mediaJson, mediaType);
                    } else {
                        media = null;
                    }
                    String content = cursor.isNull(contentIndex) ? null : cursor.getText(contentIndex);
                    String errorMessage = cursor.isNull(errorMessageIndex) ? null : cursor.getText(errorMessageIndex);
                    // isFavorite stays a three-state Boolean: NULL in the column gives null, 0
                    // gives false and any other number gives true.
                    Boolean isFavorite = cursor.isNull(isFavoriteIndex) ? null : Boolean.valueOf((int) cursor.getLong(isFavoriteIndex) != 0);
                    String tagsJson = cursor.isNull(tagsIndex) ? null : cursor.getText(tagsIndex);
                    ListJsonConverter tagsConverter = dao.tagsConverter;
                    tagsConverter.getClass();
                    List tags;
                    // Tags follow the same blank-or-null rule as media, but the result is checked
                    // right after.
                    if (tagsJson != null && !Strings.isBlank(tagsJson)) {
                        Type tagsType = new TagListType().type;
                        tags = (List) tagsConverter.gson.fromJson(tagsJson, tagsType);
                    } else {
                        tags = null;
                    }
                    // Tags must decode to a list; a NULL, blank or JSON null tags column aborts
                    // the whole query with this exception instead of skipping the row.
                    if (tags == null) {
                        throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                    }
                    String family = cursor.isNull(familyIndex) ? null : cursor.getText(familyIndex);
                    String boardUuid = cursor.isNull(boardUuidIndex) ? null : cursor.getText(boardUuidIndex);
                    String nodeId = cursor.isNull(nodeIdIndex) ? null : cursor.getText(nodeIdIndex);
                    // Nullable numeric columns are boxed so that SQL NULL can be carried through
                    // as a Java null.
                    Long runId = cursor.isNull(runIdIndex) ? null : Long.valueOf(cursor.getLong(runIdIndex));
                    String appName = cursor.isNull(appNameIndex) ? null : cursor.getText(appNameIndex);
                    String appSqid = cursor.isNull(appSqidIndex) ? null : cursor.getText(appSqidIndex);
                    String step = cursor.isNull(stepIndex) ? null : cursor.getText(stepIndex);
                    String skinVersion = cursor.isNull(skinVersionIndex) ? null : cursor.getText(skinVersionIndex);
                    Double skinSharpen = cursor.isNull(skinSharpenIndex) ? null : Double.valueOf(cursor.getDouble(skinSharpenIndex));
                    Double skinSmartGrain = cursor.isNull(skinSmartGrainIndex) ? null : Double.valueOf(cursor.getDouble(skinSmartGrainIndex));
                    Double skinDetail = cursor.isNull(skinDetailIndex) ? null : Double.valueOf(cursor.getDouble(skinDetailIndex));
                    String skinOptimizedFor = cursor.isNull(skinOptimizedForIndex) ? null : cursor.getText(skinOptimizedForIndex);
                    // Skin output sizes are narrowed from long to int before boxing, the same as
                    // width and height.
                    Integer skinOutputWidth = cursor.isNull(skinOutputWidthIndex) ? null : Integer.valueOf((int) cursor.getLong(skinOutputWidthIndex));
                    Integer skinOutputHeight = cursor.isNull(skinOutputHeightIndex) ? null : Integer.valueOf((int) cursor.getLong(skinOutputHeightIndex));
                    Long previousId = cursor.isNull(previousIdIndex) ? null : Long.valueOf(cursor.getLong(previousIdIndex));
                    String upscaleJson = cursor.isNull(upscaleMetadataIndex) ? null : cursor.getText(upscaleMetadataIndex);
                    JsonObjectConverter upscaleConverter = dao.upscaleMetadataConverter;
                    upscaleConverter.getClass();
                    UpscaleMetadata upscaleMetadata;
                    if (upscaleJson != null && !Strings.isBlank(upscaleJson)) {
                        // Upscale metadata is one JSON object decoded to UpscaleMetadata through a
                        // class type token; a blank string gives null.
                        upscaleMetadata = upscaleConverter.gson.fromJson(upscaleJson, new ClassTypeToken<>(UpscaleMetadata.class));
                    } else {
                        upscaleMetadata = null;
                    }
                    String relightJson = cursor.isNull(relightLightsIndex) ? null : cursor.getText(relightLightsIndex);
                    JsonObjectConverter relightConverter = dao.relightLightsConverter;
                    relightConverter.getClass();
                    List relightLights = null;
                    // Relight lights are decoded as a JSON array using a list type token, and stay
                    // null when the column is NULL or blank.
                    if (relightJson != null && !Strings.isBlank(relightJson)) {
                        Type relightType = new RelightLightListType().type;
                        relightLights = (List) relightConverter.gson.fromJson(relightJson, relightType);
                    }
                    // The constructor argument order must match the CreationEntity declaration;
                    // every value read above is passed positionally.
                    list.add(new CreationEntity(id, identifier, prompt, preview, url, contentUrl, tool, toolKey,
                            folderReference, createdAt, width, height, aspectRatio, mode, api, model, slug, modifiers,
                            galleryType, nsfw, videoTime, status, creationDate, generationTime, page, name, videoUrl,
                            projectUrl, duration, media, content, errorMessage, isFavorite, tags, family, boardUuid,
                            nodeId, runId, appName, appSqid, step, skinVersion, skinSharpen, skinSmartGrain, skinDetail,
                            skinOptimizedFor, skinOutputWidth, skinOutputHeight, previousId, upscaleMetadata,
                            relightLights));
                }
            } finally {
                // Closing in finally releases the statement even when a read or a JSON parse
                // throws partway through the rows.
                cursor.close();
            }
            return list;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler, and the
            // original exception type reaches the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object object) {
        // Each case returns the value the caller of this function expects: mostly Unit, but cases
        // 4, 6, 7, 12, 19, 23, 24 and 28 return a computed value.
        switch (this.LifecycleByMemoryRepository) {
            // Fired with a Boolean that reports whether a download finished; false does nothing
            // and null would fail when unboxed.
            case 0: {
                BackNavigationFragment fragment = (BackNavigationFragment) this.AppAdApi;
                if ((Boolean) object) {
                    ProgressBinding binding = fragment.binding;
                    binding.getClass();
                    ConstraintLayout root = binding.root;
                    root.getClass();
                    String message = fragment.getString(com.daltarel.freepik.R.string.downloaded_success);
                    message.getClass();
                    // The confirmation is shown on the binding's root layout, so the binding must
                    // still exist; a null binding throws at the check just above.
                    ViewUtils2.showMessage(root, message, null, null, null, 30);
                    ToolViewModel viewModel = fragment.getViewModel();
                    // An analytics event for the download is sent from a coroutine in the view
                    // model's scope, so this callback does not wait for it.
                    Launch.launch(LayoutAlignment.viewModelScope(viewModel), null, null,
                            new DownloadFromToolContinuation(viewModel, AnalyticsEvent.DOWNLOAD_FROM_TOOL, null), 3);
                    MutableValueFlow uiState = viewModel.uiState;
                    Object value;
                    // The compare-and-set loop rereads the state and retries until no other writer
                    // changed it in between, so a concurrent update is not lost.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            ToolViewModel.UiState.copy((ToolViewModel.UiState) value, false, null, null, 30))) {}
                }
                return Unit.INSTANCE;
            }
            case 1: {
                AgentCreationSheet sheet = (AgentCreationSheet) this.AppAdApi;
                ((Result2) object).getClass();
                // dismissAllowingStateLoss lets the sheet close even when the host has already
                // saved its instance state, where a plain dismiss would throw.
                sheet.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
            case 2: {
                AgentGuideActivity activity = (AgentGuideActivity) this.AppAdApi;
                String link = (String) object;
                link.getClass();
                // The navigator is a late-initialised property; reaching here before it is set
                // throws an uninitialised-property exception instead of navigating.
                if (activity.navigator == null) {
                    Intrinsics.throwUninitializedProperty("navigator");
                    throw null;
                }
                NavigationExecutor.navigate(activity, link);
                return Unit.INSTANCE;
            }
            case 3: {
                AgentHistoryBinder binder = (AgentHistoryBinder) this.AppAdApi;
                AgentItem item = (AgentItem) object;
                item.getClass();
                // Only the item's id is passed on; the view model resolves what opening it means.
                binder.viewModel.onAction(new AgentHistoryFragmentViewModel.AgentAction.OpenItem(item.id));
                return Unit.INSTANCE;
            }
            case 4: {
                // Maps a media type code to a tab position in two steps: the code to a filter
                // category, then the category to a position.
                MediaTypeMapper mapper = (MediaTypeMapper) this.AppAdApi;
                MediaTypeRequest request = (MediaTypeRequest) object;
                request.getClass();
                int type = request.type;
                mapper.getClass();
                MediaTypeLookup.Companion.getClass();
                ImageFilter filter;
                // Lookup ordinals 6 to 9 count as video and 10 to 14 as audio; every other
                // ordinal, including 0 to 5, is treated as an image. For example ordinal 11 gives
                // AUDIO.
                switch (MediaTypeLookup.Companion.fromValue(type).ordinal()) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        filter = ImageFilter.VIDEO;
                        break;
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                        filter = ImageFilter.AUDIO;
                        break;
                    default:
                        filter = ImageFilter.IMAGE;
                        break;
                }
                int position;
                // The position order differs from the filter enum order: ordinal 0 goes to
                // position 3 and ordinals 1, 2 and 3 shift down to positions 0, 1 and 2.
                switch (filter.ordinal()) {
                    case 0:
                        position = 3;
                        break;
                    case 1:
                        position = 0;
                        break;
                    case 2:
                        position = 1;
                        break;
                    case 3:
                        position = 2;
                        break;
                    default:
                        MultiHelper.throwNoWhenBranch();
                        return null;
                }
                // The position is autoboxed to an Integer, the only non-Unit result in the
                // UI-adapter cases near here.
                return position;
            }
            case 5: {
                // Runs for a Compose node and supplies window-inset ruler values to it, based on
                // the view's insets listener.
                AndroidComposeView.c callback = (AndroidComposeView.c) this.AppAdApi;
                VectorNode node = (VectorNode) object;
                AndroidComposeView composeView = callback.this$0;
                // All the ruler work is skipped while the listener's g value is zero or below,
                // leaving the node's rulers untouched.
                if (composeView.getInsetsListener().g.getIntValue() > 0) {
                    long size = node.getLayer().getSize();
                    InsetsMap insets = composeView.getInsetsListener().f;
                    // The layer size packs width into the high 32 bits and height into the low 32
                    // bits; a size of (1080 << 32) | 2340 gives width 1080 and height 2340.
                    int width = (int) (size >> 32);
                    int height = (int) (size & 0xffffffffL);
                    // Every inset ruler set gets its current and maximum values; the entry for
                    // each one must already be in the map, or the null check below throws.
                    for (WindowInsetsRulers rulers : InsetsRulers.ALL) {
                        Object entry = insets.get(rulers);
                        entry.getClass();
                        InsetsValues values = (InsetsValues) entry;
                        InsetsRulers.apply(node, rulers.getCurrent(), values.current, width, height);
                        // Source and target rulers are provided only while that inset is
                        // animating, so consumers can interpolate between them during the
                        // animation.
                        if ((Boolean) values.animating.getValue()) {
                            InsetsRulers.apply(node, values.sourceRulers, values.source, width, height);
                            InsetsRulers.apply(node, values.targetRulers, values.target, width, height);
                        }
                        InsetsRulers.apply(node, rulers.getMaximum(), values.maximum, width, height);
                    }
                    StateVector rectStates = composeView.getInsetsListener().h;
                    // Rectangle states and rectangle rulers are matched by index, so the two
                    // collections must stay the same length and in the same order.
                    if (rectStates.isNotEmpty()) {
                        ReadOnlyList<RectRulers> rectRulersList = composeView.getInsetsListener().i;
                        Object[] content = rectStates.content;
                        int count = rectStates.size;
                        // Each state holds a Rect whose four edges are provided to the matching
                        // left, top, right and bottom rulers.
                        for (int index = 0; index < count; index++) {
                            ValueHolder state = (MutableState) content[index];
                            RectRulers rectRulers = rectRulersList.get(index);
                            Rect rect = (Rect) state.getValue();
                            node.provide(rectRulers.getLeft(), rect.left);
                            node.provide(rectRulers.getTop(), rect.top);
                            node.provide(rectRulers.getRight(), rect.right);
                            node.provide(rectRulers.getBottom(), rect.bottom);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Forwards an accessibility event from the host's view to that view's parent and
                // returns the parent's boolean answer; a view with no parent throws here.
                ViewAccessibilityHost host = (ViewAccessibilityHost) this.AppAdApi;
                AccessibilityEvent event = (AccessibilityEvent) object;
                View view = host.view;
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            case 7:
                // Applies the matcher to the event's key and returns its result as the function
                // value.
                return ((KeyMatcher) this.AppAdApi).apply(((KeyedEvent) object).key);
            case 8: {
                // Detaches an embedded view holder from a Compose owner when that owner is an
                // AndroidComposeView.
                ViewHolderState holder = (ViewHolderState) this.AppAdApi;
                Owner owner = (Owner) object;
                if (owner instanceof AndroidComposeView) {
                    AndroidComposeView view = (AndroidComposeView) owner;
                    // The holder is removed from the views handler without requesting a new layout
                    // pass.
                    view.getAndroidViewsHandler$ui().removeViewInLayout(holder);
                    HashMap<LayoutNode, ViewHolderBase> layoutNodeToHolder = view.getAndroidViewsHandler$ui()
                            .getLayoutNodeToHolder();
                    // The holder-to-node entry is removed first, and the node it returns is then
                    // used to remove the reverse entry, keeping both maps in step.
                    Object layoutNode = view.getAndroidViewsHandler$ui().getHolderToLayoutNode().remove(holder);
                    MapCasts.asMutableMap(layoutNodeToHolder).remove(layoutNode);
                    // Importance 0 is View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, so the detached
                    // holder goes back to the default accessibility behaviour.
                    holder.setImportantForAccessibility(0);
                }
                // Child views are cleared for every owner type, not only for AndroidComposeView.
                holder.removeAllViewsInLayout();
                return Unit.INSTANCE;
            }
            case 9: {
                ErrorHostFragment host = (ErrorHostFragment) this.AppAdApi;
                ApiError failure = (ApiError) object;
                // A null error means there is nothing to report, and the state is left as it is.
                if (failure != null) {
                    String message;
                    // Network and server errors and any unlisted type use fixed string resources;
                    // only a group-creation error carries its own message text.
                    if (failure instanceof ApiError.NetworkError) {
                        message = host.getString(com.daltarel.freepik.R.string.failure_network_connection);
                    } else if (failure instanceof ApiError.ServerError) {
                        message = host.getString(com.daltarel.freepik.R.string.failure_server_error);
                    } else if (failure instanceof ApiError.GroupCreationError) {
                        message = ((ApiError.GroupCreationError) failure).message;
                    } else {
                        message = host.getString(com.daltarel.freepik.R.string.failure_unknown_error);
                    }
                    message.getClass();
                    // The error fragment is added only while the host is attached, its activity is
                    // not finishing and P() on the child manager returns false; otherwise the
                    // message is dropped but the state below is still reset.
                    if (host.isAdded() && !host.isDetached() && host.getActivity() != null
                            && !host.requireActivity().isFinishing() && !host.getChildFragmentManager().P()) {
                        Fragment fragment = new ErrorMessageFragment();
                        Bundle bundle = new Bundle();
                        // The message is passed as a fragment argument, so it is restored with the
                        // fragment after a configuration change.
                        bundle.putString("com.daltarel.freepik.messageError", message);
                        fragment.setArguments(bundle);
                        FragmentManager childFragmentManager = host.getChildFragmentManager();
                        childFragmentManager.getClass();
                        androidx.fragment.app.a transaction = new androidx.fragment.app.a(childFragmentManager);
                        transaction.p = true;
                        // The simple class name serves as the fragment tag, so the dialog can be
                        // found by that tag in the child manager.
                        transaction.d(0, fragment, Reflection.getOrCreateKotlinClass(ErrorMessageFragment.class).getSimpleName(), 1);
                        transaction.i(true, true);
                    }
                    MutableValueFlow state = host.getViewModel().state;
                    Object value;
                    // The state is reset through copy in a compare-and-set retry loop, whether or
                    // not the fragment was shown.
                    while (!state.compareAndSet(value = state.getValue(),
                            ErrorHostViewModel.UiState.copy((ErrorHostViewModel.UiState) value, null, null, false, null, false, null, null, 63))) {}
                }
                return Unit.INSTANCE;
            }
            case 10: {
                // Any Integer switches the login host to log-in mode; only a null value would
                // fail, at the unboxing check.
                BasicLoginSignUpHostActivity activity = (BasicLoginSignUpHostActivity) this.AppAdApi;
                ((Integer) object).getClass();
                ((LoginHostViewModel) activity.viewModel.getValue()).setMode(AuthMode.LOG_IN);
                return Unit.INSTANCE;
            }
            // Stores the argument into the Compose state, which schedules recomposition for
            // readers of that state.
            case 11:
                ((MutableState) this.AppAdApi).setValue((ContentHolder) object);
                return Unit.INSTANCE;
            // Draws a border for a shape: it sizes a stroke from the border width and density,
            // then chooses a drawing path by outline kind.
            case 12: {
                OutlineDrawer drawer = (OutlineDrawer) this.AppAdApi;
                ClickEvent scope = (ClickEvent) object;
                Object result = null;
                float borderWidth = drawer.borderWidth;
                // A negative stroke width or an empty draw area skips the border and hands a
                // fallback draw block to onDraw instead.
                if (scope.getDensity() * borderWidth >= 0.0F && SizeMath.minDimension(scope.drawContext.getSize()) > 0.0F) {
                    float strokeWidthPx;
                    // A width of exactly zero still yields a one-pixel stroke; otherwise it is
                    // rounded up, so 2 units at density 2.5 give ceil(5.0) = 5 px.
                    if (DpMath.areEqual(drawer.borderWidth, 0.0F)) {
                        strokeWidthPx = 1.0F;
                    } else {
                        float width = drawer.borderWidth;
                        strokeWidthPx = (float) Math.ceil(scope.getDensity() * width);
                    }
                    // The stroke is capped at half the shorter side rounded up, so for a 100 by 40
                    // area the cap is 20 px and a 5 px stroke is kept.
                    float strokeWidth = Math.min(strokeWidthPx, (float) Math.ceil(SizeMath.minDimension(scope.drawContext.getSize()) / 2.0F));
                    float halfStroke = strokeWidth / 2.0F;
                    // The same float is packed into both halves, so the stroke rectangle starts
                    // halfStroke in from the left and the top; a 5 px stroke gives an offset of
                    // 2.5, 2.5.
                    long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                    // Shrinking each dimension by the full stroke width keeps a centred stroke
                    // inside the area: 100 by 40 with 5 px gives 95 by 35.
                    float insetWidth = Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)) - strokeWidth;
                    float insetHeight = Float.intBitsToFloat((int) (scope.drawContext.getSize() & 0xffffffffL)) - strokeWidth;
                    long borderSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
                    float doubleStroke = strokeWidth * 2.0F;
                    // The stroke covers the whole shape, so it is filled instead of stroked.
                    boolean fillArea = doubleStroke > SizeMath.minDimension(scope.drawContext.getSize());
                    ShapeOutline outline = drawer.shape.createOutline_Pq9zytI(scope.drawContext.getSize(), scope.drawContext.getLayoutDirection(), scope);
                    // Path outlines are handled in two ways: a full fill when the stroke covers
                    // the shape, otherwise a cached offscreen bitmap.
                    if (outline instanceof ShapeOutline.PathOutline) {
                        PaintBrush brush = drawer.brush;
                        ShapeOutline.PathOutline pathOutline = (ShapeOutline.PathOutline) outline;
                        DrawPath path = pathOutline.path;
                        if (fillArea) {
                            result = scope.onDraw(new DrawLambdas(pathOutline, brush, (byte) 4));
                        } else {
                            TintFilter tint;
                            int config;
                            // Solid brushes draw with config 1 and a tint of the colour at full
                            // alpha; any other brush uses config 0 and no tint.
                            if (brush instanceof SolidPaintBrush) {
                                long color = ColorUtils.withAlpha(1.0F, ((SolidPaintBrush) brush).color);
                                tint = new TintFilter(color, 5);
                                config = 1;
                            } else {
                                config = 0;
                                tint = null;
                            }
                            // The bounds of the outline path decide the size of the offscreen
                            // image and where it is placed.
                            BoundsRect bounds = path.getBounds();
                            BorderCache cache = drawer.cache;
                            // The cache is created lazily on the drawer and reused on later draws,
                            // so its path, bitmap and canvas carry over between frames.
                            if (cache == null) {
                                cache = new BorderCache(0);
                                drawer.cache = cache;
                            }
                            AndroidDrawPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.borderPath = borderPath;
                            }
                            // Reset clears the previous frame's geometry before the bounds
                            // rectangle is added again.
                            borderPath.reset();
                            borderPath.addRect(bounds);
                            // The bounds rectangle is combined with the outline path in place
                            // using path operation 0.
                            borderPath.op(borderPath, path, 0);
                            ObjectHolder cachedImage = new ObjectHolder<>();
                            float right = bounds.right;
                            float top = bounds.top;
                            float left = bounds.left;
                            // Image size is the bounds rounded up and packed as width high and
                            // height low; bounds 0.0 to 95.4 by 0.0 to 35.2 give 96 by 36.
                            long imageSize = (long) (int) (float) Math.ceil(right - left) << 32
                                    | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                            BorderCache borderCache = drawer.cache;
                            borderCache.getClass();
                            BitmapImage image = borderCache.imageBitmap;
                            BitmapCanvas canvas = borderCache.canvas;
                            ConfigBox currentConfig;
                            if (image != null) {
                                int imageConfig = image.getConfig();
                                currentConfig = new ConfigBox(imageConfig);
                            } else {
                                currentConfig = null;
                            }
                            boolean configMatches;
                            // A cached bitmap whose config is 0 counts as matching any request;
                            // otherwise it matches only when its config equals the one chosen
                            // above.
                            if (currentConfig == null || currentConfig.value != 0) {
                                ConfigBox existingConfig = null;
                                if (image != null) {
                                    int imageConfig = image.getConfig();
                                    existingConfig = new ConfigBox(imageConfig);
                                }
                                configMatches = existingConfig != null && config == existingConfig.value;
                            } else {
                                configMatches = true;
                            }
                            // Reuse the cached bitmap when it is large enough and has the right config.
                            reuseImage: {
                                if (image != null) {
                                    Bitmap bitmap = image.bitmap;
                                    if (canvas != null
                                            && !(Float.intBitsToFloat((int) (scope.drawContext.getSize() >> 32)) > bitmap.getWidth())
                                            && !(Float.intBitsToFloat((int) (scope.drawContext.getSize() & 0xffffffffL))
                                            > bitmap.getHeight()) && configMatches) {
                                        break reuseImage;
                                    }
                                }
                                // A new bitmap is sized from the path bounds and replaces the
                                // cached one together with a fresh canvas bound to it.
                                image = ImageBitmaps.create((int) (imageSize >> 32), (int) (imageSize & 0xffffffffL), config, 24);
                                borderCache.imageBitmap = image;
                                canvas = Canvases.create(image);
                                borderCache.canvas = canvas;
                            }
                            // The draw scope is cached too, and its params are borrowed below to
                            // draw into the offscreen canvas.
                            CanvasDrawScope canvasScope = borderCache.drawScope;
                            if (canvasScope == null) {
                                canvasScope = new CanvasDrawScope();
                                borderCache.drawScope = canvasScope;
                            }
                            CanvasDrawScope.Context context = canvasScope.context;
                            CanvasDrawScope.Params params = canvasScope.params;
                            long canvasSize = ImageBitmaps.toSize(imageSize);
                            LayoutDir layoutDirection = scope.drawContext.getLayoutDirection();
                            DensityInfo previousDensity = params.density;
                            LayoutDir previousLayoutDirection = params.layoutDirection;
                            DrawScope drawing = canvasScope;
                            PaintCanvas previousCanvas = params.canvas;
                            long previousSize = params.size;
                            // Density, layout direction, canvas and size are swapped to point at
                            // the offscreen bitmap; the previous values saved above are restored
                            // after drawing.
                            params.density = scope;
                            params.layoutDirection = layoutDirection;
                            params.canvas = canvas;
                            params.size = canvasSize;
                            canvas.save();
                            // A black rectangle is drawn over the full bitmap size before the
                            // outline is stroked.
                            DrawScope.drawRectDefault(drawing, ColorUtils.BLACK, 0L, canvasSize, 0.0F, null, 58);
                            float translateX = -left;
                            float translateY = -top;
                            // Translating by minus the bounds' left and top moves the path so that
                            // its bounding box starts at the bitmap origin.
                            context.transform.translate(translateX, translateY);
                            try {
                                // The stroke is twice the border width because half of a centred
                                // stroke falls outside the path and is not part of the border.
                                DrawScope.drawPathDefault(drawing, pathOutline.path, brush, 0.0F,
                                        new StrokeStyle(doubleStroke, 0.0F, 0, 0, null, 30), null, 52);
                                // The scale factors grow the drawing by one pixel per dimension;
                                // for a width of 100 the horizontal factor is 101 / 100 = 1.01.
                                float scaleX = (Float.intBitsToFloat((int) (drawing.getSize() >> 32)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                                float scaleY = (Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL)) + 1.0F)
                                        / Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL));
                                long center = drawing.getCenter();
                                long savedSize = context.getSize();
                                context.getCanvas().save();
                                try {
                                    context.transform.scale(scaleX, scaleY, center);
                                    DrawScope.drawPathDefault(drawing, borderPath, brush, 0.0F, null, null, 28);
                                } finally {
                                    // Restoring in finally undoes the scale and the saved size
                                    // even if drawing throws, before the outer translate is
                                    // undone.
                                    context.getCanvas().restore();
                                    context.setSize(savedSize);
                                }
                            } finally {
                                // The translate is reversed in its own finally so the shared
                                // transform is left as it was found.
                                context.transform.translate(-translateX, -translateY);
                            }
                            // The canvas save from before the black fill is balanced here, before
                            // the borrowed params are handed back.
                            canvas.restore();
                            params.density = previousDensity;
                            params.layoutDirection = previousLayoutDirection;
                            params.canvas = previousCanvas;
                            params.size = previousSize;
                            // prepareToDraw lets the platform upload the bitmap ahead of the first
                            // draw that uses it.
                            image.prepareToDraw();
                            cachedImage.element = image;
                            // The final draw places the cached image at the path bounds and
                            // applies the tint chosen for solid brushes.
                            result = scope.onDraw(new CachedBorderDraw(bounds, cachedImage, imageSize, tint));
                        }
                    } else if (outline instanceof ShapeOutline.RoundedOutline) {
                        PaintBrush brush = drawer.brush;
                        RoundedRect roundRect = ((ShapeOutline.RoundedOutline) outline).roundRect;
                        // A round rectangle with matching corner radii is stroked directly using
                        // its top-left radius; any other corner set goes through a path.
                        if (CursorUtil.isSimple(roundRect)) {
                            long cornerRadius = roundRect.topLeftRadius;
                            StrokeStyle stroke = new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                            result = scope.onDraw(new RoundRectBorderDraw(fillArea, brush, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, stroke));
                        } else {
                            BorderCache cache = drawer.cache;
                            if (cache == null) {
                                cache = new BorderCache(0);
                                drawer.cache = cache;
                            }
                            AndroidDrawPath borderPath = cache.borderPath;
                            if (borderPath == null) {
                                borderPath = Paths.create();
                                cache.borderPath = borderPath;
                            }
                            borderPath.reset();
                            borderPath.addRoundRect(roundRect);
                            // With fillArea the full rounded shape is drawn; otherwise an inner
                            // rounded rectangle is taken away from it, leaving a ring.
                            if (!fillArea) {
                                AndroidDrawPath innerPath = Paths.create();
                                // The inner rectangle starts at strokeWidth on both axes and ends
                                // at size minus strokeWidth; a 100 by 40 shape with a 5 px stroke
                                // gives 5, 5 to 95, 35.
                                float innerRight = roundRect.getWidth() - strokeWidth;
                                float innerBottom = roundRect.getHeight() - strokeWidth;
                                // Each corner radius is reduced by the stroke width, so the inner
                                // curve follows the outer one at the border's distance.
                                long topLeftRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.topLeftRadius);
                                long topRightRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.topRightRadius);
                                long bottomLeftRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.bottomLeftRadius);
                                long bottomRightRadius = BorderMath.shrinkRadius(strokeWidth, roundRect.bottomRightRadius);
                                innerPath.addRoundRect(new RoundedRect(strokeWidth, strokeWidth, innerRight, innerBottom,
                                        topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                                borderPath.op(borderPath, innerPath, 0);
                            }
                            // The ring path is filled with the brush; the inner path is a new
                            // object each time, while borderPath comes from the cache.
                            result = scope.onDraw(new PathDrawLambdas(borderPath, brush, (byte) 7));
                        }
                    } else if (outline instanceof ShapeOutline.RectOutline) {
                        PaintBrush brush = drawer.brush;
                        // Filling starts at the origin and covers the whole area; stroking uses
                        // the half-stroke offset and the inset size computed earlier.
                        long rectTopLeft = fillArea ? 0L : topLeft;
                        long rectSize = fillArea ? scope.drawContext.getSize() : borderSize;
                        DrawStyleBase style = fillArea ? FillStyle.INSTANCE : new StrokeStyle(strokeWidth, 0.0F, 0, 0, null, 30);
                        result = scope.onDraw(new RectBorderDraw(brush, rectTopLeft, rectSize, style));
                    } else {
                        MultiHelper.throwNoWhenBranch();
                    }
                } else {
                    result = scope.onDraw(new SwitchGetter((byte) 4));
                }
                return result;
            }
            case 13: {
                // Shows or hides the loading shimmer for the brand-kit list according to the
                // Boolean argument.
                BrandKitSelectorFragment fragment = (BrandKitSelectorFragment) this.AppAdApi;
                boolean visible = (Boolean) object;
                BrandKitSelectorBinding binding = fragment.binding;
                binding.getClass();
                ShimmerFrameLayout shimmer = ((ShimmerContainerBinding) binding.shimmerContainer).shimmer;
                // Hidden uses View.GONE, so the shimmer also gives up its layout space.
                shimmer.setVisibility(visible ? View.VISIBLE : View.GONE);
                // b() is called when shown and c() when hidden, so the shimmer's own state follows
                // its visibility.
                if (visible) {
                    shimmer.b();
                } else {
                    shimmer.c();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                PaletteSheet sheet = (PaletteSheet) this.AppAdApi;
                Palette palette = (Palette) object;
                palette.getClass();
                ((PaletteViewModel) sheet.viewModel.getValue()).onAction(new PaletteViewModel.Action.Select(palette));
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(sheet, palette, (byte) 7), 300L);
                return Unit.INSTANCE;
            }
            case 15: {
                PagerHostFragment fragment = (PagerHostFragment) this.AppAdApi;
                List list = (List) object;
                list.getClass();
                PagerItemsAdapter viewPagerAdapter = fragment.viewPagerAdapter;
                // The adapter is late-initialised; a list arriving before it is set throws instead
                // of being dropped.
                if (viewPagerAdapter == null) {
                    Intrinsics.throwUninitializedProperty("viewPagerAdapter");
                    throw null;
                }
                ArrayList items = viewPagerAdapter.items;
                // The adapter's backing list is cleared and refilled in place, and
                // notifyDataSetChanged then rebinds every page.
                items.clear();
                items.addAll(list);
                viewPagerAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
            case 16: {
                CategoryHost host = (CategoryHost) this.AppAdApi;
                String query = (String) object;
                query.getClass();
                // The compare-and-set loop replaces the categories state with a new one that holds
                // only the query, retrying if another writer got there first.
                MutableValueFlow state = ((CategoriesViewModel) host.viewModel.getValue()).state;
                Object expected;
                do {
                    Object value;
                    expected = value = state.getValue();
                    ((CategoriesViewModel.UiState) value).getClass();
                } while (!state.compareAndSet(expected, new CategoriesViewModel.UiState(query)));
                return Unit.INSTANCE;
            }
            case 17: {
                CharactersFilterBottomSheet sheet = (CharactersFilterBottomSheet) this.AppAdApi;
                ValuePair pair = (ValuePair) object;
                pair.getClass();
                CharacterItem character = (CharacterItem) pair.first;
                CharactersViewModel viewModel = (CharactersViewModel) sheet.viewModel.getValue();
                character.getClass();
                MutableValueFlow selectedCharacter = viewModel.selectedCharacter;
                selectedCharacter.getClass();
                // The selection is written to the view model's flow before the sheet is told about
                // it.
                selectedCharacter.updateState(null, character);
                sheet.onCharacterSelected(character);
                Handler handler = sheet.handler;
                // Pending callbacks are cleared first, so several quick selections result in one
                // focus request 250 ms after the last.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new FocusRequest(sheet, (byte) 16), 250L);
                return Unit.INSTANCE;
            }
            case 18: {
                FilterSearchHolder holder = (FilterSearchHolder) this.AppAdApi;
                List list = (List) object;
                list.getClass();
                // An empty list is ignored, so the current tabs stay as they are.
                if (!list.isEmpty()) {
                    FilterSearchHolder.TabsPagerAdapter pagerAdapter = holder.pagerAdapter;
                    if (pagerAdapter == null) {
                        Intrinsics.throwUninitializedProperty("pagerAdapter");
                        throw null;
                    }
                    int size = pagerAdapter.items.size();
                    int newSize = list.size();
                    FilterSearchHolder.TabsPagerAdapter adapter = holder.pagerAdapter;
                    // When the tab count is unchanged, existing fragments are updated in place
                    // instead of rebuilding the pager.
                    if (size == newSize) {
                        if (adapter == null) {
                            Intrinsics.throwUninitializedProperty("pagerAdapter");
                            throw null;
                        }
                        Map fragments = adapter.fragments;
                        for (ImageGeneratorFragment fragment : (Collection<ImageGeneratorFragment>) fragments.values()) {
                            // Only fragments that are added, not being removed and not detached
                            // are updated; others keep their old filters.
                            if (fragment.isAdded() && !fragment.isRemoving() && !fragment.isDetached()) {
                                Iterator iterator = list.iterator();
                                Object match;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!Intrinsics.areEqual(fragments.get(((PageItem) match).key), fragment));
                                PageItem page = (PageItem) match;
                                if (page != null) {
                                    List filters = page.filters;
                                    // A page with no filters sends an empty list, so the fragment
                                    // clears its filters rather than keeping stale ones.
                                    if (filters == null) {
                                        filters = EmptyList.INSTANCE;
                                    }
                                    fragment.update(filters);
                                }
                            }
                        }
                    } else {
                        if (adapter == null) {
                            Intrinsics.throwUninitializedProperty("pagerAdapter");
                            throw null;
                        }
                        // A different tab count replaces the items, and the rebuild is posted to
                        // the main looper to run after this callback returns.
                        adapter.items = list;
                        Handler handler = new Handler(Looper.getMainLooper());
                        FilterSearchHolder outer = adapter.this$0;
                        handler.post(new TaskRunnable2(outer, adapter, (byte) 11));
                    }
                }
                return Unit.INSTANCE;
            }
            case 19: {
                GeneratedElement element = (GeneratedElement) this.AppAdApi;
                GeneratedElement other = (GeneratedElement) object;
                other.getClass();
                // Two elements count as equal when their identifiers are equal;
                // Intrinsics.areEqual treats two null identifiers as equal.
                return Intrinsics.areEqual(other.identifier, element.identifier);
            }
            case 20: {
                CollectionDetailActivity activity = (CollectionDetailActivity) this.AppAdApi;
                String title = (String) object;
                title.getClass();
                DropdownBinding binding = activity.binding;
                binding.getClass();
                ((TextView) binding.title).setText(title);
                return Unit.INSTANCE;
            }
            case 21: {
                SessionStateAction action = (SessionStateAction) this.AppAdApi;
                ((Boolean) object).getClass();
                // The Boolean is only null-checked; true and false both run the action.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                CommunityCreationDetailActivity activity = (CommunityCreationDetailActivity) this.AppAdApi;
                String message = (String) object;
                // A null message does nothing; otherwise the progress indicator is hidden before
                // the message is shown.
                if (message != null) {
                    ShimmerBinding binding = activity.binding;
                    binding.getClass();
                    ((CircularProgressIndicator) binding.progress).setVisibility(View.GONE);
                    ShimmerBinding currentBinding = activity.binding;
                    currentBinding.getClass();
                    ConstraintLayout container = (ConstraintLayout) currentBinding.container;
                    container.getClass();
                    ViewUtils2.showMessage(container, message, null, null, null, 30);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Owner owner = (Owner) this.AppAdApi;
                TextInputRequest request = (TextInputRequest) object;
                // The owner's text input service is returned for any request passed in.
                return owner.getTextInputService();
            }
            case 24: {
                FieldUpdater updater = (FieldUpdater) this.AppAdApi;
                TextValue textValue = (TextValue) object;
                // Editing and touched are both set to true before the new text is submitted.
                MutableAppAdApi2 editing = updater.AppAdApi.editing;
                Boolean value = Boolean.TRUE;
                editing.setValue(value);
                updater.AppAdApi.touched.setValue(value);
                EditableFieldState state = updater.AppAdApi;
                CharSequence text = textValue.getText();
                text.getClass();
                // The submitted value is the field's text passed along with the updater's other
                // two fields.
                FieldUpdater.submit(state, (String) text, updater.NativeAdApi, updater.AppAdApi2);
                // TRUE is returned after every submit.
                return value;
            }
            case 25: {
                CreateElementBottomSheet sheet = (CreateElementBottomSheet) this.AppAdApi;
                String name = (String) object;
                name.getClass();
                // Each name change is sent to the view model as an UpdateName action.
                sheet.getViewModel().onAction(new CreateElementViewModel.Action.UpdateName(name));
                return Unit.INSTANCE;
            }
            case 26: {
                CreateProjectBottomSheet sheet = (CreateProjectBottomSheet) this.AppAdApi;
                String name = (String) object;
                name.getClass();
                CreateProjectBinding binding = sheet.binding;
                binding.getClass();
                Editable text = ((TextInputEditText) binding.nameInput).getText();
                // setText runs only when the text differs, so echoing the field's own value does
                // not reset the text and cursor or fire its text watchers again.
                if (!Intrinsics.areEqual(text != null ? text.toString() : null, name)) {
                    CreateProjectBinding currentBinding = sheet.binding;
                    currentBinding.getClass();
                    ((TextInputEditText) currentBinding.nameInput).setText(name);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                BaseFragment fragment = (CreateTagSheet) this.AppAdApi;
                Unit result;
                // False closes nothing and returns Unit; only true sets a result and closes the
                // sheet.
                if (!(Boolean) object) {
                    result = Unit.INSTANCE;
                } else {
                    KeyValue[] entries = new KeyValue[1];
                    Boolean showPaywall = Boolean.TRUE;
                    // The result bundle carries a single Boolean flag set to true.
                    entries[0] = new KeyValue<>("freepik:create_tag_show_paywall", showPaywall);
                    // The result is set under its request key before close, so a listener for that
                    // key receives it.
                    ImageLoader2.setResult(Bundles.bundleOf(entries), fragment, "freepik:create_tag_result");
                    fragment.close();
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 28:
                // Tag 28 runs the database read; the receiver must be the creations DAO.
                return this.queryCreations((Database) object);
            default: {
                // The default branch handles every other tag and forwards a non-null Long to the
                // holder's function; while that function is null the value is dropped.
                DispatcherHolder dispatcherHolder = (DispatcherHolder) this.AppAdApi;
                Long value = (Long) object;
                value.getClass();
                DispatchingFunction dispatchingFunction = dispatcherHolder.dispatchingFunction;
                if (dispatchingFunction != null) {
                    dispatchingFunction.invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased when compiled, so the original throwable is thrown as is,
        // checked or not, and the method never returns normally.
        throw (T) thrown;
    }
}
