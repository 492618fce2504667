/*
 * Packs many unrelated one-argument callbacks into one Function1 class. Each instance captures a
 * receiver, an argument and a kind code, and invoke switches on the kind to cast those two objects
 * and the incoming parameter to the types that branch expects. The branches cover UI actions such
 * as dismissing sheets, posting view-model events and dispatching window insets; database inserts
 * run on a given connection; and analytics work such as building log upload requests, serializing
 * event batches and unregistering push tokens. Results are Unit for side-effect branches, Boolean
 * for the predicate branches and a StopResult for one branch. Any throwable escaping a branch is
 * rethrown unchanged through a generic helper.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerHistoryFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePickerUploadsViewModel;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierCTVActivity;
import com.posthog.internal.PostHogApiError;
import com.posthog.internal.PostHogBatchEvent;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DispatchLambda2 implements Function1 {
    /**
     * kind picks the switch branch in invoke and never changes after construction; receiver and
     * argument are the two captured objects that branch casts back to its own types, so the
     * constructor call must pair each kind with objects of the matching classes or invoke fails
     * with ClassCastException.
     */
    public final byte kind; public final Object receiver; public final Object argument;

    /**
     * Fixes kind 25, the push-token unregister branch; the boolean parameter is unused and only
     * gives this overload a distinct signature.
     */
    public DispatchLambda2(PushTokenRegistrar receiver, PushTokenRegistrar.PendingToken argument, boolean ignored) {
        kind = 25;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind 24, the batch serialization branch; the String parameter is unused and only
     * separates this overload from the generic one.
     */
    public DispatchLambda2(PostHogBatchEvent receiver, AnalyticsTracker4 argument, String ignored) {
        kind = 24;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * General form used for every other kind; the caller supplies the code, and any value outside
     * 0 to 28 falls through to the default branch.
     */
    public DispatchLambda2(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override public final Object invoke(Object p) {
        // Rethrows checked exceptions (e.g. from flushing the writer) unchanged.
        try {
            // r serves only kind 22, as the holder for the matching model item found by the search
            // loop.
            Object r = null;
            switch (this.kind) {
                case 0: {
                    // Opens the chosen session in the agent view model, then dismisses the
                    // captured argument; the command is sent before the dismiss call.
                    AgentFragment agentFragment = (AgentFragment) this.receiver; com.google.android.material.bottomsheet.b argument = (com.google.android.material.bottomsheet.b) this.argument; AgentSessionSummary session = (AgentSessionSummary) p;
                    AgentViewModel agentViewModel = agentFragment.getViewModel();
                    String sessionId = session.sessionId;
                    AgentViewModel.Command.OpenSession openSession = new AgentViewModel.Command.OpenSession(sessionId);
                    agentViewModel.handleCommand(openSession);
                    argument.dismiss();
                    return Unit.INSTANCE;
                }
                case 1: {
                    AiHomeDao aiHomeDao = (AiHomeDao) this.receiver; List entities2 = (List) this.argument; SqliteConnection connection = (SqliteConnection) p;
                    // Inserts the captured entity list through the DAO's insertion helper on the
                    // connection passed to invoke, so the caller controls which connection and
                    // transaction the write joins.
                    aiHomeDao.useCasesHeaderInsertion.insertAll(connection, entities2);
                    return Unit.INSTANCE;
                }
                case 2: {
                    FramePickerModal modal = (FramePickerModal) this.receiver; Context argument2 = (Context) this.argument; List images = (List) p;
                    // Only the first selected image is used; an empty list gives null and nothing
                    // is launched.
                    ImageMetadata imageMetadata = (ImageMetadata) ListUtils.firstOrNull(images);
                    if (imageMetadata != null) {
                        // The navigator field must be set before this callback runs, or the
                        // uninitialized-property error is thrown; the field is only checked here,
                        // and the activity is started directly from the captured context.
                        if (modal.navigator == null) ObjectUtilsKt.throwUninitialized("navigator");
                        Intent intent = new Intent(argument2, VideoModifierCTVActivity.class);
                        intent.putExtra("freepik:video_reference", imageMetadata);
                        argument2.startActivity(intent);
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    PopupHost popupHost = (PopupHost) this.receiver; PositionProvider argument3 = (PositionProvider) this.argument;
                    // The new provider is stored before updatePosition so the recalculation reads
                    // it; the returned StopResult is built with code 0.
                    popupHost.setPositionProvider(argument3);
                    popupHost.updatePosition();
                    return new StopResult((byte) 0);
                }
                case 4: {
                    LayoutHost layoutHost = (LayoutHost) this.receiver; LayoutNode layoutNode = (LayoutNode) this.argument; AudioFileRef layoutCoordinates = (AudioFileRef) p;
                    // Lays out the node and notifies the observer before reading the screen
                    // position, so the location below reflects the fresh layout.
                    LayoutNodeUtils.layoutAtNodeOffset(layoutHost, layoutNode);
                    layoutHost.layoutObserver.onLayoutChanged();
                    int[] location = layoutHost.locationBuffer;
                    // The previous coordinates must be read out before getLocationOnScreen
                    // overwrites the shared buffer, since the same int array is reused for every
                    // call.
                    int previousX = location[0];
                    int previousY = location[1];
                    View layout = layoutHost.view;
                    layout.getLocationOnScreen(location);
                    long previousSize = layoutHost.lastSize;
                    long newSize = layoutCoordinates.getSize();
                    // lastSize is updated on every call, even when no insets are set, so the next
                    // comparison always starts from the latest size.
                    layoutHost.lastSize = newSize;
                    ViewInsets viewInsets = layoutHost.insets;
                    if (viewInsets != null) {
                        int currentX = location[0];
                        // Insets are dispatched again only when the view moved or its packed size
                        // changed, for example from x=10 to x=12 with the same size; an unchanged
                        // position and size skip the dispatch.
                        if (previousX != currentX || previousY != location[1] || !Size3.equalsImpl0(previousSize, newSize)) {
                            WindowInsets insets = layoutHost.resolveInsets(viewInsets).toWindowInsets();
                            if (insets != null) {
                                layout.dispatchApplyWindowInsets(insets);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    Path2 path = (Path2) this.receiver; BrushFactory gradient = (BrushFactory) this.argument;
                    SessionEventListener onDrawWithContent = (SessionEventListener) p;
                    // Notifies the listener first, then draws the captured path with the captured
                    // brush in the same draw scope.
                    onDrawWithContent.onSessionEvent();
                    DrawScope.drawPath(onDrawWithContent, path, gradient, 0.0f, null, null, 60);
                    return Unit.INSTANCE;
                }
                case 6: {
                    Set activeIds = (Set) this.receiver; CreationJobStatusManager creationJobStatusManager = (CreationJobStatusManager) this.argument;
                    // Acts as a predicate over map entries of job id to running job.
                    Map.Entry entry = (Map.Entry) p;
                    Object key = entry.getKey();
                    String str = (String) key;
                    Object value = entry.getValue();
                    CoroutineJob coroutineJob = (CoroutineJob) value;
                    // Ids still in the active set are kept and return FALSE; any other entry has
                    // its job cancelled and its status entry removed, then returns TRUE, so both
                    // the job and its status are cleared together.
                    if (activeIds.contains(str)) {
                        return Boolean.FALSE;
                    }
                    coroutineJob.cancel(null);
                    creationJobStatusManager.removeJobStatus(str);
                    return Boolean.TRUE;
                }
                case 7: {
                    CreationDao creationDao = (CreationDao) this.receiver; ArrayList entities = (ArrayList) this.argument;
                    SqliteConnection connection = (SqliteConnection) p;
                    creationDao.insertionAdapter.insertAll(connection, entities);
                    return Unit.INSTANCE;
                }
                case 8: {
                    DeletedCreationsDaoImpl deletedCreationsDao = (DeletedCreationsDaoImpl) this.receiver; DeletedCreationEntity goal = (DeletedCreationEntity) this.argument;
                    SqliteConnection connection = (SqliteConnection) p;
                    deletedCreationsDao.insertAdapter.insertOne(connection, goal);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ArrayList widgetIds = (ArrayList) this.receiver; String value2 = (String) this.argument;
                    Emoji emoji = (Emoji) p;
                    // TRUE when there are no keys; otherwise every key must appear in the emoji
                    // label or in the captured value. For keys ["smi", "face"], label "smiley" and
                    // value "face" give TRUE, while a key found in neither returns FALSE at once.
                    if (!widgetIds.isEmpty()) {
                        Iterator idIterator = widgetIds.iterator();
                        while (idIterator.hasNext()) {
                            String widgetKey = (String) idIterator.next();
                            if (!StringUtils.contains(emoji.label, widgetKey, false) && !StringUtils.contains(value2, widgetKey, false)) {
                                return Boolean.FALSE;
                            }
                        }
                        return Boolean.TRUE;
                    }
                    return Boolean.TRUE;
                }
                case 10: {
                    AnalyticsTracker4 tracker = (AnalyticsTracker4) this.receiver; Lazy lazy = (Lazy) this.argument; List records = (List) p;
                    // The lazy map is resolved only when a batch arrives, and it forms the base of
                    // the resource attributes.
                    Map map = (Map) lazy.getValue();
                    AppConfig appConfig = tracker.config; String sdkName = appConfig.sdkName; String sdkVersion = appConfig.sdkVersion;
                    LinkedHashMap resourceAttrs = new LinkedHashMap();
                    resourceAttrs.putAll(map);
                    // SDK name and version are written after the lazy map, so they override any
                    // entries of the same keys from it.
                    resourceAttrs.put("telemetry.sdk.name", sdkName);
                    resourceAttrs.put("telemetry.sdk.version", sdkVersion);
                    // Output list is pre-sized from the input size, falling back to 10 when the
                    // size helper cannot read one.
                    ArrayList logRecords = new ArrayList(CollectionUtils.sizeOrDefault(records, 10));
                    Iterator recordIterator = records.iterator();
                    while (recordIterator.hasNext()) {
                        PostHogLogRecord postHogLogRecord = (PostHogLogRecord) recordIterator.next();
                        String body = postHogLogRecord.body;
                        SeverityInfo severity = postHogLogRecord.severity;
                        Map attrs = postHogLogRecord.attributes;
                        String traceId = postHogLogRecord.traceId;
                        String spanId = postHogLogRecord.spanId;
                        Number flags = postHogLogRecord.flags;
                        Collection featureFlagKeys = postHogLogRecord.featureFlagKeys;
                        LinkedHashMap mutableAttrs = new LinkedHashMap();
                        String distinctId = postHogLogRecord.distinctId;
                        // Each identity field is added only when non-null, and feature flag keys
                        // only when the collection is non-empty, so absent values leave no key at
                        // all.
                        if (distinctId != null) {
                            mutableAttrs.put("posthogDistinctId", distinctId);
                        }
                        String recordSessionId = postHogLogRecord.sessionId;
                        if (recordSessionId != null) {
                            mutableAttrs.put("sessionId", recordSessionId);
                        }
                        String screenName = postHogLogRecord.screenName;
                        if (screenName != null) {
                            mutableAttrs.put("screen.name", screenName);
                        }
                        String appState = postHogLogRecord.appState;
                        if (appState != null) {
                            mutableAttrs.put("app.state", appState);
                        }
                        if (!featureFlagKeys.isEmpty()) {
                            mutableAttrs.put("feature_flags", featureFlagKeys);
                        }
                        // The record's own attributes are merged last, so a record attribute
                        // named, for example, "sessionId" replaces the value set above.
                        mutableAttrs.putAll(attrs);
                        Map logRecord = new LinkedHashMap();
                        logRecord.put("timeUnixNano", postHogLogRecord.timeUnixNano);
                        logRecord.put("observedTimeUnixNano", postHogLogRecord.observedTimeUnixNano);
                        // Severity is written twice, as its number and its text, both taken from
                        // the record's severity info.
                        logRecord.put("severityNumber", Integer.valueOf(severity.number()));
                        logRecord.put("severityText", severity.text());
                        // The body is wrapped in a single-entry map under "stringValue" rather
                        // than stored as a bare string.
                        logRecord.put("body", MapUtilsHelper.mapOf(new Pair2("stringValue", body)));
                        // The attributes key is left out entirely when nothing was collected.
                        if (!mutableAttrs.isEmpty()) {
                            logRecord.put("attributes", AttributesEncoder.encode(mutableAttrs));
                        }
                        if (traceId != null) {
                            logRecord.put("traceId", traceId);
                        }
                        if (spanId != null) {
                            logRecord.put("spanId", spanId);
                        }
                        if (flags != null) {
                            // flags is narrowed to an int before being stored, whatever Number
                            // type the record holds.
                            logRecord.put("flags", Integer.valueOf(flags.intValue()));
                        }
                        logRecords.add(logRecord);
                    }
                    // Nests everything as resourceLogs holding one resource with its attributes
                    // and one scopeLogs entry, whose scope repeats the SDK name and version and
                    // whose logRecords is the list built above.
                    Map request = MapUtilsHelper.mapOf(new Pair2("resourceLogs", UiHelpers.listOf(MapsKt.mapOf(new Pair2("resource", MapUtilsHelper.mapOf(new Pair2("attributes", AttributesEncoder.encode(resourceAttrs)))), new Pair2("scopeLogs", UiHelpers.listOf(MapsKt.mapOf(new Pair2("scope", MapsKt.mapOf(new Pair2("name", sdkName), new Pair2("version", sdkVersion))), new Pair2("logRecords", logRecords))))))));
                    // The API key travels as a token query parameter on the host's logs path; the
                    // callback receives the same request map and URL along with the tracker.
                    String string = tracker.host() + "/i/v1/logs?token=" + appConfig.apiKey;
                    tracker.execute(tracker.buildRequest(string, "POST", new LogUploadCallback(tracker, request, string)));
                    return Unit.INSTANCE;
                }
                case 11: {
                    FormFieldsFragment formFieldsFragment = (FormFieldsFragment) this.receiver; FieldEntry fieldEntry = (FieldEntry) this.argument; String value3 = (String) p;
                    String fieldId = fieldEntry.fieldId;
                    // Writes the typed text into the view model under the captured field's id;
                    // each call replaces that field's value.
                    formFieldsFragment.getViewModel().setFieldValue(fieldId, value3);
                    return Unit.INSTANCE;
                }
                case 12: {
                    FormMultiImagePickerPageFragment pickerFragment = (FormMultiImagePickerPageFragment) this.receiver; String fieldId2 = (String) this.argument; List images2 = (List) p;
                    // Builds one pair per selected image: a media item and its preview URI as a
                    // string.
                    ArrayList filteredUris = new ArrayList(CollectionUtils.sizeOrDefault(images2, 10));
                    Iterator imageIterator = images2.iterator();
                    while (imageIterator.hasNext()) {
                        ImageMetadata meta = (ImageMetadata) imageIterator.next();
                        String identifier = meta.getIdentifier();
                        ImageReference imageRef;
                        // Images that already have an identifier are referenced by it; others
                        // become uploaded images keyed by their source URI string, which must be
                        // non-null or requireNonNull throws.
                        if (identifier != null) {
                            imageRef = new ImageReference.ExistingImage(identifier);
                        } else {
                            imageRef = new ImageReference.UploadedImage(Objects.requireNonNull(meta.getSourceUri().toString()));
                        }
                        filteredUris.add(new Pair2(new ContentItem.Media(imageRef), meta.getPreview().toString()));
                    }
                    // An empty selection skips all state changes, uploads and the finish call.
                    if (!filteredUris.isEmpty()) {
                        AppDetailViewModel viewModel2 = pickerFragment.getViewModel();
                        ArrayList imageItems = new ArrayList(CollectionUtils.sizeOrDefault(filteredUris, 10));
                        Iterator firstIterator = filteredUris.iterator();
                        while (firstIterator.hasNext()) {
                            imageItems.add((ContentItem.Media) ((Pair2) firstIterator.next()).first());
                        }
                        ArrayList previewUrls = new ArrayList(CollectionUtils.sizeOrDefault(filteredUris, 10));
                        Iterator secondIterator = filteredUris.iterator();
                        while (secondIterator.hasNext()) {
                            previewUrls.add((String) ((Pair2) secondIterator.next()).second());
                        }
                        if (!imageItems.isEmpty()) {
                            MutableStateFlow stateFlow = viewModel2.uiStateFlow;
                            // Optimistic update: read the current state, build a new one, and
                            // retry from a fresh read if compareAndSet finds another writer
                            // changed the flow in between, so no concurrent update is lost.
                            while (true) {
                                Object value4 = stateFlow.getValue();
                                AppDetailViewModel.UiState uiState = (AppDetailViewModel.UiState) value4;
                                WorkflowAppFormState workflowAppFormState = uiState.formState;
                                Map previewsByField = uiState.multiImagePreviews;
                                // Existing items for this field are read only when the form state
                                // exists and holds an ItemsValue; any other value type, or none,
                                // counts as an empty list.
                                DetailParameter paramValue = workflowAppFormState != null ? (DetailParameter) workflowAppFormState.values.get(fieldId2) : null;
                                DetailParameter.ItemsValue itemsValue = paramValue instanceof DetailParameter.ItemsValue ? (DetailParameter.ItemsValue) paramValue : null;
                                List list = itemsValue != null ? itemsValue.items : null;
                                if (list == null) {
                                    list = (List) EmptyList.INSTANCE;
                                }
                                ArrayList mergedItems = ListUtils.plus(imageItems, list);
                                WorkflowAppFormState currentFormState = uiState.formState;
                                // With no form state the updated form state stays null, but the
                                // preview map below is still merged.
                                WorkflowAppFormState copy = currentFormState != null ? currentFormState.withValue(fieldId2, new DetailParameter.ItemsValue(mergedItems)) : null;
                                List list2 = (List) previewsByField.get(fieldId2);
                                if (list2 == null) {
                                    list2 = (List) EmptyList.INSTANCE;
                                }
                                ArrayList mergedPreviews = ListUtils.plus(previewUrls, list2);
                                // Builds the new UiState from the current one, passing the updated
                                // form state and a preview map whose entry for this field holds
                                // the merged preview list.
                                AppDetailViewModel.UiState copy$default = AppDetailViewModel.UiState.copy(uiState, false, null, false, false, false, null, 0, copy, null, (Map) MapsKt.withEntry(new Pair2(fieldId2, mergedPreviews), previewsByField), null, null, null, false, false, null, null, null, 261503);
                                if (stateFlow.compareAndSet(value4, copy$default)) {
                                    break;
                                }
                            }
                            ArrayList uploadedFilePaths = new ArrayList();
                            Iterator itemIterator = imageItems.iterator();
                            while (itemIterator.hasNext()) {
                                ImageReference itemReference = ((ContentItem.Media) itemIterator.next()).ref;
                                // Only UploadedImage references have data to send; existing images
                                // are skipped here.
                                ImageReference.UploadedImage uploaded = itemReference instanceof ImageReference.UploadedImage ? (ImageReference.UploadedImage) itemReference : null;
                                String path = uploaded != null ? uploaded.dataUrl : null;
                                if (path != null) {
                                    uploadedFilePaths.add(path);
                                }
                            }
                            // Each uploaded path starts its own upload for this field; when every
                            // selected image already existed, selection is finished directly
                            // instead.
                            if (!uploadedFilePaths.isEmpty()) {
                                Iterator pathIterator = uploadedFilePaths.iterator();
                                while (pathIterator.hasNext()) {
                                    viewModel2.uploadImage(fieldId2, (String) pathIterator.next());
                                }
                            } else {
                                viewModel2.finishImageSelection();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    SelectionFragment selectionFragment = (SelectionFragment) this.receiver; FormSwitcherSingleFieldView singleField = (FormSwitcherSingleFieldView) this.argument;
                    String value5 = (String) p;
                    // The single chosen value is wrapped in a one-element list, so this field's
                    // stored values are replaced by exactly that value.
                    selectionFragment.getViewModel().setFieldValues(singleField.fieldId, UiHelpers.listOf(value5));
                    return Unit.INSTANCE;
                }
                case 14: {
                    FramePickerHistoryFragment historyFragment = (FramePickerHistoryFragment) this.receiver; CreationView creation = (CreationView) this.argument;
                    boolean isSelected = ((Boolean) p).booleanValue();
                    // Only a true flag sends the toggle; a false value is ignored here.
                    if (isSelected) {
                        FramePickerHistoryFragmentViewModel viewModel3 = historyFragment.getViewModel();
                        int creationId = creation.creationId;
                        viewModel3.onAction(new FramePickerHistoryFragmentViewModel.Action2.ToggleItemSelection(creationId));
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    FramePickerUploadsFragment uploadsFragment = (FramePickerUploadsFragment) this.receiver; CreationView creation2 = (CreationView) this.argument;
                    boolean isSelected2 = ((Boolean) p).booleanValue();
                    // As in the history picker, only a true flag sends the toggle for this
                    // creation id.
                    if (isSelected2) {
                        FramePickerUploadsViewModel viewModel4 = uploadsFragment.getViewModel();
                        int creationId = creation2.creationId;
                        viewModel4.handleAction(new FramePickerUploadsViewModel.Action2.ToggleItemSelection(creationId));
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    BoundsRect bounds = (BoundsRect) this.receiver; Function2 action = (Function2) this.argument;
                    ChangeEvent changeEvent = (ChangeEvent) p;
                    // The event position packs two floats into one long: x in the high 32 bits and
                    // y in the low 32 bits.
                    float rawX = Float.intBitsToFloat((int) (changeEvent.position >> 32));
                    float left = bounds.left;
                    float right = bounds.right;
                    // Normalizes x and y into fractions of the bounds. For left 100, right 300 and
                    // x 150, the fraction is 50/200 = 0.25.
                    float f6 = (rawX - left) / (right - left);
                    float rawY = Float.intBitsToFloat((int) (changeEvent.position & 4294967295L));
                    float top = bounds.top;
                    float height = bounds.bottom - top;
                    float f7 = (rawY - top) / height;
                    // Float division by zero gives infinity or NaN rather than throwing, and this
                    // guard returns before those values are used.
                    if (right - left <= 0.0f || height <= 0.0f) {
                        return Unit.INSTANCE;
                    }
                    // Points outside the bounds are dropped; the edges are kept because 0 and 1
                    // both pass, so y equal to bottom maps to exactly 1.0.
                    if (!(f6 >= 0.0f && f6 <= 1.0f) || !(f7 >= 0.0f && f7 <= 1.0f)) {
                        return Unit.INSTANCE;
                    }
                    action.invoke(Float.valueOf(f6), Float.valueOf(f7));
                    return Unit.INSTANCE;
                }
                case 17: {
                    ImageGeneratorFragment generatorFragment = (ImageGeneratorFragment) this.receiver; PopupWindow popup = (ReferencesPopupWindow) this.argument;
                    TaggedImageReference taggedReference = (TaggedImageReference) p;
                    ImageGeneratorFragmentViewModel viewModel5 = generatorFragment.getViewModel();
                    // Sends the chosen reference together with the fragment's other chips, then
                    // closes the popup.
                    viewModel5.onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.ReferenceSelected(taggedReference, generatorFragment.otherChips));
                    popup.dismiss();
                    return Unit.INSTANCE;
                }
                case 18: {
                    ModelScreen modelScreen = (ModelScreen) this.receiver; ClickEvent item = (ClickEvent) this.argument;
                    List images3 = (List) p;
                    // A null list and a first image without a preview are both ignored; only the
                    // first image's preview is forwarded, together with the captured item.
                    if (images3 != null) {
                        ImageMetadata imageMetadata2 = (ImageMetadata) ListUtils.firstOrNull(images3);
                        if ((imageMetadata2 != null ? imageMetadata2.getPreview() : null) != null) {
                            ImageMetadata imageMetadata3 = (ImageMetadata) ListUtils.firstOrNull(images3);
                            Uri preview = imageMetadata3 != null ? imageMetadata3.getPreview() : null;
                            ImageUploadViewModel imageUploadViewModel = modelScreen.getViewModel();
                            imageUploadViewModel.onEvent(new ImageUploadViewModel.UploadEvent.ImageSelected(item, preview));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    AnchoredSheetState sheetState = (AnchoredSheetState) this.receiver; Function0 onSheetStopped = (Function0) this.argument;
                    // The callback fires only once the sheet state reports it is no longer active.
                    if (!sheetState.isActive()) {
                        onSheetStopped.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 20: {
                    String fileName = (String) this.receiver; Function0 action2 = (Function0) this.argument;
                    DrawState drawWithContent = (DrawState) p;
                    SemanticsPropertyKey semanticsPropertyKey = SemanticsKeys.orderKey;
                    // Sets the order semantics key to 1.0, labels the node with the file name, and
                    // exposes the captured action as the click action with no custom label.
                    drawWithContent.set(semanticsPropertyKey, Float.valueOf(1.0f));
                    ImageUploadHelper.setLabel(drawWithContent, fileName);
                    drawWithContent.set(StateKey.onClickKey, new AccessibilityAction<>(null, new OnChangeLambda(action2, (byte) 1)));
                    return Unit.INSTANCE;
                }
                case 21: {
                    ValueSignal signal = (ValueSignal) this.receiver; ResultListener11 callback = (ResultListener11) this.argument;
                    // Queues the callback together with the value received, appending to the
                    // signal's pending list instead of calling the callback now.
                    signal.pending.add(new ValueSignal.Entry(callback, p));
                    return Unit.INSTANCE;
                }
                case 22: {
                    List videoModels = (List) this.receiver; MusicGeneratorFragment musicFragment = (MusicGeneratorFragment) this.argument;
                    String modelId = (String) p;
                    Iterator modelIterator = videoModels.iterator();
                    // Linear search for the first model whose id equals the given id; when none
                    // matches, r stays null and no event is sent.
                    while (modelIterator.hasNext()) {
                        Object next = modelIterator.next();
                        if (((ModelItem) next).id.equals(modelId)) {
                            r = next;
                            break;
                        }
                    }
                    ModelItem modelItem = (ModelItem) r;
                    if (modelItem != null) {
                        musicFragment.getViewModel().onEvent(new MusicGeneratorViewModel.UiEvent.ModelSelected(modelItem));
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    SliderValueUpdater sliderUpdater = (SliderValueUpdater) this.receiver; float sliderValue = ((Float) p).floatValue();
                    PagerState pagerState = sliderUpdater.pagerState;
                    // Turns a slider offset into whole pages: offset 450 with item size 200 gives
                    // 2.25, which rounds to 2. An item size of 0 yields a delta of 0 instead of
                    // dividing by zero.
                    int pageDelta = MathUtils.roundToInt(pagerState.itemSize() != 0 ? sliderValue / pagerState.itemSize() : 0.0f);
                    // The target is clamped by the pager, so from page 3 with a delta of 2 the
                    // request is page 5, or the last valid index if that is out of range.
                    int targetPage = pagerState.coerceIndex(pagerState.currentIndex() + pageDelta);
                    pagerState.requestedPage.update(targetPage);
                    return Unit.INSTANCE;
                }
                case 24: {
                    PostHogBatchEvent batchEvent = (PostHogBatchEvent) this.receiver;
                    AnalyticsTracker4 bizCallFactory = (AnalyticsTracker4) this.argument;
                    OutputStream out = (OutputStream) p;
                    // The sent time is stamped just before serialization so the JSON carries the
                    // moment of writing.
                    batchEvent.setSentAt(bizCallFactory.config.dateProvider.currentDate());

                    PosthogGsonFactory serializer = bizCallFactory.config.serializer();
                    Charset charset = Charsets.utf8Charset;
                    // Writes UTF-8 JSON straight into the caller's stream; the stream is only
                    // flushed here, never closed.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out, charset);
                    // buffer para escrita
                    Writer writer = new BufferedWriter(outputStreamWriter, 8192);
                    // The explicit type token tells the serializer the batch's full generic type
                    // rather than relying on its runtime class alone.
                    serializer.gson.toJson(batchEvent, new AnalyticsTracker4.BatchEventType().type, writer);
                    // Without this flush, up to a buffer's worth of JSON could stay unwritten when
                    // the caller finishes with the stream.
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 25: {
                    PushTokenRegistrar registrar = (PushTokenRegistrar) this.receiver;
                    AppConfig registrarConfig = registrar.config;
                    PushTokenRegistrar.PendingToken pending = (PushTokenRegistrar.PendingToken) this.argument;
                    String requestKey = (String) p;
                    // Stale callbacks do nothing: the work runs only while this exact pending
                    // token is still the registrar's pending unregister.
                    if (!ObjectUtilsKt.areEqual(registrar.pendingUnregister(), pending)) {
                        return Unit.INSTANCE;
                    }
                    PushTokenRegistrar.Registration current = registrar.currentRegistration();
                    // When the token being removed is still the current registration for the same
                    // distinct id, the pending unregister is cleared without sending any request.
                    if (current != null && ObjectUtilsKt.areEqual(pending.distinctId(), ((PostHogIdentity) registrar.identityRef.value).distinctId()) && ObjectUtilsKt.areEqual(pending.token(), current.token())) {
                        registrar.clearPending(pending);
                        return Unit.INSTANCE;
                    }
                    Integer status = null;
                    try {
                        AnalyticsTracker4 pushTracker = registrar.tracker;
                        String pendingDistinctId = pending.distinctId();
                        String pendingAppId = pending.appId();
                        String platform = pending.platform;
                        String pendingToken = pending.token();
                        // Sends a DELETE with the pending token's own distinct id, app id and
                        // platform, plus the key passed to invoke; the pending record is cleared
                        // only after the call returns normally.
                        pushTracker.sendPushTokenRequest("DELETE", pendingDistinctId, pendingAppId, platform, pendingToken, requestKey);
                        registrar.clearPending(pending);
                        registrarConfig.logger.log("Push notification token unregistered successfully.");
                    } catch (Throwable error) {
                        PostHogApiError apiError = error instanceof PostHogApiError ? (PostHogApiError) error : null;
                        if (apiError != null) {
                            // status stays null unless the error is a PostHogApiError, in which
                            // case it takes the value read from that error and is compared with
                            // 401 below.
                            status = apiError.b();
                        }
                        // Three outcomes: retryable errors keep the pending record for a later
                        // flush or launch; other errors with no status or any status but 401 drop
                        // it; a 401 keeps it for the next launch.
                        if (PushTokenRegistrar.isRetryable(error)) {
                            registrarConfig.logger.log("Push unregister failed: " + error + ". Will retry on flush/next launch.");
                        } else if (status == null || status.intValue() != 401) {
                            registrar.clearPending(pending);
                            registrarConfig.logger.log(new StringBuilder("Push unregister failed (status ")
                                    .append(status == null ? "none" : status).append("): ").append(error)
                                    .append(". Dropping (best-effort).").toString());
                        } else {
                            registrarConfig.logger.log("Push unregister failed (401): " + error
                                    + ". Keeping intent for next launch.");
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 26: {
                    SessionReplayController controller = (SessionReplayController) this.receiver;
                    ReplayConfig replayConfig = controller.config;
                    Window window = (Window) this.argument;
                    View view = (View) p;
                    try {
                        ReplayViewState viewState = new ReplayViewState();
                        ReplayHandler handler = controller.handler;
                        ReplayClock clock = replayConfig.clock;
                        // Two callbacks share one view state: one drives the draw listener and the
                        // other receives the view and window for snapshots; the listener also gets
                        // the controller's handler and clock.
                        ReplayCallback drawCallback = new ReplayCallback(controller, view, viewState, (byte) 12);
                        ReplayDrawCallback snapshotCallback = new ReplayDrawCallback(controller, viewState, view, window, (byte) 4);
                        ThrottledDrawListener drawListener = new ThrottledDrawListener(view, handler, clock, drawCallback, snapshotCallback);
                        // The draw listener is attached only to views that pass the observe check,
                        // while the layout listener below is attached whenever an observer exists.
                        if (ViewChecks.canObserve(view)) {
                            ViewTreeObserver drawObserver = view.getViewTreeObserver();
                            if (drawObserver != null) {
                                drawObserver.addOnDrawListener(drawListener);
                            }
                        }
                        LayoutChangeListener layoutListener = new LayoutChangeListener(viewState, (byte) 1);
                        ViewTreeObserver layoutObserver = view.getViewTreeObserver();
                        if (layoutObserver != null) {
                            layoutObserver.addOnGlobalLayoutListener(layoutListener);
                        }
                        DecorViewListeners listeners = new DecorViewListeners(drawListener, layoutListener, viewState);
                        // Stores the listeners and state per decor view, replacing any earlier
                        // entry for the same view.
                        controller.decorViews.put(view, listeners);
                    } catch (Throwable error) {
                        // Any failure during setup is logged and swallowed, so a replay error
                        // never reaches the caller's view callback.
                        LogUtils.logError("Session Replay onDecorViewReady failed: ", error, '.', replayConfig.logger);
                    }
                    return Unit.INSTANCE;
                }
                case 27: {
                    ProjectListFragment listFragment = (ProjectListFragment) this.receiver;
                    Fragment dialog = (NameInputDialog) this.argument;
                    ProjectSummary project = (ProjectSummary) p;
                    ProjectListBinding binding = listFragment.binding;
                    ConstraintLayout root = (ConstraintLayout) binding.root;
                    // Text comes from the dialog's resources, and the snackbar is anchored to the
                    // list's root layout; the view model is told of the rename after the message
                    // is shown.
                    String string = dialog.getString(com.daltarel.freepik.R.string.project_renamed_success);
                    SnackbarUtils.show(root, string, null, null, null, 30);
                    listFragment.getViewModel().onEvent(new ProjectListViewModel.Event.ProjectRenamed(project));
                    return Unit.INSTANCE;
                }
                case 28: {
                    ProjectsHomeFragment homeFragment = (ProjectsHomeFragment) this.receiver;
                    Fragment dialog = (NameInputDialog) this.argument;
                    ProjectsHomeBinding homeBinding = homeFragment.binding;
                    CoordinatorLayout root = (CoordinatorLayout) homeBinding.root;
                    // Shows the folder-created message on the home root, then selects the new
                    // folder by the id carried in the event.
                    String string = dialog.getString(com.daltarel.freepik.R.string.folder_created_success);
                    SnackbarUtils.show(root, string, null, null, null, 30);
                    homeFragment.getViewModel()
                            .selectFolder(((ProjectsHomeViewModel.UiEvent.FolderCreated) p).folderId);
                    return Unit.INSTANCE;
                }
                default: {
                    BoundsHolder boundsHolder = (BoundsHolder) this.receiver;
                    // Forwards the packed event position and the holder's current bounds to the
                    // shared point dispatcher with the captured action.
                    PointHandlers.dispatchPoint((Function2) this.argument, ((ChangeEvent) p).position, boundsHolder.bounds());
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable be thrown without being declared, so it
     * escapes invoke unwrapped. The method never returns normally; its RuntimeException return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
