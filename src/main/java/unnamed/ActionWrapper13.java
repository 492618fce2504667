/*
 * Packs many unrelated one-argument callbacks into a single class: each instance holds a receiver
 * object and a byte tag, and invoke switches on the tag to cast the receiver and the argument to
 * the types that branch expects and run its action. Branches that only act on views, view models
 * or state return UnitValue.INSTANCE, while others return a computed value such as a copied UI
 * state, a list, a Boolean or a database entity. Several branches share one pattern for view model
 * state: they read the current value of an ObservableState, build a replacement from the function
 * argument and retry compareAndSet until no concurrent write intervened. The receiver and tag are
 * fixed in the constructor, so whoever creates an instance decides which branch every later call
 * takes.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.recyclerview.widget.ListAdapter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

public final class ActionWrapper13 implements OneArgFunction {

    /**
     * Selects the branch of invoke; values 0 to 28 pick a specific case and any other value falls
     * through to the default branch, so a tag paired with the wrong receiver type fails with a
     * ClassCastException at the cast.
     */
    public final byte kind;

    /**
     * Object the chosen branch operates on; its expected type differs per tag, branch 21 returns
     * it unchanged and branch 22 accepts null here.
     */
    public final Object receiver;

    public ActionWrapper13(Object obj, byte b) {
        this.kind = b;
        this.receiver = obj;
    }

    /**
     * The argument must match the type the selected branch casts it to, so a wrong type fails at
     * the cast rather than being ignored; branches with no natural result return
     * UnitValue.INSTANCE, and branch 16 can return null.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Delegates to a static helper on the credential controller, passing the
                // credential failure as the argument and returning its result.
                return CredentialProviderGetSignInIntentController.$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM((CredentialProviderGetSignInIntentController) this.receiver, (GetCredentialException) arg);
            case 1: {
                SearchViewModel searchViewModel = (SearchViewModel) this.receiver;
                // The filter option's type becomes the new search result; it is written into the
                // result state and used to rebuild the edit-filters query before the metrics task
                // is scheduled.
                SearchResult searchResult = ((EffectsFilterOption) arg).type;
                ObservableState resultState = ((SearchState) searchViewModel.searchState.getValue()).resultState;
                resultState.update(null, searchResult);
                searchViewModel.initEditFiltersSupabaseQuery(searchResult);
                Handler handler = searchViewModel.handler;
                // Clearing every pending callback on this handler before posting means a burst of
                // selections leaves only the last MetricsTask to run; for example three selections
                // 100 ms apart run the task once, 250 ms after the third.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new MetricsTask(searchViewModel, (byte) 3), 250L);
                return UnitValue.INSTANCE;
            }
            case 2: {
                ProgressBinder2 progressBinder = (ProgressBinder2) this.receiver;
                ProgressInfo progressInfo = (ProgressInfo) arg;
                // A null progress value means there is nothing to show, and the layout is hidden
                // in that case.
                boolean visible = progressInfo != null;
                ViewUtils.setVisible((ConstraintLayout) progressBinder.binding.progressLayout.root, visible);
                ProgressScreenBinding screenBinding = progressBinder.binding;
                if (progressInfo != null) {
                    ProgressLayoutBinding progressLayout = screenBinding.progressLayout;
                    CircularProgressIndicator progressIndicator = (CircularProgressIndicator) progressLayout.progressIndicator;
                    View progressRoot = (ConstraintLayout) progressLayout.root;
                    int max = progressInfo.max;
                    int progress = progressInfo.progress;
                    // Zero max with zero progress counts as no work and hides the layout,
                    // overriding the visibility set above; for example max 10 and progress 3
                    // instead fills the indicator to 3 of 10 and shows the text 3.
                    if (max == 0 && progress == 0) {
                        progressRoot.setVisibility(View.GONE);
                    } else {
                        progressIndicator.setMax(max);
                        progressIndicator.setProgress(progress);
                        ((TextView) progressLayout.progressText).setText(String.valueOf(progress));
                        progressRoot.setVisibility(View.VISIBLE);
                        // The click listener is replaced on every update and built from this
                        // progress value, so it always captures the latest ProgressInfo.
                        progressRoot.setOnClickListener(new ProgressClickListener(progressInfo, (byte) 1));
                    }
                } else {
                    ((ConstraintLayout) screenBinding.progressLayout.root).setVisibility(View.GONE);
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                FiltersRepositoryHolder filtersRepositoryHolder = (FiltersRepositoryHolder) this.receiver;
                Database database = (Database) arg;
                // Loads the single saved filter row; the statement is closed in the finally block
                // whether reading returns an entity, returns null or throws.
                final Cursor2 executeQuery = database.prepare("SELECT * FROM search_filters WHERE id like ?");
                try {
                    // The only placeholder is bound to 1, so the LIKE pattern has no wildcards and
                    // matches the row whose id is 1.
                    executeQuery.bindLong(1, 1L);
                    // Column positions are resolved by name once, before the row is read, and
                    // reused for every getter below.
                    int idIndex = StatementColumns.columnIndexOf(executeQuery, "id");
                    int sortIndex = StatementColumns.columnIndexOf(executeQuery, "sort");
                    int licenseIndex = StatementColumns.columnIndexOf(executeQuery, "license");
                    int iconLicenseIndex = StatementColumns.columnIndexOf(executeQuery, "iconLicense");
                    int peopleIndex = StatementColumns.columnIndexOf(executeQuery, "people");
                    int ageIndex = StatementColumns.columnIndexOf(executeQuery, "age");
                    int genderIndex = StatementColumns.columnIndexOf(executeQuery, "gender");
                    int ethnicityIndex = StatementColumns.columnIndexOf(executeQuery, "ethnicity");
                    int numberPeopleIndex = StatementColumns.columnIndexOf(executeQuery, "numberPeople");
                    int fpChoiceIndex = StatementColumns.columnIndexOf(executeQuery, "fpChoice");
                    int colorIndex = StatementColumns.columnIndexOf(executeQuery, "color");
                    int orientationsIndex = StatementColumns.columnIndexOf(executeQuery, "orientations");
                    int resolutionIndex = StatementColumns.columnIndexOf(executeQuery, "resolution");
                    int fpsIndex = StatementColumns.columnIndexOf(executeQuery, "fps");
                    int videoTypeIndex = StatementColumns.columnIndexOf(executeQuery, "videoType");
                    int videoLengthIndex = StatementColumns.columnIndexOf(executeQuery, "videoLength");
                    int aspectRatioIndex = StatementColumns.columnIndexOf(executeQuery, "aspectRatio");
                    int fileTypeIndex = StatementColumns.columnIndexOf(executeQuery, "fileType");
                    int shapeIndex = StatementColumns.columnIndexOf(executeQuery, "shape");
                    int styleIndex = StatementColumns.columnIndexOf(executeQuery, "style");
                    int colorTypesIndex = StatementColumns.columnIndexOf(executeQuery, "colorTypes");
                    int aiIndex = StatementColumns.columnIndexOf(executeQuery, "ai");
                    int aiToolIndex = StatementColumns.columnIndexOf(executeQuery, "aiTool");
                    int aiPromptIndex = StatementColumns.columnIndexOf(executeQuery, "aiPrompt");
                    int quickEditIndex = StatementColumns.columnIndexOf(executeQuery, "quickEdit");
                    SearchFiltersEntity searchFiltersEntity = null;
                    // Only the first row is read; if the query returns no row, the branch returns
                    // null instead of an entity.
                    if (executeQuery.step()) {
                        int i = (int) executeQuery.getLong(idIndex);
                        // Nullable text columns are mapped to null before conversion, so the
                        // converter receives null for a SQL NULL value.
                        String sortValue = executeQuery.isNull(sortIndex) ? null : executeQuery.getText(sortIndex);
                        FiltersConverter filtersConverter = filtersRepositoryHolder.converter;
                        SortOption sort2 = filtersConverter.toSort(sortValue);
                        LicenseOption license2 = filtersConverter.toLicense(executeQuery.isNull(licenseIndex) ? null : executeQuery.getText(licenseIndex));
                        IconLicenseOption iconLicense = filtersConverter.toIconLicense(executeQuery.isNull(iconLicenseIndex) ? null : executeQuery.getText(iconLicenseIndex));
                        PeopleOption people2 = filtersConverter.toPeople(executeQuery.isNull(peopleIndex) ? null : executeQuery.getText(peopleIndex));
                        List<AgeOption> ageList = filtersConverter.toAgeList(executeQuery.isNull(ageIndex) ? null : executeQuery.getText(ageIndex));
                        List<GenderOption> genderList = filtersConverter.toGenderList(executeQuery.isNull(genderIndex) ? null : executeQuery.getText(genderIndex));
                        List<EthnicityOption> ethnicityList = filtersConverter.toEthnicityList(executeQuery.isNull(ethnicityIndex) ? null : executeQuery.getText(ethnicityIndex));
                        NumberPeopleOption numberPeople = filtersConverter.toNumberPeople(executeQuery.isNull(numberPeopleIndex) ? null : executeQuery.getText(numberPeopleIndex));
                        FpChoiceOption fpChoice = filtersConverter.toFpChoice(executeQuery.getText(fpChoiceIndex));
                        ColorOption color = filtersConverter.toColor(executeQuery.isNull(colorIndex) ? null : executeQuery.getText(colorIndex));
                        List<OrientationOption> orientationList = filtersConverter.toOrientationList(executeQuery.isNull(orientationsIndex) ? null : executeQuery.getText(orientationsIndex));
                        List<ResolutionOption> resolutionList = filtersConverter.toResolutionList(executeQuery.isNull(resolutionIndex) ? null : executeQuery.getText(resolutionIndex));
                        List<FpsOption> fpsList = filtersConverter.toFpsList(executeQuery.isNull(fpsIndex) ? null : executeQuery.getText(fpsIndex));
                        VideoTypeOption video = filtersConverter.toVideo(executeQuery.isNull(videoTypeIndex) ? null : executeQuery.getText(videoTypeIndex));
                        VideoLengthOption videoLength = filtersConverter.toVideoLength(executeQuery.isNull(videoLengthIndex) ? null : executeQuery.getText(videoLengthIndex));
                        AspectRatioOption aspectRatio = filtersConverter.toAspectRatio(executeQuery.isNull(aspectRatioIndex) ? null : executeQuery.getText(aspectRatioIndex));
                        List<FileTypeOption> fileTypeList = filtersConverter.toFileTypeList(executeQuery.isNull(fileTypeIndex) ? null : executeQuery.getText(fileTypeIndex));
                        ShapeOption shape = filtersConverter.toShape(executeQuery.isNull(shapeIndex) ? null : executeQuery.getText(shapeIndex));
                        StyleOption style = filtersConverter.toStyle(executeQuery.isNull(styleIndex) ? null : executeQuery.getText(styleIndex));
                        ColorTypeOption typeColors = filtersConverter.toTypeColors(executeQuery.isNull(colorTypesIndex) ? null : executeQuery.getText(colorTypesIndex));
                        AiOption ai1 = filtersConverter.toAi(executeQuery.isNull(aiIndex) ? null : executeQuery.getText(aiIndex));
                        AiToolOption aiTool = filtersConverter.toAiTool(executeQuery.isNull(aiToolIndex) ? null : executeQuery.getText(aiToolIndex));
                        AiPromptOption aiPrompt = filtersConverter.toAiPrompt(executeQuery.getText(aiPromptIndex));
                        QuickEditOption quickEdit = filtersConverter.toQuickEdit(executeQuery.getText(quickEditIndex));
                        // The converted values go to the entity constructor in the same order as
                        // the columns were looked up, with the integer id first.
                        searchFiltersEntity = new SearchFiltersEntity(i, sort2, license2, iconLicense, people2, ageList, genderList, ethnicityList, numberPeople, fpChoice, color, orientationList, resolutionList, fpsList, video, videoLength, aspectRatio, fileTypeList, shape, style, typeColors, ai1, aiTool, aiPrompt, quickEdit);
                    }
                    return searchFiltersEntity;
                } finally {
                    executeQuery.close();
                }
            }
            case 4: {
                FolderContentViewModel folderContentViewModel = (FolderContentViewModel) this.receiver;
                OneArgFunction function = (OneArgFunction) arg;
                ObservableState mutableStateFlow = folderContentViewModel.state;
                // Optimistic update: if another writer changes the state between getValue and
                // compareAndSet, the loop rereads and recomputes, so the supplied function may be
                // applied more than once and must not rely on running once.
                while (true) {
                    Object value = mutableStateFlow.getValue();
                    FolderContentViewModel.UiState uiState = (FolderContentViewModel.UiState) value;
                    // The new state is a copy of the current one built with the function's result
                    // for the current items.
                    if (mutableStateFlow.compareAndSet(value, FolderContentViewModel.UiState.copy(uiState, false, null, null, false, null, (List) function.invoke(uiState.items), false, false, 0, null, null, null, null, 8159))) {
                        return UnitValue.INSTANCE;
                    }
                }
            }
            case 5: {
                ArgsFragment argsFragment = (ArgsFragment) this.receiver;
                // Starts as the empty list, which is what is returned while the form is not
                // loaded.
                List inputs = EmptyCollections.LIST;
                FormContent form = ((FormViewModel.FormState) argsFragment.getFormViewModel().store.state.getValue()).form;
                if (form != null) {
                    // Input ids come from the fragment arguments; if the key is absent the empty
                    // list stays in place, giving an empty result.
                    ArrayList<String> inputIds = argsFragment.requireArguments().getStringArrayList("arg_input_ids");
                    if (inputIds != null) {
                        inputs = inputIds;
                    }
                    ArrayList entries = new ArrayList<>(Iterables.sizeOrDefault(inputs, 10));
                    // Each id is paired with the form's value for it, keeping the order of the
                    // ids; for ids a and b the result is InputEntry(a, value of a) followed by
                    // InputEntry(b, value of b).
                    for (String inputId : (List<String>) inputs) {
                        FieldValue fieldValue = form.valueFor(inputId);
                        entries.add(new InputEntry(inputId, fieldValue));
                    }
                    // The entries replace the raw ids, so the returned list is either empty or a
                    // list of InputEntry, never the id strings.
                    inputs = entries;
                }
                return inputs;
            }
            case 6: {
                ClickFragment clickFragment = (ClickFragment) this.receiver;
                ClickData clickData = (ClickData) arg;
                String text = clickData.text;
                // Null or blank text is ignored and leaves the field unchanged; otherwise the text
                // is stored as plain text content together with the click origin.
                if (text != null && !TextChecks.isBlank(text)) {
                    clickFragment.getFormViewModel().setFieldValue(clickFragment.getFieldId(), new FieldValue.Text(new TextContent.Plain(text)), clickData.origin);
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                ListFragment listFragment = (ListFragment) this.receiver;
                // A missing form, a missing value for this field or a value that is not an item
                // list all lead to an empty entry list below.
                FormContent form = ((FormViewModel.FormState) listFragment.getFormViewModel().store.state.getValue()).form;
                FieldValue fieldValue;
                if (form != null) {
                    fieldValue = form.values.get(listFragment.getFieldId());
                } else {
                    fieldValue = null;
                }
                FieldValue.Items items;
                if (fieldValue instanceof FieldValue.Items) {
                    items = (FieldValue.Items) fieldValue;
                } else {
                    items = null;
                }
                Iterable entries;
                if (items != null) {
                    entries = items.entries;
                } else {
                    entries = null;
                }
                if (entries == null) {
                    entries = EmptyCollections.LIST;
                }
                List captions = EmptyCollections.LIST;
                // Captions are looked up by field id in the state's labels; when absent, the empty
                // list means no item row gets a caption.
                List<String> labels = ((FormViewModel.FormState) listFragment.getFormViewModel().store.state.getValue()).labels.get(listFragment.getFieldId());
                if (labels != null) {
                    captions = labels;
                }
                ListAdapter adapter = listFragment.adapter;
                // The header always comes first, so rows has at least one element even with no
                // entries.
                ArrayList rows = ListBuilders.arrayListOf(new FieldRow[]{new FieldRow.Header(listFragment.getFieldId())});
                int index = 0;
                for (Object entry : entries) {
                    // Each entry adds one item row whose index counts from 0 and whose caption is
                    // taken from captions at the same index.
                    rows.add(new FieldRow.Item(listFragment.getFieldId(), index, (String) ListExtensions.getOrNull(index, captions)));
                    index++;
                }
                // Rows of three; incomplete rows are padded with spacer cells.
                ArrayList paddedRows = new ArrayList<>();
                int rowIndex = 0;
                // With the header plus four entries there are five rows, which split into the
                // chunks header, item0, item1 and then item2, item3.
                for (List chunk : (ArrayList<List>) ListExtensions.windowed(rows, 3, 3)) {
                    int size = chunk.size();
                    // A lone cell gets two spacers on each side and a pair gets one spacer on each
                    // side, so the real cells sit in the middle; a full chunk of three is copied
                    // without spacers. With no entries the header alone is surrounded by four
                    // spacers.
                    if (size == 1) {
                        // Spacer keys are built from the chunk index and a suffix that differs per
                        // position, so no two spacers share the same key inputs.
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-l1")));
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-l2")));
                        paddedRows.add(chunk.get(0));
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-t1")));
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-t2")));
                    } else if (size == 2) {
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-l")));
                        paddedRows.add(chunk.get(0));
                        paddedRows.add(chunk.get(1));
                        paddedRows.add(new FieldRow.Spacer(RowKeys.of(rowIndex, "r", "-t")));
                    } else {
                        MutableCollections.addAllTo(chunk, paddedRows);
                    }
                    rowIndex++;
                }
                // The adapter receives the padded list in one submission, replacing the list it
                // held before.
                adapter.submitList(paddedRows);
                return UnitValue.INSTANCE;
            }
            case 8: {
                GridFragment gridFragment = (GridFragment) this.receiver;
                // Reads the form through the formViewModel holder; as in the list branch, anything
                // other than an item list for this field yields no entries.
                FormContent form = ((FormViewModel.FormState) ((FormViewModel) gridFragment.formViewModel.getValue()).store.state.getValue()).form;
                FieldValue fieldValue;
                if (form != null) {
                    fieldValue = form.values.get(gridFragment.getFieldId());
                } else {
                    fieldValue = null;
                }
                FieldValue.Items items;
                if (fieldValue instanceof FieldValue.Items) {
                    items = (FieldValue.Items) fieldValue;
                } else {
                    items = null;
                }
                List<MediaEntry> entries;
                if (items != null) {
                    entries = items.entries;
                } else {
                    entries = null;
                }
                List list = entries != null ? entries : EmptyCollections.LIST;
                ArrayList images = new ArrayList<>();
                // Only image entries are kept; other media entries produce no tile.
                for (Object entry : list) {
                    if (entry instanceof MediaEntry.Image) {
                        images.add(entry);
                    }
                }
                ListAdapter adapter = gridFragment.adapter;
                ArrayList tiles = new ArrayList<>();
                // The add tile is only offered while fewer than 14 images are present.
                if (images.size() < 14) {
                    tiles.add(new AddTile(gridFragment.getFieldId()));
                }
                int index = 0;
                // Indices count positions among the kept images, not among all entries. With 13
                // images the list holds the add tile plus 13 image tiles; with 14 it holds only
                // the 14 image tiles.
                for (Object image : images) {
                    tiles.add(new ImageTile(gridFragment.getFieldId(), index, ((MediaEntry.Image) image).source));
                    index++;
                }
                adapter.submitList(tiles);
                return UnitValue.INSTANCE;
            }
            case 9:
                // Returns an action object rather than performing navigation here.
                return new NavigationAction((androidx.navigation.fragment.a) this.receiver, (NavigationEntry) arg, (byte) 0);
            case 10: {
                ToggleBinder toggleBinder = (ToggleBinder) this.receiver;
                // The Boolean argument directly drives the loading view's visibility; a null
                // argument fails at unboxing.
                boolean visible = (Boolean) arg;
                ToggleScreenBinding binding = toggleBinder.binding;
                ViewUtils.setVisible(((LoadingViewBinding) binding.loadingLayout).root, visible);
                return UnitValue.INSTANCE;
            }
            case 11:
                return BaseActivity.handleValue((BaseActivity) this.receiver, (Long) arg);
            case 12: {
                IntegerConsumer integerConsumer = (IntegerConsumer) this.receiver;
                Integer value = (Integer) arg;
                integerConsumer.onValue.invoke(value);
                return UnitValue.INSTANCE;
            }
            case 13: {
                ImageEditorViewModel.Event event = (ImageEditorViewModel.Event) this.receiver;
                EditOperation operation = (EditOperation) arg;
                // The receiver must be a ColorChange event; its color goes into a copy of the edit
                // operation passed in, and that copy is the result.
                return EditOperation.copy(operation, null, ((ImageEditorViewModel.Event.ColorChange) event).color, null, false, false, 29);
            }
            case 14: {
                CallbackHolder callbackHolder = (CallbackHolder) this.receiver;
                ImageGeneratorAiModeView mode = (ImageGeneratorAiModeView) arg;
                callbackHolder.onModeSelected.invoke(mode);
                return UnitValue.INSTANCE;
            }
            case 15: {
                ImageGeneratorFragmentViewModel imageGeneratorFragmentViewModel = (ImageGeneratorFragmentViewModel) this.receiver;
                ImageGeneratorFragmentViewModel.UiState uiState = (ImageGeneratorFragmentViewModel.UiState) arg;
                // Produces a copy of the given UI state that carries the localized
                // error_generate_image string.
                return ImageGeneratorFragmentViewModel.UiState.copy(uiState, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, ResourceStrings.get(imageGeneratorFragmentViewModel.resourceProvider, R.string.error_generate_image), false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -1048577, 8388607);
            }
            case 16: {
                CameraFragment cameraFragment = (CameraFragment) this.receiver;
                // Branching uses the enum ordinal, so the mapping depends on the declaration order
                // of PermissionState: 0 shows the camera-not-available toast, 1 requests camera
                // permission, 2 shows a snackbar with a settings action.
                int ordinal = ((PermissionState) arg).ordinal();
                if (ordinal == 0) {
                    Context context = cameraFragment.getContext();
                    // The fragment may have no context once detached, and then no toast is shown.
                    if (context != null) {
                        String string2 = cameraFragment.getString(R.string.camera_not_available);
                        ToastUtils.show(context, 1, string2);
                    }
                } else if (ordinal == 1) {
                    ((PermissionRequester) cameraFragment.permissionRequester.getValue()).request(PermissionRequester.Target.Camera.INSTANCE);
                } else if (ordinal == 2) {
                    ViewHolderBinding viewHolderBinding = cameraFragment.binding;
                    Snackbar snackBarAction = Snackbar.j(R.string.storage_permissions_denied_message_for_search, (ConstraintLayout) viewHolderBinding.root);
                    snackBarAction.l(R.string.settings, new ViewClickAction(cameraFragment, (byte) 15));
                    snackBarAction.n();
                } else {
                    // Any ordinal beyond 2 is reported through Errors.noWhenBranchMatched; if that
                    // returns, the branch yields null instead of UnitValue.INSTANCE.
                    Errors.noWhenBranchMatched();
                    return null;
                }
                return UnitValue.INSTANCE;
            }
            case 17:
                // Copies the inbox UI state passed in, carrying the items held by the captured
                // InboxState.
                return InboxViewModel.UiState.copy((InboxViewModel.UiState) arg, false, false, false, null, null, null, 0, 0, false, null, null, null, ((InboxState) this.receiver).items, 4095);
            case 18: {
                InboxViewModel inboxViewModel = (InboxViewModel) this.receiver;
                // Copies the UI state with the localized inbox_error_load message and one flag set
                // to true.
                return InboxViewModel.UiState.copy((InboxViewModel.UiState) arg, false, false, true, null, null, null, 0, 0, false, null, null, ResourceStrings.get(inboxViewModel.resourceProvider, R.string.inbox_error_load), null, 6138);
            }
            case 19: {
                LatestCreationsModalFragment latestCreationsModalFragment = (LatestCreationsModalFragment) this.receiver;
                List list = (List) arg;
                ListAdapter creationsAdapter = latestCreationsModalFragment.creationsAdapter;
                // Per the ListAdapter contract, the commit callback runs once the new list has
                // been applied, so the fragment's follow-up step sees the updated items.
                creationsAdapter.submitList(list, new ListCommitCallback(latestCreationsModalFragment, (byte) 2));
                return UnitValue.INSTANCE;
            }
            case 20: {
                LatestCreationsModalViewModel latestCreationsModalViewModel = (LatestCreationsModalViewModel) this.receiver;
                OneArgFunction function2 = (OneArgFunction) arg;
                ObservableState mutableStateFlow2 = latestCreationsModalViewModel.mutableState;
                while (true) {
                    Object value2 = mutableStateFlow2.getValue();
                    LatestCreationsModalViewModel.ModalUiState modalUiState = (LatestCreationsModalViewModel.ModalUiState) value2;
                    // The cells function is evaluated inside the loop, so a failed compareAndSet
                    // makes it run again on the fresh cells; the loading flag is carried over from
                    // the same snapshot.
                    List cells = (List) function2.invoke(modalUiState.cells);
                    boolean loading = modalUiState.loading;
                    if (mutableStateFlow2.compareAndSet(value2, new LatestCreationsModalViewModel.ModalUiState(loading, cells))) {
                        return UnitValue.INSTANCE;
                    }
                }
            }
            case 21:
                // Ignores the argument and returns the captured receiver, acting as a constant
                // function.
                return this.receiver;
            case 22: {
                ValuePredicate predicate = (ValuePredicate) this.receiver;
                // A null predicate accepts every argument; otherwise its test result is boxed and
                // returned.
                return Boolean.valueOf(predicate != null ? predicate.test(arg) : true);
            }
            case 23: {
                LabelBinder labelBinder = (LabelBinder) this.receiver;
                String text = (String) arg;
                LabelBinding binding = labelBinder.binding;
                ((TextView) binding.label).setText(text);
                return UnitValue.INSTANCE;
            }
            case 24: {
                EditorFragment editorFragment = (EditorFragment) this.receiver;
                EditorEvent editorEvent = (EditorEvent) arg;
                // The new selection is stored on the fragment first, since updateSelection takes
                // no argument and the event is not passed to it.
                editorFragment.selection = editorEvent.selection;
                editorFragment.updateSelection();
                return UnitValue.INSTANCE;
            }
            case 25:
                return ((PagerSource.Loader) this.receiver).load((Integer) arg);
            case 26: {
                ViewModelCallback viewModelCallback = (ViewModelCallback) this.receiver;
                MusicModelView musicModelView = (MusicModelView) arg;
                SelectionCallback callback = viewModelCallback.onItemSelected;
                // The selection callback is optional; dismiss runs whether or not one is set.
                if (callback != null) {
                    callback.invoke(musicModelView.id);
                }
                viewModelCallback.dismiss();
                return UnitValue.INSTANCE;
            }
            case 27: {
                CollectionViewModel collectionViewModel = (CollectionViewModel) this.receiver;
                OneArgFunction function3 = (OneArgFunction) arg;
                ObservableState mutableStateFlow3 = collectionViewModel.state;
                while (true) {
                    Object value3 = mutableStateFlow3.getValue();
                    CollectionViewModel.UiState uiState = (CollectionViewModel.UiState) value3;
                    // Same retry loop as the other state updates: a copy built with the function's
                    // result for the current items, retried until compareAndSet succeeds.
                    if (mutableStateFlow3.compareAndSet(value3, CollectionViewModel.UiState.copy(uiState, false, false, null, (List) function3.invoke(uiState.items), false, 0, null, null, null, 503))) {
                        return UnitValue.INSTANCE;
                    }
                }
            }
            case 28:
                // Returns true only when the bundle does not contain the key; for a bundle holding
                // key a, input a gives false and input b gives true.
                return Boolean.valueOf(!((Bundle) this.receiver).containsKey((String) arg));
            default: {
                // Handles every tag not listed above. The options are copied with paramsHolder
                // placed in them only when present, null options stay null, and the result is a
                // copy of the input state carrying those options.
                ParamsHolder paramsHolder = (ParamsHolder) this.receiver;
                FilterSettings.FilterState filterState = (FilterSettings.FilterState) arg;
                FilterSettings.FilterOptions filterOptions = filterState.options;
                if (filterOptions != null) {
                    filterOptions = FilterSettings.FilterOptions.copy(filterOptions, null, paramsHolder, false, false, 29);
                }
                return FilterSettings.FilterState.copy(filterState, null, null, null, null, false, false, false, 0, false, false, null, null, null, filterOptions, null, null, 122879);
            }
        }
    }
}
