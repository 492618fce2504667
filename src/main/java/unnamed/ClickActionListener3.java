/*
 * Serves as one shared click handler for many screens. The byte action chosen at construction
 * picks a branch, and target is cast to the type that branch expects. Most branches forward the
 * click to the target's callback, send a view model event or dismiss something. A few build and
 * show picker modals, start coroutine jobs, launch an intent or toggle playback. Bytes 0 to 28
 * have their own branches, and every other value, negative ones included, falls to the last
 * branch. A target of the wrong type for its branch fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import unnamed.CameraFragment;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxContract;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationsDetailActivity;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FrameGalleryFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FrameGalleryViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePageFragment;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.FramePageViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ClickActionListener3 implements View.OnClickListener {

    /**
     * Branch selector, fixed for the listener's lifetime, so one instance always performs the same
     * action.
     */
    public final byte action;

    /**
     * Receiver for the chosen branch. Its required type differs per branch and is checked only by
     * the cast when a click arrives.
     */
    public final Object target;

    public ClickActionListener3(Object target, byte action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only branch 10 reads this. It stands in for a null sourcePath there, because a Java
        // switch on a null String would throw NullPointerException.
        String sourcePath = "";
        switch (action) {
            case 0:
                ((ActionHolder) this.target).onClick.invoke();
                return;
            case 1:
                ((DispatchingInvoker) this.target).invoke();
                return;
            case 2:
                ClickFragment clickFragment = (ClickFragment) this.target;
                // Looks up the form field this fragment edits. A missing field makes the click do
                // nothing.
                FormField formFieldById = clickFragment.getViewModel().findField(clickFragment.getFieldId());
                if (formFieldById != null) {
                    String title = formFieldById.title;
                    FieldValueType type = formFieldById.type;
                    // A Single field opens the frame picker modal and a Multiple field opens the
                    // creation list picker. Any other field type ignores the click.
                    if (type instanceof FieldValueType.Single) {
                        FrameType frameType = FrameType.Photo;
                        String mimeType = ((FieldValueType.Single) type).mimeType;
                        // Picks a video frame picker when StringComparisons.matches, called with
                        // the true flag, matches the MIME type against "video". Otherwise it picks
                        // a photo picker.
                        FrameType selectedFrameType = StringComparisons.matches(mimeType, "video", true) ? FrameType.Video : frameType;
                        // The modal is given a non-null title, so a missing title becomes empty.
                        if (title == null) {
                            title = "";
                        }
                        ViewModelHolder3 frameModal = ViewModelHolder3.Companion.newInstance(title, selectedFrameType, null, 0, null, null, 0, 0, 0, 508);
                        // The chosen frame comes back to this fragment through a
                        // ContinuationDispatcher with selector 19.
                        frameModal.onFrameSelected = new ContinuationDispatcher(clickFragment, (byte) 19);
                        frameModal.show(clickFragment.getParentFragmentManager(), "FramePickerModalFragment");
                    } else if (type instanceof FieldValueType.Multiple) {
                        FieldValueType.Multiple multiple = (FieldValueType.Multiple) type;
                        String mediaType = multiple.mediaType;
                        // Only media types that l87.b accepts against "image" or "video" open the
                        // creation picker. Other multi-value fields ignore the click.
                        if (l87.b(mediaType, "image") || l87.b(mediaType, "video")) {
                            Collection<Object> collection = multiple.items;
                            ArrayList creationItems = new ArrayList();
                            // Keeps only CreationItem elements. Other item kinds in the list are
                            // dropped before identifiers are collected.
                            for (Object element : collection) {
                                if (element instanceof CreationItem) {
                                    creationItems.add(element);
                                }
                            }
                            // ListUtils.sizeOrDefault supplies the list's initial capacity, with
                            // 10 given as its fallback argument.
                            ArrayList identifiers = new ArrayList(ListUtils.sizeOrDefault(creationItems, 10));
                            Iterator iterator = creationItems.iterator();
                            while (iterator.hasNext()) {
                                identifiers.add(((CreationItem) iterator.next()).identifier);
                            }
                            // With no identifiers, for example when the list holds only
                            // non-CreationItem values, no modal is shown.
                            if (!identifiers.isEmpty()) {
                                FormContract.FormState formState = (FormContract.FormState) clickFragment.getViewModel().uiState.flow.getValue();
                                String selectedId = null;
                                FormValuesEditor editor = formState.editor;
                                // Preselection comes from the current form state. Only a Selected
                                // value whose item is an Id yields an id. A missing editor,
                                // another value kind or another item kind leaves selectedId null.
                                FieldValue fieldValue = editor != null ? editor.values.get(clickFragment.getFieldId()) : null;
                                if (!(fieldValue instanceof FieldValue.Selected)) {
                                    fieldValue = null;
                                }
                                FieldValue.Selected selected = (FieldValue.Selected) fieldValue;
                                if (selected != null) {
                                    ItemValue itemValue = selected.item;
                                    if (!(itemValue instanceof ItemValue.Id)) {
                                        itemValue = null;
                                    }
                                    ItemValue.Id id = (ItemValue.Id) itemValue;
                                    if (id != null) {
                                        selectedId = id.id;
                                    }
                                }
                                String modalTitle = title != null ? title : "";
                                ModalFragment modalFragment = new ModalFragment();
                                KeyValue[] arguments = new KeyValue[3];
                                arguments[0] = new KeyValue<>("arg_title", modalTitle);
                                // Copies the identifiers into a new ArrayList for the argument
                                // bundle.
                                arguments[1] = new KeyValue<>("arg_identifiers", new ArrayList<>(identifiers));
                                arguments[2] = new KeyValue<>("arg_initial_selected_id", selectedId);
                                modalFragment.setArguments(Bundles.of(arguments));
                                // The picked id returns to this fragment through SwitchLambda3
                                // with selector 6.
                                modalFragment.onSelected = new SwitchLambda3(clickFragment, (byte) 6);
                                modalFragment.show(clickFragment.getParentFragmentManager(), "CreationListPickerModalFragment");
                            }
                        }
                    }
                }
                return;
            case 3:
                ((DispatchingInvoker) this.target).invoke();
                return;
            case 4:
                ((InputFieldHolder) this.target).dismiss();
                return;
            case 5:
                EditorFragment editorFragment = (EditorFragment) this.target;
                // Both the current step and the step count are read from the latest ConfigState
                // snapshot.
                int currentStep = ((ConfigContract.ConfigState) editorFragment.getViewModel().uiState.flow.getValue()).currentStep;
                int lastStep = ((ConfigContract.ConfigState) editorFragment.getViewModel().uiState.flow.getValue()).stepCount - 1;
                // Example: with stepCount 3, lastStep is 2. On steps 0 and 1 the click calls
                // advance(false). On step 2 it calls advance(true) and sends Finish only if that
                // returns true. A current step above 2 does nothing.
                if (currentStep < lastStep) {
                    editorFragment.advance(false);
                    return;
                } else if (currentStep == lastStep && editorFragment.advance(true)) {
                    editorFragment.getViewModel().onAction(ConfigContract.ConfigAction.Finish.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 6:
                ((FilterFragment) this.target).viewModel.onEvent(SearchState2.Event.OpenFilters.INSTANCE);
                return;
            case 7:
                ViewModelHolder3 framePicker = (ViewModelHolder3) this.target;
                FrameStateHolder frameStateHolder = framePicker.pagerAdapter;
                if (frameStateHolder != null) {
                    // Each page fragment the adapter holds is reset through its own view model's
                    // event type. Fragments of other types are skipped.
                    for (Fragment fragment : (Collection<Fragment>) frameStateHolder.fragments.values()) {
                        if (fragment instanceof FramePageFragment) {
                            ((FramePageFragment) fragment).getViewModel().onEvent(FramePageViewModel.Event.Reset.INSTANCE);
                        } else if (fragment instanceof FrameGalleryFragment) {
                            ((FrameGalleryFragment) fragment).getViewModel().onEvent(FrameGalleryViewModel.Event.Reset.INSTANCE);
                        } else if (fragment instanceof ToggleBinder) {
                            ((ToggleBinder) fragment).getViewModel().onEvent(PromptContract.Event.Reset.INSTANCE);
                        }
                    }
                    // After the pages, the picker's own view model is reset too.
                    framePicker.getViewModel().onEvent(SearchState2.Event.Reset.INSTANCE);
                    return;
                }
                // When pagerAdapter is null, its name goes to l87.g and throw null raises
                // NullPointerException, so nothing is reset.
                l87.g("pagerAdapter");
                throw null;
            case 8:
                ToggleBinder toggleBinder = (ToggleBinder) this.target;
                SearchFieldBinding searchBinding = toggleBinder.binding;
                // getClass() here only dereferences the binding, so a null binding fails with
                // NullPointerException.
                searchBinding.getClass();
                Editable text = ((EditText) searchBinding.root).getText();
                // Clears the text in place. A null Editable leaves the field untouched.
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 9:
                ((ActionItem) this.target).onClick.invoke();
                return;
            case 10:
                PremiumFragment premiumFragment = (PremiumFragment) this.target;
                androidx.lifecycle.z viewModelLazy = premiumFragment.viewModel;
                ValueHolder microfunnelEvents = premiumFragment.microfunnelEvents;
                if (microfunnelEvents != null) {
                    // The "go_pricing" tracking and the PricingClickJob start both happen before
                    // goPremiumState is checked. They still run when the branch later throws for a
                    // missing goPremiumState.
                    MicrofunnelTracker.track((MicrofunnelTracker) microfunnelEvents.value, "go_pricing");
                    PremiumViewModel premiumViewModel = (PremiumViewModel) viewModelLazy.getValue();
                    Launch.start(CoroutineScopes.of(premiumViewModel), null, null, new PricingClickJob(premiumViewModel, null), 3);
                    ValueHolder goPremiumState = premiumFragment.goPremiumState;
                    if (goPremiumState != null) {
                        Context premiumContext = premiumFragment.requireContext();
                        premiumContext.getClass();
                        // A null sourcePath keeps the "" default, which the switch below maps to
                        // "App".
                        String currentPath = ((PremiumViewModel) viewModelLazy.getValue()).sourcePath;
                        if (currentPath != null) {
                            sourcePath = currentPath;
                        }
                        // Maps the screen path to the premium origin reported to the pricing screen
                        String premiumSource = "premium_resource_app";
                        // Example: "/sketch" gives "pikaso_sketch_app". "/resource" and
                        // "/searcher" keep the initial "premium_resource_app". Any unlisted or
                        // empty path gives "App".
                        switch (sourcePath) {
                            case "/sketch":
                                premiumSource = "pikaso_sketch_app";
                                break;
                            case "/photo-editor":
                                premiumSource = "photo_editor_app";
                                break;
                            case "/bg-remover":
                                premiumSource = "background_remover_app";
                                break;
                            case "/resource":
                                break;
                            case "/reimagine":
                                premiumSource = "pikaso_reimagine_app";
                                break;
                            case "/retouch":
                                premiumSource = "retouch_app";
                                break;
                            case "/expand":
                                premiumSource = "expand_app";
                                break;
                            case "/searcher":
                                break;
                            case "/text-to-image":
                                premiumSource = "pikaso_ai_image_generator_app";
                                break;
                            case "/designer":
                                premiumSource = "designer_app";
                                break;
                            default:
                                premiumSource = "App";
                                break;
                        }
                        DialogNavigator.openPremium((DialogNavigator) goPremiumState.value, premiumContext, premiumSource, 4);
                        return;
                    }
                    // goPremiumState, and microfunnelEvents below, must be set before a click. A
                    // missing one is passed by name to l87.g and the branch throws
                    // NullPointerException.
                    l87.g("goPremiumState");
                    throw null;
                }
                l87.g("microfunnelEvents");
                throw null;
            case 11:
                SelectorFragment selectorFragment = (SelectorFragment) this.target;
                SelectorBinding selectorBinding = selectorFragment.binding;
                selectorBinding.getClass();
                ((RecyclerView) selectorBinding.list).m0(selectorFragment.adapter.getItemCount() - 1);
                return;
            case 12:
                ((ViewClickAction) this.target).invoke(view);
                return;
            case 13:
                new FragmentHost2().show(((StylesFragment) this.target).getChildFragmentManager(), "StylesFilterBottomFragment");
                return;
            case 14:
                ImageSelectorDialogFragment imageSelectorDialogFragment = (ImageSelectorDialogFragment) this.target;
                x6<Intent> galleryLauncher = imageSelectorDialogFragment.galleryLauncher;
                int detailCompanion = MyCreationsDetailActivity.Companion;
                Context galleryContext = imageSelectorDialogFragment.requireContext();
                galleryContext.getClass();
                // Builds an intent for MyCreationsDetailActivity that carries the Photo frame type
                // as a Parcelable extra, then hands it to galleryLauncher.
                Intent intent = new Intent(galleryContext, MyCreationsDetailActivity.class);
                intent.putExtra("freepik:gallery_type", (Parcelable) FrameType.Photo);
                galleryLauncher.a(intent);
                return;
            case 15:
                InboxActivity inboxActivity = (InboxActivity) this.target;
                int inboxCompanion = InboxActivity.Companion;
                inboxActivity.getViewModel().onAction(InboxContract.Action.Retry.INSTANCE);
                return;
            case 16:
                LatestCreationsModalFragment latestCreationsModalFragment = (LatestCreationsModalFragment) this.target;
                ConfirmCallback onConfirm = latestCreationsModalFragment.onConfirm;
                // With an onConfirm callback set, the click confirms and then dismisses. Without
                // one, it only calls close().
                if (onConfirm != null) {
                    onConfirm.invoke();
                    latestCreationsModalFragment.dismiss();
                    return;
                }
                latestCreationsModalFragment.close();
                return;
            case 17:
                DownloadFragment downloadFragment = (DownloadFragment) this.target;
                String downloadUrl = downloadFragment.getDownloadUrl();
                // An empty download URL becomes null, so the click is ignored.
                if (downloadUrl.length() <= 0) {
                    downloadUrl = null;
                }
                if (downloadUrl != null) {
                    CopyButtonHolder copyButtonHolder = downloadFragment.binding;
                    copyButtonHolder.getClass();
                    ConstraintLayout constraintLayout = (ConstraintLayout) copyButtonHolder.root;
                    constraintLayout.getClass();
                    String string = downloadFragment.getString(R.string.download_status_title_downloading);
                    string.getClass();
                    // Shows the downloading snackbar first, then starts DownloadJob with the URL
                    // in the fragment's lifecycle scope.
                    ViewUtils2.showSnackbar(constraintLayout, string, null, null, null, 30);
                    Launch.start(LifecycleScopes.of(downloadFragment), null, null, new DownloadJob(downloadFragment, downloadUrl, null), 3);
                    return;
                }
                return;
            case 18:
                ((OptionsFragment) this.target).getViewModel().onEvent(OptionsContract.Event.Close.INSTANCE);
                return;
            case 19:
                ((ActionCell) this.target).onClick.invoke();
                return;
            case 20:
                ((CollectionFragment) this.target).getViewModel().onEvent(CollectionViewModel.Event.Back.INSTANCE);
                return;
            case 21:
                ((ActionRow) this.target).onClick.invoke();
                return;
            case 22:
                Toggleable toggleable = (Toggleable) this.target;
                Player player = toggleable.player;
                // Chooses pause or play from the player's current state, then calls refresh() on
                // the holder after the change.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                toggleable.refresh();
                return;
            case 23:
                CameraFragment cameraFragment = (CameraFragment) this.target;
                cameraFragment.getViewModel().onEvent(CameraViewModel.Event.Close.INSTANCE);
                cameraFragment.requireActivity().finish();
                return;
            case 24:
                PlayerControlView.c((PlayerControlView) this.target, view);
                return;
            case 25:
                ((PopupWindow) this.target).dismiss();
                return;
            case 26:
                EditProfileInfoFragment profileFragment = (EditProfileInfoFragment) this.target;
                OriginalsPlayerControls controls = profileFragment.getControls();
                Context profileContext = profileFragment.requireContext();
                profileContext.getClass();
                String string2 = profileFragment.getString(R.string.more_info_edit_profile_link);
                string2.getClass();
                // Opens the edit-profile link, read from string resources, through the fragment's
                // controls using the fragment's context.
                controls.openLink(profileContext, string2);
                return;
            case 27:
                ((InfoDialogFragment) this.target).dismiss();
                return;
            case 28:
                ((UiEvent) this.target).close();
                return;
            default:
                PromptWarningFragment promptWarningFragment = (PromptWarningFragment) this.target;
                // Every byte not handled above lands here. The injected navigator must be
                // non-null, but the link is opened through the static DialogNavigator.openUrl with
                // the fragment's context. A null navigator is reported by name to l87.g and the
                // branch throws.
                if (promptWarningFragment.navigator != null) {
                    Context formContext = promptWarningFragment.requireContext();
                    formContext.getClass();
                    DialogNavigator.openUrl(formContext, "https://forms.example/feedback");
                    return;
                }
                l87.g("navigator");
                throw null;
        }
    }
}
