/*
 * Packs many unrelated one-argument callbacks into one class. The action byte picks a branch,
 * firstArg and secondArg hold the captured values, and invoke's argument is supplied by the
 * caller, such as a database connection, a chosen item or a clip. Database branches run a
 * statement or an insert adapter on the given connection. Clip branches return an edited copy of
 * the clip, and UI branches update views or open selectors.
 */
package unnamed;

import android.os.Bundle;
import android.widget.PopupWindow;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiActionFunction implements Function1 {
    public final Object firstArg;
    public final Object secondArg;
    public final byte action;

    public MultiActionFunction(Object firstArg, Object secondArg, byte action) {
        this.action = action;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * This constructor fixes action 10: the String argument becomes the id matched in the WHERE
     * clause, and the state is the value written.
     */
    public MultiActionFunction(WorkInfoState workInfoState, String state) {
        this.action = 10;
        this.firstArg = state;
        this.secondArg = workInfoState;
    }

    @Override
    public final Object invoke(Object var1) {
        try{
            // Each branch casts the captured values to its own types, so the pair must match the
            // action chosen at construction or a ClassCastException is raised.
            switch (this.action) {
                case 0: {
                    // Action 0 hands the captured string and integer, together with the incoming
                    // request, to UserJavascriptInterfaceBase.w and returns its result.
                    return UserJavascriptInterfaceBase.w((String)this.firstArg, (Integer)this.secondArg, (Request)var1);
                }
                case 1: {
                    PopupOwner this$owner = (PopupOwner)this.firstArg;
                    PopupWindow $popup = (ReferencesPopup)this.secondArg;
                    ReferenceImageView it = (ReferenceImageView)var1;
                    // The chosen reference's label is copied into the prompt input before the
                    // popup is dismissed.
                    PromptBinding $this$asData = this$owner.binding;
                    ((ReferenceEditText) $this$asData.promptInput).setLabel(it.getLabel());
                    $popup.dismiss();
                    return Unit.INSTANCE;
                }
                case 10: {
                    String id = (String)this.firstArg;
                    WorkInfoState state = (WorkInfoState)this.secondArg;
                    SqliteConnection _connection = (SqliteConnection)var1;
                    SqliteStatement _stmt = _connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    try {
                        // Parameters are bound by 1-based index: first the state in its integer
                        // form, then the id.
                        _stmt.setLong(1, WorkTypeConverters.stateToInt(state));
                        _stmt.bindText(2, id);
                        _stmt.step();
                        return ConnectionUtils.changes(_connection);
                    } finally {
                        // The statement is closed even when binding or stepping throws. The value
                        // from ConnectionUtils.changes is computed before this close runs.
                        _stmt.close();
                    }
                }
                case 2: {
                    VideoGenerationMetadataDao metadataDao = (VideoGenerationMetadataDao)this.firstArg;
                    VideoGenerationMetadataEntity entity = (VideoGenerationMetadataEntity)this.secondArg;
                    SqliteConnection _connection = (SqliteConnection)var1;
                    return metadataDao.insertAdapter.insertAndReturnId(_connection, entity);
                }
                case 3: {
                    String shotId = (String) this.firstArg;
                    Function1 shotMapper = (Function1) this.secondArg;
                    ClipView updatedClip = (ClipView) var1;
                    Iterable shots = updatedClip.shots;
                    ArrayList updatedShots = new ArrayList<>(CollectionUtils.sizeOrDefault(shots, 10));
                    for (ShotView shot : (Iterable<ShotView>) shots) {
                        // Every shot whose id equals shotId goes through the mapper, not just the
                        // first, and order is kept. For [a, b, a] with shotId a, both a entries
                        // are mapped and b is left as is.
                        if (ObjectUtilsKt.objectEquals(shot.id, shotId)) {
                            shot = (ShotView) shotMapper.invoke(shot);
                        }
                        updatedShots.add(shot);
                    }
                    return ClipView.copy(
                            updatedClip,
                            0L, 0, null, null, null, null, null, null, null, null, updatedShots, null, null, 229375
                    );
                }
                case 4: {
                    GenerationSettings settings = (GenerationSettings)this.firstArg;
                    VideoGeneratorViewModel viewModel = (VideoGeneratorViewModel)this.secondArg;
                    ClipView clipView = (ClipView)var1;
                    PromptComposer composer = PromptComposer.INSTANCE;
                    List<ShotView> shots = clipView.shots;
                    String promptText = settings.id;
                    RawMedia referenceImage = settings.multiShot;
                    Iterable selectedMotions = settings.cameraMotion;
                    ArrayList motionIds = new ArrayList<>(CollectionUtils.sizeOrDefault(selectedMotions, 10));
                    // Only the ids of the selected camera motions are passed on, in the order they
                    // appear in the settings.
                    for (ResourceItem item : (Iterable<ResourceItem>) selectedMotions) {
                        motionIds.add(item.id);
                    }
                    // The shots are rebuilt from the current list plus the prompt text, reference
                    // media, motion ids and the view model's auto setting. The result replaces the
                    // clip's shot list.
                    return ClipView.copy(clipView, 0L, 0, null, null, null, null, null, null, null, null,
                            composer.rebuildShots(shots, promptText, referenceImage, motionIds, viewModel.isAutoEnabled()), null, null, 229375);
                }
                case 5: {
                    CompatDialogFragment bottomSheet = (com.google.android.material.bottomsheet.b) this.firstArg;
                    CenteredListHost host = (CenteredListHost) this.secondArg;
                    FeaturedView selectedOption = (FeaturedView) var1;
                    // A disabled option is ignored outright, and the sheet stays open.
                    if (selectedOption.disabled) {
                        return Unit.INSTANCE;
                    } else {
                        bottomSheet.dismiss();
                        String optionId = selectedOption.identifier;
                        ResultState resultState = null;
                        // The first ResultState whose identifier equals the option id wins. With
                        // no match nothing opens, although the sheet has already been dismissed.
                        for (Object candidate : ResultState.ALL) {
                            if (ObjectUtilsKt.objectEquals(((ResultState) candidate).getIdentifier(), optionId)) {
                                resultState = (ResultState) candidate;
                                break;
                            }
                        }
                        if (resultState != null) {
                            switch (resultState.ordinal()) {
                                case 0 -> {
                                    String hint = host.getString(com.daltarel.freepik.R.string.video_modifier_reference_image);
                                    int maxQuota = host.getMaxSelection();
                                    // The frame picker always allows at least one item: a host
                                    // maximum of 0 becomes 1, while 3 stays 3.
                                    if (maxQuota < 1) maxQuota = 1;
                                    FramePickerModal picker = FramePickerModal.Companion.create(hint, CreationType.Photo, ExpectedResultType.Image, maxQuota, null, null,
                                        com.daltarel.freepik.R.drawable.ic_image, com.daltarel.freepik.R.color.mc_tool_video_mid,
                                        com.daltarel.freepik.R.color.mc_tool_video_transparent_bg, 48);
                                    // Selections from the frame picker and the elements selector
                                    // go to HostSelectionCallback with modes 0 and 1, and
                                    // character selections go to HostCharacterCallback.
                                    picker.onSelectionChanged = new HostSelectionCallback(host, (byte) 0);
                                    picker.show(host.getChildFragmentManager(), FramePickerModal.class.getSimpleName());
                                }
                                case 1 -> {
                                    EmptyList selected = EmptyList.INSTANCE;
                                    // Unlike the frame picker, the character and element selectors
                                    // get the host maximum unclamped, and each starts with an
                                    // empty preselection.
                                    int maxQuota = host.getMaxSelection();
                                    CharacterSelectorBottomSheet charSelector = new CharacterSelectorBottomSheet();
                                    Bundle args = new Bundle();
                                    args.putParcelableArrayList("freepik:selected_characters", new ArrayList<>(selected));
                                    args.putInt("freepik:max_selection", maxQuota);
                                    charSelector.setArguments(args);
                                    charSelector.onSelectionChanged = new HostCharacterCallback(host, (byte) 0);
                                    charSelector.show(host.getChildFragmentManager(), "CharacterSelectorBottomFragment");
                                }
                                case 2 -> {
                                    EmptyList selected = EmptyList.INSTANCE;
                                    int maxQuota = host.getMaxSelection();
                                    ElementsFragment elementsSelector = new ElementsFragment();
                                    Bundle args = new Bundle();
                                    args.putParcelableArrayList("freepik:selected_products", new ArrayList<>(selected));
                                    args.putInt("freepik:max_selection", maxQuota);
                                    elementsSelector.setArguments(args);
                                    elementsSelector.onSelectionChanged = new HostSelectionCallback(host, (byte) 1);
                                    elementsSelector.show(host.getChildFragmentManager(), "ElementSelectorBottomFragment");
                                }
                                case 3 -> {
                                    // This option opens no selector.
                                }
                                default -> {
                                    // An ordinal beyond 3 ends here, and invoke returns null
                                    // instead of Unit.
                                    WhenErrors.noBranchMatched();
                                    return null;
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                case 6: {
                    BooleanRef hasProcessed = (BooleanRef)this.firstArg;
                    CenteredListHost host = (CenteredListHost)this.secondArg;
                    List fetchedImages = (List)var1;
                    // The flag is set before the list is examined, so it is true even when the
                    // list is empty.
                    hasProcessed.element = true;
                    ImageMetadata creationItem = (ImageMetadata) ListUtils.firstOrNull(fetchedImages);
                    if (creationItem != null) {
                        // The job id prefers the creation id. Only when that is null is the
                        // identifier parsed, and a null identifier leaves the job id null.
                        Long jobId = creationItem.getCreationId();
                        if (jobId == null) {
                            String id = creationItem.getIdentifier();
                            if (id != null) {
                                Long parsed = StringsKt.parseLong(id);
                                jobId = parsed;
                            }
                        }
                        // Only the first fetched item is attached; any others are ignored.
                        host.getViewModel().handleAction(
                                new VideoModifierCtvViewModel.Action.AttachVideo(creationItem.getSourceUri(), jobId, creationItem.getIdentifier())
                        );
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    VideoModifierConversationDaoImpl convoDao = (VideoModifierConversationDaoImpl)this.firstArg;
                    Conversation conversationToInsert = (Conversation)this.secondArg;
                    SqliteConnection connection = (SqliteConnection)var1;
                    // Actions 7 and 9 and the default branch each insert one row through the DAO's
                    // adapter on the supplied connection and return Unit.
                    convoDao.insertAdapter.insertOne(connection, conversationToInsert);
                    return Unit.INSTANCE;
                }
                case 8: {
                    VideoModifierViewModel viewModel = (VideoModifierViewModel) this.firstArg;
                    LoggingExceptionHandler exceptionHandler = (LoggingExceptionHandler) this.secondArg;
                    Throwable finishedException = (Throwable) var1;
                    // When the job completes, its handler is removed from the running jobs; the
                    // throwable passed in is not used.
                    viewModel.runningJobs.remove(exceptionHandler);
                    return Unit.INSTANCE;
                }
                case 9: {
                    WorkNameDaoImpl workDao = (WorkNameDaoImpl) this.firstArg;
                    NameValuePair workName = (NameValuePair) this.secondArg;
                    SqliteConnection connection = (SqliteConnection) var1;
                    workDao.insertionAdapter.insertOne(connection, workName);
                    return Unit.INSTANCE;
                }
                // Every action code without its own case, such as 11 or a negative byte, reaches
                // this work spec insert.
                default: {
                    WorkSpecDao this$0 = (WorkSpecDao)this.firstArg;
                    WorkSpec workSpec = (WorkSpec)this.secondArg;
                    SqliteConnection _connection = (SqliteConnection)var1;
                    this$0.insertionAdapter.insertOne(_connection, workSpec);
                    return Unit.INSTANCE;
                }
            }
        }catch(Throwable e){
            // Checked exceptions from the branches propagate unchanged instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
