/*
 * Routes one-argument callbacks through a single class. Each instance holds one captured object
 * and a byte selector, and invoke picks a branch by that selector, casting both the captured
 * object and the argument to the types that branch expects. The branches read a single row or a
 * whole table from an SQLite connection into entities, build form fields and adapter items from UI
 * state, draw, move focus, show snackbars and update state flows. The larger branches live in
 * private helpers that invoke calls. Any throwable raised in a branch, checked or not, leaves
 * invoke unchanged through sneakyThrow. If the captured object and the selector are paired
 * wrongly, the branch fails with a ClassCastException at its first cast.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.datastore.core.CorruptionException;
import androidx.recyclerview.widget.ListAdapter;

import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;
import com.posthog.PostHogEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Kotlin's Function1, so callers treat every instance as a plain one-argument function.
 * The pair of switchId and captured decides what the call means. Both fields are final, so an
 * instance always does the same thing for its whole life.
 */
public final class SwitchLambda3 implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 through 28 have their own case. Any other byte,
     * including a negative one, falls to the default branch, which expects an IconVariantAdapter
     * and an Integer position.
     */
    public final byte switchId;
    /**
     * The object the chosen branch works on, such as a fragment, a repository, a view model holder
     * or a CancellationSignal. It is stored as Object and cast only inside invoke, so a mismatch
     * with switchId is not detected until the callback runs.
     */
    public final Object captured;

    /**
     * The captured object comes first and the selector second. No check is made here, so any
     * pairing is accepted.
     */
    public SwitchLambda3(final Object captured, final byte switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    /**
     * Reads the stored search filters from an open SQLite connection and returns a
     * SearchFiltersEntity, or null when no row matches. Each text column goes through the
     * repository's filtersConverter, so how a stored string or a NULL becomes a filter value is
     * decided there, not here. Exceptions from prepare, from the column lookups or from a
     * converter reach the caller, because invoke rethrows them as they are.
     */
    private final Object loadSearchFilters(final Object o) throws Exception {
        final SearchFiltersRepository searchFiltersRepository = (SearchFiltersRepository)this.captured;
        // The getClass call that follows does nothing except throw NullPointerException when the
        // connection is null, before any SQL runs.
        final SqliteConnection sqliteConnection = (SqliteConnection)o;
        sqliteConnection.getClass();
        // The single parameter is bound just below. With no wildcard characters in the bound
        // value, LIKE behaves as an equality test on the text form of id.
        final Statement prepare = sqliteConnection.prepare("SELECT * FROM search_filters WHERE id like ?");
        try {
            // Parameter indexes are 1-based, so index 1 is the only "?" in the query. Binding 1L
            // restricts the read to the row whose id is 1.
            prepare.setLong(1, 1L);
            // Every column index is resolved by name before the first step, so a missing column
            // aborts the read at once. This happens inside the try block, so the finally still
            // closes the statement.
            final int idIndex = StatementUtil.getColumnIndexOrThrow(prepare, "id");
            final int sortIndex = StatementUtil.getColumnIndexOrThrow(prepare, "sort");
            final int licenseIndex = StatementUtil.getColumnIndexOrThrow(prepare, "license");
            final int iconLicenseIndex = StatementUtil.getColumnIndexOrThrow(prepare, "iconLicense");
            final int peopleIndex = StatementUtil.getColumnIndexOrThrow(prepare, "people");
            final int ageIndex = StatementUtil.getColumnIndexOrThrow(prepare, "age");
            final int genderIndex = StatementUtil.getColumnIndexOrThrow(prepare, "gender");
            final int ethnicityIndex = StatementUtil.getColumnIndexOrThrow(prepare, "ethnicity");
            final int numberPeopleIndex = StatementUtil.getColumnIndexOrThrow(prepare, "numberPeople");
            final int fpChoiceIndex = StatementUtil.getColumnIndexOrThrow(prepare, "fpChoice");
            final int colorIndex = StatementUtil.getColumnIndexOrThrow(prepare, "color");
            final int orientationsIndex = StatementUtil.getColumnIndexOrThrow(prepare, "orientations");
            final int resolutionIndex = StatementUtil.getColumnIndexOrThrow(prepare, "resolution");
            final int fpsIndex = StatementUtil.getColumnIndexOrThrow(prepare, "fps");
            final int videoTypeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "videoType");
            final int videoLengthIndex = StatementUtil.getColumnIndexOrThrow(prepare, "videoLength");
            final int aspectRatioIndex = StatementUtil.getColumnIndexOrThrow(prepare, "aspectRatio");
            final int fileTypeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "fileType");
            final int shapeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "shape");
            final int styleIndex = StatementUtil.getColumnIndexOrThrow(prepare, "style");
            final int colorTypesIndex = StatementUtil.getColumnIndexOrThrow(prepare, "colorTypes");
            final int aiIndex = StatementUtil.getColumnIndexOrThrow(prepare, "ai");
            final int aiToolIndex = StatementUtil.getColumnIndexOrThrow(prepare, "aiTool");
            final int aiPromptIndex = StatementUtil.getColumnIndexOrThrow(prepare, "aiPrompt");
            final int quickEditIndex = StatementUtil.getColumnIndexOrThrow(prepare, "quickEdit");
            Object entity;
            // Only the first row is read; any further matching rows are ignored. If step reports
            // no row, the method returns null and no converter is called.
            if (prepare.step()) {
                // The 64-bit id is narrowed to int by a cast, so values outside the int range wrap
                // rather than fail.
                final int id = (int)prepare.getLong(idIndex);
                String sortValue;
                // Each nullable column follows the same pattern: test isNull first, then pass
                // either null or the stored string to the converter. A SQL NULL therefore reaches
                // the converter as a Java null, and the converter chooses the value that stands
                // for no filter.
                if (prepare.isNull(sortIndex)) {
                    sortValue = null;
                }
                else {
                    sortValue = prepare.getString(sortIndex);
                }
                final SortOrder sort = searchFiltersRepository.filtersConverter.toSort(sortValue);
                String licenseValue;
                if (prepare.isNull(licenseIndex)) {
                    licenseValue = null;
                }
                else {
                    licenseValue = prepare.getString(licenseIndex);
                }
                final LicenseFilter license = searchFiltersRepository.filtersConverter.toLicense(licenseValue);
                String iconLicenseValue;
                if (prepare.isNull(iconLicenseIndex)) {
                    iconLicenseValue = null;
                }
                else {
                    iconLicenseValue = prepare.getString(iconLicenseIndex);
                }
                final IconLicenseFilter iconLicense = searchFiltersRepository.filtersConverter.toIconLicense(iconLicenseValue);
                String peopleValue;
                if (prepare.isNull(peopleIndex)) {
                    peopleValue = null;
                }
                else {
                    peopleValue = prepare.getString(peopleIndex);
                }
                final PeopleFilter people = searchFiltersRepository.filtersConverter.toPeople(peopleValue);
                String ageValue;
                if (prepare.isNull(ageIndex)) {
                    ageValue = null;
                }
                else {
                    ageValue = prepare.getString(ageIndex);
                }
                // Columns holding several choices, such as age, gender, ethnicity, orientation,
                // resolution, fps and file type, go through list converters. The entity receives
                // whole lists rather than single values for them.
                final List<AgeRange> ageList = searchFiltersRepository.filtersConverter.toAgeList(ageValue);
                String genderValue;
                if (prepare.isNull(genderIndex)) {
                    genderValue = null;
                }
                else {
                    genderValue = prepare.getString(genderIndex);
                }
                final List<Gender> genderList = searchFiltersRepository.filtersConverter.toGenderList(genderValue);
                String ethnicityValue;
                if (prepare.isNull(ethnicityIndex)) {
                    ethnicityValue = null;
                }
                else {
                    ethnicityValue = prepare.getString(ethnicityIndex);
                }
                final List<Ethnicity> ethnicityList = searchFiltersRepository.filtersConverter.toEthnicityList(ethnicityValue);
                String numberPeopleValue;
                if (prepare.isNull(numberPeopleIndex)) {
                    numberPeopleValue = null;
                }
                else {
                    numberPeopleValue = prepare.getString(numberPeopleIndex);
                }
                final PeopleCount numberPeople = searchFiltersRepository.filtersConverter.toNumberPeople(numberPeopleValue);
                // fpChoice is read with getString directly, without the isNull test used for most
                // other columns. aiPrompt and quickEdit further down are read the same way.
                final FpChoice fpChoice = searchFiltersRepository.filtersConverter.toFpChoice(prepare.getString(fpChoiceIndex));
                String colorValue;
                if (prepare.isNull(colorIndex)) {
                    colorValue = null;
                }
                else {
                    colorValue = prepare.getString(colorIndex);
                }
                final SearchColorFilter color = searchFiltersRepository.filtersConverter.toColor(colorValue);
                String orientationsValue;
                if (prepare.isNull(orientationsIndex)) {
                    orientationsValue = null;
                }
                else {
                    orientationsValue = prepare.getString(orientationsIndex);
                }
                final List<Orientation> orientationList = searchFiltersRepository.filtersConverter.toOrientationList(orientationsValue);
                String resolutionValue;
                if (prepare.isNull(resolutionIndex)) {
                    resolutionValue = null;
                }
                else {
                    resolutionValue = prepare.getString(resolutionIndex);
                }
                final List<ResolutionFilter> resolutionList = searchFiltersRepository.filtersConverter.toResolutionList(resolutionValue);
                String fpsValue;
                if (prepare.isNull(fpsIndex)) {
                    fpsValue = null;
                }
                else {
                    fpsValue = prepare.getString(fpsIndex);
                }
                final List<FpsFilter> fpsList = searchFiltersRepository.filtersConverter.toFpsList(fpsValue);
                String videoTypeValue;
                if (prepare.isNull(videoTypeIndex)) {
                    videoTypeValue = null;
                }
                else {
                    videoTypeValue = prepare.getString(videoTypeIndex);
                }
                final CategoryFilter video = searchFiltersRepository.filtersConverter.toVideo(videoTypeValue);
                String videoLengthValue;
                if (prepare.isNull(videoLengthIndex)) {
                    videoLengthValue = null;
                }
                else {
                    videoLengthValue = prepare.getString(videoLengthIndex);
                }
                final VideoLength videoLength = searchFiltersRepository.filtersConverter.toVideoLength(videoLengthValue);
                String aspectRatioValue;
                if (prepare.isNull(aspectRatioIndex)) {
                    aspectRatioValue = null;
                }
                else {
                    aspectRatioValue = prepare.getString(aspectRatioIndex);
                }
                final AspectRatioFilter aspectRatio = searchFiltersRepository.filtersConverter.toAspectRatio(aspectRatioValue);
                String fileTypeValue;
                if (prepare.isNull(fileTypeIndex)) {
                    fileTypeValue = null;
                }
                else {
                    fileTypeValue = prepare.getString(fileTypeIndex);
                }
                final List<FileFormat> fileTypeList = searchFiltersRepository.filtersConverter.toFileTypeList(fileTypeValue);
                String shapeValue;
                if (prepare.isNull(shapeIndex)) {
                    shapeValue = null;
                }
                else {
                    shapeValue = prepare.getString(shapeIndex);
                }
                final ShapeFilter shape = searchFiltersRepository.filtersConverter.toShape(shapeValue);
                String styleValue;
                if (prepare.isNull(styleIndex)) {
                    styleValue = null;
                }
                else {
                    styleValue = prepare.getString(styleIndex);
                }
                final FilterStyle style = searchFiltersRepository.filtersConverter.toStyle(styleValue);
                String colorTypesValue;
                if (prepare.isNull(colorTypesIndex)) {
                    colorTypesValue = null;
                }
                else {
                    colorTypesValue = prepare.getString(colorTypesIndex);
                }
                final TypeColorsFilter typeColors = searchFiltersRepository.filtersConverter.toTypeColors(colorTypesValue);
                String aiValue;
                if (prepare.isNull(aiIndex)) {
                    aiValue = null;
                }
                else {
                    aiValue = prepare.getString(aiIndex);
                }
                final AiGeneratedFilter ai = searchFiltersRepository.filtersConverter.toAi(aiValue);
                String aiToolValue;
                if (prepare.isNull(aiToolIndex)) {
                    aiToolValue = null;
                }
                else {
                    aiToolValue = prepare.getString(aiToolIndex);
                }
                final AiTool aiTool = searchFiltersRepository.filtersConverter.toAiTool(aiToolValue);
                final AiPrompt aiPrompt = searchFiltersRepository.filtersConverter.toAiPrompt(prepare.getString(aiPromptIndex));
                // The constructor arguments follow the column order of the lookups above, from id
                // through quickEdit. A new column has to be added to both the index list and this
                // call.
                entity = new SearchFiltersEntity(id, sort, license, iconLicense, people, ageList, genderList, ethnicityList, numberPeople, fpChoice, color, orientationList, resolutionList, fpsList, video, videoLength, aspectRatio, fileTypeList, shape, style, typeColors, ai, aiTool, aiPrompt, searchFiltersRepository.filtersConverter.toQuickEdit(prepare.getString(quickEditIndex)));
            }
            else {
                entity = null;
            }
            return entity;
        }
        finally {
            // Runs on every path: after a normal return, after a null result, and when a lookup or
            // converter throws. The prepared statement is therefore always released.
            prepare.close();
        }
    }
    
    /**
     * Returns a Pair of two things for this fragment's input id. The first is how many files the
     * form currently holds for that input. The second is the list of preview strings that uiState
     * keeps for the same id. Each missing piece becomes a zero count or an empty list, so callers
     * never receive null parts. Example: three files stored and no preview entry gives Pair(3,
     * empty list).
     */
    private final Object buildCountsAndTags(final Object o) {
        final MultiImagePreviewFragment previewFragment = (MultiImagePreviewFragment)this.captured;
        final AppDetailViewModel.UiState uiState = (AppDetailViewModel.UiState)o;
        uiState.getClass();
        final FormState formState = uiState.formState;
        List<InputFile> files = null;
        FieldValue fieldValue;
        // formState can be null, for instance before a form has been set up. The lookup is then
        // skipped and the file count ends up as zero.
        if (formState != null) {
            fieldValue = formState.fieldValues.get(previewFragment.getInputId());
        }
        else {
            fieldValue = null;
        }
        FieldValue.Files filesValue;
        // The stored value may be of a different FieldValue kind or may be absent. In both cases
        // the instanceof test fails and the code continues as if there were no files.
        if (fieldValue instanceof FieldValue.Files) {
            filesValue = (FieldValue.Files)fieldValue;
        }
        else {
            filesValue = null;
        }
        if (filesValue != null) {
            files = filesValue.files;
        }
        List list;
        if ((list = files) == null) {
            list = EmptyList.INSTANCE;
        }
        // Previews are looked up by the same input id but in a separate map,
        // uiState.multiImagePreviews. Their number can differ from the file count.
        final List<String> previews = uiState.multiImagePreviews.get(previewFragment.getInputId());
        List list2;
        if ((list2 = previews) == null) {
            list2 = EmptyList.INSTANCE;
        }
        // Counts every entry in the files list, whatever its InputFile subtype. This differs from
        // submitItems, which keeps only Remote entries.
        final Integer count = list.size();
        return new Pair<>(count, list2);
    }
    
    /**
     * Rebuilds the upload grid's adapter list. The argument is only null-checked; the files are
     * read from the view model's current UI state at the moment of the call. Only InputFile.Remote
     * entries become items, each tagged with its position among the remote files. An add
     * placeholder leads the list while fewer than 14 remote files are present. Example: two remote
     * files give [placeholder, text 0, text 1], while fourteen give fourteen text items and no
     * placeholder.
     */
    private final Object submitItems(final Object o) {
        final MultiImageUploadFragment uploadFragment = (MultiImageUploadFragment)this.captured;
        // Serves only as a null check on the argument, which is not used after this line.
        o.getClass();
        // The UI state is read from the flow's current value, not from the argument. The items
        // therefore reflect the state at the moment of this call, even when the argument came from
        // an earlier emission.
        final FormState formState = ((AppDetailViewModel.UiState)((AppDetailViewModel)uploadFragment.viewModel.getValue()).uiState.flow.getValue()).formState;
        FieldValue fieldValue;
        if (formState != null) {
            fieldValue = formState.fieldValues.get(uploadFragment.getInputId());
        }
        else {
            fieldValue = null;
        }
        FieldValue.Files filesValue;
        if (fieldValue instanceof FieldValue.Files) {
            filesValue = (FieldValue.Files)fieldValue;
        }
        else {
            filesValue = null;
        }
        Iterable files;
        if (filesValue != null) {
            files = filesValue.files;
        }
        else {
            files = null;
        }
        Iterable iterable;
        if ((iterable = files) == null) {
            iterable = EmptyList.INSTANCE;
        }
        final ArrayList remoteFiles = new ArrayList();
        // Keeps only remote entries and preserves their order. Other InputFile kinds are dropped
        // from the grid, although buildCountsAndTags still counts them.
        for (final Object next : iterable) {
            if (next instanceof InputFile.Remote) {
                remoteFiles.add(next);
            }
        }
        final ListAdapter adapter = uploadFragment.adapter;
        final ArrayList items = new ArrayList();
        // A placeholder slot is shown while fewer than 14 files are present
        if (remoteFiles.size() < 14) {
            items.add(new PlaceholderItem(uploadFragment.getInputId()));
        }
        int index = 0;
        for (final Object next : remoteFiles) {
            final int nextIndex = index + 1;
            // Fires only if the counter has wrapped past Integer.MAX_VALUE. In that case
            // throwIndexOverflow is called instead of adding an item with a negative index.
            if (index < 0) {
                IndexUtils.throwIndexOverflow();
                throw null;
            }
            final InputFile.Remote remoteFile = (InputFile.Remote)next;
            // The index counts remote files only, not adapter positions. It starts at 0 even when
            // the placeholder takes adapter position 0.
            items.add(new TextItem(uploadFragment.getInputId(), index, remoteFile.value));
            index = nextIndex;
        }
        // submitList replaces the adapter's whole list. ListAdapter compares the new list with the
        // old one and dispatches the changes itself.
        adapter.submitList(items);
        return Unit.INSTANCE;
    }
    
    /**
     * Hands the current draw canvas and the draw context size to the listener captured by the
     * drawing lambda. When no listener is set, nothing is drawn and the call only returns Unit.
     */
    private final Object notifyListener(final Object o) {
        final DrawLambda drawLambda = (DrawLambda)this.captured;
        final DrawingScope drawScope = (DrawingScope)o;
        final DrawCanvas canvas = drawScope.getDrawContext().getCanvas();
        final Function2 listener = drawLambda.listener;
        if (listener != null) {
            // The size is read from the draw context at call time. The listener therefore receives
            // the dimensions of the current draw pass.
            listener.invoke(canvas, drawScope.getDrawContext().size);
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Loads the preview image for a URL string into the fragment's image view. A null URL leaves
     * the view unchanged. An empty URL still issues a request, but with a null address. Any other
     * URL is normalized first. Example: "" reaches loadImage as null, while a non-empty value
     * reaches it as normalizeImageUrl(value).
     */
    private final Object bindImageUrl(final Object o) {
        final IconDownloadOptionsFragment iconDownloadOptionsFragment = (IconDownloadOptionsFragment)this.captured;
        final String imageUrl = (String)o;
        if (imageUrl != null) {
            final PreviewViews binding = iconDownloadOptionsFragment.binding;
            // Throws NullPointerException when the view binding has been cleared, so the image is
            // never loaded into a view that is gone.
            binding.getClass();
            final ShapeableImageView shapeableImageView = (ShapeableImageView)binding.imageView;
            final ImageRequestBuilder request = new ImageRequestBuilder(shapeableImageView);
            final Unit instance = Unit.INSTANCE;
            String nonEmptyUrl;
            // An empty string is turned into null so that normalizeImageUrl never runs on empty
            // input.
            if (imageUrl.length() > 0) {
                nonEmptyUrl = imageUrl;
            }
            else {
                nonEmptyUrl = null;
            }
            String normalizedUrl;
            if (nonEmptyUrl != null) {
                normalizedUrl = TextUtilsKt.normalizeImageUrl(nonEmptyUrl);
            }
            else {
                normalizedUrl = null;
            }
            request.loadImage(normalizedUrl);
        }
        return Unit.INSTANCE;
    }
    
    /**
     * Entry point of the function. It casts per branch, runs the branch and returns its result,
     * usually Unit.INSTANCE. A few branches return data instead: entities, a list, a Pair, a
     * String, a parsed event or a Boolean. Callers must know which branch their instance was built
     * for in order to interpret the result.
     */
    @Override
    public final Object invoke(final Object o) {
        // Wraps the whole switch so that checked exceptions, such as those from the SQL reads and
        // JSON parsing, leave through sneakyThrow without being declared on invoke.
        try {
            switch (this.switchId) {
                // Taken for every switchId that has no case of its own. The Integer position is
                // null-checked and forwarded unchanged to the adapter's owner callback.
                default: {
                    final IconVariantAdapter iconVariantAdapter = (IconVariantAdapter)this.captured;
                    final Integer position = (Integer)o;
                    position.getClass();
                    iconVariantAdapter.owner.invoke(position);
                    return Unit.INSTANCE;
                }
                case 28: {
                    return this.bindImageUrl(o);
                }
                case 27: {
                    return this.notifyListener(o);
                }
                case 26: {
                    // Completes the captured deferred with Unit whatever the throwable is, null
                    // included. A failure is therefore reported to waiters as a normal completion.
                    final DeferredResult deferredResult = (DeferredTask)this.captured;
                    final Throwable throwable = (Throwable)o;
                    final Unit instance = Unit.INSTANCE;
                    deferredResult.complete(instance);
                    return instance;
                }
                case 25: {
                    // Passes the Long argument straight to a static handler on BaseActivity and
                    // returns what it returns. Unboxing and null handling happen there.
                    return BaseActivity.onDownloadStatusChanged((BaseActivity)this.captured, (Long)o);
                }
                case 24: {
                    return this.submitItems(o);
                }
                case 23: {
                    return this.buildCountsAndTags(o);
                }
                case 22: {
                    final ViewerFragment viewerFragment = (ViewerFragment)this.captured;
                    final AppDetailViewModel.UiState uiState = (AppDetailViewModel.UiState)o;
                    uiState.getClass();
                    // Returns the preview URL this viewer's input id maps to in
                    // uiState.previewUrls, or null when the map has no entry. An entry that is not
                    // a String would fail the cast.
                    return (String)uiState.previewUrls.get(viewerFragment.getInputId());
                }
                case 21: {
                    // Builds the form field views for the input ids passed to the fragment and
                    // submits them to its adapter. Each id is looked up as a WorkflowInput. A
                    // list-style Items config whose contentType is "text" becomes a list text
                    // field. A plain input of type "text" or "voice-over-parameter" becomes one of
                    // several field views, chosen by its display type. Anything else is skipped.
                    // The List argument is only null-checked; current values come from the view
                    // model state at call time.
                    final FormFieldsFragment formFieldsFragment = (FormFieldsFragment)this.captured;
                    ((List)o).getClass();
                    // A missing "arg_input_ids" argument is replaced by an empty list. In that
                    // case an empty list is submitted, which clears the adapter.
                    final Iterable stringArrayList = formFieldsFragment.requireArguments().getStringArrayList("arg_input_ids");
                    Iterable inputIds;
                    if ((inputIds = stringArrayList) == null) {
                        inputIds = EmptyList.INSTANCE;
                    }
                    final ArrayList list = new ArrayList();
                    for (final String inputId : (Iterable<String>)inputIds) {
                        // An id with no matching field in the view model produces no view. It is
                        // dropped rather than shown as an empty field.
                        final WorkflowInput workflowInput = formFieldsFragment.getViewModel().findField(inputId);
                        Object field;
                        if (workflowInput != null) {
                            final String id = workflowInput.id;
                            final InputConfig config = workflowInput.config;
                            final String type = workflowInput.type;
                            final DescriptionMedia descriptionMedia = workflowInput.descriptionMedia;
                            String label = workflowInput.label;
                            final PresentationConfig presentation = workflowInput.presentation;
                            // The Items config is tested before the type. An Items input whose
                            // contentType is anything other than "text" yields no field, even when
                            // its type is "text".
                            if (config instanceof InputConfig.Items) {
                                final InputConfig.Items items = (InputConfig.Items)config;
                                if (EqualityUtils.areEqual(items.contentType, "text")) {
                                    final ArrayList itemList = items.items;
                                    final ArrayList textContents = new ArrayList();
                                    for (final Object next : itemList) {
                                        if (next instanceof TextContent) {
                                            textContents.add(next);
                                        }
                                    }
                                    // The list is presized to the filtered list's size.
                                    // collectionSizeOrDefault falls back to 10 only for iterables
                                    // that are not collections.
                                    final ArrayList texts = new ArrayList(CollectionUtils.collectionSizeOrDefault(textContents, 10));
                                    for (final TextContent textContent : (ArrayList<TextContent>)textContents) {
                                        texts.add(textContent.text);
                                    }
                                    final Iterable options = presentation.options;
                                    final ArrayList optionLabels = new ArrayList(CollectionUtils.collectionSizeOrDefault(options, 10));
                                    for (final PresentationOption option : (Iterable<PresentationOption>)options) {
                                        optionLabels.add(option.label);
                                    }
                                    if (label == null) {
                                        label = "";
                                    }
                                    String placeholder;
                                    if ((placeholder = presentation.placeholder) == null) {
                                        placeholder = "";
                                    }
                                    // The current value is taken from the view model's state flow
                                    // when the list is built. Rebuilding the list therefore shows
                                    // the latest stored text.
                                    final FormState formState = ((AppDetailViewModel.UiState)formFieldsFragment.getViewModel().uiState.flow.getValue()).formState;
                                    FieldValue fieldValue;
                                    if (formState != null) {
                                        fieldValue = formState.getFieldValue(id);
                                    }
                                    else {
                                        fieldValue = null;
                                    }
                                    FieldValue.Text textValue;
                                    if (fieldValue instanceof FieldValue.Text) {
                                        textValue = (FieldValue.Text)fieldValue;
                                    }
                                    else {
                                        textValue = null;
                                    }
                                    String currentText;
                                    if (textValue != null) {
                                        currentText = textValue.text;
                                    }
                                    else {
                                        currentText = null;
                                    }
                                    // A field with no stored value, or with a value of another
                                    // FieldValue kind, starts as "". The view never receives a
                                    // null value.
                                    final String value = currentText == null ? "" : currentText;
                                    // Text items win over presentation options. Example: items
                                    // holding TextContent "a" and "b" give choices ["a", "b"],
                                    // while items with no TextContent fall back to the option
                                    // labels from presentation.options.
                                    final ArrayList choices = texts.isEmpty() ? optionLabels : texts;
                                    final String description = workflowInput.description;
                                    final String url = descriptionMedia != null ? descriptionMedia.getUrl() : null;
                                    field = new FormListTextFieldView(id, label, placeholder, value, choices, description, url);
                                }
                                else {
                                    field = null;
                                }
                            }
                            else if (type.equals("text") || type.equals("voice-over-parameter")) {
                                if (label == null) {
                                    label = "";
                                }
                                String placeholder;
                                if ((placeholder = presentation.placeholder) == null) {
                                    placeholder = "";
                                }
                                final FormState formState = ((AppDetailViewModel.UiState)formFieldsFragment.getViewModel().uiState.flow.getValue()).formState;
                                FieldValue fieldValue;
                                if (formState != null) {
                                    fieldValue = formState.getFieldValue(id);
                                }
                                else {
                                    fieldValue = null;
                                }
                                FieldValue.Text textValue;
                                if (fieldValue instanceof FieldValue.Text) {
                                    textValue = (FieldValue.Text)fieldValue;
                                }
                                else {
                                    textValue = null;
                                }
                                String value;
                                if (textValue != null) {
                                    value = textValue.text;
                                }
                                else {
                                    value = null;
                                }
                                if (value == null) {
                                    value = "";
                                }
                                final String description = workflowInput.description;
                                String url;
                                if (descriptionMedia != null) {
                                    url = descriptionMedia.getUrl();
                                }
                                else {
                                    url = null;
                                }
                                // The display type decides which view is created. A null display
                                // type ends up as "" and so becomes a plain text field.
                                final String displayType = presentation.displayType;
                                String lowerCase;
                                if (displayType != null) {
                                    // Locale.ROOT keeps the lowercasing independent of the device
                                    // locale. For example, "NUMBER" always becomes "number", even
                                    // under locales with special casing rules for the letter I.
                                    lowerCase = displayType.toLowerCase(Locale.ROOT);
                                    lowerCase.getClass();
                                }
                                else {
                                    lowerCase = null;
                                }
                                String kind = "";
                                if (lowerCase != null) {
                                    kind = lowerCase;
                                }
                                // The match is exact after lowercasing. Values such as "numeric"
                                // or " number" fall to the default plain text field.
                                switch (kind) {
                                    case "number":
                                        // Only the number field receives presentation.min,
                                        // presentation.max and presentation.step. Passing the
                                        // range on is left to that view.
                                        field = new FormNumberFieldItem(id, label, placeholder, value, presentation.min, presentation.max, presentation.step, description, url);
                                        break;
                                    case "textarea":
                                        field = new FormTextareaFieldView(id, label, placeholder, value, description, url);
                                        break;
                                    case "dropdown":
                                        // The dropdown does not receive the stored text. It gets
                                        // the option that the view model's selectOption resolves
                                        // for this id from presentation.options, plus the full
                                        // option list.
                                        field = new FormDropdownFieldView(id, label, placeholder, formFieldsFragment.getViewModel().selectOption(id, presentation.options), description, url, presentation.options);
                                        break;
                                    case "radio":
                                        // The radio field takes no placeholder. It receives the
                                        // stored value and the presentation options.
                                        field = new FormRadioField(id, label, value, description, presentation.options, url);
                                        break;
                                    default:
                                        field = new FormTextFieldItem(id, label, placeholder, value, description, url);
                                        break;
                                }
                            }
                            else {
                                field = null;
                            }
                        }
                        else {
                            field = null;
                        }
                        // Skipped inputs leave no gap. The submitted list keeps the order of the
                        // argument ids, minus those that produced no field.
                        if (field != null) {
                            list.add(field);
                        }
                    }
                    formFieldsFragment.delegateAdapter.submitList(list);
                    return Unit.INSTANCE;
                }
                case 20: {
                    // Records the selected folder's key as the new parent key before invoking
                    // onResult. The callback therefore already sees the updated parentKey.
                    final FolderLockPresenter folderLockPresenter = (FolderLockPresenter)this.captured;
                    final FolderItem folderItem = (FolderItem)o;
                    folderItem.getClass();
                    folderLockPresenter.parentKey = folderItem.key;
                    folderLockPresenter.onResult.invoke(folderItem);
                    return Unit.INSTANCE;
                }
                case 19: {
                    // Tries to move focus into the view hosting the projects content when that
                    // view does not yet hold it. The focus owner's focus rectangle is given in
                    // host coordinates, so it is shifted into the focused view's coordinates
                    // before it goes to requestFocus. If the request fails, the ProjectsState is
                    // cancelled.
                    final ProjectsController projectsController = (ProjectsController)this.captured;
                    final ProjectsState projectsState = (ProjectsState)o;
                    final View focusedView = ProjectsCallbacks.findFocusedView(projectsController);
                    // Nothing is done when the view already has focus or contains the focused
                    // child.
                    if (focusedView.isFocused() || focusedView.hasFocus()) {
                        return Unit.INSTANCE;
                    }
                    final FocusOwnerHandle focusOwner = NodeOwners.requireOwner(projectsController).getFocusOwner();
                    final View hostView = FocusHelpers.requireHostView(projectsController);
                    // Converts the state's direction into a View focus direction. The result is
                    // boxed, so it may be null when no direction applies.
                    final Integer direction = FocusUtils.toViewDirection(projectsState.getDirection());
                    final int[] hostLocation = new int[2];
                    hostView.getLocationOnScreen(hostLocation);
                    final int[] viewLocation = new int[2];
                    focusedView.getLocationOnScreen(viewLocation);
                    final BoundsRect focusRect = focusOwner.getFocusRect();
                    Rect rect;
                    if (focusRect != null) {
                        // Each edge is moved by the host's screen offset minus the view's screen
                        // offset, with the float edges truncated to int. Example: left 10.7, host
                        // at x=100 and view at x=40 gives (int)10.7 + 100 - 40 = 70.
                        rect = new Rect((int)focusRect.left + hostLocation[0] - viewLocation[0], (int)focusRect.top + hostLocation[1] - viewLocation[1], (int)focusRect.right + hostLocation[0] - viewLocation[0], (int)focusRect.bottom + hostLocation[1] - viewLocation[1]);
                    }
                    else {
                        // With no focus rectangle, requestFocus gets a null rect and focus is
                        // searched without a previously focused area.
                        rect = null;
                    }
                    if (FocusUtils.requestFocus(focusedView, direction, rect)) {
                        return Unit.INSTANCE;
                    }
                    // Reached only when focus could not be moved into the view.
                    projectsState.cancel();
                    return Unit.INSTANCE;
                }
                case 18: {
                    // The captured serializer and the corruption exception are handed on together.
                    // Whatever the call returns is returned as is.
                    return FirebaseSessionsComponent.MainModule.Companion.d((SessionDataSerializer)this.captured, (CorruptionException)o);
                }
                case 17: {
                    return this.loadSearchFilters(o);
                }
                case 16: {
                    // Does nothing for false. For true it shows a success snackbar, starts a
                    // coroutine in the view model scope that carries the download-from-tool
                    // analytics event, and resets the view model's UI state.
                    final ExpandFragment expandFragment = (ExpandFragment)this.captured;
                    if (!((Boolean)o).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    final PlansBinding binding = expandFragment.binding;
                    // The getClass calls throw NullPointerException when the binding, the root or
                    // the string is missing, before anything is shown.
                    binding.getClass();
                    final ConstraintLayout root = (ConstraintLayout)binding.root;
                    root.getClass();
                    final String string = expandFragment.getString(com.daltarel.freepik.R.string.downloaded_success);
                    string.getClass();
                    ViewExtensionsKt.showSnackbar(root, string, null, null, null, 30);
                    final ToolDownloadViewModel viewModel = expandFragment.getViewModel();
                    CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new DownloadFromToolCoroutine(viewModel, AnalyticsEvent.DOWNLOAD_FROM_TOOL, null), 3);
                    final FlowState mutableState = viewModel.mutableState;
                    Object value;
                    // Compare-and-set retry loop. If another writer replaces the state between
                    // getValue and compareAndSet, the swap fails and the copy is rebuilt from the
                    // newer value. The other writer's changes are therefore kept.
                    do {
                        value = mutableState.getValue();
                    } while (!mutableState.compareAndSet(value, ToolDownloadViewModel.UiState.copy((ToolDownloadViewModel.UiState)value, false, null, null, 30)));
                    return Unit.INSTANCE;
                }
                case 15: {
                    // Parses one PostHogEvent from the stream as UTF-8 JSON, through an
                    // 8192-character buffered reader. The reader wraps the stream without closing
                    // it. The parsed event, or whatever Gson yields, is returned as the branch
                    // result.
                    final PostHogEventStore eventStore = (PostHogEventStore)this.captured;
                    final InputStream inputStream = (InputStream)o;
                    inputStream.getClass();
                    final EventSerializer serializer = eventStore.getSerializer();
                    final Charset charset = TextCharsets.UTF_8;
                    final InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
                    final BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
                    return (PostHogEvent)serializer.gson.fromJson(bufferedReader, new EventTypeToken().type);
                }
                case 14: {
                    // Handles a tab selection in the elements filter sheet. It stores the chosen
                    // tab in the filter state and resubmits the tab list. It then clears
                    // everything pending on the main handler and posts a fresh DelayedTask after
                    // 250 ms. Several quick selections therefore run the delayed task only once,
                    // 250 ms after the last one.
                    final ElementsFilterBottomSheet elementsFilterBottomSheet = (ElementsFilterBottomSheet)this.captured;
                    final TabSelection tabSelection = (TabSelection)o;
                    tabSelection.getClass();
                    final ElementTab tab = (ElementTab)tabSelection.item;
                    final SearchFilterState searchFilterState = (SearchFilterState)elementsFilterBottomSheet.viewModel.getValue();
                    tab.getClass();
                    final FlowState filter = searchFilterState.filter;
                    filter.getClass();
                    filter.updateState(null, tab);
                    elementsFilterBottomSheet.submitTabs(tab);
                    final Handler mainHandler = elementsFilterBottomSheet.mainHandler;
                    // A null token removes every callback and message queued on this handler, not
                    // only earlier DelayedTasks.
                    mainHandler.removeCallbacksAndMessages(null);
                    mainHandler.postDelayed(new DelayedTask(elementsFilterBottomSheet, (byte)4), 250L);
                    return Unit.INSTANCE;
                }
                case 13: {
                    // Same sequence as the elements sheet branch, for effect filters. It updates
                    // the filter, resubmits the effects, cancels anything pending on the
                    // fragment's handler and reposts a DelayedTask with selector 3 after 250 ms.
                    final EffectsFilterFragment effectsFilterFragment = (EffectsFilterFragment)this.captured;
                    final EffectsFilterOption effectsFilterOption = (EffectsFilterOption)o;
                    effectsFilterOption.getClass();
                    final EffectFilterType tab = effectsFilterOption.tab;
                    final FlowState filter = ((FilterViewModel)effectsFilterFragment.viewModel.getValue()).filter;
                    filter.getClass();
                    filter.updateState(null, tab);
                    effectsFilterFragment.submitEffects(tab);
                    final Handler handler = effectsFilterFragment.handler;
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new DelayedTask(effectsFilterFragment, (byte)3), 250L);
                    return Unit.INSTANCE;
                }
                case 12: {
                    // A null message is ignored. A non-null message is shown in a snackbar, and
                    // the UI state is then replaced by a copy through a compare-and-set retry
                    // loop, so concurrent updates to the state are not lost.
                    final EditTagSheetFragment editTagSheetFragment = (EditTagSheetFragment)this.captured;
                    final String message = (String)o;
                    if (message != null) {
                        final TagSheetBinding binding = editTagSheetFragment.binding;
                        binding.getClass();
                        final ConstraintLayout rootLayout = binding.rootLayout;
                        rootLayout.getClass();
                        ViewExtensionsKt.showSnackbar(rootLayout, message, null, null, null, 30);
                        final FlowState mutableUiState = editTagSheetFragment.getViewModel().mutableUiState;
                        Object value;
                        do {
                            value = mutableUiState.getValue();
                        } while (!mutableUiState.compareAndSet(value, TagEditorViewModel.UiState.copy((TagEditorViewModel.UiState)value, null, null, false, null, null, null, 55)));
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    // Forwards the Integer to updateState first, then resets the preview. It hides
                    // the group and restores full colour on the image. It also hides the badge
                    // with INVISIBLE, which, unlike GONE, keeps the badge's layout space.
                    final DownloadingPreviewFragment downloadingPreviewFragment = (DownloadingPreviewFragment)this.captured;
                    downloadingPreviewFragment.updateState((Integer)o);
                    final PlansBinding binding = downloadingPreviewFragment.binding;
                    binding.getClass();
                    ((Group)binding.group).setVisibility(View.GONE);
                    final ImageView image = (ShapeableImageView)binding.image;
                    final ColorMatrix colorMatrix = new ColorMatrix();
                    // A saturation of 1.0 gives the identity colour matrix. The filter applied
                    // here shows the image in its normal colours.
                    colorMatrix.setSaturation(1.0f);
                    image.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    ((ShapeableImageView)binding.badge).setVisibility(View.INVISIBLE);
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Only sets the hasError flag. The IOException itself is not inspected or
                    // stored.
                    final ErrorState errorState = (ErrorState)this.captured;
                    final IOException exception = (IOException)o;
                    errorState.hasError = true;
                    return Unit.INSTANCE;
                }
                case 9: {
                    // Fills the draw area with the colour currently held by the observable value.
                    // Nothing is drawn while that colour equals ColorValue.Unspecified.
                    final ObservableValue colorState = (ObservableValue)this.captured;
                    final DrawingScope drawScope = (DrawingScope)o;
                    final long packedValue = ((ColorValue)colorState.getValue()).packedValue;
                    // The colour is a packed 64-bit value, so it is compared as an unsigned long
                    // rather than as an object.
                    if (!UnsignedLong.areEqual(packedValue, ColorValue.Unspecified)) {
                        DrawingScope.drawRect(drawScope, packedValue, 0L, 0L, 0.0f, null, 126);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    // The controller and the exception are passed together to a static method on
                    // the controller, and its result is returned.
                    return CredentialProviderGetSignInIntentController.$r8$lambda$jsxFV4hfKXuy2KU6J4DRhMGwtcM((CredentialProviderGetSignInIntentController)this.captured, (GetCredentialException)o);
                }
                case 7: {
                    // The list is null-checked and then handed unchanged to the grid adapter,
                    // replacing its previous contents.
                    final MediaGridFragment mediaGridFragment = (MediaGridFragment)this.captured;
                    final List mediaItems = (List)o;
                    mediaItems.getClass();
                    mediaGridFragment.adapter.submitList(mediaItems);
                    return Unit.INSTANCE;
                }
                case 6: {
                    // Forwards the clicked creation's id to the detail handler. Clicks are dropped
                    // silently while no handler is set.
                    final CreationClickHandler clickHandler = (CreationClickHandler)this.captured;
                    final CreationView creationView = (CreationView)o;
                    creationView.getClass();
                    final CreationDetailHandler detailHandler = clickHandler.detailHandler;
                    if (detailHandler != null) {
                        detailHandler.invoke(creationView.creationId);
                    }
                    return Unit.INSTANCE;
                }
                case 5: {
                    // Reads every row of the creations table into a list of CreationEntity, in the
                    // order SQLite returns them, since the query has no ORDER BY. Nullable columns
                    // are tested with isNull. JSON columns are decoded with Gson only when they
                    // are non-blank. tags is required, so a row whose tags decode to null aborts
                    // the whole read. In every case the statement is closed in finally.
                    final CreationDao creationDao = (CreationDao)this.captured;
                    final SqliteConnection sqliteConnection = (SqliteConnection)o;
                    sqliteConnection.getClass();
                    final Statement prepare = sqliteConnection.prepare("SELECT * FROM creations");
                    try {
                        final int idIndex = StatementUtil.getColumnIndexOrThrow(prepare, "id");
                        final int identifierIndex = StatementUtil.getColumnIndexOrThrow(prepare, "identifier");
                        final int promptIndex = StatementUtil.getColumnIndexOrThrow(prepare, "prompt");
                        final int previewIndex = StatementUtil.getColumnIndexOrThrow(prepare, "preview");
                        final int urlIndex = StatementUtil.getColumnIndexOrThrow(prepare, "url");
                        final int contentUrlIndex = StatementUtil.getColumnIndexOrThrow(prepare, "contentUrl");
                        final int toolIndex = StatementUtil.getColumnIndexOrThrow(prepare, "tool");
                        final int toolKeyIndex = StatementUtil.getColumnIndexOrThrow(prepare, "toolKey");
                        final int folderReferenceIndex = StatementUtil.getColumnIndexOrThrow(prepare, "folderReference");
                        final int cratedAtIndex = StatementUtil.getColumnIndexOrThrow(prepare, "cratedAt");
                        final int widthIndex = StatementUtil.getColumnIndexOrThrow(prepare, "width");
                        final int heightIndex = StatementUtil.getColumnIndexOrThrow(prepare, "height");
                        final int aspectRatioIndex = StatementUtil.getColumnIndexOrThrow(prepare, "aspectRatio");
                        final int modeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "mode");
                        final int apiIndex = StatementUtil.getColumnIndexOrThrow(prepare, "api");
                        final int modelIndex = StatementUtil.getColumnIndexOrThrow(prepare, "model");
                        final int slugIndex = StatementUtil.getColumnIndexOrThrow(prepare, "slug");
                        final int modifiersIndex = StatementUtil.getColumnIndexOrThrow(prepare, "modifiers");
                        final int galleryTypeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "galleryType");
                        final int nsfwIndex = StatementUtil.getColumnIndexOrThrow(prepare, "nsfw");
                        final int videoTimeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "videoTime");
                        final int statusIndex = StatementUtil.getColumnIndexOrThrow(prepare, "status");
                        final int creationDateIndex = StatementUtil.getColumnIndexOrThrow(prepare, "creationDate");
                        final int generationTimeIndex = StatementUtil.getColumnIndexOrThrow(prepare, "generationTime");
                        final int pageIndex = StatementUtil.getColumnIndexOrThrow(prepare, "page");
                        final int nameIndex = StatementUtil.getColumnIndexOrThrow(prepare, "name");
                        final int videoUrlIndex = StatementUtil.getColumnIndexOrThrow(prepare, "videoUrl");
                        final int projectUrlIndex = StatementUtil.getColumnIndexOrThrow(prepare, "projectUrl");
                        final int durationIndex = StatementUtil.getColumnIndexOrThrow(prepare, "duration");
                        final int mediaIndex = StatementUtil.getColumnIndexOrThrow(prepare, "media");
                        final int contentIndex = StatementUtil.getColumnIndexOrThrow(prepare, "content");
                        final int errorMessageIndex = StatementUtil.getColumnIndexOrThrow(prepare, "errorMessage");
                        final int isFavoriteIndex = StatementUtil.getColumnIndexOrThrow(prepare, "isFavorite");
                        final int tagsIndex = StatementUtil.getColumnIndexOrThrow(prepare, "tags");
                        final int familyIndex = StatementUtil.getColumnIndexOrThrow(prepare, "family");
                        final int boardUuidIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowBoardUuid");
                        final int nodeIdIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowNodeId");
                        final int runIdIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowRunId");
                        final int appNameIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowAppName");
                        final int appSqidIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowAppSqid");
                        final int stepIndex = StatementUtil.getColumnIndexOrThrow(prepare, "appWorkflowStep");
                        final int skinVersionIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinVersion");
                        final int skinSharpenIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinSharpen");
                        final int skinSmartGrainIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinSmartGrain");
                        final int skinSkinDetailIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinSkinDetail");
                        final int skinOptimizedForIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinOptimizedFor");
                        final int skinOutputWidthIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinOutputWidth");
                        final int skinOutputHeightIndex = StatementUtil.getColumnIndexOrThrow(prepare, "skinOutputHeight");
                        final int previousIdIndex = StatementUtil.getColumnIndexOrThrow(prepare, "previousId");
                        final int upscaleMetadataIndex = StatementUtil.getColumnIndexOrThrow(prepare, "upscaleMetadata");
                        final int relightLightsIndex = StatementUtil.getColumnIndexOrThrow(prepare, "relightLights");
                        final ArrayList creations = new ArrayList();
                        // One entity is added per row. With no rows the loop never runs and an
                        // empty list is returned.
                        while (prepare.step()) {
                            final long id = prepare.getLong(idIndex);
                            String identifier;
                            if (prepare.isNull(identifierIndex)) {
                                identifier = null;
                            }
                            else {
                                identifier = prepare.getString(identifierIndex);
                            }
                            // prompt, preview, url and several later columns are read without an
                            // isNull test, unlike the nullable columns around them.
                            final String prompt = prepare.getString(promptIndex);
                            final String preview = prepare.getString(previewIndex);
                            final String url = prepare.getString(urlIndex);
                            String contentUrl;
                            if (prepare.isNull(contentUrlIndex)) {
                                contentUrl = null;
                            }
                            else {
                                contentUrl = prepare.getString(contentUrlIndex);
                            }
                            String tool;
                            if (prepare.isNull(toolIndex)) {
                                tool = null;
                            }
                            else {
                                tool = prepare.getString(toolIndex);
                            }
                            String toolKey;
                            if (prepare.isNull(toolKeyIndex)) {
                                toolKey = null;
                            }
                            else {
                                toolKey = prepare.getString(toolKeyIndex);
                            }
                            String folderReference;
                            if (prepare.isNull(folderReferenceIndex)) {
                                folderReference = null;
                            }
                            else {
                                folderReference = prepare.getString(folderReferenceIndex);
                            }
                            final String cratedAt = prepare.getString(cratedAtIndex);
                            // width and height are stored as 64-bit integers and narrowed to int
                            // by a cast.
                            final int width = (int)prepare.getLong(widthIndex);
                            final int height = (int)prepare.getLong(heightIndex);
                            final String aspectRatio = prepare.getString(aspectRatioIndex);
                            final String mode = prepare.getString(modeIndex);
                            final String api = prepare.getString(apiIndex);
                            final String model = prepare.getString(modelIndex);
                            String slug;
                            if (prepare.isNull(slugIndex)) {
                                slug = null;
                            }
                            else {
                                slug = prepare.getString(slugIndex);
                            }
                            // The modifiers string goes through ModifiersParser rather than one of
                            // the JSON converters.
                            final List modifiers = ModifiersParser.parse(prepare.getString(modifiersIndex));
                            final String galleryType = prepare.getString(galleryTypeIndex);
                            // Any nonzero stored value counts as true. Example: 0 gives false,
                            // while 1 or 2 give true.
                            final boolean nsfw = (int)prepare.getLong(nsfwIndex) != 0;
                            final int videoTime = (int)prepare.getLong(videoTimeIndex);
                            final String status = prepare.getString(statusIndex);
                            final String creationDate = prepare.getString(creationDateIndex);
                            final int generationTime = (int)prepare.getLong(generationTimeIndex);
                            final int page = (int)prepare.getLong(pageIndex);
                            final String name = prepare.getString(nameIndex);
                            final String videoUrl = prepare.getString(videoUrlIndex);
                            final String projectUrl = prepare.getString(projectUrlIndex);
                            // Stored as a double and narrowed to float, so precision beyond
                            // float's roughly seven digits is lost.
                            final float duration = (float)prepare.getDouble(durationIndex);
                            String mediaJson;
                            if (prepare.isNull(mediaIndex)) {
                                mediaJson = null;
                            }
                            else {
                                mediaJson = prepare.getString(mediaIndex);
                            }
                            final MediaConverter mediaConverter = creationDao.mediaConverter;
                            mediaConverter.getClass();
                            List media;
                            // NULL, empty and whitespace-only text all give a null media list
                            // without calling Gson. Malformed JSON makes fromJson throw, which
                            // ends the read after the finally block closes the statement.
                            if (mediaJson != null && !StringChecks.isBlank(mediaJson)) {
                                final Type mediaType = new MediaListTypeToken().type;
                                media = (List)mediaConverter.gson.fromJson(mediaJson, mediaType);
                            }
                            else {
                                media = null;
                            }
                            String content;
                            if (prepare.isNull(contentIndex)) {
                                content = null;
                            }
                            else {
                                content = prepare.getString(contentIndex);
                            }
                            String errorMessage;
                            if (prepare.isNull(errorMessageIndex)) {
                                errorMessage = null;
                            }
                            else {
                                errorMessage = prepare.getString(errorMessageIndex);
                            }
                            Integer isFavoriteValue;
                            if (prepare.isNull(isFavoriteIndex)) {
                                isFavoriteValue = null;
                            }
                            else {
                                isFavoriteValue = (int)prepare.getLong(isFavoriteIndex);
                            }
                            // Keeps three states. NULL gives null, 0 gives false and any other
                            // value gives true.
                            final Boolean isFavorite = isFavoriteValue != null ? Boolean.valueOf(isFavoriteValue.intValue() != 0) : null;
                            String tagsJson;
                            if (prepare.isNull(tagsIndex)) {
                                tagsJson = null;
                            }
                            else {
                                tagsJson = prepare.getString(tagsIndex);
                            }
                            final JsonConverter tagsConverter = creationDao.tagsConverter;
                            tagsConverter.getClass();
                            List tags;
                            if (tagsJson != null && !StringChecks.isBlank(tagsJson)) {
                                final Type tagsType = new StringListTypeToken().type;
                                tags = (List)tagsConverter.gson.fromJson(tagsJson, tagsType);
                            }
                            else {
                                tags = null;
                            }
                            // Unlike media, an empty or missing tags value is not allowed. NULL,
                            // blank text or JSON that decodes to null throws IllegalStateException
                            // for the whole query.
                            if (tags == null) {
                                throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.");
                            }
                            String family = null;
                            if (!prepare.isNull(familyIndex)) {
                                family = prepare.getString(familyIndex);
                            }
                            String boardUuid = null;
                            if (!prepare.isNull(boardUuidIndex)) {
                                boardUuid = prepare.getString(boardUuidIndex);
                            }
                            String nodeId = null;
                            if (!prepare.isNull(nodeIdIndex)) {
                                nodeId = prepare.getString(nodeIdIndex);
                            }
                            // runId and previousId keep the full 64-bit value as a Long and are
                            // not narrowed like the int columns.
                            Long runId;
                            if (prepare.isNull(runIdIndex)) {
                                runId = null;
                            }
                            else {
                                runId = prepare.getLong(runIdIndex);
                            }
                            String appName = null;
                            if (!prepare.isNull(appNameIndex)) {
                                appName = prepare.getString(appNameIndex);
                            }
                            String appSqid = null;
                            if (!prepare.isNull(appSqidIndex)) {
                                appSqid = prepare.getString(appSqidIndex);
                            }
                            String workflowStep = null;
                            if (!prepare.isNull(stepIndex)) {
                                workflowStep = prepare.getString(stepIndex);
                            }
                            String skinVersion = null;
                            if (!prepare.isNull(skinVersionIndex)) {
                                skinVersion = prepare.getString(skinVersionIndex);
                            }
                            // The skin tuning values stay boxed Doubles, so a NULL column stays
                            // null instead of becoming 0.0.
                            Double skinSharpen;
                            if (!prepare.isNull(skinSharpenIndex)) {
                                skinSharpen = prepare.getDouble(skinSharpenIndex);
                            }
                            else {
                                skinSharpen = null;
                            }
                            Double skinSmartGrain;
                            if (!prepare.isNull(skinSmartGrainIndex)) {
                                skinSmartGrain = prepare.getDouble(skinSmartGrainIndex);
                            }
                            else {
                                skinSmartGrain = null;
                            }
                            Double skinSkinDetail;
                            if (!prepare.isNull(skinSkinDetailIndex)) {
                                skinSkinDetail = prepare.getDouble(skinSkinDetailIndex);
                            }
                            else {
                                skinSkinDetail = null;
                            }
                            String skinOptimizedFor = null;
                            if (!prepare.isNull(skinOptimizedForIndex)) {
                                skinOptimizedFor = prepare.getString(skinOptimizedForIndex);
                            }
                            Integer skinOutputWidth;
                            if (prepare.isNull(skinOutputWidthIndex)) {
                                skinOutputWidth = null;
                            }
                            else {
                                skinOutputWidth = (int)prepare.getLong(skinOutputWidthIndex);
                            }
                            Integer skinOutputHeight;
                            if (prepare.isNull(skinOutputHeightIndex)) {
                                skinOutputHeight = null;
                            }
                            else {
                                skinOutputHeight = (int)prepare.getLong(skinOutputHeightIndex);
                            }
                            Long previousId;
                            if (prepare.isNull(previousIdIndex)) {
                                previousId = null;
                            }
                            else {
                                previousId = prepare.getLong(previousIdIndex);
                            }
                            String upscaleMetadataJson;
                            if (prepare.isNull(upscaleMetadataIndex)) {
                                upscaleMetadataJson = null;
                            }
                            else {
                                upscaleMetadataJson = prepare.getString(upscaleMetadataIndex);
                            }
                            final JsonConverter upscaleConverter = creationDao.upscaleConverter;
                            upscaleConverter.getClass();
                            UpscaleMetadata upscaleMetadata;
                            if (upscaleMetadataJson != null && !StringChecks.isBlank(upscaleMetadataJson)) {
                                // Unlike media and tags, the upscale metadata decodes to a single
                                // UpscaleMetadata object, using a type token for that class.
                                upscaleMetadata = upscaleConverter.gson.fromJson(upscaleMetadataJson, new ClassTypeToken<>(UpscaleMetadata.class));
                            }
                            else {
                                upscaleMetadata = null;
                            }
                            String relightLightsJson;
                            if (prepare.isNull(relightLightsIndex)) {
                                relightLightsJson = null;
                            }
                            else {
                                relightLightsJson = prepare.getString(relightLightsIndex);
                            }
                            final JsonConverter relightConverter = creationDao.relightConverter;
                            relightConverter.getClass();
                            List relightLights;
                            if (relightLightsJson != null && !StringChecks.isBlank(relightLightsJson)) {
                                final Type relightType = new RelightLightsTypeToken().type;
                                relightLights = (List)relightConverter.gson.fromJson(relightLightsJson, relightType);
                            }
                            else {
                                relightLights = null;
                            }
                            // The arguments follow the column order of the index lookups, from id
                            // through relightLights. Adding a column means changing the lookups,
                            // the reads and this call together.
                            creations.add(new CreationEntity(id, identifier, prompt, preview, url, contentUrl, tool, toolKey, folderReference, cratedAt, width, height, aspectRatio, mode, api, model, slug, modifiers, galleryType, nsfw, videoTime, status, creationDate, generationTime, page, name, videoUrl, projectUrl, duration, media, content, errorMessage, isFavorite, tags, family, boardUuid, nodeId, runId, appName, appSqid, workflowStep, skinVersion, skinSharpen, skinSmartGrain, skinSkinDetail, skinOptimizedFor, skinOutputWidth, skinOutputHeight, previousId, upscaleMetadata, relightLights));
                        }
                        return creations;
                    }
                    finally {
                        prepare.close();
                    }
                }
                case 4: {
                    // Applies a date range only when both ends of the selected pair are set. A
                    // pair with either end null leaves the fragment's range unchanged.
                    final CreationsColumnSelectorFragment creationsColumnSelectorFragment = (CreationsColumnSelectorFragment)this.captured;
                    final ViewPair viewPair = (ViewPair)o;
                    final DateTimeFormatter format = CreationsColumnSelectorFragment.DATE_FORMATTER;
                    final Long start = (Long)viewPair.first;
                    if (start != null) {
                        final long longValue = (long)start;
                        final Long end = (Long)viewPair.second;
                        if (end != null) {
                            // Both Longs are unboxed here; the null checks above guarantee neither
                            // is null.
                            creationsColumnSelectorFragment.setDateRange(new DateRange.Range(longValue, (long)end));
                            return Unit.INSTANCE;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    // The controller and the exception are passed together to a static method on
                    // the controller, and its result is returned.
                    return CreateDigitalCredentialController.$r8$lambda$NdEOl_joMLAMc5d7oW9mmtxBZxM((CreateDigitalCredentialController)this.captured, (CreateCredentialException)o);
                }
                case 2: {
                    // Appends the current selection's text layout to the list the caller supplies.
                    // It returns TRUE when a layout was added and FALSE when the selection has
                    // none. The caller's list is changed in place.
                    final TextSelectionController selectionController = (TextSelectionController)this.captured;
                    final List layouts = (List)o;
                    Boolean added;
                    // getLayout is called twice, once for the test and once to read the value.
                    // Both calls are expected to return the same holder.
                    if (selectionController.selection.getLayout() != null) {
                        final TextLayoutHolder layoutHolder = selectionController.selection.getLayout();
                        layoutHolder.getClass();
                        layouts.add(layoutHolder.layout);
                        added = Boolean.TRUE;
                    }
                    else {
                        added = Boolean.FALSE;
                    }
                    return added;
                }
                case 1: {
                    // Any change event triggers a full refresh of the selection. The event's
                    // contents are not used.
                    final TextSelectionManager textSelectionManager = (TextSelectionManager)this.captured;
                    final ChangeEvent changeEvent = (ChangeEvent)o;
                    textSelectionManager.refreshSelection();
                    return Unit.INSTANCE;
                }
                case 0: {
                    // Cancels the captured CancellationSignal only when a throwable is passed. A
                    // null argument leaves the signal untouched.
                    final Throwable t = (Throwable)o;
                    final CancellationSignal cancellationSignal = (CancellationSignal)this.captured;
                    if (t != null) {
                        cancellationSignal.cancel();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. Writing throw in front of its call lets each
            // branch end without a return value, and the original throwable leaves invoke
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so no
        // conversion happens at run time. The original throwable is thrown as is, with its own
        // type and stack trace.
        throw (T) thrown;
    }
}
