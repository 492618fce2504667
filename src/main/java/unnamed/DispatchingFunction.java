/*
 * Runs one of about thirty unrelated one-argument callbacks, chosen by the byte code stored at
 * construction, against the object held as the target. Each call to invoke casts both the target
 * and the argument to the types that its branch expects, so a caller must pair each code with a
 * matching target and argument type, or a ClassCastException follows. Most branches update UI or
 * view-model state and return the shared VoidResult; a few return data, such as a list of creation
 * rows read from a database, a parsed analytics event, a captured log record or form-state tuples.
 * Three longer branches live in private helpers that read the same target.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.tti.presentation.ui.FullScreenImageActivity;
import com.google.android.material.button.MaterialButton;
import com.posthog.PostHogEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Single-argument callback that runs the behaviour selected by {@code kind} against {@code target}.
 */
public final class DispatchingFunction implements OneArgFunction {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own cases, and every other value,
     * including negative bytes, falls to the default full-screen image branch.
     */
    public final byte kind;
    /**
     * Receiver of the selected behaviour; its runtime type must match the one the selected branch
     * casts to.
     */
    public final Object target;

    /**
     * Stores the pair unchecked, so a wrong target type only surfaces when invoke runs.
     */
    public DispatchingFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Rebuilds the fragment's list of form input rows and submits it to the adapter. The argument
     * must be a non-null List but is otherwise ignored, because the rows are rebuilt from the
     * fragment arguments and the view model's current state.
     */
    private final Object buildInputFields(Object arg) {
        InputFieldsFragment fragment = (InputFieldsFragment) this.target;
        ((List) arg).getClass();
        // The ids come from the fragment's arguments, so their order is the order of rows in the
        // adapter; a missing list means no rows, and an empty list is still submitted.
        Iterable inputIds = fragment.requireArguments().getStringArrayList("arg_input_ids");
        Iterable ids = inputIds == null ? EmptyItems.INSTANCE : inputIds;
        ArrayList items = new ArrayList<>();
        // Only ids that the view model can resolve, and whose shape matches one of the branches
        // below, produce a row; everything else is skipped without error.
        for (String inputId : (Iterable<String>) ids) {
            InputDefinition input = fragment.getViewModel().findInput(inputId);
            String extraText = null;
            Object item = null;
            if (input != null) {
                String id = input.id;
                InputContent content = input.content;
                String type = input.type;
                InputImage image = input.image;
                String label = input.label;
                InputConfig config = input.config;
                // Group content is handled only when its kind is "text"; a group of any other kind
                // yields no row.
                boolean isGroup = content instanceof InputContent.Group;
                String resolvedText = "";
                if (isGroup) {
                    InputContent.Group group = (InputContent.Group) content;
                    // A text group turns into a single list row whose choices come from the
                    // group's own text items or, when it has none, from the config's option
                    // values.
                    if (Equality.areEqual(group.kind, "text")) {
                        ArrayList groupItems = group.items;
                        ArrayList textItems = new ArrayList<>();
                        for (Object groupItem : groupItems) {
                            if (groupItem instanceof TextItem) {
                                textItems.add(groupItem);
                            }
                        }
                        // Capacity is a sizing hint only; filtering first means non-text group
                        // items never reach the value list.
                        ArrayList texts = new ArrayList<>(ListUtils.sizeOrDefault(textItems, 10));
                        for (TextItem textItem : (ArrayList<TextItem>) textItems) {
                            texts.add(textItem.text);
                        }
                        // Option values are collected every time but are used only when the group
                        // has no text items.
                        Iterable options = config.options;
                        ArrayList optionValues = new ArrayList<>(ListUtils.sizeOrDefault(options, 10));
                        for (InputOption option : (Iterable<InputOption>) options) {
                            optionValues.add(option.value);
                        }
                        String labelText = label == null ? "" : label;
                        String placeholder = config.placeholder;
                        if (placeholder == null) {
                            placeholder = "";
                        }
                        // Each row reads the latest form state from the view model, so a value the
                        // user has already typed is shown again after a rebuild.
                        FormValuesEditor editor = ((FormContract.State) fragment.getViewModel().state.stateFlow.getValue()).valuesEditor;
                        FieldValue current;
                        if (editor != null) {
                            current = editor.valueFor(id);
                        } else {
                            current = null;
                        }
                        FieldValue.Text currentText;
                        if (current instanceof FieldValue.Text) {
                            currentText = (FieldValue.Text) current;
                        } else {
                            currentText = null;
                        }
                        String text;
                        if (currentText != null) {
                            text = currentText.text;
                        } else {
                            text = null;
                        }
                        // Only a stored text value replaces the empty default; a value of any
                        // other kind, or no editor, leaves the row blank.
                        if (text != null) {
                            resolvedText = text;
                        }
                        // For example, a group holding text items "a" and "b" with options "x" and
                        // "y" offers ["a", "b"]; the same group with no text items offers ["x",
                        // "y"].
                        ArrayList values = texts.isEmpty() ? optionValues : texts;
                        String description = input.description;
                        if (image != null) {
                            extraText = image.getUrl();
                            item = extraText;
                        }
                        // The image URL taken above, or null when there is no image, becomes the
                        // row's extra text.
                        item = new TextListInputItem(id, labelText, placeholder, resolvedText, values, description, extraText);
                    }
                } else if (type.equals("text") || type.equals("voice-over-parameter")) {
                    if (label == null) {
                        label = "";
                    }
                    String placeholder = config.placeholder;
                    if (placeholder == null) {
                        placeholder = "";
                    }
                    FormValuesEditor editor = ((FormContract.State) fragment.getViewModel().state.stateFlow.getValue()).valuesEditor;
                    FieldValue current;
                    if (editor != null) {
                        current = editor.valueFor(id);
                    } else {
                        current = null;
                    }
                    FieldValue.Text currentText;
                    if (current instanceof FieldValue.Text) {
                        currentText = (FieldValue.Text) current;
                    } else {
                        currentText = null;
                    }
                    String text;
                    if (currentText != null) {
                        text = currentText.text;
                    } else {
                        text = null;
                    }
                    if (text == null) {
                        text = "";
                    }
                    String description = input.description;
                    String imageUrl;
                    if (image != null) {
                        imageUrl = image.getUrl();
                    } else {
                        imageUrl = null;
                    }
                    // The input type is lower-cased with the root locale, so "NUMBER" and "Number"
                    // both select the number row, whatever the device language.
                    String inputType = config.inputType;
                    if (inputType != null) {
                        extraText = inputType.toLowerCase(Locale.ROOT);
                        item = extraText;
                        item.getClass();
                    }
                    // When there is no input type, the switch key stays "" and the default text
                    // row is used.
                    if (item != null) {
                        resolvedText = extraText;
                    }
                    // Switching on a String compares with equals, so any value not listed,
                    // including "", builds a TextInputItem.
                    switch (resolvedText) {
                        case "number":
                            item = new NumberInputItem(id, label, placeholder, text, config.min, config.max, config.step, description, imageUrl);
                            break;
                        case "textarea":
                            item = new TextAreaInputItem(id, label, placeholder, text, description, imageUrl);
                            break;
                        // A dropdown gets both the choices the view model derives for this id and
                        // the raw config options.
                        case "dropdown":
                            item = new DropdownInputItem(id, label, placeholder, fragment.getViewModel().optionsFor(id, config.options), description, imageUrl, config.options);
                            break;
                        case "radio":
                            item = new RadioInputItem(id, label, text, description, config.options, imageUrl);
                            break;
                        default:
                            item = new TextInputItem(id, label, placeholder, text, description, imageUrl);
                            break;
                    }
                }
            }
            // Rows stay in input-id order; ids that built no row leave no gap.
            if (item != null) {
                items.add(item);
            }
        }
        // The whole list replaces the adapter contents, so removed inputs disappear on the next
        // rebuild.
        fragment.adapter.submitList(items);
        return VoidResult.INSTANCE;
    }

    /**
     * Builds a pair of lists from the fragment's current form state: each input id with its stored
     * value, and each input id with its attachment count. The argument must be a non-null form
     * state, but the values are read from the view model's state flow instead.
     */
    private final Object collectInputState(Object arg) {
        FormFragment fragment = (FormFragment) this.target;
        ((FormContract.State) arg).getClass();
        // One snapshot of the state is taken, so both lists describe the same moment even if the
        // flow changes during the loops.
        FormContract.State state = (FormContract.State) fragment.getViewModel().state.stateFlow.getValue();
        Iterable inputIds = fragment.requireArguments().getStringArrayList("arg_input_ids");
        EmptyItems empty = EmptyItems.INSTANCE;
        if (inputIds == null) {
            inputIds = empty;
        }
        // Ids missing from the arguments give two empty lists rather than a failure.
        ArrayList values = new ArrayList<>(ListUtils.sizeOrDefault(inputIds, 10));
        for (String inputId : (Iterable<String>) inputIds) {
            FormValuesEditor editor = state.valuesEditor;
            FieldValue value;
            // A missing editor or an id with no value both map to FieldValue.Empty, so each id
            // always has an entry.
            if (editor == null || (value = editor.valueFor(inputId)) == null) {
                value = FieldValue.Empty.INSTANCE;
            }
            values.add(new Tuple(inputId, value));
        }
        // The id list is read again for the counts; both passes see the same bundle, so the two
        // lists line up index by index.
        Iterable countedIds = fragment.requireArguments().getStringArrayList("arg_input_ids");
        if (countedIds == null) {
            countedIds = empty;
        }
        ArrayList counts = new ArrayList<>(ListUtils.sizeOrDefault(countedIds, 10));
        for (String inputId : (Iterable<String>) countedIds) {
            // For example, with ids ["a", "b"] and attachments holding two entries for "a" only,
            // the counts are [("a", 2), ("b", 0)].
            List attachments = state.attachments.get(inputId);
            if (attachments == null) {
                attachments = empty;
            }
            Integer count = attachments.size();
            counts.add(new Tuple(inputId, count));
        }
        // First element: value pairs; second: count pairs.
        return new Tuple<>(values, counts);
    }

    /**
     * Applies a confirmed option selection: it updates the options state, reports the selection,
     * then closes the sheet. A null selection is ignored and leaves the sheet open.
     */
    private final Object confirmSelection(Object arg) {
        OptionsFragment fragment = (OptionsFragment) this.target;
        List selection = (List) arg;
        if (selection != null) {
            MutableStateFlow state = fragment.getViewModel().state;
            Object value;
            // The compare-and-set loop rereads and retries until no concurrent writer has changed
            // the state in between, so the copy is never built from a stale value.
            while (!state.compareAndSet(value = state.getValue(),
                    OptionsContract.State.copyWith((OptionsContract.State) value, null, null, false, false, false, null, false, null, false, 383))) {}
            // The confirm callback runs before dismiss, so it still sees the fragment attached;
            // without a callback the sheet only closes.
            OneArgFunction onConfirm = fragment.onConfirm;
            if (onConfirm != null) {
                onConfirm.invoke(selection);
            }
            // Dismissal happens only on the non-null path.
            fragment.dismiss();
        }
        return VoidResult.INSTANCE;
    }

    /**
     * Casts the target and argument for the branch picked by kind and runs it. Most branches
     * return VoidResult.INSTANCE; others return the value their case builds.
     */
    @Override
    public final Object invoke(Object arg) {
        // Any throwable, checked or not, leaves invoke unchanged through sneakyThrow, so callers
        // see the original exception type and not a wrapper.
        try {
            byte kind = this.kind;
            EmptyItems empty = EmptyItems.INSTANCE;
            Rect rect = null;
            String appState = null;
            Object result = null;
            Object receiver = this.target;
            // Cases 24, 26 and 28 hand off to the private helpers above, and the default branch
            // catches every unlisted kind.
            switch (kind) {
                case 0:
                    {
                        // Case 0 starts the downloader; the request argument is cast, so its type
                        // is still enforced, but it is not passed on.
                        FileDownloader downloader = (FileDownloader) receiver;
                        DownloadRequest request = (DownloadRequest) arg;
                        downloader.startDownload();
                        return VoidResult.INSTANCE;
                    }
                case 1:
                    {
                        // Case 1 mirrors a Boolean onto the action button's enabled state;
                        // binding.getClass() throws NullPointerException if the view binding is
                        // already gone.
                        ActionFragment fragment = (ActionFragment) receiver;
                        boolean enabled = (Boolean) arg;
                        ActionBinding binding = fragment.binding;
                        binding.getClass();
                        ((MaterialButton) binding.button).setEnabled(enabled);
                        return VoidResult.INSTANCE;
                    }
                // Cases 2 and 3 pass a credential-creation failure to a helper on the matching
                // Play Services controller and return whatever that helper returns.
                case 2:
                    return CreateDigitalCredentialController.$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM((CreateDigitalCredentialController) receiver,
                            (CreateCredentialException) arg);
                case 3:
                    return CreatePasswordCredentialController.$r8$lambda$WH6ECyYb6jc96HjwWqEpztpN57k((CreatePasswordCredentialController) receiver,
                            (CreateCredentialException) arg);
                case 4:
                    {
                        // Case 4 opens the character filter bottom sheet with no characters
                        // preselected and no practical cap on the selection.
                        CharacterSelectorController controller = (CharacterSelectorController) receiver;
                        LoraView view = (LoraView) arg;
                        FragmentManager fragmentManager = controller.fragmentManager;
                        CharactersFilterHostFragment sheet = new CharactersFilterHostFragment();
                        Bundle bundle = new Bundle();
                        // A new list built from the shared empty list is passed, so the sheet
                        // receives an empty selection of its own.
                        bundle.putParcelableArrayList("freepik:selected_characters", new ArrayList<>(empty));
                        bundle.putInt("freepik:max_selection", Integer.MAX_VALUE);
                        sheet.setArguments(bundle);
                        // The sheet is shown under a fixed tag through the controller's fragment
                        // manager.
                        sheet.show(fragmentManager, "CharacterSelectorBottomFragment");
                        return VoidResult.INSTANCE;
                    }
                case 5:
                    {
                        // Case 5 moves a creation to the trash at once and then offers an undo in
                        // a snackbar.
                        CreationDetailActivity activity = (CreationDetailActivity) receiver;
                        long creationId = (Long) arg;
                        CreationDetailCompanion companion = CreationDetailActivity.companion;
                        // The trash event is sent first, so the undo action has to reverse a move
                        // that has already happened, not cancel a pending one.
                        activity.getViewModel()
                                .onEvent(new com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailContract.Event.MoveToTrash(creationId));
                        CreationDetailBinding binding = activity.binding;
                        binding.getClass();
                        ConstraintLayout root = (ConstraintLayout) binding.root;
                        root.getClass();
                        String message = activity.getString(com.daltarel.freepik.R.string.trash_moved_to);
                        message.getClass();
                        String trashLabel = activity.getString(com.daltarel.freepik.R.string.trash);
                        trashLabel.getClass();
                        String undoLabel = activity.getString(com.daltarel.freepik.R.string.undo);
                        undoLabel.getClass();
                        // The two action objects carry the activity and the creation id; their
                        // byte codes select behaviour in their own classes.
                        SnackbarUtils.showActionSnackbar(root, message, trashLabel, undoLabel, new ActivityAction(activity, (byte) 6),
                                new CreationAction(activity, creationId, (byte) 0));
                        return VoidResult.INSTANCE;
                    }
                case 6:
                    {
                        // Case 6 shows the image-source launcher when true and removes it from
                        // layout with GONE when false.
                        ImagePickerHost imagePickerHost = (ImagePickerHost) receiver;
                        boolean visible = (Boolean) arg;
                        ImageSourceRow imageSourceRow = imagePickerHost.imageSourceRow;
                        if (visible) {
                            imageSourceRow.getClass();
                            ((View) imageSourceRow.launcher).setVisibility(View.VISIBLE);
                        } else {
                            imageSourceRow.getClass();
                            ((View) imageSourceRow.launcher).setVisibility(View.GONE);
                        }
                        return VoidResult.INSTANCE;
                    }
                case 7:
                    {
                        // Case 7 reads every row of the creations table into CreationEntity
                        // objects and returns the list.
                        CreationsStore store = (CreationsStore) receiver;
                        Database database = (Database) arg;
                        database.getClass();
                        // The statement is closed in the finally block below, even when a row
                        // fails to map.
                        Cursor2 statement = database.prepare("SELECT * FROM creations");
                        ArrayList rows;
                        try {
                            // Column positions are looked up once by name before stepping, so the
                            // row loop reads by index and does not depend on the table's column
                            // order.
                            int idColumn = ColumnLookup.indexOf(statement, "id");
                            int identifierColumn = ColumnLookup.indexOf(statement, "identifier");
                            int promptColumn = ColumnLookup.indexOf(statement, "prompt");
                            int previewColumn = ColumnLookup.indexOf(statement, "preview");
                            int urlColumn = ColumnLookup.indexOf(statement, "url");
                            int contentUrlColumn = ColumnLookup.indexOf(statement, "contentUrl");
                            int toolColumn = ColumnLookup.indexOf(statement, "tool");
                            int toolKeyColumn = ColumnLookup.indexOf(statement, "toolKey");
                            int folderReferenceColumn = ColumnLookup.indexOf(statement, "folderReference");
                            int cratedAtColumn = ColumnLookup.indexOf(statement, "cratedAt");
                            int widthColumn = ColumnLookup.indexOf(statement, "width");
                            int heightColumn = ColumnLookup.indexOf(statement, "height");
                            int aspectRatioColumn = ColumnLookup.indexOf(statement, "aspectRatio");
                            int modeColumn = ColumnLookup.indexOf(statement, "mode");
                            int apiColumn = ColumnLookup.indexOf(statement, "api");
                            int modelColumn = ColumnLookup.indexOf(statement, "model");
                            int slugColumn = ColumnLookup.indexOf(statement, "slug");
                            int modifiersColumn = ColumnLookup.indexOf(statement, "modifiers");
                            int galleryTypeColumn = ColumnLookup.indexOf(statement, "galleryType");
                            int nsfwColumn = ColumnLookup.indexOf(statement, "nsfw");
                            int videoTimeColumn = ColumnLookup.indexOf(statement, "videoTime");
                            int statusColumn = ColumnLookup.indexOf(statement, "status");
                            int creationDateColumn = ColumnLookup.indexOf(statement, "creationDate");
                            int generationTimeColumn = ColumnLookup.indexOf(statement, "generationTime");
                            int pageColumn = ColumnLookup.indexOf(statement, "page");
                            int nameColumn = ColumnLookup.indexOf(statement, "name");
                            int videoUrlColumn = ColumnLookup.indexOf(statement, "videoUrl");
                            int projectUrlColumn = ColumnLookup.indexOf(statement, "projectUrl");
                            int durationColumn = ColumnLookup.indexOf(statement, "duration");
                            int mediaColumn = ColumnLookup.indexOf(statement, "media");
                            int contentColumn = ColumnLookup.indexOf(statement, "content");
                            int errorMessageColumn = ColumnLookup.indexOf(statement, "errorMessage");
                            int isFavoriteColumn = ColumnLookup.indexOf(statement, "isFavorite");
                            int tagsColumn = ColumnLookup.indexOf(statement, "tags");
                            int familyColumn = ColumnLookup.indexOf(statement, "family");
                            int boardUuidColumn = ColumnLookup.indexOf(statement, "appWorkflowBoardUuid");
                            int nodeIdColumn = ColumnLookup.indexOf(statement, "appWorkflowNodeId");
                            int runIdColumn = ColumnLookup.indexOf(statement, "appWorkflowRunId");
                            int appNameColumn = ColumnLookup.indexOf(statement, "appWorkflowAppName");
                            int appSqidColumn = ColumnLookup.indexOf(statement, "appWorkflowAppSqid");
                            int workflowStepColumn = ColumnLookup.indexOf(statement, "appWorkflowStep");
                            int skinVersionColumn = ColumnLookup.indexOf(statement, "skinVersion");
                            int skinSharpenColumn = ColumnLookup.indexOf(statement, "skinSharpen");
                            int skinSmartGrainColumn = ColumnLookup.indexOf(statement, "skinSmartGrain");
                            int skinDetailColumn = ColumnLookup.indexOf(statement, "skinSkinDetail");
                            int skinOptimizedForColumn = ColumnLookup.indexOf(statement, "skinOptimizedFor");
                            int skinOutputWidthColumn = ColumnLookup.indexOf(statement, "skinOutputWidth");
                            int skinOutputHeightColumn = ColumnLookup.indexOf(statement, "skinOutputHeight");
                            int previousIdColumn = ColumnLookup.indexOf(statement, "previousId");
                            int upscaleMetadataColumn = ColumnLookup.indexOf(statement, "upscaleMetadata");
                            int relightLightsColumn = ColumnLookup.indexOf(statement, "relightLights");
                            rows = new ArrayList<>();
                            // Each step advances one row; the loop ends when step returns false,
                            // so an empty table yields an empty list.
                            while (statement.step()) {
                                long id = statement.getLong(idColumn);
                                String identifier = statement.isNull(identifierColumn) ? null : statement.getText(identifierColumn);
                                String prompt = statement.getText(promptColumn);
                                String preview = statement.getText(previewColumn);
                                String url = statement.getText(urlColumn);
                                String contentUrl = statement.isNull(contentUrlColumn) ? null : statement.getText(contentUrlColumn);
                                String tool = statement.isNull(toolColumn) ? null : statement.getText(toolColumn);
                                String toolKey = statement.isNull(toolKeyColumn) ? null : statement.getText(toolKeyColumn);
                                String folderReference = statement.isNull(folderReferenceColumn) ? null : statement.getText(folderReferenceColumn);
                                String cratedAt = statement.getText(cratedAtColumn);
                                // Integer columns are read as long and narrowed, so values outside
                                // int range wrap rather than fail.
                                int width = (int) statement.getLong(widthColumn);
                                int height = (int) statement.getLong(heightColumn);
                                String aspectRatio = statement.getText(aspectRatioColumn);
                                String mode = statement.getText(modeColumn);
                                String api = statement.getText(apiColumn);
                                String model = statement.getText(modelColumn);
                                String slug = statement.isNull(slugColumn) ? null : statement.getText(slugColumn);
                                // The modifiers column is always read as text and converted;
                                // unlike the nullable columns it has no null check.
                                List modifiers = StringListConverter.toList(statement.getText(modifiersColumn));
                                String galleryType = statement.getText(galleryTypeColumn);
                                // Any non-zero stored value counts as true; for example, 2 maps to
                                // true and 0 to false.
                                boolean nsfw = (int) statement.getLong(nsfwColumn) != 0;
                                int videoTime = (int) statement.getLong(videoTimeColumn);
                                String status = statement.getText(statusColumn);
                                String creationDate = statement.getText(creationDateColumn);
                                int generationTime = (int) statement.getLong(generationTimeColumn);
                                int page = (int) statement.getLong(pageColumn);
                                String name = statement.getText(nameColumn);
                                String videoUrl = statement.getText(videoUrlColumn);
                                String projectUrl = statement.getText(projectUrlColumn);
                                // Duration is read as a double and narrowed to float.
                                float duration = (float) statement.getDouble(durationColumn);
                                String mediaJson;
                                if (statement.isNull(mediaColumn)) {
                                    mediaJson = null;
                                } else {
                                    mediaJson = statement.getText(mediaColumn);
                                }
                                JsonListConverter mediaConverter = store.mediaConverter;
                                mediaConverter.getClass();
                                List media;
                                // A null, empty or whitespace-only media column becomes a null
                                // list, so the JSON parser only ever sees non-blank text.
                                if (mediaJson != null && !StringExt.isBlank(mediaJson)) {
                                    Type mediaType = new MediaListTypeToken().type;
                                    media = (List) mediaConverter.parser.fromJson(mediaJson, mediaType);
                                } else {
                                    media = null;
                                }
                                String content = statement.isNull(contentColumn) ? null : statement.getText(contentColumn);
                                String errorMessage = statement.isNull(errorMessageColumn) ? null : statement.getText(errorMessageColumn);
                                Number favoriteFlag;
                                if (statement.isNull(isFavoriteColumn)) {
                                    favoriteFlag = null;
                                } else {
                                    favoriteFlag = (int) statement.getLong(isFavoriteColumn);
                                }
                                // The favourite flag stays three-valued: NULL stays null, 0
                                // becomes false, and any other number becomes true.
                                Boolean isFavorite = favoriteFlag != null ? Boolean.valueOf(favoriteFlag.intValue() != 0) : null;
                                String tagsJson;
                                if (statement.isNull(tagsColumn)) {
                                    tagsJson = null;
                                } else {
                                    tagsJson = statement.getText(tagsColumn);
                                }
                                JsonListConverter tagsConverter = store.tagsConverter;
                                tagsConverter.getClass();
                                List tags;
                                if (tagsJson != null && !StringExt.isBlank(tagsJson)) {
                                    Type tagsType = new StringListTypeToken().type;
                                    tags = (List) tagsConverter.parser.fromJson(tagsJson, tagsType);
                                } else {
                                    tags = null;
                                }
                                // Tags must parse to a non-null list; a NULL or blank tags column
                                // makes the whole read throw, and the rows collected so far are
                                // dropped.
                                if (tags == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                                }
                                String family = statement.isNull(familyColumn) ? null : statement.getText(familyColumn);
                                String boardUuid = statement.isNull(boardUuidColumn) ? null : statement.getText(boardUuidColumn);
                                String nodeId = statement.isNull(nodeIdColumn) ? null : statement.getText(nodeIdColumn);
                                // Nullable numeric columns are boxed only when present, so NULL
                                // stays null and is not turned into 0.
                                Long runId = statement.isNull(runIdColumn) ? null : Long.valueOf(statement.getLong(runIdColumn));
                                String appName = statement.isNull(appNameColumn) ? null : statement.getText(appNameColumn);
                                String appSqid = statement.isNull(appSqidColumn) ? null : statement.getText(appSqidColumn);
                                String workflowStep = statement.isNull(workflowStepColumn) ? null : statement.getText(workflowStepColumn);
                                String skinVersion = statement.isNull(skinVersionColumn) ? null : statement.getText(skinVersionColumn);
                                Double skinSharpen = statement.isNull(skinSharpenColumn) ? null : Double.valueOf(statement.getDouble(skinSharpenColumn));
                                Double skinSmartGrain = statement.isNull(skinSmartGrainColumn) ? null : Double.valueOf(statement.getDouble(skinSmartGrainColumn));
                                Double skinDetail = statement.isNull(skinDetailColumn) ? null : Double.valueOf(statement.getDouble(skinDetailColumn));
                                String skinOptimizedFor = statement.isNull(skinOptimizedForColumn) ? null : statement.getText(skinOptimizedForColumn);
                                Integer skinOutputWidth;
                                if (statement.isNull(skinOutputWidthColumn)) {
                                    skinOutputWidth = null;
                                } else {
                                    skinOutputWidth = (int) statement.getLong(skinOutputWidthColumn);
                                }
                                Integer skinOutputHeight;
                                if (statement.isNull(skinOutputHeightColumn)) {
                                    skinOutputHeight = null;
                                } else {
                                    skinOutputHeight = (int) statement.getLong(skinOutputHeightColumn);
                                }
                                Long previousId = statement.isNull(previousIdColumn) ? null : Long.valueOf(statement.getLong(previousIdColumn));
                                String upscaleJson;
                                if (statement.isNull(upscaleMetadataColumn)) {
                                    upscaleJson = null;
                                } else {
                                    upscaleJson = statement.getText(upscaleMetadataColumn);
                                }
                                JsonValueConverter upscaleConverter = store.upscaleConverter;
                                upscaleConverter.getClass();
                                UpscaleMetadata upscaleMetadata;
                                // Upscale metadata is parsed into a single object; a blank or NULL
                                // column gives null.
                                if (upscaleJson != null && !StringExt.isBlank(upscaleJson)) {
                                    upscaleMetadata = upscaleConverter.parser.fromJsonTyped(upscaleJson, new ClassTypeToken<>(UpscaleMetadata.class));
                                } else {
                                    upscaleMetadata = null;
                                }
                                String relightJson;
                                if (statement.isNull(relightLightsColumn)) {
                                    relightJson = null;
                                } else {
                                    relightJson = statement.getText(relightLightsColumn);
                                }
                                JsonValueConverter relightConverter = store.relightConverter;
                                relightConverter.getClass();
                                List relightLights;
                                // Relight lights follow the same blank-to-null rule as media and
                                // tags, but only the tags column is enforced as non-null.
                                if (relightJson != null && !StringExt.isBlank(relightJson)) {
                                    Type relightType = new RelightLightsTypeToken().type;
                                    relightLights = (List) relightConverter.parser.fromJson(relightJson, relightType);
                                } else {
                                    relightLights = null;
                                }
                                // The constructor takes the values in the column order used above;
                                // adding a column means extending both the lookup list and this
                                // call.
                                rows.add(new CreationEntity(id, identifier, prompt, preview, url, contentUrl, tool, toolKey,
                                        folderReference, cratedAt, width, height, aspectRatio, mode, api, model, slug,
                                        modifiers, galleryType, nsfw, videoTime, status, creationDate, generationTime, page,
                                        name, videoUrl, projectUrl, duration, media, content, errorMessage, isFavorite,
                                        tags, family, boardUuid, nodeId, runId, appName, appSqid, workflowStep, skinVersion,
                                        skinSharpen, skinSmartGrain, skinDetail, skinOptimizedFor, skinOutputWidth,
                                        skinOutputHeight, previousId, upscaleMetadata, relightLights));
                            }
                        } finally {
                            // Closing in finally releases the statement whether mapping finishes
                            // or throws.
                            statement.close();
                        }
                        return rows;
                    }
                case 8:
                    {
                        // Case 8 unwraps a selection result and forwards only its value to the
                        // holder's listener, if one is set.
                        ListenerHolder holder = (ListenerHolder) receiver;
                        SelectionResult selection = (SelectionResult) arg;
                        selection.getClass();
                        DispatchingFunction listener = holder.listener;
                        if (listener != null) {
                            listener.invoke(selection.value);
                        }
                        return VoidResult.INSTANCE;
                    }
                case 9:
                    return CredentialProviderBeginSignInController.$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o((CredentialProviderBeginSignInController) receiver,
                            (GetCredentialException) arg);
                case 10:
                    {
                        // Case 10 records an I/O failure by setting the holder's failed flag; the
                        // exception's details are not kept.
                        FlagHolder holder = (FlagHolder) receiver;
                        IOException error = (IOException) arg;
                        holder.failed = true;
                        return VoidResult.INSTANCE;
                    }
                case 11:
                    {
                        DownloadViewModel viewModel = (DownloadViewModel) receiver;
                        ApiError analysis = (ApiError) arg;
                        // Case 11 reacts only to an HTTP error with status 429: a 429 triggers the
                        // rate-limit handling, while null, other error kinds and other codes do
                        // nothing.
                        if (analysis != null && analysis instanceof ApiError.HttpError && ((ApiError.HttpError) analysis).statusCode == 429) {
                            viewModel.onRateLimited();
                        }
                        return VoidResult.INSTANCE;
                    }
                case 12:
                    {
                        // Case 12 shows the message through the presenter in the given context; a
                        // null message fails the getClass check before anything is shown.
                        ErrorToastTarget toastTarget = (ErrorToastTarget) receiver;
                        String message = (String) arg;
                        message.getClass();
                        MessagePresenter.showMessage((MessagePresenter) toastTarget.presenter, (Context) toastTarget.context, message, null, false, 12);
                        return VoidResult.INSTANCE;
                    }
                case 13:
                    {
                        // Case 13 passes the pointer's y coordinate to the callback.
                        PointerCallback callback = (PointerCallback) receiver;
                        PointerInput input = (PointerInput) arg;
                        // The low 32 bits of the packed position hold the float y value.
                        callback.invoke(input, Float.intBitsToFloat((int) (PointerUtils.packedPosition(input, false) & 0xffffffffL)));
                        // The input is consumed only after the callback returns, so the callback
                        // still sees it unconsumed.
                        input.consume();
                        return VoidResult.INSTANCE;
                    }
                case 14:
                    {
                        // Case 14 switches the filter to the user's own elements and then selects
                        // the tab for the given view; a null view changes nothing.
                        ActionHost actionHost = (ActionHost) receiver;
                        LoraView view = (LoraView) arg;
                        if (view != null) {
                            // The element type is set before the tab selection so that the
                            // selection is applied against the new filter.
                            MutableStateFlow typeState = ((OriginalsFilterState) actionHost.state.getValue()).elementType;
                            typeState.getClass();
                            typeState.setValue(ElementType.MY_ELEMENTS);
                            actionHost.getTabSelector().setSelected(new TabSelector.Action.Selected<>(view));
                        }
                        return VoidResult.INSTANCE;
                    }
                case 15:
                    {
                        // Case 15 applies a newly selected element type to the filter state and
                        // the host, then schedules a delayed follow-up.
                        ElementTypeHost host = (ElementTypeHost) receiver;
                        Selection selection = (Selection) arg;
                        selection.getClass();
                        ElementType elementType = (ElementType) selection.value;
                        OriginalsFilterState filterState = (OriginalsFilterState) host.state.getValue();
                        elementType.getClass();
                        MutableStateFlow typeState = filterState.elementType;
                        typeState.getClass();
                        // The state flow is updated before applyElementType, so the host reads the
                        // new type if it consults the flow.
                        typeState.setValue(elementType);
                        host.applyElementType(elementType);
                        Handler handler = host.handler;
                        // Clearing every pending callback first means fast repeated selections
                        // leave only the latest follow-up scheduled; for example, three picks
                        // within 250 ms run the delayed work once.
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(new DispatchingRunnable(host, (byte) 21), 250L);
                        return VoidResult.INSTANCE;
                    }
                case 16:
                    {
                        // Case 16 stamps each event with the configured API key and queues one
                        // POST of the batch.
                        BatchUploader uploader = (BatchUploader) receiver;
                        Iterable events = (List) arg;
                        events.getClass();
                        ReplayPushContext config = uploader.config;
                        // Stamping mutates the event objects in place before the request is built,
                        // so the request callback later sees the keyed events.
                        for (PostHogEvent event : (Iterable<PostHogEvent>) events) {
                            event.setApiKey(config.apiKey);
                        }
                        // The URL is the uploader's base URL joined to the configured batch path;
                        // the callback also receives the event list.
                        uploader.enqueue(uploader.request(uploader.baseUrl() + config.batchPath, "POST", new RequestCallback(uploader, events, (byte) 26)));
                        return VoidResult.INSTANCE;
                    }
                case 17:
                    {
                        // Case 17 parses one analytics event from a JSON stream using the
                        // context's serializer and the default charset.
                        ReplayPushContext context = (ReplayPushContext) receiver;
                        InputStream stream = (InputStream) arg;
                        stream.getClass();
                        JsonSerializer serializer = context.serializer();
                        Charset charset = CharsetHolder.DEFAULT;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        // The buffered reader wraps the stream so the parser reads it in
                        // 8192-character chunks.
                        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                        return (PostHogEvent) serializer.parser.fromJsonReader(bufferedReader, new PostHogEventTypeToken().type);
                    }
                case 18:
                    {
                        // Case 18 parses a JSON object into a CapturedLog, filling in defaults for
                        // missing fields; it returns null when the JSON is null or has no string
                        // body.
                        ReplayPushContext context = (ReplayPushService) receiver;
                        InputStream stream = (InputStream) arg;
                        stream.getClass();
                        JsonSerializer serializer = context.serializer();
                        Charset charset = CharsetHolder.DEFAULT;
                        InputStreamReader reader = new InputStreamReader(stream, charset);
                        BufferedReader bufferedReader = new BufferedReader(reader, 8192);
                        Map map = (Map) serializer.parser.fromJsonReader(bufferedReader, new MapTypeToken().type);
                        // Every field is read with an instanceof check, so a value of the wrong
                        // JSON type counts as missing and never causes a ClassCastException.
                        if (map != null) {
                            AtomicLong counterRef = CapturedLog.recordCounter;
                            Object bodyValue = map.get("body");
                            String body;
                            if (bodyValue instanceof String) {
                                body = (String) bodyValue;
                            } else {
                                body = null;
                            }
                            if (body != null) {
                                Object levelValue = map.get("level");
                                String level;
                                if (levelValue instanceof String) {
                                    level = (String) levelValue;
                                } else {
                                    level = null;
                                }
                                // A missing level is treated as "info" before normalisation.
                                String levelName = level == null ? "info" : level;
                                LogSeverity.Companion.getClass();
                                // The level is trimmed and lower-cased with the root locale; for
                                // example, " WARN " becomes "warn".
                                String normalizedLevel = StringExt.trim(levelName).toString().toLowerCase(Locale.ROOT);
                                normalizedLevel.getClass();
                                // The loop scans the known severities in order and stops at the
                                // first whose label equals the normalised text; if none matches,
                                // candidate ends as null.
                                Iterator iterator = LogSeverity.ALL.iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!Equality.areEqual(((LogSeverity) candidate).label(), normalizedLevel));
                                LogSeverity matched = (LogSeverity) candidate;
                                // An unknown level such as "verbose" falls back to INFO, so every
                                // record has a severity.
                                LogSeverity severity = matched == null ? LogSeverity.INFO : matched;
                                Object attributesValue = map.get("attributes");
                                Map attributesMap;
                                if (attributesValue instanceof Map) {
                                    attributesMap = (Map) attributesValue;
                                } else {
                                    attributesMap = null;
                                }
                                // Missing or non-map attributes become the shared empty map, so
                                // the record never holds null attributes.
                                Map attributes = attributesMap == null ? EmptyEntries.INSTANCE : attributesMap;
                                Object timeValue = map.get("timeUnixNano");
                                String timeUnixNano;
                                if (timeValue instanceof String) {
                                    timeUnixNano = (String) timeValue;
                                } else {
                                    timeUnixNano = null;
                                }
                                if (timeUnixNano == null) {
                                    // Nanosecond timestamp that never repeats or goes backwards across records.
                                    long now = System.currentTimeMillis() * 1000000L;
                                    AtomicLong counter;
                                    long current;
                                    long next;
                                    // For example, if the counter holds 1000 and now is 900, the
                                    // next value is 1001; if now is 5000, it is 5000. The
                                    // compare-and-set retries when another thread moved the
                                    // counter first.
                                    do {
                                        counter = CapturedLog.recordCounter;
                                        current = counter.get();
                                        if (now > current) {
                                            next = now;
                                        } else {
                                            next = 1L + current;
                                        }
                                    } while (!counter.compareAndSet(current, next));
                                    timeUnixNano = String.valueOf(next);
                                }
                                Object observedValue = map.get("observedTimeUnixNano");
                                String observed;
                                if (observedValue instanceof String) {
                                    observed = (String) observedValue;
                                } else {
                                    observed = null;
                                }
                                // Without an explicit observed time, it equals the event time,
                                // including a generated one.
                                String observedTimeUnixNano = observed == null ? timeUnixNano : observed;
                                Object flagKeysValue = map.get("featureFlagKeys");
                                List flagKeys;
                                if (flagKeysValue instanceof List) {
                                    flagKeys = (List) flagKeysValue;
                                } else {
                                    flagKeys = null;
                                }
                                // Feature flag keys default to the shared empty list.
                                List featureFlagKeys = flagKeys == null ? empty : flagKeys;
                                Object traceFlagsValue = map.get("traceFlags");
                                // Any JSON number is truncated to an int; for example, 1.0 gives 1
                                // and 3.9 gives 3.
                                Integer traceFlags = traceFlagsValue instanceof Number ? Integer.valueOf(((Number) traceFlagsValue).intValue())
                                        : null;
                                Object traceIdValue = map.get("traceId");
                                String traceId = traceIdValue instanceof String ? (String) traceIdValue : null;
                                Object spanIdValue = map.get("spanId");
                                String spanId = spanIdValue instanceof String ? (String) spanIdValue : null;
                                Object distinctIdValue = map.get("distinctId");
                                String distinctId = distinctIdValue instanceof String ? (String) distinctIdValue : null;
                                Object sessionIdValue = map.get("sessionId");
                                String sessionId = sessionIdValue instanceof String ? (String) sessionIdValue : null;
                                Object screenNameValue = map.get("screenName");
                                String screenName = screenNameValue instanceof String ? (String) screenNameValue : null;
                                // appState is the only optional field stored in an outer local; it
                                // stays null unless a string is present.
                                Object appStateValue = map.get("appState");
                                if (appStateValue instanceof String) {
                                    appState = (String) appStateValue;
                                    result = appState;
                                }
                                // The record is returned from inside the body check, so the final
                                // return below is reached only without a usable body.
                                return new CapturedLog(body, severity, attributes, traceId, spanId, traceFlags, distinctId, sessionId,
                                        screenName, featureFlagKeys, appState, timeUnixNano, observedTimeUnixNano);
                            }
                        }
                        // On that path result is still null, since it is assigned only inside the
                        // body branch, which returns before this line.
                        return result;
                    }
                case 19:
                    {
                        // Case 19 wraps a UI event in an Interaction event and sends it to the
                        // explore view model.
                        ExploreFragment fragment = (ExploreFragment) receiver;
                        ExploreEvent event = (ExploreEvent) arg;
                        event.getClass();
                        fragment.getViewModel().send(new com.daltarel.freepik.features.explore.presentation.ui.ExploreContract.Event.Interaction(event));
                        return VoidResult.INSTANCE;
                    }
                case 20:
                    {
                        // Case 20 replaces the filters adapter contents with the given list.
                        FiltersFragment fragment = (FiltersFragment) receiver;
                        List filters = (List) arg;
                        filters.getClass();
                        fragment.adapter.submitList(filters);
                        return VoidResult.INSTANCE;
                    }
                case 21:
                    {
                        // Case 21 moves focus into the owning view when that view is not already
                        // focused, passing the previously focused bounds along as a hint.
                        FocusHolder holder = (FocusHolder) receiver;
                        FocusRequest request = (FocusRequest) arg;
                        View view = ViewLookup.findOwnerView(holder);
                        // Nothing happens when the view or one of its descendants already holds
                        // focus.
                        if (!view.isFocused() && !view.hasFocus()) {
                            FocusController focusOwner = NodeLookup.requireOwner(holder).getFocusOwner();
                            View hostView = ViewFinder.findTarget(holder);
                            Integer direction = FocusUtils.directionOf(request.getDirection());
                            int[] hostLocation = new int[2];
                            hostView.getLocationOnScreen(hostLocation);
                            int[] viewLocation = new int[2];
                            view.getLocationOnScreen(viewLocation);
                            FocusRect focusedRect = focusOwner.getFocusedRect();
                            // For example, a focused left edge of 10 with the host at x 100 and
                            // the view at x 40 becomes 10 + 100 - 40 = 70 in the view's
                            // coordinates.
                            if (focusedRect != null) {
                                // Translate the focused bounds from the host's coordinates into the view's.
                                int left = (int) focusedRect.left;
                                int hostX = hostLocation[0];
                                int viewX = viewLocation[0];
                                int top = (int) focusedRect.top;
                                int hostY = hostLocation[1];
                                int viewY = viewLocation[1];
                                int right = (int) focusedRect.right + hostX - viewX;
                                int bottom = (int) focusedRect.bottom + hostY - viewY;
                                rect = new Rect(left + hostX - viewX, top + hostY - viewY, right, bottom);
                                result = rect;
                            }
                            // When there is no focused rectangle, rect stays null; if the view
                            // refuses focus, the focus request is cancelled.
                            if (!FocusUtils.requestFocus(view, direction, rect)) {
                                request.cancel();
                            }
                        }
                        return VoidResult.INSTANCE;
                    }
                case 22:
                    {
                        // Case 22 forwards the project info, once null-checked, to the holder's
                        // block.
                        ProjectInfoHolder holder = (ProjectInfoHolder) receiver;
                        ProjectInfo projectInfo = (ProjectInfo) arg;
                        projectInfo.getClass();
                        holder.block.invoke(projectInfo);
                        return VoidResult.INSTANCE;
                    }
                case 23:
                    {
                        // Case 23 starts work for the chosen folder only once per host.
                        CompositionHost host = (CompositionHost) receiver;
                        Folder folder = (Folder) arg;
                        folder.getClass();
                        // The flag is set before anything else, so a second call, even a
                        // re-entrant one, does nothing.
                        if (!host.isLaunched) {
                            host.isLaunched = true;
                            PendingTask job = host.job;
                            if (job != null) {
                                job.cancel();
                            }
                            // Any earlier job is cancelled first, then a coroutine is launched in
                            // the owner's scope with the host and the folder.
                            CoroutineLauncher.launch(ScopeUtils.getScope(host.scopeOwner), null, null, new ComposeLaunchSuspendLambda(host, folder, null), 3);
                        }
                        return VoidResult.INSTANCE;
                    }
                case 24:
                    // Case 24 rebuilds the input rows; see buildInputFields.
                    return buildInputFields(arg);
                case 25:
                    {
                        // Case 25 looks up this fragment's label in the form state; a key with no
                        // label returns null.
                        ClickFragment fragment = (ClickFragment) receiver;
                        FormContract.State state = (FormContract.State) arg;
                        state.getClass();
                        return (String) state.labels.get(fragment.getKey());
                    }
                case 26:
                    // Case 26 returns the value and attachment-count pairs; see collectInputState.
                    return collectInputState(arg);
                case 27:
                    {
                        // Case 27 returns the stored value and label for the host's key as a pair;
                        // either can be null when the key is absent.
                        ParentFragmentHost host = (ParentFragmentHost) receiver;
                        FormContract.State state = (FormContract.State) arg;
                        state.getClass();
                        Object value = state.values.get(host.getKey());
                        Object label = state.labels.get(host.getKey());
                        return new Tuple<>(value, label);
                    }
                case 28:
                    // Case 28 applies a confirmed option selection; see confirmSelection.
                    return confirmSelection(arg);
                default:
                    {
                        // Every kind without its own case lands here and expects a full-screen
                        // image activity with a Boolean argument.
                        FullScreenImageActivity activity = (FullScreenImageActivity) receiver;
                        boolean loaded = (Boolean) arg;
                        int transitionMode = FullScreenImageActivity.transitionMode;
                        // The postponed transition is always started, so the screen does not stay
                        // frozen when the image fails; a failed load then closes the activity
                        // after the transition.
                        activity.startPostponedEnterTransition();
                        if (!loaded) {
                            activity.finishAfterTransition();
                        }
                        return VoidResult.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original throwable, checked ones
     * included, propagates without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
