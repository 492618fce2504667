/*
 * Runs one of a fixed set of actions each time it is called, with the action chosen by the byte id
 * given at construction: cases 0 through 28 each have a branch, and any other id goes to the
 * default branch. Each branch casts the captured target and the call argument to the types it
 * expects. Most branches update views, adapters or view-model state and return Unit. A few return
 * a value instead: a keyboard controller, a boolean, a text line, a database entity or null, a
 * font, a delegated result, or a pair of lists. The id and target are set once in a constructor
 * and never reassigned, so an instance always runs the same branch, and callers must pair each id
 * with a target of the type that branch casts to.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.node.Owner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.exceptions.CreateCredentialException;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.recyclerview.widget.ListAdapter;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import com.daltarel.freepik.features.filters.framework.local.database.models.SearchFiltersEntity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;
import com.daltarel.freepik.features.projects.presentation.ui.customview.SelectedProjectChipView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.posthog.PostHogEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Single function object whose behaviour is selected by {@code $id};
 * {@code target} is the captured receiver of the selected action.
 */
public final class MultiActionHandler implements Function1 {
    /**
     * Selects the switch branch in invoke; it is read on every call and written only by the
     * constructors.
     */
    public final byte $id;
    /**
     * Object the selected branch acts on; its runtime type must match the cast in that branch, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * Runs the branch for $id with obj as its argument; the type obj must have also depends on the
     * branch, and branches 2, 19, 23, 28 and the default ignore it entirely.
     */
    @Override
    public final Object invoke(Object obj) {
        // Scratch text shared by the two branches that build a string: the command label in case
        // 17 and the localization key in case 20.
        String str;
        String errorText;
        int i = this.$id;
        // Starts at 8, the value of View.GONE; case 10 changes it to 0, the value of View.VISIBLE,
        // only when the flag is true, so one setVisibility call covers both states.
        int i2 = 8;
        // Never reassigned, so case 16 returns true for every node that is not a TargetNode.
        boolean z = true;
        switch (i) {
            case 0:
                // Hides the footer, then, only when the flag is true, posts a follow-up action to
                // the password input so it runs on a later turn of the UI thread rather than
                // inside this call.
                boolean booleanValue = (Boolean) obj;
                PanelHolder panelHolder = (PanelHolder) this.target;
                AgentBinding agentBinding = panelHolder.binding;
                // A null binding makes the whole branch do nothing, footer included.
                if (agentBinding != null) {
                    ((LinearLayout) agentBinding.registrationFooter).setVisibility(View.GONE);
                    if (booleanValue) {
                        ((ImageView) agentBinding.passwordInputLayout).post(new DeferredAction(panelHolder, (byte) 15));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // Removes the first item whose creationId equals the argument's and notifies only
                // that position. Example: ids [5, 9, 12] with an argument of id 9 give index 1,
                // leaving [5, 12] and one removal notice at position 1.
                CreationView creation = (CreationView) obj;
                CreationDetailPagerAdapter creationDetailPagerAdapter = (CreationDetailPagerAdapter) this.target;
                ArrayList arrayList = creationDetailPagerAdapter.items;
                Iterator it = arrayList.iterator();
                int i3 = 0;
                while (true) {
                    if (!it.hasNext()) {
                        // -1 marks that no item matched; the branch then changes nothing.
                        i3 = -1;
                        break;
                    }
                    if (((CreationView) it.next()).creationId == creation.creationId) {
                        break;
                    }
                    i3++;
                }
                // Guarding on -1 keeps ArrayList.remove from throwing when the creation is already
                // gone from the list.
                if (i3 != -1) {
                    arrayList.remove(i3);
                    creationDetailPagerAdapter.notifyItemRemoved(i3);
                }
                return Unit.INSTANCE;
            case 2:
                // Returns the owner's software keyboard controller as this call's result.
                return ((Owner) this.target).getSoftwareKeyboardController();
            case 3:
                // Completes a future from a finishing callback: a null throwable sets the result
                // to null, a CancellationException cancels the future, and any other throwable
                // fails it with that throwable.
                Throwable th = (Throwable) obj;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
                if (th != null) {
                    // Checked before the general case so that a cancellation shows as a cancelled
                    // future rather than a failed one.
                    if (th instanceof CancellationException) {
                        completer.setCancelled();
                    } else {
                        completer.setException(th);
                    }
                } else {
                    completer.set(null);
                }
                return Unit.INSTANCE;
            case 4:
                // A null error means there is nothing to report, so neither the snackbar nor the
                // state update runs.
                ApiError apiError = (ApiError) obj;
                CreateCollectionDialog createCollectionDialog = (CreateCollectionDialog) this.target;
                if (apiError != null) {
                    // Network and unknown errors use fixed strings; a provider error shows its own
                    // message unless that message is empty, in which case the server-error string
                    // is shown instead.
                    if (apiError instanceof ApiError.NetworkError) {
                        errorText = createCollectionDialog.getString(R.string.failure_network_connection);
                    } else if (apiError instanceof ApiError.ProviderError) {
                        String message = ((ApiError.ProviderError) apiError).message;
                        errorText = message.length() == 0 ? createCollectionDialog.getString(R.string.failure_server_error) : message;
                    } else {
                        errorText = createCollectionDialog.getString(R.string.failure_unknown_error);
                    }
                    LinearLayout linearLayout = (LinearLayout) createCollectionDialog.binding.container;
                    ViewExtensionsKt.showSnackbar$default(linearLayout, errorText, (MaterialButton) createCollectionDialog.binding.button, null, null, 28);
                    // After the snackbar, the dialog's UI state is replaced by a copy built from
                    // its current value rather than by a freshly built state.
                    MutableStateFlow stateFlow = createCollectionDialog.getViewModel().uiState;
                    Object value;
                    // Retry until the state update wins the compare-and-set.
                    do {
                        value = stateFlow.getValue();
                    } while (!stateFlow.compareAndSet(value, CreateCollectionViewModel.UiStateUpdate.copy$default((CreateCollectionViewModel.UiStateUpdate) value, null, null, false, null, false, null, 127)));
                }
                return Unit.INSTANCE;
            case 5:
                // Passes the credential-creation failure to the controller's own handler and
                // returns whatever that handler returns.
                return CreatePublicKeyCredentialController.$r8$lambda$TIoKY2xikd5hwSIbqw_Kayv1nqw((CreatePublicKeyCredentialController) this.target, (CreateCredentialException) obj);
            case 6:
                // For a non-null event, shows a snackbar naming the destination folder, then sends
                // MoveSnackbarShown to the view model; that event is sent only after the snackbar
                // call, and never for a null value.
                CreationDetailViewModel.MoveSnackbar moveSnackbar = (CreationDetailViewModel.MoveSnackbar) obj;
                CreationDetailActivity creationDetailActivity = (CreationDetailActivity) this.target;
                if (moveSnackbar != null) {
                    CreationDetailBinding creationDetailBinding = creationDetailActivity.binding;
                    ConstraintLayout rootLayout = (ConstraintLayout) creationDetailBinding.root;
                    String string = creationDetailActivity.getString(R.string.trash_moved_to, moveSnackbar.folderName);
                    ViewExtensionsKt.showSnackbar$default(rootLayout, string, null, null, null, 30);
                    creationDetailActivity.getViewModel().onEvent(CreationDetailViewModel.CreationDetailEvent.MoveSnackbarShown.INSTANCE);
                } else {
                    int i4 = CreationDetailActivity.STABLE;
                }
                return Unit.INSTANCE;
            case 7:
                // Passes the new list straight to the fragment's adapter; nothing is filtered or
                // copied here.
                List p0 = (List) obj;
                ((CreationListPickerFragment) this.target).adapter.submitList(p0);
                return Unit.INSTANCE;
            case 8:
                // Forwards the clicked creation id to the listener when one is set; with no
                // listener the click has no effect.
                Long creationId = (Long) obj;
                CreationDetailHandler creationDetailHandler = ((CreationClickHandler) this.target).listener;
                if (creationDetailHandler != null) {
                    creationDetailHandler.invoke(creationId);
                }
                return Unit.INSTANCE;
            case 9:
                // A non-null folder is bound into the selected-project chip; a null value leaves
                // the chip as it was.
                FolderItem creationItem = (FolderItem) obj;
                CreationsSectionActivity creationsSectionActivity = (CreationsSectionActivity) this.target;
                if (creationItem != null) {
                    CreationTypeActivityBinding creationTypeActivityBinding = creationsSectionActivity.binding;
                    ((SelectedProjectChipView) creationTypeActivityBinding.chipView).bindProject(creationItem);
                } else {
                    int i5 = CreationsSectionActivity.DEFAULT_CODE;
                }
                return Unit.INSTANCE;
            case 10:
                boolean booleanValue2 = (Boolean) obj;
                ContentViewBinding contentViewBinding = ((ListItemView) this.target).binding;
                if (booleanValue2) {
                    i2 = 0;
                }
                ((LayoutHolder) contentViewBinding.layout).container.setVisibility(i2);
                return Unit.INSTANCE;
            case 11:
                // Restyles the follow button for the flag. Following uses the panel colour as
                // background and the foreground colour for text with a filled bookmark; not
                // following uses the foreground colour as background and the page colour for text
                // with an outline bookmark.
                boolean booleanValue3 = (Boolean) obj;
                CreatorDetailFragment creatorDetailFragment = (CreatorDetailFragment) this.target;
                FollowBinding followBinding = creatorDetailFragment.binding;
                MaterialButton materialButton = followBinding.followButton;
                if (booleanValue3) {
                    materialButton.setText(creatorDetailFragment.getString(R.string.following));
                    materialButton.setBackgroundTintList(ColorStateList.valueOf(creatorDetailFragment.requireContext().getColor(R.color.mc_surface_panel)));
                    // Text and icon tint take the same colour in both states, so the icon always
                    // matches the label.
                    int color = creatorDetailFragment.requireContext().getColor(R.color.mc_text_foreground_1);
                    materialButton.setTextColor(color);
                    materialButton.setIcon(creatorDetailFragment.requireContext().getDrawable(R.drawable.ic_bookmark_filled));
                    materialButton.setIconTint(ColorStateList.valueOf(color));
                } else {
                    materialButton.setText(creatorDetailFragment.getString(R.string.follow));
                    materialButton.setBackgroundTintList(ColorStateList.valueOf(creatorDetailFragment.requireContext().getColor(R.color.mc_text_foreground_1)));
                    int color2 = creatorDetailFragment.requireContext().getColor(R.color.mc_surface_page);
                    materialButton.setTextColor(color2);
                    materialButton.setIcon(creatorDetailFragment.requireContext().getDrawable(R.drawable.ic_bookmark_outline));
                    materialButton.setIconTint(ColorStateList.valueOf(color2));
                }
                return Unit.INSTANCE;
            case 12:
                // Passes the sign-in failure to the controller's own handler and returns its
                // result.
                return CredentialProviderBeginSignInController.$r8$lambda$n7aSE3U_rjxKeAFoZqoUaZPIb7o((CredentialProviderBeginSignInController) this.target, (GetCredentialException) obj);
            case 13:
                // Adds the argument to the current percentage instead of replacing it, so
                // successive calls accumulate; for example, a current value of 40 and an argument
                // of 5 give 45.
                float floatValue = (Float) obj;
                SliderViewModel sliderViewModel = (SliderViewModel) this.target;
                AnimatableState currentPercentage = sliderViewModel.currentPercentage.getState();
                currentPercentage.setCurrentState$ui_release(currentPercentage.current.getFloatValue() + floatValue);
                return Unit.INSTANCE;
            case 14:
                // Opens the text-to-image screen with the download's media id and the given text;
                // the remaining arguments are fixed.
                String text = (String) obj;
                DownloadState downloadState = (DownloadState) this.target;
                AppNavigation.openTextToImage(downloadState.appNavigator, downloadState.mediaId, text, null, false, 12);
                return Unit.INSTANCE;
            case 15:
                // Passes the change and its vertical movement to the callback, then consumes the
                // change so that later pointer handlers see it as already used.
                PointerInputChange change = (PointerInputChange) obj;
                Function2 function2 = (Function2) this.target;
                // The low 32 bits of the packed offset hold the vertical component.
                function2.invoke(change, Float.intBitsToFloat((int) (PointerEventUtils.positionChange(change, false) & 0xffffffffL)));
                change.consume();
                return Unit.INSTANCE;
            case 16:
                // Applies the predicate only to TargetNode instances; any other node counts as a
                // match.
                ElementPredicate predicate = (ElementPredicate) this.target;
                TreeNode node = (TreeNode) obj;
                return node instanceof TargetNode ? ((Boolean) predicate.invoke(node)).booleanValue() : z;
            case 17:
                // Builds one line of a listing of edit commands: the command held as target is
                // prefixed with " > " and every other command with three spaces, so the labels
                // stay aligned.
                EditCommand lastEditCommand = (EditCommand) obj;
                StringBuilder sb = new StringBuilder();
                EditCommand editCommand = (EditCommand) this.target;
                sb.append(editCommand == lastEditCommand ? " > " : "   ");
                if (lastEditCommand instanceof CommitTextCommand) {
                    CommitTextCommand commitTextCommand = (CommitTextCommand) lastEditCommand;
                    // Commit-text and set-composing-text commands are described by their text
                    // length and cursor offset rather than by the text itself.
                    str = TextFormat.format(commitTextCommand.text.content.length(), commitTextCommand.cursorOffset, "CommitTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (lastEditCommand instanceof SetComposingTextCommand) {
                    SetComposingTextCommand setComposingTextCommand = (SetComposingTextCommand) lastEditCommand;
                    str = TextFormat.format(setComposingTextCommand.text.content.length(), setComposingTextCommand.cursorOffset, "SetComposingTextCommand(text.length=", ", newCursorPosition=", ")");
                } else if (lastEditCommand instanceof SetComposingRegionCommand) {
                    str = ((SetComposingRegionCommand) lastEditCommand).toString();
                } else if (lastEditCommand instanceof DeleteSurroundingTextCommand) {
                    str = ((DeleteSurroundingTextCommand) lastEditCommand).toString();
                } else if (lastEditCommand instanceof DeleteSurroundingCommand) {
                    str = ((DeleteSurroundingCommand) lastEditCommand).toString();
                } else if (lastEditCommand instanceof CommitCompositionCommand) {
                    str = ((CommitCompositionCommand) lastEditCommand).toString();
                } else if (lastEditCommand instanceof FinishComposingTextEditCommand) {
                    // Commands with no fields get fixed labels instead of a toString call.
                    str = "FinishComposingTextCommand()";
                } else if (lastEditCommand instanceof BackspaceCommand) {
                    str = "BackspaceCommand()";
                } else if (lastEditCommand instanceof MoveCursorCommand) {
                    str = "MoveCursorCommand(amount=0)";
                } else if (lastEditCommand instanceof DeleteAllCommand) {
                    str = "DeleteAllCommand()";
                } else {
                    // Any other command type is named by its Kotlin simple name, which is null for
                    // anonymous classes, so a placeholder is used in that case.
                    String simpleName = Reflection.getOrCreateKotlinClass(lastEditCommand.getClass()).getSimpleName();
                    str = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                sb.append(str);
                return sb.toString();
            case 18:
                // Acts on the picked option's identifier: "IMAGE" runs the image callback,
                // "CHARACTER" runs the character callback, and any other identifier runs neither.
                // The dialog is dismissed in every case, even when the matching callback is null.
                FeaturedView view = (FeaturedView) obj;
                ImagePickerDialog imagePickerDialog = (ImagePickerDialog) this.target;
                String identifier = view.identifier;
                if (Intrinsics.areEqual(identifier, "IMAGE")) {
                    ImagePickedCallback imagePickedCallback = imagePickerDialog.onImagePicked;
                    if (imagePickedCallback != null) {
                        imagePickedCallback.invoke();
                    }
                } else if (Intrinsics.areEqual(identifier, "CHARACTER")) {
                    BackPressAndPickerAction backPressAndPickerAction = imagePickerDialog.onCharacterPicked;
                    if (backPressAndPickerAction != null) {
                        backPressAndPickerAction.invoke();
                    }
                }
                imagePickerDialog.dismiss();
                return Unit.INSTANCE;
            case 19:
                ((FloatRef) this.target).element = 0.0F;
                return Unit.INSTANCE;
            case 20:
                ElementTab tab = (ElementTab) obj;
                ElementsHeaderBinding headerBinding = ((ElementsFragment) this.target).binding;
                TextView textView = headerBinding.subtitleView;
                Context requireContext = ((ElementsFragment) this.target).requireContext();
                // Ordinal 0 maps to the all-items key and ordinal 1 to the my-products key.
                int ordinal = tab.ordinal();
                if (ordinal == 0) {
                    str = "tab_all";
                } else {
                    if (ordinal != 1) {
                        // Any other ordinal goes to ControlFlow.unreachable; if that call returns,
                        // the branch returns null without setting the subtitle.
                        ControlFlow.unreachable();
                        return null;
                    }
                    str = "tab_lora_my_products";
                }
                textView.setText(LocalizedStrings.get(requireContext, str));
                return Unit.INSTANCE;
            case 21:
                // Stamps each event with the configured API key, then sends all of them in one
                // POST to the base URL plus the batch path. The callback is built with the same
                // event list.
                List p02 = (List) obj;
                AnalyticsApi analyticsApi = (AnalyticsApi) this.target;
                AppConfig appConfig = analyticsApi.config;
                List<PostHogEvent> events = p02;
                // The key is written into the event objects themselves, so the caller's list holds
                // stamped events afterwards.
                for (PostHogEvent postHogEvent : events) {
                    postHogEvent.setApiKey(appConfig.apiKey);
                }
                String str2 = analyticsApi.baseUrl() + appConfig.batchPath;
                PostHogCallback postHogCallback = new PostHogCallback(analyticsApi, events, (byte) 13);
                analyticsApi.send(analyticsApi.buildRequest(str2, "POST", postHogCallback));
                return Unit.INSTANCE;
            case 22:
                // Reads the search-filters row and converts each stored column through the
                // repository's converter into a SearchFiltersEntity, returning null when no row
                // matches.
                SqliteConnection _connection = (SqliteConnection) obj;
                SearchFiltersRepository searchFiltersRepository = (SearchFiltersRepository) this.target;
                Statement prepare = _connection.prepare("SELECT * FROM search_filters WHERE id like ?");
                try {
                    // The single placeholder is bound to 1, so only the row whose id matches 1 is
                    // read.
                    prepare.setLong(1, 1L);
                    // Column indices are looked up by name first, so the read below does not
                    // depend on the table's column order.
                    int columnIndex = CursorUtil.getColumnIndex(prepare, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(prepare, "sort");
                    int columnIndex3 = CursorUtil.getColumnIndex(prepare, "license");
                    int columnIndex4 = CursorUtil.getColumnIndex(prepare, "iconLicense");
                    int columnIndex5 = CursorUtil.getColumnIndex(prepare, "people");
                    int columnIndex6 = CursorUtil.getColumnIndex(prepare, "age");
                    int columnIndex7 = CursorUtil.getColumnIndex(prepare, "gender");
                    int columnIndex8 = CursorUtil.getColumnIndex(prepare, "ethnicity");
                    int columnIndex9 = CursorUtil.getColumnIndex(prepare, "numberPeople");
                    int columnIndex10 = CursorUtil.getColumnIndex(prepare, "fpChoice");
                    int columnIndex11 = CursorUtil.getColumnIndex(prepare, "color");
                    int columnIndex12 = CursorUtil.getColumnIndex(prepare, "orientations");
                    int columnIndex13 = CursorUtil.getColumnIndex(prepare, "resolution");
                    int columnIndex14 = CursorUtil.getColumnIndex(prepare, "fps");
                    int columnIndex15 = CursorUtil.getColumnIndex(prepare, "videoType");
                    int columnIndex16 = CursorUtil.getColumnIndex(prepare, "videoLength");
                    int columnIndex17 = CursorUtil.getColumnIndex(prepare, "aspectRatio");
                    int columnIndex18 = CursorUtil.getColumnIndex(prepare, "fileType");
                    int columnIndex19 = CursorUtil.getColumnIndex(prepare, "shape");
                    int columnIndex20 = CursorUtil.getColumnIndex(prepare, "style");
                    int columnIndex21 = CursorUtil.getColumnIndex(prepare, "colorTypes");
                    int columnIndex22 = CursorUtil.getColumnIndex(prepare, "ai");
                    int columnIndex23 = CursorUtil.getColumnIndex(prepare, "aiTool");
                    int columnIndex24 = CursorUtil.getColumnIndex(prepare, "aiPrompt");
                    int columnIndex25 = CursorUtil.getColumnIndex(prepare, "quickEdit");
                    SearchFiltersEntity searchFiltersEntity = null;
                    // step() returns false on an empty result, which leaves the entity null; at
                    // most the first row is read.
                    if (prepare.step()) {
                        // The id is read as a long and narrowed to int.
                        int i6 = (int) prepare.getLong(columnIndex);
                        // Nullable columns are checked with isNull and passed to the converter as
                        // null; fpChoice, aiPrompt and quickEdit are read with getText directly.
                        String sortText = prepare.isNull(columnIndex2) ? null : prepare.getText(columnIndex2);
                        FiltersConverter filtersConverter = searchFiltersRepository.converter;
                        searchFiltersEntity = new SearchFiltersEntity(i6, filtersConverter.toSort(sortText), filtersConverter.toLicense(prepare.isNull(columnIndex3) ? null : prepare.getText(columnIndex3)), filtersConverter.toIconLicense(prepare.isNull(columnIndex4) ? null : prepare.getText(columnIndex4)), filtersConverter.toPeople(prepare.isNull(columnIndex5) ? null : prepare.getText(columnIndex5)), filtersConverter.toAgeList(prepare.isNull(columnIndex6) ? null : prepare.getText(columnIndex6)), filtersConverter.toGenderList(prepare.isNull(columnIndex7) ? null : prepare.getText(columnIndex7)), filtersConverter.toEthnicityList(prepare.isNull(columnIndex8) ? null : prepare.getText(columnIndex8)), filtersConverter.toNumberPeople(prepare.isNull(columnIndex9) ? null : prepare.getText(columnIndex9)), filtersConverter.toFpChoice(prepare.getText(columnIndex10)), filtersConverter.toColor(prepare.isNull(columnIndex11) ? null : prepare.getText(columnIndex11)), filtersConverter.toOrientationList(prepare.isNull(columnIndex12) ? null : prepare.getText(columnIndex12)), filtersConverter.toResolutionList(prepare.isNull(columnIndex13) ? null : prepare.getText(columnIndex13)), filtersConverter.toFpsList(prepare.isNull(columnIndex14) ? null : prepare.getText(columnIndex14)), filtersConverter.toVideo(prepare.isNull(columnIndex15) ? null : prepare.getText(columnIndex15)), filtersConverter.toVideoLength(prepare.isNull(columnIndex16) ? null : prepare.getText(columnIndex16)), filtersConverter.toAspectRatio(prepare.isNull(columnIndex17) ? null : prepare.getText(columnIndex17)), filtersConverter.toFileTypeList(prepare.isNull(columnIndex18) ? null : prepare.getText(columnIndex18)), filtersConverter.toShape(prepare.isNull(columnIndex19) ? null : prepare.getText(columnIndex19)), filtersConverter.toStyle(prepare.isNull(columnIndex20) ? null : prepare.getText(columnIndex20)), filtersConverter.toTypeColors(prepare.isNull(columnIndex21) ? null : prepare.getText(columnIndex21)), filtersConverter.toAi(prepare.isNull(columnIndex22) ? null : prepare.getText(columnIndex22)), filtersConverter.toAiTool(prepare.isNull(columnIndex23) ? null : prepare.getText(columnIndex23)), filtersConverter.toAiPrompt(prepare.getText(columnIndex24)), filtersConverter.toQuickEdit(prepare.getText(columnIndex25)));
                    }
                    return searchFiltersEntity;
                } finally {
                    // The finally block closes the statement whether the row converts normally or
                    // a converter throws.
                    prepare.close();
                }
            case 23:
                // Hands the controller to the shared projects handler.
                ProjectsCallbacks.handle((ProjectsController) this.target);
                return Unit.INSTANCE;
            case 24:
                FolderView folderView = (FolderView) obj;
                ((FolderListAdapter) this.target).listener.invoke(folderView);
                return Unit.INSTANCE;
            case 25:
                // Records the picked folder's id as the selection and passes the folder to the
                // repository callback. Then, if the binding and card still exist, it posts a
                // follow-up action on the card to run 150 ms later.
                FolderTreeItem folderTreeItem = (FolderTreeItem) obj;
                FolderSelectorPopup folderSelectorPopup = (FolderSelectorPopup) this.target;
                FolderItem creationItem2 = folderTreeItem.creation;
                folderSelectorPopup.selectedId = creationItem2.id;
                folderSelectorPopup.repository.invoke(creationItem2);
                ItemViewBinding itemViewBinding = folderSelectorPopup.binding;
                if (itemViewBinding != null) {
                    View materialCardView = (MaterialCardView) itemViewBinding.pageRl;
                    if (materialCardView != null) {
                        materialCardView.postDelayed(new ProjectCardClick(folderSelectorPopup, (byte) 1), 150L);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                TypefaceRequestKey request = (TypefaceRequestKey) obj;
                // Loads through the cache with a new key copied from the request except that its
                // first field is null, so the cache lookup never uses that field.
                return ((CachedFontLoader) this.target).loadFontCached(new TypefaceRequestKey(null, request.weight, request.style, request.synthesis, request.cacheKey)).getValue();
            case 27:
                // A non-blank local path shows the header image and the overlay, hides the icon
                // frame, and loads the path into the header. A null or blank path shows only the
                // icon frame.
                String localImagePath = (String) obj;
                ViewerFragment viewerFragment = (ViewerFragment) this.target;
                if (localImagePath != null && !StringUtils.isBlank(localImagePath)) {
                    ImagePreviewBinding imagePreviewBinding = viewerFragment.binding;
                    ((ImageView) imagePreviewBinding.header).setVisibility(View.VISIBLE);
                    ((FrameLayout) imagePreviewBinding.ivIcon).setVisibility(View.GONE);
                    ((ImageView) imagePreviewBinding.overlayIcon).setVisibility(View.VISIBLE);
                    ImageLoader.with((ImageView) imagePreviewBinding.header).load(localImagePath);
                } else {
                    ImagePreviewBinding imagePreviewBinding2 = viewerFragment.binding;
                    ((ImageView) imagePreviewBinding2.header).setVisibility(View.GONE);
                    ((FrameLayout) imagePreviewBinding2.ivIcon).setVisibility(View.VISIBLE);
                    ((ImageView) imagePreviewBinding2.overlayIcon).setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            case 28:
                // Rebuilds the picker grid from the current form state. An add button comes first,
                // followed by one preview per stored item, each paired with the image URL at the
                // same index, or null when the URL list is shorter. The items are then laid out in
                // rows of three.
                FormMultiImagePickerPageFragment formMultiImagePickerPageFragment = (FormMultiImagePickerPageFragment) this.target;
                WorkflowAppFormState workflowAppFormState = ((WorkflowForm.UiState) formMultiImagePickerPageFragment.getViewModel().uiState.delegate.getValue()).formState;
                SearchFilterValue filterValue = workflowAppFormState != null ? workflowAppFormState.values.get(formMultiImagePickerPageFragment.getInputId()) : null;
                SearchFilterValue.ItemsValue itemsValue = filterValue instanceof SearchFilterValue.ItemsValue ? (SearchFilterValue.ItemsValue) filterValue : null;
                // A missing form state, a missing value, or a value that is not an item list all
                // give an empty list, so the grid still shows the add button.
                Iterable<ContentItem> list = itemsValue != null ? itemsValue.items : null;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                List list2 = (List) ((WorkflowForm.UiState) formMultiImagePickerPageFragment.getViewModel().uiState.delegate.getValue()).imageUrls.get(formMultiImagePickerPageFragment.getInputId());
                if (list2 == null) {
                    list2 = EmptyList.INSTANCE;
                }
                ListAdapter listAdapter = formMultiImagePickerPageFragment.adapter;
                ArrayList newArrayListOf = CollectionsKt.arrayListOf(new EditorItem[]{new EditorItem.AddButtonItem(formMultiImagePickerPageFragment.getInputId())});
                int i7 = 0;
                for (ContentItem contentItem : list) {
                    int i8 = i7 + 1;
                    // The counter can turn negative only through integer overflow, which is
                    // reported as an index overflow instead of producing a negative index.
                    if (i7 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    newArrayListOf.add(new EditorItem.ImagePreviewItem(formMultiImagePickerPageFragment.getInputId(), i7, (String) ListUtils.getOrNull(i7, list2)));
                    i7 = i8;
                }
                // Size 3 with step 3 gives non-overlapping rows; for example, the add button plus
                // four previews (five items) give one full row of three and a last row of two.
                Iterable<List> chunked = ListUtils.chunked(newArrayListOf, 3, 3);
                ArrayList arrayList2 = new ArrayList();
                int i10 = 0;
                // Rows with fewer than three items are centred by padding them with spacers.
                for (List list3 : chunked) {
                    int size = list3.size();
                    // Full rows are copied unchanged. A two-item row becomes spacer, item, item,
                    // spacer. A one-item row becomes two spacers, the item and two spacers. Spacer
                    // ids are built from the row index and a different suffix for each slot.
                    if (size != 1) {
                        if (size != 2) {
                            CollectionMutationsKt.addAll(list3, arrayList2);
                        } else {
                            arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-l")));
                            arrayList2.add(list3.get(0));
                            arrayList2.add(list3.get(1));
                            arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-t")));
                        }
                    } else {
                        arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-l1")));
                        arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-l2")));
                        arrayList2.add(list3.get(0));
                        arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-t1")));
                        arrayList2.add(new EditorItem.SpacerItem(BuilderChain.concat3(i10, "r", "-t2")));
                    }
                    i10++;
                }
                // The padded flat list replaces the adapter's contents in a single submission.
                listAdapter.submitList(arrayList2);
                return Unit.INSTANCE;
            default:
                // Pairs each input id from the fragment arguments with its current form value, and
                // separately with its count of selected items, and returns both lists together as
                // one Pair.
                SelectionFragment selectionFragment = (SelectionFragment) this.target;
                WorkflowForm.UiState uiState = (WorkflowForm.UiState) selectionFragment.getViewModel().uiState.delegate.getValue();
                Bundle requireArguments = selectionFragment.requireArguments();
                Iterable<String> stringArrayList = requireArguments.getStringArrayList("arg_input_ids");
                Iterable<String> iterable = stringArrayList;
                // Without the arg_input_ids argument, both lists come out empty.
                if (stringArrayList == null) {
                    iterable = EmptyList.INSTANCE;
                }
                Iterable<String> iterable2 = iterable;
                ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable2, 10));
                for (String str4 : iterable2) {
                    WorkflowAppFormState workflowAppFormState2 = uiState.formState;
                    SearchFilterValue searchFilterValue;
                    // A missing form state or a null value for the id falls back to EmptyValue, so
                    // every id gets an entry.
                    if (workflowAppFormState2 == null || (searchFilterValue = workflowAppFormState2.getValue(str4)) == null) {
                        searchFilterValue = SearchFilterValue.EmptyValue.INSTANCE;
                    }
                    arrayList5.add(new Pair(str4, searchFilterValue));
                }
                Bundle requireArguments2 = selectionFragment.requireArguments();
                // The same argument is read again for the second list, so both lists follow the
                // same id order.
                Iterable<String> stringArrayList2 = requireArguments2.getStringArrayList("arg_input_ids");
                Iterable<String> iterable3 = stringArrayList2;
                if (stringArrayList2 == null) {
                    iterable3 = EmptyList.INSTANCE;
                }
                ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable3, 10));
                for (String str5 : iterable3) {
                    List list4 = (List) uiState.selectedItems.get(str5);
                    // An id with no selection entry counts as 0 selected items.
                    if (list4 == null) {
                        list4 = EmptyList.INSTANCE;
                    }
                    arrayList6.add(new Pair(str5, Integer.valueOf(list4.size())));
                }
                return new Pair(arrayList5, arrayList6);
        }
    }

    /**
     * General constructor: pairs the target with the branch id; any id outside 0 to 28 selects the
     * default branch.
     */
    public MultiActionHandler(Object obj, byte b) {
        this.$id = b;
        this.target = obj;
    }

    /**
     * Fixes the id at 17, the edit-command formatting branch, with the given command as the one to
     * mark; the bindings argument is not stored.
     */
    public MultiActionHandler(EditCommand editCommand, ViewBindings viewBindings) {
        this.$id = (byte) 17;
        this.target = editCommand;
    }
}
