/*
 * Runs one of thirty behaviours behind a single one-argument callback. Each instance captures a
 * target object and a byte tag, and invoke casts both the target and its argument to the types
 * that the tag's case expects. The cases update list adapters and view bindings, replace
 * view-model state through compare-and-set retry loops, read one stored filter row into an entity,
 * build form field models from field metadata, and hook into Compose traversal and drawing. Twenty
 * cases return the shared unit value. The others return a boolean, a traversal action, an entity
 * or a delegated result, and anything thrown is rethrown unchanged.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.Owner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivityViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.projects.presentation.ui.customview.SelectedProjectChipView;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel;
import com.google.android.material.card.MaterialCardView;

import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.compose.ui.layout.MeasureResult;

/**
 * Runs one of several single-argument callbacks, selected by {@link #variant}, against the captured {@link #target}.
 */
public final class LoadingStateObserver implements OneArgFunction {
    /**
     * Selects the case in invoke. Values 0 to 28 have their own cases, and every other value,
     * negatives included, falls to the drawing case in default.
     */
    public final byte variant;
    /**
     * The object the chosen case acts on; each case casts it to its own type, so a tag paired with
     * a target of another type fails with ClassCastException when invoke runs.
     */
    public final Object target;

    /**
     * The argument order is target first, then tag, which is the reverse of the field order above.
     */
    public LoadingStateObserver(Object target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    /**
     * Used by case 28: chooses premium upsell text for the fragment's binding from an integer
     * code. Codes 1, 2 and 3 replace only the title; code 4 replaces both title and message. A
     * null code or any other number leaves the views unchanged, and the unit value is returned in
     * every case.
     */
    private final Object showPremiumMessage(Object o) {
        PremiumFragment fragment = (PremiumFragment) this.target;
        // The cast accepts null, and the null check below then skips all view updates.
        Number number = (Integer) o;
        if (number != null) {
            int intValue = number.intValue();
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue != 3) {
                        if (intValue == 4) {
                            PremiumBinding binding = fragment.binding;
                            // Calling getClass() on the binding does nothing with its result; it
                            // only throws NullPointerException when the binding is null, before
                            // any text is set.
                            binding.getClass();
                            binding.titleText.setText(fragment.getString(com.daltarel.freepik.R.string.upgrade_plan_go_premium_title));
                            // Only code 4 touches the message view; codes 1 to 3 keep whatever
                            // message text was there before.
                            binding.messageText.setText(fragment.getString(com.daltarel.freepik.R.string.upgrade_plan_go_premium_message));
                        }
                    } else {
                        PremiumBinding binding = fragment.binding;
                        binding.getClass();
                        binding.titleText.setText(fragment.getString(com.daltarel.freepik.R.string.ai_tool_go_preimum_message));
                    }
                } else {
                    PremiumBinding binding = fragment.binding;
                    binding.getClass();
                    binding.titleText.setText(fragment.getString(com.daltarel.freepik.R.string.go_premium_and_stop_attributing));
                }
            } else {
                PremiumBinding binding = fragment.binding;
                binding.getClass();
                binding.titleText.setText(fragment.getString(com.daltarel.freepik.R.string.go_premium_and_download_this));
            }
        }
        // Returned for every code, so callers cannot tell whether any text changed.
        return UnitValue.INSTANCE;
    }

    /**
     * Casts the argument for the case chosen by variant and runs it; the whole switch is wrapped
     * so any throwable leaves through sneakyThrow unchanged.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            byte variant = this.variant;
            // Shared index counter; only case 0 uses it, as the position found by its linear
            // search.
            int i = 0;
            Object target = this.target;
            switch (variant) {
                case 0:
                    {
                        // Removes the first item whose id equals the given result's id and tells
                        // the adapter which position went away. For ids [5, 7, 9] and a result
                        // with id 7 the loop stops at i = 1, the list becomes [5, 9] and
                        // notifyItemRemoved(1) is called.
                        CreationsPagerAdapter adapter = (CreationsPagerAdapter) target;
                        Result2 result = (Result2) o;
                        result.getClass();
                        ArrayList items = adapter.items;
                        Iterator iterator = items.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                // Reaching the end without a match marks the search as failed, so
                                // nothing is removed and no notification is sent.
                                i = -1;
                                break;
                            }
                            // Ids are compared with ==, and only the first match is removed even
                            // if later items share the id.
                            if (((Result2) iterator.next()).id == result.id) {
                                break;
                            }
                            i++;
                        }
                        if (i != -1) {
                            items.remove(i);
                            // Notifying after the removal keeps the adapter's positions in step
                            // with the backing list.
                            adapter.notifyItemRemoved(i);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 1:
                    {
                        Owner owner = (Owner) target;
                        ToolbarQueryScope scope = (ToolbarQueryScope) o;
                        // The query scope argument is not used; the owner's text toolbar is
                        // returned as it is.
                        return owner.getTextToolbar();
                    }
                case 2:
                    {
                        ComposeHostLegacyHost host = (ComposeHostLegacyHost) target;
                        ComposeScope composeScope = (ComposeScope) o;
                        // Ignores the compose scope and returns a new host action built on the
                        // captured host with its own tag 3.
                        return new HostAction(host, (byte) 3);
                    }
                case 3:
                    {
                        ItemsHolder holder = (ItemsHolder) target;
                        List list = (List) o;
                        boolean added;
                        // If a current selection exists, its value is appended to the caller's
                        // list and true is returned; otherwise the list is untouched and false is
                        // returned.
                        if (holder.selection.getCurrent() != null) {
                            SelectedItem item = holder.selection.getCurrent();
                            item.getClass();
                            list.add(item.value);
                            added = true;
                        } else {
                            added = false;
                        }
                        return added;
                    }
                case 4:
                    {
                        CreateProjectBottomSheet sheet = (CreateProjectBottomSheet) target;
                        ProjectSheetContract.ProjectSheetEvents event = (ProjectSheetContract.ProjectSheetEvents) o;
                        event.getClass();
                        // Forwards the project sheet event to the bottom sheet without changing
                        // it.
                        sheet.onEvent(event);
                        return UnitValue.INSTANCE;
                    }
                case 5:
                    // Cases 5, 13 and 14 each hand the credential-creation exception to a static
                    // helper on the matching controller type and return whatever it returns.
                    return CreatePublicKeyCredentialController.$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw((CreatePublicKeyCredentialController) target,
                            (CreateCredentialException) o);
                case 6:
                    {
                        CreationDetailActivityViewModel viewModel = (CreationDetailActivityViewModel) target;
                        OneArgFunction transform = (OneArgFunction) o;
                        transform.getClass();
                        // Applies the transform to the current list of creations and stores a copy
                        // of the state holding the new list.
                        MutableValueFlow uiStateFlow = viewModel.uiStateFlow;
                        Object current;
                        CreationDetailActivityViewModel.UiState state;
                        // The compare-and-set loop retries when another writer changed the state
                        // between reading and writing, so the transform may run more than once and
                        // should have no side effects.
                        do {
                            Object value;
                            current = value = uiStateFlow.getValue();
                            state = (CreationDetailActivityViewModel.UiState) value;
                        } while (!uiStateFlow.compareAndSet(current,
                                CreationDetailActivityViewModel.UiState.copy$default(state, null,
                                (List) transform.invoke(state.creations), 0, 0, false, false, null, null, null, null, 0L, false, 4093)));
                        return UnitValue.INSTANCE;
                    }
                case 7:
                    {
                        // Returns true when the name is a blocked term, checked first as an exact
                        // lower-case match in the set and then against the fallback matcher.
                        BlockedTermsFilter filter = (BlockedTermsFilter) target;
                        String name = (String) o;
                        name.getClass();
                        filter.getClass();
                        Set<String> blockedTerms = BlockedTermsFilter.BLOCKED_TERMS;
                        String lowerCase = name.toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        // The fallback matcher receives the name in its original case, not the
                        // lower-cased copy.
                        return blockedTerms.contains(lowerCase) || BlockedTermsFilter.FALLBACK_MATCHER.matches(name);
                    }
                case 8:
                    {
                        DateFilterViewModel viewModel = (DateFilterViewModel) target;
                        DateBounds range = (DateBounds) o;
                        DateTimeFormatter formatter = DateFilterViewModel.DATE_FORMATTER;
                        // A bounded range is set only when both start and end are present; if
                        // either is null the view model is not touched. The unit value is returned
                        // on every path.
                        Long start = (Long) range.start;
                        UnitValue result;
                        if (start != null) {
                            long startValue = start;
                            Long end = (Long) range.end;
                            if (end != null) {
                                long endValue = end;
                                // Start 100 and end 200 give setRange(Bounded(100, 200)); no check
                                // is made here that start is not after end.
                                viewModel.setRange(new DateRange.Bounded(startValue, endValue));
                                result = UnitValue.INSTANCE;
                            } else {
                                result = UnitValue.INSTANCE;
                            }
                        } else {
                            result = UnitValue.INSTANCE;
                        }
                        return result;
                    }
                case 9:
                    {
                        ErrorHolder holder = (ErrorHolder) target;
                        Result2 result = (Result2) o;
                        result.getClass();
                        // The error handler is optional; when it is null the result is dropped,
                        // and when it is set it receives only the result's id.
                        IdCallback errorHandler = holder.errorHandler;
                        if (errorHandler != null) {
                            errorHandler.invoke(result.id);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 10:
                    {
                        CreationsSectionActivity activity = (CreationsSectionActivity) target;
                        Folder folder = (Folder) o;
                        // A null folder leaves the chip as it is; only a non-null folder rebinds
                        // it with a folder item copied field by field.
                        if (folder != null) {
                            CreationsSectionBinding binding = activity.binding;
                            binding.getClass();
                            // The chip shows only the name and the type, so the owner is not carried over.
                            ((SelectedProjectChipView) binding.chipView).bindProject(new FolderItem(folder.getId(), folder.getName(), folder.getReference(), folder.getUserId(), folder.getParentId(), folder.getParentReference(), folder.getCreatedAt(), folder.getUpdatedAt(), folder.getDeletedAt(), folder.isPublic(), folder.getTotalFiles(), folder.getTotalFolders(), folder.getType(), folder.getShared(), folder.getSharedWithMe(), null, folder.getProjectReference()));
                        } else {
                            int defaultPage = CreationsSectionActivity.DEFAULT_PAGE;
                        }
                        return UnitValue.INSTANCE;
                    }
                case 11:
                    {
                        EventHost host = (EventHost) target;
                        Selection selection = (Selection) o;
                        selection.getClass();
                        // Wraps the selection in a view event and dispatches it through the host's
                        // event relay.
                        host.getEvents().dispatch(new ViewEventRelay.Action.ViewEvent(selection));
                        return UnitValue.INSTANCE;
                    }
                case 12:
                    {
                        HomeViewHolder holder = (HomeViewHolder) target;
                        // Unboxing the argument throws NullPointerException if a null Boolean
                        // arrives.
                        boolean booleanValue = (Boolean) o;
                        HomeBinding binding = holder.binding;
                        binding.getClass();
                        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(booleanValue);
                        return UnitValue.INSTANCE;
                    }
                case 13:
                    return CredentialProviderCreatePasswordController.$r8$lambda$ZDcjyBeBdr5__IwZB_yDEoQsuUU((CredentialProviderCreatePasswordController) target,
                            (CreateCredentialException) o);
                case 14:
                    return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$hFe_9y1VyKDgbIJEMfGGnLnEIuE((CredentialProviderCreatePublicKeyCredentialController) target,
                            (CreateCredentialException) o);
                case 15:
                    {
                        ProgressHolder2 holder = (ProgressHolder2) target;
                        float delta = (Float) o;
                        BoundedProgress state = holder.control.getState();
                        // Adds the delta to the current value and lets setValueClamped bound it:
                        // current 0.8 with delta 0.3 passes 1.1, which the clamped setter then
                        // limits to its range.
                        state.setValueClamped(state.current.getFloatValue() + delta);
                        return UnitValue.INSTANCE;
                    }
                case 16:
                    {
                        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) target;
                        NodeRef nodeRef = (NodeRef) o;
                        TraversalAction traversalAction;
                        // Nodes that are no longer attached are skipped together with their
                        // subtree. Attached nodes have their child detached from the holder and
                        // their child and owner references cleared, and the traversal continues.
                        if (!nodeRef.getNode().isAttached()) {
                            traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            Child child = nodeRef.child;
                            if (child != null) {
                                child.detach(multiTypeHolder);
                            }
                            // Both references are cleared even when no child was present, so the
                            // node keeps no link to its former owner afterwards.
                            nodeRef.child = null;
                            nodeRef.owner = null;
                            traversalAction = TraversalAction.ContinueTraversal;
                        }
                        return traversalAction;
                    }
                case 17:
                    {
                        ProgressBinder2 binder = (ProgressBinder2) target;
                        // Only a true argument does anything. It shows a success message, launches
                        // an analytics job and then resets the download state; false returns at
                        // once.
                        if ((Boolean) o) {
                            ProgressBinding binding = binder.binding;
                            binding.getClass();
                            ConstraintLayout root = binding.root;
                            root.getClass();
                            String string = binder.getString(com.daltarel.freepik.R.string.downloaded_success);
                            string.getClass();
                            ViewMessages.showMessage(root, string, null, null, null, 30);
                            DownloadViewModel viewModel = binder.getViewModel();
                            // The analytics job runs in the view model's own coroutine scope, so
                            // its lifetime follows the view model, not this callback.
                            CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null,
                                    new DownloadAnalyticsJob(viewModel, AnalyticsEvent.DOWNLOAD_FROM_TOOL, null), 3);
                            MutableValueFlow stateFlow = viewModel.stateFlow;
                            Object value;
                            // The same compare-and-set retry as elsewhere: the state copy is
                            // rebuilt from the latest value until the swap succeeds.
                            while (!stateFlow.compareAndSet(value = stateFlow.getValue(),
                                    DownloadViewModel.UiState.copy$default((DownloadViewModel.UiState) value, false, null, null, 30))) {}
                        }
                        return UnitValue.INSTANCE;
                    }
                case 18:
                    {
                        SearchFiltersDaoImpl dao = (SearchFiltersDaoImpl) target;
                        DbConnection connection = (DbConnection) o;
                        connection.getClass();
                        // Reads the search filter row whose id matches 1 and converts each column
                        // through the DAO's converter into one entity, or returns null when no row
                        // matches.
                        DbStatement statement = connection.prepare("SELECT * FROM search_filters WHERE id like ?");
                        SearchFiltersEntity entity;
                        try {
                            // The single query parameter is bound to 1 at index 1; SQL parameter
                            // indexes start at 1, not 0.
                            statement.bindLong(1, 1L);
                            // All column indexes are looked up by name before stepping, so a
                            // missing column throws here, before any row is read.
                            int idIndex = StatementColumns.getColumnIndexOrThrow(statement, "id");
                            int sortIndex = StatementColumns.getColumnIndexOrThrow(statement, "sort");
                            int licenseIndex = StatementColumns.getColumnIndexOrThrow(statement, "license");
                            int iconLicenseIndex = StatementColumns.getColumnIndexOrThrow(statement, "iconLicense");
                            int peopleIndex = StatementColumns.getColumnIndexOrThrow(statement, "people");
                            int ageIndex = StatementColumns.getColumnIndexOrThrow(statement, "age");
                            int genderIndex = StatementColumns.getColumnIndexOrThrow(statement, "gender");
                            int ethnicityIndex = StatementColumns.getColumnIndexOrThrow(statement, "ethnicity");
                            int numberPeopleIndex = StatementColumns.getColumnIndexOrThrow(statement, "numberPeople");
                            int fpChoiceIndex = StatementColumns.getColumnIndexOrThrow(statement, "fpChoice");
                            int colorIndex = StatementColumns.getColumnIndexOrThrow(statement, "color");
                            int orientationsIndex = StatementColumns.getColumnIndexOrThrow(statement, "orientations");
                            int resolutionIndex = StatementColumns.getColumnIndexOrThrow(statement, "resolution");
                            int fpsIndex = StatementColumns.getColumnIndexOrThrow(statement, "fps");
                            int videoTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "videoType");
                            int videoLengthIndex = StatementColumns.getColumnIndexOrThrow(statement, "videoLength");
                            int aspectRatioIndex = StatementColumns.getColumnIndexOrThrow(statement, "aspectRatio");
                            int fileTypeIndex = StatementColumns.getColumnIndexOrThrow(statement, "fileType");
                            int shapeIndex = StatementColumns.getColumnIndexOrThrow(statement, "shape");
                            int styleIndex = StatementColumns.getColumnIndexOrThrow(statement, "style");
                            int colorTypesIndex = StatementColumns.getColumnIndexOrThrow(statement, "colorTypes");
                            int aiIndex = StatementColumns.getColumnIndexOrThrow(statement, "ai");
                            int aiToolIndex = StatementColumns.getColumnIndexOrThrow(statement, "aiTool");
                            int aiPromptIndex = StatementColumns.getColumnIndexOrThrow(statement, "aiPrompt");
                            int quickEditIndex = StatementColumns.getColumnIndexOrThrow(statement, "quickEdit");
                            // Only the first row is read; step returning false means no row
                            // matched, and the result is null.
                            if (statement.step()) {
                                int id = (int) statement.getLong(idIndex);
                                // Nullable columns are checked with isNull first so the converter
                                // receives null instead of a text value for SQL NULL.
                                String sortText = statement.isNull(sortIndex) ? null : statement.getText(sortIndex);
                                FiltersConverter converter = dao.converter;
                                SortOption sort = converter.toSort(sortText);
                                LicenseOption license = converter.toLicense(statement.isNull(licenseIndex) ? null : statement.getText(licenseIndex));
                                IconLicenseOption iconLicense = converter.toIconLicense(statement.isNull(iconLicenseIndex) ? null : statement.getText(iconLicenseIndex));
                                PeopleOption people = converter.toPeople(statement.isNull(peopleIndex) ? null : statement.getText(peopleIndex));
                                List<AgeOption> ages = converter.toAgeList(statement.isNull(ageIndex) ? null : statement.getText(ageIndex));
                                List<GenderOption> genders = converter.toGenderList(statement.isNull(genderIndex) ? null : statement.getText(genderIndex));
                                List<EthnicityOption> ethnicities = converter.toEthnicityList(statement.isNull(ethnicityIndex) ? null : statement.getText(ethnicityIndex));
                                NumberPeopleOption numberPeople = converter.toNumberPeople(statement.isNull(numberPeopleIndex) ? null : statement.getText(numberPeopleIndex));
                                FpChoiceOption fpChoice = converter.toFpChoice(statement.getText(fpChoiceIndex));
                                ColorOption color = converter.toColor(statement.isNull(colorIndex) ? null : statement.getText(colorIndex));
                                List<OrientationOption> orientations = converter.toOrientationList(statement.isNull(orientationsIndex) ? null : statement.getText(orientationsIndex));
                                List<ResolutionOption> resolutions = converter.toResolutionList(statement.isNull(resolutionIndex) ? null : statement.getText(resolutionIndex));
                                List<FpsOption> fpsList = converter.toFpsList(statement.isNull(fpsIndex) ? null : statement.getText(fpsIndex));
                                VideoTypeOption videoType = converter.toVideo(statement.isNull(videoTypeIndex) ? null : statement.getText(videoTypeIndex));
                                VideoLengthOption videoLength = converter.toVideoLength(statement.isNull(videoLengthIndex) ? null : statement.getText(videoLengthIndex));
                                AspectRatioOption aspectRatio = converter.toAspectRatio(statement.isNull(aspectRatioIndex) ? null : statement.getText(aspectRatioIndex));
                                List<FileTypeOption> fileTypes = converter.toFileTypeList(statement.isNull(fileTypeIndex) ? null : statement.getText(fileTypeIndex));
                                ShapeOption shape = converter.toShape(statement.isNull(shapeIndex) ? null : statement.getText(shapeIndex));
                                StyleOption style = converter.toStyle(statement.isNull(styleIndex) ? null : statement.getText(styleIndex));
                                ColorTypesOption colorTypes = converter.toTypeColors(statement.isNull(colorTypesIndex) ? null : statement.getText(colorTypesIndex));
                                AiOption ai = converter.toAi(statement.isNull(aiIndex) ? null : statement.getText(aiIndex));
                                AiToolOption aiTool = converter.toAiTool(statement.isNull(aiToolIndex) ? null : statement.getText(aiToolIndex));
                                AiPromptOption aiPrompt = converter.toAiPrompt(statement.getText(aiPromptIndex));
                                QuickEditOption quickEdit = converter.toQuickEdit(statement.getText(quickEditIndex));
                                // Constructor arguments follow the column order above, from id to
                                // quickEdit; adding a column means adding it to the lookups, the
                                // reads and this call in the same position.
                                entity = new SearchFiltersEntity(id, sort, license, iconLicense, people, ages, genders, ethnicities, numberPeople, fpChoice, color,
                                        orientations, resolutions, fpsList, videoType, videoLength, aspectRatio, fileTypes, shape, style, colorTypes, ai, aiTool, aiPrompt, quickEdit);
                            } else {
                                entity = null;
                            }
                        } finally {
                            // Closing in finally releases the statement even when a lookup or
                            // converter throws.
                            statement.close();
                        }
                        return entity;
                    }
                case 19:
                    {
                        MeasureResultHolder holder = (MeasureResultHolder) target;
                        MeasurePass.Params params = (MeasurePass.Params) o;
                        Object[] results = holder.results;
                        int count = holder.count;
                        // Releases only the first count entries of the results array; slots at
                        // count and beyond are not touched, and the params argument is not used.
                        for (int index = 0; index < count; index++) {
                            ((MeasureResult) results[index]).release();
                        }
                        return UnitValue.INSTANCE;
                    }
                case 20:
                    {
                        ListHost host = (ListHost) target;
                        ListEvent event = (ListEvent) o;
                        // The list event is ignored; every call invalidates the host's measurement
                        // the same way.
                        ListInvalidation.onMeasureInvalidated(host);
                        return UnitValue.INSTANCE;
                    }
                case 21:
                    {
                        FolderTreeController controller = (FolderTreeController) target;
                        FolderTreeItemView folderView = (FolderTreeItemView) o;
                        folderView.getClass();
                        Folder folder = folderView.folder;
                        // The selected reference is stored before onSelect runs, and the delayed
                        // card action is posted after it.
                        controller.selectedReference = folder.reference;
                        controller.onSelect.invoke(folder);
                        ViewBindingHolder anchor = controller.anchor;
                        if (anchor != null) {
                            View card = (MaterialCardView) anchor.handler;
                            if (card != null) {
                                // The posted action runs 150 ms later on the card's view; if no
                                // anchor or card is present nothing is posted.
                                card.postDelayed(new PostedAction(controller, (byte) 12), 150L);
                            }
                        }
                        return UnitValue.INSTANCE;
                    }
                case 22:
                    {
                        Resolver resolver = (Resolver) target;
                        ResolveRequest request = (ResolveRequest) o;
                        ResolveType type = request.type;
                        int start = request.start;
                        int count = request.count;
                        Object value = request.value;
                        // Builds a fresh request with a null first field and the same type, start,
                        // count and value, resolves it and returns the resolved value.
                        return resolver.resolve(new ResolveRequest(null, type, start, count, value)).getValue();
                    }
                case 23:
                    {
                        ImagePreviewHost host = (ImagePreviewHost) target;
                        String url = (String) o;
                        // A non-blank URL shows the preview and badge, hides the placeholder and
                        // starts loading the image. A null or blank URL does the reverse and loads
                        // nothing.
                        if (url != null && !StringChecks.isBlank(url)) {
                            ImagePreviewBinding binding1 = host.binding;
                            binding1.getClass();
                            ((ImageView) binding1.previewImage).setVisibility(View.VISIBLE);
                            ImagePreviewBinding binding2 = host.binding;
                            binding2.getClass();
                            ((FrameLayout) binding2.placeholderFrame).setVisibility(View.GONE);
                            ImagePreviewBinding binding3 = host.binding;
                            binding3.getClass();
                            ((ImageView) binding3.badgeIcon).setVisibility(View.VISIBLE);
                            ImagePreviewBinding binding4 = host.binding;
                            binding4.getClass();
                            ImageLoader2.with((ImageView) binding4.previewImage).load(url);
                        } else {
                            ImagePreviewBinding binding1 = host.binding;
                            binding1.getClass();
                            ((ImageView) binding1.previewImage).setVisibility(View.GONE);
                            ImagePreviewBinding binding2 = host.binding;
                            binding2.getClass();
                            ((FrameLayout) binding2.placeholderFrame).setVisibility(View.VISIBLE);
                            ImagePreviewBinding binding3 = host.binding;
                            binding3.getClass();
                            ((ImageView) binding3.badgeIcon).setVisibility(View.GONE);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 24:
                    {
                        FormFragment fragment = (FormFragment) target;
                        ((Pair2) o).getClass();
                        // Turns the input ids passed in the fragment arguments into field models
                        // and submits them to the adapter in the same order. Ids with no field,
                        // and fields of an unsupported type or config, are left out. The pair
                        // argument is only checked for null.
                        Iterable inputIds = fragment.requireArguments().getStringArrayList("arg_input_ids");
                        EmptyItems empty = EmptyItems.INSTANCE;
                        // A missing argument list is treated as empty, so the adapter then
                        // receives an empty list rather than the loop failing.
                        Iterable ids = inputIds == null ? empty : inputIds;
                        ArrayList list = new ArrayList<>();
                        for (String id : (Iterable<String>) ids) {
                            // Each id is looked up separately; an id unknown to the view model
                            // gives a null field and no model.
                            FormField field = fragment.getViewModel().getField(id);
                            Object fieldModel;
                            if (field == null) {
                                fieldModel = null;
                            } else {
                                String fieldId = field.id;
                                String label = field.label;
                                FieldConfig config = field.config;
                                FieldMeta meta = field.meta;
                                // Starts empty and is replaced only when the editor already holds
                                // a text value for the field.
                                String text = "";
                                // A missing label or placeholder becomes the empty string, so
                                // models never receive null for these two.
                                if (label == null) {
                                    label = "";
                                }
                                String placeholder = meta.placeholder;
                                List options = meta.options;
                                if (placeholder == null) {
                                    placeholder = "";
                                }
                                String helpText = field.helpText;
                                Validation rules = field.rules;
                                String message;
                                if (rules != null) {
                                    // The validation rules are turned into a message once per
                                    // field; a field without rules gets a null message.
                                    message = rules.toText();
                                } else {
                                    message = null;
                                }
                                String type = field.type;
                                // Three labeled blocks pick the outcome. Leaving build means a
                                // model was made, leaving unsupported falls through to a null
                                // model, and leaving generator runs the image and video generator
                                // branch. A plain break out of the switch runs the block for image
                                // editing, video extension and audio types.
                                build: {
                                    unsupported: {
                                        generator: {
                                            // Each case value is the String.hashCode of the type
                                            // it checks, and the equals test inside the case
                                            // guards against a different string with the same
                                            // hash.
                                            switch (type.hashCode()) {
                                                case -1822998788:
                                                    if (!type.equals("image-background-parameter")) {
                                                        break unsupported;
                                                    }
                                                    // These types break only out of the switch, so they
                                                    // reach the shared block below it.
                                                    break;
                                                case -1783083051:
                                                    if (!type.equals("image-expander-parameter")) {
                                                        break unsupported;
                                                    }
                                                    break;
                                                case -1583885368:
                                                    if (!type.equals("video-extend-parameter")) {
                                                        break unsupported;
                                                    }
                                                    break;
                                                case -1031783289:
                                                    {
                                                        if (!type.equals("camera-angle-parameter")) {
                                                            break unsupported;
                                                        }
                                                        FieldConfig.NumberConfig numberConfig;
                                                        // Camera angle fields become sliders whose bounds
                                                        // come from the field meta first, then from a number
                                                        // config, then from fixed defaults.
                                                        if (config instanceof FieldConfig.NumberConfig) {
                                                            numberConfig = (FieldConfig.NumberConfig) config;
                                                        } else {
                                                            numberConfig = null;
                                                        }
                                                        // The minimum prefers meta.min, then the config's
                                                        // min, then 0.0. With meta.min null and config min
                                                        // 10 the slider starts at 10.
                                                        Double minValue = meta.min;
                                                        double min;
                                                        if (minValue == null) {
                                                            if (numberConfig != null) {
                                                                minValue = numberConfig.min;
                                                            } else {
                                                                minValue = null;
                                                            }
                                                            if (minValue == null) {
                                                                min = 0.0;
                                                            } else {
                                                                min = minValue;
                                                            }
                                                        } else {
                                                            min = minValue;
                                                        }
                                                        // The maximum falls back the same way and defaults
                                                        // to 100.0 when neither source has one.
                                                        Double maxValue = meta.max;
                                                        double max;
                                                        if (maxValue == null) {
                                                            if (numberConfig != null) {
                                                                maxValue = numberConfig.max;
                                                            } else {
                                                                maxValue = null;
                                                            }
                                                            if (maxValue == null) {
                                                                max = 100.0;
                                                            } else {
                                                                max = maxValue;
                                                            }
                                                        } else {
                                                            max = maxValue;
                                                        }
                                                        // The step falls back the same way and defaults to
                                                        // 1.0.
                                                        Double stepValue = meta.step;
                                                        double step;
                                                        if (stepValue == null) {
                                                            if (numberConfig != null) {
                                                                stepValue = numberConfig.step;
                                                            } else {
                                                                stepValue = null;
                                                            }
                                                            if (stepValue == null) {
                                                                step = 1.0;
                                                            } else {
                                                                step = stepValue;
                                                            }
                                                        } else {
                                                            step = stepValue;
                                                        }
                                                        // The form state is read fresh from the view model's
                                                        // flow for each field, so values saved by the editor
                                                        // take priority over defaults.
                                                        FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                                        FieldValue value;
                                                        if (editor != null) {
                                                            value = editor.valueFor(fieldId);
                                                        } else {
                                                            value = null;
                                                        }
                                                        FieldValue.NumericValue numericValue;
                                                        if (value instanceof FieldValue.NumericValue) {
                                                            numericValue = (FieldValue.NumericValue) value;
                                                        } else {
                                                            numericValue = null;
                                                        }
                                                        double current;
                                                        // The slider's value prefers a saved number, then
                                                        // the config default parsed as a double, then the
                                                        // minimum. With no saved value and a default of "25"
                                                        // it starts at 25.0; with a default that does not
                                                        // parse it starts at min.
                                                        if (numericValue != null) {
                                                            current = numericValue.number;
                                                        } else {
                                                            Object defaultValue;
                                                            String defaultText;
                                                            Double parsedDefault;
                                                            if (numberConfig != null && (defaultValue = numberConfig.defaultValue) != null
                                                                    && (defaultText = defaultValue.toString()) != null) {
                                                                parsedDefault = StringNumbers.toDoubleOrNull(defaultText);
                                                            } else {
                                                                parsedDefault = null;
                                                            }
                                                            current = parsedDefault != null ? parsedDefault.doubleValue() : min;
                                                        }
                                                        // Max is not checked against min, and current is not
                                                        // checked against either bound here.
                                                        fieldModel = new SliderFieldModel(fieldId, label, current, min, max, step, meta.unit, helpText, message);
                                                        break build;
                                                    }
                                                case 51640253:
                                                    {
                                                        if (!type.equals("switcher-parameter")) {
                                                            break unsupported;
                                                        }
                                                        FieldConfig.SwitchConfig switchConfig;
                                                        if (config instanceof FieldConfig.SwitchConfig) {
                                                            switchConfig = (FieldConfig.SwitchConfig) config;
                                                        } else {
                                                            switchConfig = null;
                                                        }
                                                        // Switcher fields need a switch config; any other
                                                        // config makes the field unsupported and it is
                                                        // dropped.
                                                        if (switchConfig == null) {
                                                            break unsupported;
                                                        }
                                                        ArrayList switchOptions = switchConfig.options;
                                                        // The size helper presizes the item list from the
                                                        // options, falling back to 10 when it gives no size.
                                                        ArrayList items = new ArrayList<>(CollectionSizes.sizeOrDefault(switchOptions, 10));
                                                        for (SwitchOption option : (ArrayList<SwitchOption>) switchOptions) {
                                                            // Each switch option becomes an option item holding
                                                            // its value and label; the option order is kept.
                                                            items.add(new OptionItem(12, option.value, option.label, null));
                                                        }
                                                        FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                                        FieldValue value;
                                                        if (editor != null) {
                                                            value = editor.valueFor(fieldId);
                                                        } else {
                                                            value = null;
                                                        }
                                                        FieldValue.ListValue listValue;
                                                        if (value instanceof FieldValue.ListValue) {
                                                            listValue = (FieldValue.ListValue) value;
                                                        } else {
                                                            listValue = null;
                                                        }
                                                        List selected;
                                                        if (listValue != null) {
                                                            selected = listValue.values;
                                                        } else {
                                                            selected = null;
                                                        }
                                                        // With no saved list value, nothing is selected.
                                                        if (selected == null) {
                                                            selected = empty;
                                                        }
                                                        // Multi-select switches receive every saved value as
                                                        // a set, which drops duplicates. Single-select
                                                        // switches receive only the first saved value, or
                                                        // null when none is saved.
                                                        fieldModel = switchConfig.multiSelect
                                                                ? new MultiSwitchFieldModel(fieldId, label, items, CollectionUtils.toSet(selected), helpText, message)
                                                                : new SwitchFieldModel(fieldId, label, placeholder, (String) CollectionUtils.firstOrNull(selected),
                                                                items, helpText, message);
                                                        break build;
                                                    }
                                                case 451355069:
                                                    if (!type.equals("image-generator-parameter")) {
                                                        break unsupported;
                                                    }
                                                    // Image and video generator types skip the shared
                                                    // block and go straight to the generator branch
                                                    // after it.
                                                    break generator;
                                                case 819444957:
                                                    if (!type.equals("video-generator-parameter")) {
                                                        break unsupported;
                                                    }
                                                    break generator;
                                                case 918485991:
                                                    if (!type.equals("sfx-generator-parameter")) {
                                                        break unsupported;
                                                    }
                                                    // Sound effect and music generator types share the
                                                    // block after the switch with the image editing and
                                                    // video extension types.
                                                    break;
                                                case 923475335:
                                                    if (!type.equals("music-generator-parameter")) {
                                                        break unsupported;
                                                    }
                                                    break;
                                                case 1666490155:
                                                    {
                                                        if (!type.equals("cinematographer-parameter")) {
                                                            break unsupported;
                                                        }
                                                        FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                                        FieldValue value;
                                                        if (editor != null) {
                                                            value = editor.valueFor(fieldId);
                                                        } else {
                                                            value = null;
                                                        }
                                                        FieldValue.TextValue textValue;
                                                        if (value instanceof FieldValue.TextValue) {
                                                            textValue = (FieldValue.TextValue) value;
                                                        } else {
                                                            textValue = null;
                                                        }
                                                        String current;
                                                        if (textValue != null) {
                                                            current = textValue.text;
                                                        } else {
                                                            current = null;
                                                        }
                                                        if (current != null) {
                                                            text = current;
                                                        }
                                                        // Options come from the field meta first; when that
                                                        // list is empty the options the form state holds for
                                                        // this field id are used, and missing ones become
                                                        // empty.
                                                        if (options.isEmpty()) {
                                                            options = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).optionsById.get(fieldId);
                                                            if (options == null) {
                                                                options = empty;
                                                            }
                                                        }
                                                        // A non-empty option list gives a dropdown with
                                                        // options resolved by the view model; otherwise the
                                                        // field becomes free text holding the saved text.
                                                        fieldModel = !options.isEmpty()
                                                                ? new DropdownFieldModel(fieldId, label, placeholder, fragment.getViewModel().resolveOptions(fieldId, options), helpText,
                                                                message, options) : new FreetextFieldModel(fieldId, label, placeholder, text, helpText, message);
                                                        break build;
                                                    }
                                                case 2041475910:
                                                    {
                                                        if (!type.equals("prompt-generator-parameter")) {
                                                            break unsupported;
                                                        }
                                                        FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                                        FieldValue value;
                                                        if (editor != null) {
                                                            value = editor.valueFor(fieldId);
                                                        } else {
                                                            value = null;
                                                        }
                                                        FieldValue.TextValue textValue;
                                                        if (value instanceof FieldValue.TextValue) {
                                                            textValue = (FieldValue.TextValue) value;
                                                        } else {
                                                            textValue = null;
                                                        }
                                                        String current;
                                                        if (textValue != null) {
                                                            current = textValue.text;
                                                        } else {
                                                            current = null;
                                                        }
                                                        if (current != null) {
                                                            text = current;
                                                        }
                                                        // A blank placeholder is replaced by the default
                                                        // prompt placeholder string from resources.
                                                        if (StringChecks.isBlank(placeholder)) {
                                                            placeholder = fragment.getString(com.daltarel.freepik.R.string.apps_prompt_generator_default_placeholder);
                                                            placeholder.getClass();
                                                        }
                                                        fieldModel = new FreetextFieldModel(fieldId, label, placeholder, text, helpText, message);
                                                        break build;
                                                    }
                                                default:
                                                    // Types not listed above are unsupported and their
                                                    // fields are dropped.
                                                    break unsupported;
                                            }
                                            // Image editing, video extension and audio generator parameters.
                                            FieldConfig.NumberConfig numberConfig;
                                            if (config instanceof FieldConfig.NumberConfig) {
                                                numberConfig = (FieldConfig.NumberConfig) config;
                                            } else {
                                                numberConfig = null;
                                            }
                                            // The shared block needs a number config; without one
                                            // it falls to unsupported at the end of the block.
                                            if (numberConfig != null) {
                                                FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                                FieldValue value;
                                                if (editor != null) {
                                                    value = editor.valueFor(fieldId);
                                                } else {
                                                    value = null;
                                                }
                                                FieldValue.TextValue textValue;
                                                if (value instanceof FieldValue.TextValue) {
                                                    textValue = (FieldValue.TextValue) value;
                                                } else {
                                                    textValue = null;
                                                }
                                                String current;
                                                if (textValue != null) {
                                                    current = textValue.text;
                                                } else {
                                                    current = null;
                                                }
                                                if (current != null) {
                                                    text = current;
                                                }
                                                ArrayList durationKeys = ParamKeys.durationKeys;
                                                String key = numberConfig.key;
                                                key.getClass();
                                                // Chooses a fixed key list by the config key:
                                                // "duration", "extendDuration" and "aspectRatio"
                                                // each map to their own list, and any other key maps
                                                // to the empty list. Each hash is checked against
                                                // the string it belongs to with equals.
                                                int hashCode = key.hashCode();
                                                List defaultKeys;
                                                if (hashCode != -1992012396) {
                                                    if (hashCode != -1811040562) {
                                                        if (hashCode == 1092174483
                                                                && key.equals("aspectRatio")) {
                                                            defaultKeys = ParamKeys.aspectRatioKeys;
                                                        } else {
                                                            defaultKeys = empty;
                                                        }
                                                    } else if (key.equals("extendDuration")) {
                                                        defaultKeys = ParamKeys.extendDurationKeys;
                                                    } else {
                                                        defaultKeys = empty;
                                                    }
                                                } else if (key.equals("duration")) {
                                                    defaultKeys = ParamKeys.durationKeys;
                                                } else {
                                                    defaultKeys = empty;
                                                }
                                                // A known key always makes a dropdown over its fixed
                                                // key list, even if the field meta carries options
                                                // of its own.
                                                if (!defaultKeys.isEmpty()) {
                                                    fieldModel = new DropdownFieldModel(fieldId, label, placeholder, fragment.getViewModel().resolveOptions(fieldId, defaultKeys),
                                                            helpText, message, defaultKeys);
                                                    break build;
                                                }
                                                // Keys without a fixed list give a text area that
                                                // uses the default placeholder when the field's own
                                                // placeholder is blank.
                                                if (StringChecks.isBlank(placeholder)) {
                                                    placeholder = fragment.getString(com.daltarel.freepik.R.string.apps_prompt_generator_default_placeholder);
                                                    placeholder.getClass();
                                                }
                                                fieldModel = new TextareaFieldModel(fieldId, label, placeholder, text, helpText, message);
                                                break build;
                                            }
                                            break unsupported;
                                        }
                                        // Image and video generator parameters.
                                        FieldConfig.NumberConfig numberConfig;
                                        if (config instanceof FieldConfig.NumberConfig) {
                                            numberConfig = (FieldConfig.NumberConfig) config;
                                        } else {
                                            numberConfig = null;
                                        }
                                        // Generator fields also need a number config and are
                                        // dropped without one.
                                        if (numberConfig == null) {
                                            break unsupported;
                                        }
                                        FormValuesEditor editor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                        FieldValue value;
                                        if (editor != null) {
                                            value = editor.valueFor(fieldId);
                                        } else {
                                            value = null;
                                        }
                                        FieldValue.TextValue textValue;
                                        if (value instanceof FieldValue.TextValue) {
                                            textValue = (FieldValue.TextValue) value;
                                        } else {
                                            textValue = null;
                                        }
                                        String current;
                                        if (textValue != null) {
                                            current = textValue.text;
                                        } else {
                                            current = null;
                                        }
                                        if (current != null) {
                                            text = current;
                                        }
                                        String key = numberConfig.key;
                                        // A "prompt" key gives a text area that keeps the field's
                                        // placeholder as it is, even when blank, unlike the text
                                        // areas above.
                                        if (Equality.areEqual(key, "prompt")) {
                                            fieldModel = new TextareaFieldModel(fieldId, label, placeholder, text, helpText, message);
                                        } else if (Equality.areEqual(key, "withSoundEffects")) {
                                            FormValuesEditor soundEditor = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).editor;
                                            FieldValue soundValue;
                                            if (soundEditor != null) {
                                                soundValue = soundEditor.valueFor(fieldId);
                                            } else {
                                                soundValue = null;
                                            }
                                            boolean withSound;
                                            // The toggle reads a saved boolean directly. A saved
                                            // text counts as on only when it is "true" in any
                                            // letter case or exactly "1"; anything else, including
                                            // no saved value, means off.
                                            if (soundValue instanceof FieldValue.BooleanValue) {
                                                withSound = ((FieldValue.BooleanValue) soundValue).checked;
                                            } else if (soundValue instanceof FieldValue.TextValue) {
                                                String raw = ((FieldValue.TextValue) soundValue).text;
                                                if (StringCompare.textEquals(raw, "true", true) || Equality.areEqual(raw, "1")) {
                                                    withSound = true;
                                                } else {
                                                    withSound = false;
                                                }
                                            } else {
                                                withSound = false;
                                            }
                                            fieldModel = new ToggleFieldModel(fieldId, label, helpText, withSound, message);
                                        } else {
                                            // Any other generator key follows the same rule as the
                                            // cinematographer type: meta options first, then the
                                            // form state's options, with a dropdown when any exist
                                            // and free text otherwise.
                                            if (options.isEmpty()) {
                                                options = ((ContentViewModel.FormState) fragment.getViewModel().state.flow.getValue()).optionsById.get(fieldId);
                                                if (options == null) {
                                                    options = empty;
                                                }
                                            }
                                            fieldModel = !options.isEmpty()
                                                    ? new DropdownFieldModel(fieldId, label, placeholder, fragment.getViewModel().resolveOptions(fieldId, options), helpText, message, options)
                                                    : new FreetextFieldModel(fieldId, label, placeholder, text, helpText, message);
                                        }
                                        break build;
                                    }
                                    // Reached only through a break to unsupported; the null model
                                    // keeps this field out of the submitted list.
                                    fieldModel = null;
                                }
                            }
                            if (fieldModel != null) {
                                list.add(fieldModel);
                            }
                        }
                        // The new list is submitted once after every id has been handled,
                        // replacing whatever the adapter showed before.
                        fragment.adapter.submitList(list);
                        return UnitValue.INSTANCE;
                    }
                case 25:
                    {
                        ParentFragmentHost host = (ParentFragmentHost) target;
                        Pair2 pair = (Pair2) o;
                        pair.getClass();
                        // The pair carries the selected name first and its image URL second;
                        // either may be null.
                        String name = (String) pair.component1();
                        String imageUrl = (String) pair.component2();
                        // A non-blank name hides the empty icon, shows the name and the arrow, and
                        // shows and loads the image only when the URL is non-blank.
                        if (name != null && !StringChecks.isBlank(name)) {
                            ParentFragmentBinding binding1 = host.binding;
                            binding1.getClass();
                            ((ImageView) binding1.emptyIcon).setVisibility(View.GONE);
                            ParentFragmentBinding binding2 = host.binding;
                            binding2.getClass();
                            ((TextView) binding2.nameText).setText(name);
                            if (imageUrl != null && !StringChecks.isBlank(imageUrl)) {
                                ParentFragmentBinding binding3 = host.binding;
                                binding3.getClass();
                                ((ImageView) binding3.selectedIcon).setVisibility(View.VISIBLE);
                                ParentFragmentBinding binding4 = host.binding;
                                binding4.getClass();
                                ImageLoader2.with((ImageView) binding4.selectedIcon).load(imageUrl);
                            } else {
                                ParentFragmentBinding binding3 = host.binding;
                                binding3.getClass();
                                ((ImageView) binding3.selectedIcon).setVisibility(View.GONE);
                            }
                            ParentFragmentBinding binding3 = host.binding;
                            binding3.getClass();
                            ((ImageView) binding3.arrowIcon).setVisibility(View.VISIBLE);
                        } else {
                            // With no name, the empty icon and the select-voice prompt text are
                            // shown and both the selected image and the arrow are hidden, whatever
                            // URL was given.
                            ParentFragmentBinding binding1 = host.binding;
                            binding1.getClass();
                            ((ImageView) binding1.emptyIcon).setVisibility(View.VISIBLE);
                            ParentFragmentBinding binding2 = host.binding;
                            binding2.getClass();
                            ((TextView) binding2.nameText).setText(com.daltarel.freepik.R.string.app_detail_select_voice);
                            ParentFragmentBinding binding3 = host.binding;
                            binding3.getClass();
                            ((ImageView) binding3.selectedIcon).setVisibility(View.GONE);
                            ParentFragmentBinding binding4 = host.binding;
                            binding4.getClass();
                            ((ImageView) binding4.arrowIcon).setVisibility(View.GONE);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 26:
                    {
                        VideoGeneratorViewModel viewModel = (VideoGeneratorViewModel) target;
                        OneArgFunction transform = (OneArgFunction) o;
                        transform.getClass();
                        // Same retry pattern as case 6: the transform is applied to the current
                        // items, and the copy is swapped in once no other write came between the
                        // read and the swap.
                        MutableValueFlow uiStateFlow = viewModel.uiStateFlow;
                        Object current;
                        VideoGeneratorViewModel.UiState state;
                        do {
                            Object value;
                            current = value = uiStateFlow.getValue();
                            state = (VideoGeneratorViewModel.UiState) value;
                        } while (!uiStateFlow.compareAndSet(current,
                                VideoGeneratorViewModel.UiState.copy$default(state, false,
                                false, false, null, (List) transform.invoke(state.items), null, null, 111)));
                        return UnitValue.INSTANCE;
                    }
                case 27:
                    {
                        // The target is used only as a sink; the gate it checks is a static flag,
                        // not per-instance state.
                        ValueSink sink = (AsyncHost) target;
                        // Emits only the first time across all instances.
                        if (OnceGate.fired.compareAndSet(false, true)) {
                            sink.emit(UnitValue.INSTANCE);
                        }
                        return UnitValue.INSTANCE;
                    }
                case 28:
                    // The premium message logic sits in its own method; see showPremiumMessage.
                    return showPremiumMessage(o);
                default:
                    {
                        // Any tag outside 0 to 28 ends up here and is treated as a draw callback.
                        DrawHolder holder = (DrawHolder) target;
                        DrawingScope scope = (DrawingScope) o;
                        // The canvas is taken from the scope's draw context and passed together
                        // with that context's layer to the holder's callback.
                        CanvasHandle canvas = scope.getDrawContext().getCanvas();
                        TwoArgFunction callback = holder.callback;
                        // Without a callback nothing is drawn and the unit value is still
                        // returned.
                        if (callback != null) {
                            callback.invoke(canvas, scope.getDrawContext().layer);
                        }
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves invoke unchanged and unwrapped, so
            // callers see the original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to the type parameter is not checked at run time, so the original
        // throwable is thrown as it is. The caller's throw statement is never reached and only
        // tells the compiler that this path does not continue.
        throw (T) thrown;
    }
}
