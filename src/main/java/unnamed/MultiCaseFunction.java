/*
 * A one-argument function whose behavior is picked by the kind byte, with two captured objects
 * that each case casts to its own types. invoke switches on kind and reads argB and argA alongside
 * the call argument. Most cases perform a UI, coroutine or listener side effect and return Unit;
 * others return a built modifier, a disposer, an insert result, or Boolean.TRUE. A kind paired
 * with captured objects of the wrong types fails with ClassCastException only when invoke runs.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.braze.ui.UserJavascriptInterfaceBase;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class MultiCaseFunction implements Function1 {
    /**
     * Values 0 to 20 select a case; any other value reaches the default branch, which attaches
     * composed content to a view host.
     */
    public final byte kind;
    public final Object argB;
    public final Object argA;

    /**
     * The first object is stored as argB and the second as argA; every case reads them in that
     * order.
     */
    public MultiCaseFunction(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.argB = obj;
        this.argA = obj2;
    }

    /**
     * Fixes kind 5: argA is the callback and argB the option that case 5 pairs with each integer
     * value.
     */
    public MultiCaseFunction(Function1 function1, SkinEnhancerOption option) {
        this.kind = (byte) 5;
        this.argA = function1;
        this.argB = option;
    }

    @Override
    public final Object invoke(Object obj) {
        List list;
        Uri previewUrl;
        switch (this.kind) {
            case 0:
                PointerInputScope pointerScope = (PointerInputScope) this.argB;
                // The argument is a vector whose packed long is forwarded, together with the
                // scope's current value, to the dispatcher and the captured function.
                long j = ((Vector2) obj).packedValue;
                PointerEventHandler.dispatch((Function1) this.argA, j, pointerScope.current());
                return Unit.INSTANCE;
            case 1:
                ItemRegistry itemRegistry = (ItemRegistry) this.argB;
                Function1 itemCallback = (Function1) this.argA;
                LazyListScope LazyList = (LazyListScope) obj;
                // The count, key, type and content functions all index the same static list, so
                // each position gets a matching key, type and content.
                ArrayList items = ItemRegistry.items;
                ItemKeyFunction keyFunction = new ItemKeyFunction((byte) 4);
                int size = items.size();
                IndexedKeyFunction indexedKey = new IndexedKeyFunction(keyFunction, items, (byte) 3);
                ItemTypeFunction itemType = new ItemTypeFunction(items, (byte) 1);
                ItemContentFunction itemContent = new ItemContentFunction(items, itemRegistry, itemCallback, (byte) 3);
                LazyList.items(size, indexedKey, itemType, new ComposeState(802480018, itemContent, true));
                return Unit.INSTANCE;
            case 2:
                DragScope dragScope = (DragScope) this.argB;
                final DraggableState draggableState = (DraggableState) this.argA;
                DragEvent.DragDelta dragDelta = (DragEvent.DragDelta) obj;
                // A reversed drag flips the delta's direction by scaling it by -1.
                float f = dragDelta.reverse ? -1.0f : 1.0f;
                final long j2 = dragDelta.delta;
                // The delta is copied with one component set to 0, the copy mode chosen by whether
                // the draggable state is horizontal, and is then scaled by the sign before
                // scrolling.
                long g = Vector2.times(f, draggableState.orientation == Orientation.Horizontal ? Vector2.copy(j2, 0.0f, 1) : Vector2.copy(j2, 0.0f, 2));
                dragScope.scrollBy(1, g);
                return Unit.INSTANCE;
            case 3:
                SignUpFragmentViewModel signUpFragmentViewModel = (SignUpFragmentViewModel) this.argB;
                SignUpFragmentViewModel.SignUpState signUpState = (SignUpFragmentViewModel.SignUpState) this.argA;
                String it = (String) obj;
                signUpFragmentViewModel.getClass();
                // Submission runs as a coroutine in the view model's scope, carrying the captured
                // state and the entered string.
                CoroutineLauncher.launch(CoroutineScopes.scopeOf(signUpFragmentViewModel), null, null, new SignUpSubmitBlock(signUpFragmentViewModel, signUpState, it, null), 3);
                return Unit.INSTANCE;
            case 4:
                PlacedElement placedElement = (PlacedElement) this.argB;
                LayerOwner layerOwner = (LayerOwner) this.argA;
                // Places the element at offset (0, 0) using the layer owner's layer block.
                PlacedElement.Placer.placeAt((PlacedElement.Placer) obj, placedElement, 0, 0, layerOwner.layerBlock, 4);
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.argA).invoke(new ImageEditorViewModel.EditorAction.SkinEnhancerSettingChanged((SkinEnhancerOption) this.argB, ((Integer) obj).intValue()));
                return Unit.INSTANCE;
            case 6:
                MenuDataCollector collector = (MenuDataCollector) this.argB;
                ClearCallback clearCallback = (ClearCallback) this.argA;
                TraversableNode modifierLocal = (TraversableNode) obj;
                // Data nodes feed their data to the collector, and boundary nodes call the clear
                // callback with null. Any other node type reports a failure and returns null
                // instead of TRUE.
                boolean isDataNode = modifierLocal instanceof MenuDataNode;
                if (isDataNode) {
                    collector.invoke(((MenuDataNode) modifierLocal).data);
                } else {
                    if (!(modifierLocal instanceof MenuBoundaryNode)) {
                        ErrorReporter.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                        return null;
                    }
                    clearCallback.invoke(null);
                }
                return Boolean.TRUE;
            case 7:
                Typeface2 typeface = (Typeface2) this.argB;
                MagnifierState magnifierState = (MagnifierState) this.argA;
                Function0 sourceCenter = (Function0) obj;
                ModifierChain.Empty emptyModifier = ModifierChain.Empty.INSTANCE;
                SourceCenterFunction centerFunction = new SourceCenterFunction(sourceCenter, (byte) 4);
                MagnifierCallbacks callbacks = new MagnifierCallbacks(typeface, magnifierState, (byte) 8);
                Object magnifier = null;
                if (MagnifierSupport.isSupported()) {
                    // On API 28 exactly, a separate factory is used; newer levels use the default
                    // one.
                    PlatformMagnifierFactory factory = Build.VERSION.SDK_INT == Build.VERSION_CODES.P ? Api28MagnifierFactory.INSTANCE : DefaultMagnifierFactory.INSTANCE;
                    if (MagnifierSupport.isSupported()) {
                        magnifier = new MagnifierElement(centerFunction, callbacks, factory);
                    } else {
                        magnifier = emptyModifier;
                    }
                } else {
                    // When magnifiers are unsupported, the failure is reported and, if that call
                    // returns, the result stays null.
                    ErrorHelper.fail("Magnifier is only supported on API level 28 and higher.");
                }
                return magnifier;
            case 8:
                LiveDataSource source = (LiveDataSource) this.argB;
                LiveDataSource.Subscription subscription = (LiveDataSource.Subscription) this.argA;
                // The subscription is added before the disposer is built, so the returned disposer
                // always refers to a subscription that is already registered.
                source.subscriptions.add(subscription);
                return new SubscriptionDisposer(source, subscription, (byte) 3);
            case 9:
                StateSubject subject = (StateSubject) this.argB;
                CoroutineScope scope = (CoroutineScope) this.argA;
                Thread thread = Thread.currentThread();
                // The callback is bound to the thread that invoked this function and to the
                // captured scope, and is held through a weak observer.
                WeakObserver observer = new WeakObserver(new ThreadBoundCallback(thread, scope, (byte) 15));
                ((ObserverRegistry) (Object) subject).register(observer);
                return new ObserverDisposer(subject);
            case 10:
                ObserverHub hub = (ObserverHub) this.argB;
                HubListener listener = (HubListener) this.argA;
                // Holding hub.lock serializes this removal with any other block synchronized on
                // the same lock.
                synchronized (hub.lock) {
                    hub.listeners.remove(listener);
                }
                return Unit.INSTANCE;
            case 11:
                return UserJavascriptInterfaceBase.y((String) this.argB, (JSONArray) this.argA, (SuspendContinuation) obj);
            case 12:
                return UserJavascriptInterfaceBase.G((String) this.argB, (String[]) this.argA, (SuspendContinuation) obj);
            case 13:
                // Inserts the captured entity into the database argument through the DAO's insert
                // adapter and returns that call's result.
                return ((VideoGenerationMetadataDaoImpl) this.argB).insertAdapter.insert((Database) obj, (VideoGenerationMetadata) this.argA);
            case 14:
                BaseDialogFragment dialog = (com.google.android.material.bottomsheet.b) this.argB;
                ComposeFragment composeFragment = (ComposeFragment) this.argA;
                String str = ((VoiceChangerAction) obj).key;
                ComposeOption option = null;
                // Linear search for the first option whose name equals the action key.
                Iterator it2 = ComposeOption.all.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (Intrinsics.areEqual(((ComposeOption) next).name(), str)) {
                        option = (ComposeOption) next;
                        break;
                    }
                }
                // With no match the dialog stays open and nothing else happens.
                if (option == null) {
                    return Unit.INSTANCE;
                }
                dialog.dismiss();
                // Ordinals 2 to 5 each open a dedicated screen; any other ordinal, for example 0,
                // applies the option's own action.
                int ordinal = option.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal != 5) {
                                composeFragment.applyOption(option.getAction());
                            } else {
                                // Opens the navigator with the current view-model state and the id
                                // of the current selection.
                                composeFragment.getNavigator().open(composeFragment.getViewModel().getState(), composeFragment.getViewModel().uiState.selection.id, composeFragment);
                            }
                        } else {
                            composeFragment.openEditor();
                        }
                    } else {
                        composeFragment.openSelector();
                    }
                } else {
                    composeFragment.openPicker();
                }
                return Unit.INSTANCE;
            case 15:
                ComposeFragment composeFragment2 = (ComposeFragment) this.argB;
                PopupWindow popupWindow = (LoraPopupWindow) this.argA;
                LoraView loraView = (LoraView) obj;
                composeFragment2.getViewModel().onEvent(new ComposeViewModel.Event.LoraSelected(loraView, composeFragment2.source));
                popupWindow.dismiss();
                return Unit.INSTANCE;
            case 16:
                ImagePreviewFragment previewFragment = (ImagePreviewFragment) this.argB;
                ImageReference it3 = (ImageReference) this.argA;
                list = (List) obj;
                ImageMetadata firstMetadata;
                // A preview is dispatched only when the list is non-null and its first element has
                // a non-null preview URI.
                if (list != null && (firstMetadata = (ImageMetadata) CollectionUtils.firstOrNull(list)) != null) {
                    previewUrl = firstMetadata.getPreview();
                } else {
                    previewUrl = null;
                }
                if (previewUrl != null) {
                    Uri uri = null;
                    // The URI is read again from the same first element, so it equals the one just
                    // checked.
                    ImageMetadata imageMetadata = (ImageMetadata) CollectionUtils.firstOrNull(list);
                    if (imageMetadata != null) {
                        uri = imageMetadata.getPreview();
                    }
                    previewFragment.getViewModel().dispatch(new EditChatContract.Action.OpenPreview(it3, uri));
                }
                return Unit.INSTANCE;
            case 17:
                com.google.android.material.bottomsheet.b bottomSheet = (com.google.android.material.bottomsheet.b) this.argB;
                VideoModifierCtvFragment videoModifierCtvFragment = (VideoModifierCtvFragment) this.argA;
                VoiceChangerAction action = (VoiceChangerAction) obj;
                // A disabled action is ignored and the sheet stays open.
                if (action.disabled) {
                    return Unit.INSTANCE;
                }
                // The sheet closes before the lookup, so a key matching no reference type closes
                // it without opening anything.
                bottomSheet.dismiss();
                String actionKey = action.key;
                ReferenceType matchedType = null;
                Iterator it4 = ReferenceType.entries.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    Object next2 = it4.next();
                    if (Intrinsics.areEqual(((ReferenceType) next2).getKey(), actionKey)) {
                        matchedType = (ReferenceType) next2;
                        break;
                    }
                }
                final ReferenceType referenceType = matchedType;
                if (referenceType != null) {
                    // Both selectors start with no preselected items; the empty list is copied
                    // into an ArrayList for the bundle.
                    EmptyList selectedReferenceImagesIds = EmptyList.INSTANCE;
                    int ordinal2 = referenceType.ordinal();
                    if (ordinal2 == 0) {
                        String string = videoModifierCtvFragment.getString(com.daltarel.freepik.R.string.video_modifier_reference_image);
                        int maxSelection = videoModifierCtvFragment.getMaxSelection();
                        // The selection limit is at least 1, so a reported maximum of 0 becomes 1
                        // while a maximum of 3 stays 3.
                        FramePickerModal framePicker = FramePickerModal.Companion.newInstance(string, FrameType.Photo, MediaKind.Image, maxSelection < 1 ? 1 : maxSelection, null, null,
                                com.daltarel.freepik.R.drawable.ic_image,
                                com.daltarel.freepik.R.color.mc_tool_video_mid,
                                com.daltarel.freepik.R.color.mc_tool_video_transparent_bg, 48);
                        framePicker.onFramesPicked = new FramePickedHandler(videoModifierCtvFragment, (byte) 0);
                        framePicker.show(videoModifierCtvFragment.getChildFragmentManager(), FramePickerModal.class.getSimpleName());
                    } else if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            int maxSelection2 = videoModifierCtvFragment.getMaxSelection();
                            ActionHost actionHost = new ActionHost();
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("freepik:selected_products", new ArrayList<>(selectedReferenceImagesIds));
                            bundle.putInt("freepik:max_selection", maxSelection2);
                            actionHost.setArguments(bundle);
                            actionHost.onSelection = new SelectionHandler(videoModifierCtvFragment, (byte) 1);
                            actionHost.show(videoModifierCtvFragment.getChildFragmentManager(), "ElementSelectorBottomFragment");
                        } else if (ordinal2 != 3) {
                            ErrorHelper.unreachable();
                            return null;
                        }
                    } else {
                        int maxSelection3 = videoModifierCtvFragment.getMaxSelection();
                        CharactersFilterHostFragment charactersFilterHostFragment = new CharactersFilterHostFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelableArrayList("freepik:selected_characters", new ArrayList<>(selectedReferenceImagesIds));
                        bundle2.putInt("freepik:max_selection", maxSelection3);
                        charactersFilterHostFragment.setArguments(bundle2);
                        charactersFilterHostFragment.onSelection = new SelectionHandler(videoModifierCtvFragment, (byte) 0);
                        charactersFilterHostFragment.show(videoModifierCtvFragment.getChildFragmentManager(), "CharacterSelectorBottomFragment");
                    }
                }
                return Unit.INSTANCE;
            case 18:
                VideoModifierCtvFragment modifierFragment = (VideoModifierCtvFragment) this.argB;
                TextView textView = (TextView) this.argA;
                ModifierOption modifierOption = (ModifierOption) obj;
                // Sends the selection to the view model and shows the option's label in the
                // captured text view.
                modifierFragment.getViewModel().send(new VideoModifierViewModel.Event.OptionSelected(modifierOption));
                textView.setText(modifierOption.label);
                return Unit.INSTANCE;
            case 19:
                BaseDialogFragment pickerDialog = (com.google.android.material.bottomsheet.b) this.argB;
                OwnerFragment ownerFragment = (OwnerFragment) this.argA;
                VoiceChangerAction voiceChangerAction = (VoiceChangerAction) obj;
                // The dialog closes first, whichever picker follows.
                pickerDialog.dismiss();
                // Only the exact key "VIDEO" opens the single-selection video frame picker; any
                // other key opens the audio reference picker with its pick and cancel handlers.
                if (Intrinsics.areEqual(voiceChangerAction.key, "VIDEO")) {
                    String string2 = ownerFragment.getString(com.daltarel.freepik.R.string.voice_changer_source_video_picker_title);
                    FramePickerModal videoPicker = FramePickerModal.Companion.newInstance(string2, FrameType.Video, null, 1, null, null, 0, 0, 0, 500);
                    videoPicker.onFramesPicked = new VideoPickedHandler(ownerFragment, (byte) 2);
                    videoPicker.show(ownerFragment.getChildFragmentManager(), "FramePickerModalFragment");
                } else {
                    AudioReferencePickerModal audioPicker = new AudioReferencePickerModal();
                    audioPicker.onAudioPicked = new AudioPickedHandler(ownerFragment, (byte) 4);
                    audioPicker.onCancel = new PickerCancelHandler(ownerFragment, (byte) 4);
                    audioPicker.show(ownerFragment.getChildFragmentManager(), "AudioReferencePickerModalFragment");
                }
                return Unit.INSTANCE;
            case 20:
                // Same insert path as case 13, for a wallet record.
                return ((WalletRecordDaoImpl) this.argB).insertAdapter.insert((Database) obj, (WalletRecord) this.argA);
            default:
                ComposeViewHost host = (ComposeViewHost) this.argB;
                ComposeState composeState = (ComposeState) this.argA;
                AttachedView viewAttached = (AttachedView) obj;
                // A disposed host ignores attach events entirely.
                if (!host.disposed) {
                    ViewLifecycleOwner viewOwner = viewAttached.getOwner();
                    View rootView = viewAttached.view;
                    Lifecycle lifecycle = viewOwner.getLifecycle();
                    // The content is stored on every attach, so a later lifecycle attachment or
                    // content install uses the newest state.
                    host.content = composeState;
                    if (host.lifecycle == null) {
                        // Observers may only be added on the view's own thread
                        if (!Intrinsics.areEqual(Looper.myLooper(), rootView.getHandler().getLooper())) {
                            rootView.post(new LifecycleAttachTask(host, lifecycle, (byte) 10));
                        } else {
                            host.lifecycle = lifecycle;
                            lifecycle.addObserver(host);
                        }
                    } else if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                        CompositionHandle composition = host.composition;
                        ContentInstaller installer = new ContentInstaller(host, viewAttached, composeState, (byte) 5);
                        // Installation goes through the host's composition, with the installer
                        // wrapped in a composable state.
                        composition.setContent(new ComposeState(-1723985096, installer, true));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
