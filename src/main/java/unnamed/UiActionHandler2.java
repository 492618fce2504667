/*
 * One Function1 class that stands for many one-argument callbacks: the kind byte, fixed at
 * construction, picks a branch in invoke, and that branch works on the stored receiver. Each
 * branch casts the receiver and the argument to the types it expects, so a handler must be built
 * with a matching receiver and fed matching input, or a ClassCastException follows. Some branches
 * update a fragment's or activity's views and return Unit. Others return a changed copy of an
 * immutable state object or a Boolean predicate result, and kind 4 reads database rows into a list
 * of entities.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivityViewModel;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheet;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivityViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.datastorage.JavaDataStorage;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UiActionHandler2 implements Function1 {
    /**
     * Selects the branch in invoke: values 0 through 28 have their own cases, and any other value
     * falls to the default branch, which handles prompt option selection events.
     */
    public final byte kind;
    /**
     * Object the selected branch works on, cast in invoke to that branch's type; only kind 16
     * checks it for null, and there a null registry answers true for every object.
     */
    public final Object receiver;

    public UiActionHandler2(Object obj, byte b) {
        this.kind = b;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // Result flag shared by the predicate branches 19 and 20; it becomes true only when the
        // tested key is absent.
        boolean z = false;
        switch (this.kind) {
            case 0:
                Integer num = (Integer) obj;
                final GoPremiumFragment goPremiumFragment = (GoPremiumFragment) this.receiver;
                // A null code becomes -1, which, like any value outside 1 to 4, falls through
                // every check and leaves the views unchanged.
                int intValue = num != null ? num.intValue() : -1;
                // Codes 1, 2 and 3 each replace only the title text, each with its own string;
                // code 4 replaces both the title and the message. For example, code 3 puts the AI
                // tool premium message into the title view.
                if (intValue != 1) {
                    if (intValue != 2) {
                        if (intValue != 3) {
                            if (intValue == 4) {
                                GoPremiumBinding goPremiumBinding = goPremiumFragment.binding;
                                // getClass serves as a null check, so a missing binding throws
                                // here before any text is set.
                                goPremiumBinding.getClass();
                                TextView textView = (TextView) goPremiumBinding.titleView;
                                String string = goPremiumFragment.getString(R.string.upgrade_plan_go_premium_title);
                                textView.setText(string);
                                TextView textView2 = (TextView) goPremiumBinding.messageView;
                                String string2 = goPremiumFragment.getString(R.string.upgrade_plan_go_premium_message);
                                textView2.setText(string2);
                            }
                        } else {
                            GoPremiumBinding goPremiumBinding2 = goPremiumFragment.binding;
                            goPremiumBinding2.getClass();
                            TextView textView3 = (TextView) goPremiumBinding2.titleView;
                            String string3 = goPremiumFragment.getString(R.string.ai_tool_go_preimum_message);
                            textView3.setText(string3);
                        }
                    } else {
                        GoPremiumBinding goPremiumBinding3 = goPremiumFragment.binding;
                        goPremiumBinding3.getClass();
                        TextView textView4 = (TextView) goPremiumBinding3.titleView;
                        String string4 = goPremiumFragment.getString(R.string.go_premium_and_stop_attributing);
                        textView4.setText(string4);
                    }
                } else {
                    GoPremiumBinding goPremiumBinding4 = goPremiumFragment.binding;
                    goPremiumBinding4.getClass();
                    TextView textView5 = (TextView) goPremiumBinding4.titleView;
                    String string5 = goPremiumFragment.getString(R.string.go_premium_and_download_this);
                    textView5.setText(string5);
                }
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                ImageModelsDialogFragment imageModelsDialogFragment = (ImageModelsDialogFragment) this.receiver;
                // Rejects a null list before it is submitted to the model selector adapter.
                list.getClass();
                ModelSelectorAdapter modelSelectorAdapter = imageModelsDialogFragment.adapter;
                modelSelectorAdapter.submitList(list);
                return Unit.INSTANCE;
            case 2:
                EditorVersion editorVersion = (EditorVersion) obj;
                String str = ((UpscaleGeneration) this.receiver).identifier;
                EnumEntries enumEntries = ImageEditorViewModel2.logger;
                editorVersion.getClass();
                String str2 = !Platform_androidKt.isBlank(str) ? str : null;
                long j = ((UpscaleGeneration) this.receiver).id;
                // The last int is the Kotlin default-argument bitmask for copy$default: set bits
                // keep the existing field, and cleared bits take the argument passed here.
                return EditorVersion.copy$default(editorVersion, null, null, null, str2, j > 0 ? Long.valueOf(j) : null, null, 463);
            case 3:
                ImageEffectItem imageEffectItem = (ImageEffectItem) obj;
                final ImageEffectsFragment imageEffectsFragment = (ImageEffectsFragment) this.receiver;
                imageEffectItem.getClass();
                // The selection goes to the view model first and then to the optional tracker; a
                // null tracker only skips the reporting step.
                imageEffectsFragment.getViewModel().dispatch(new ImageEffectsViewModel.Event.ItemSelected(imageEffectItem));
                InsertAiHomeTask insertAiHomeTask = imageEffectsFragment.tracker;
                if (insertAiHomeTask != null) {
                    insertAiHomeTask.invoke(imageEffectItem);
                }
                return Unit.INSTANCE;
            case 4:
                SqliteConnection sqliteConnection = (SqliteConnection) obj;
                ImageGenerationMetadataDao imageGenerationMetadataDao = (ImageGenerationMetadataDao) this.receiver;
                sqliteConnection.getClass();
                // Reads every metadata row, highest id first.
                Statement statement = sqliteConnection.prepare("SELECT * FROM image_generation_metadata ORDER BY id DESC");
                try {
                    // Column positions are looked up by name once, before the loop, and every row
                    // is then read by index.
                    int columnIndex = CursorUtil.getColumnIndex(statement, "id");
                    int columnIndex2 = CursorUtil.getColumnIndex(statement, "mode");
                    int columnIndex3 = CursorUtil.getColumnIndex(statement, "prompt");
                    int columnIndex4 = CursorUtil.getColumnIndex(statement, "aspectRatio");
                    int columnIndex5 = CursorUtil.getColumnIndex(statement, "width");
                    int columnIndex6 = CursorUtil.getColumnIndex(statement, "height");
                    int columnIndex7 = CursorUtil.getColumnIndex(statement, "resolution");
                    int columnIndex8 = CursorUtil.getColumnIndex(statement, "modifiers");
                    int columnIndex9 = CursorUtil.getColumnIndex(statement, "references");
                    int columnIndex10 = CursorUtil.getColumnIndex(statement, "cinematographer");
                    int columnIndex11 = CursorUtil.getColumnIndex(statement, "createdAt");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // resolution, references and cinematographer are checked with isNull and
                        // become null when empty; the other columns are read directly without that
                        // check.
                        String string6 = statement.isNull(columnIndex7) ? null : statement.getString(columnIndex7);
                        List parseList = ListParserKt.parseList(statement.getString(columnIndex8));
                        List references = imageGenerationMetadataDao.typeConverter.fromJson(statement.isNull(columnIndex9) ? null : statement.getString(columnIndex9));
                        String cinematographerJson = statement.isNull(columnIndex10) ? null : statement.getString(columnIndex10);
                        imageGenerationMetadataDao.gsonConverter.getClass();
                        Cinematographer cinematographer;
                        if (cinematographerJson == null) {
                            cinematographer = null;
                        } else {
                            // A non-null cinematographer value is decoded from JSON with a new
                            // Gson instance and type token for each row; a null value gives a null
                            // cinematographer.
                            Type type = new CinematographerTypeToken().type;
                            cinematographer = (Cinematographer) new Gson().fromJson(cinematographerJson, type);
                        }
                        // width and height are read as 64-bit integers and narrowed to int with a
                        // cast.
                        arrayList.add(new ImageGenerationMetadataEntity(statement.getLong(columnIndex), statement.getString(columnIndex2), statement.getString(columnIndex3), statement.getString(columnIndex4), (int) statement.getLong(columnIndex5), (int) statement.getLong(columnIndex6), string6, parseList, references, cinematographer, statement.getLong(columnIndex11)));
                    }
                    // The statement is closed on the normal path, and the catch below also closes
                    // it before rethrowing any failure.
                    statement.close();
                    return arrayList;
                } catch (Throwable th) {
                    statement.close();
                    throw th;
                }
            case 5:
                Pair pair = (Pair) obj;
                ImageStyleSelectorFragment imageStyleSelectorFragment = (ImageStyleSelectorFragment) this.receiver;
                pair.getClass();
                // The pair's first and second numbers are passed as the two format arguments of
                // the apply button's count label, for example (2, 5) as 2 and 5.
                int intValue2 = ((Number) pair.getFirst()).intValue();
                int intValue3 = ((Number) pair.getSecond()).intValue();
                ChannelBinding channelBinding = imageStyleSelectorFragment.binding;
                channelBinding.getClass();
                MaterialButton materialButton = (MaterialButton) channelBinding.applyButton;
                String string7 = imageStyleSelectorFragment.getString(R.string.selector_apply_count, Integer.valueOf(intValue2), Integer.valueOf(intValue3));
                materialButton.setText(string7);
                return Unit.INSTANCE;
            case 6:
                Bitmap bitmap = (Bitmap) obj;
                ImagePreviewBinding imagePreviewBinding = (ImagePreviewBinding) this.receiver;
                bitmap.getClass();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Sets the image view's ConstraintLayout dimension ratio to the bitmap's
                // width:height, so a 1080x1920 bitmap gives "1080:1920" and the view takes the
                // image's proportions.
                ViewGroup.LayoutParams layoutParams = ((ImageView) imagePreviewBinding.imageView).getLayoutParams();
                layoutParams.getClass();
                // This cast requires the image view's layout params to be ConstraintLayout params.
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) layoutParams;
                layoutParams2.dimensionRatio = width + ":" + height;
                ((ImageView) imagePreviewBinding.imageView).setLayoutParams(layoutParams2);
                return Unit.INSTANCE;
            case 7:
                ImageLink imageLink = (ImageLink) obj;
                final ReferencesPopup referencesPopup = (ReferencesPopup) this.receiver;
                imageLink.getClass();
                // The clicked link goes to the popup's callback at once, and the close is posted
                // on the card view to run 200 ms later.
                referencesPopup.onItemClick.invoke(imageLink);
                MessageLayoutBinding messageLayoutBinding = referencesPopup.binding;
                if (messageLayoutBinding != null) {
                    ((MaterialCardView) messageLayoutBinding.first).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            referencesPopup.close();
                        }
                    }, 200L);
                    return Unit.INSTANCE;
                }
                // Reached only when the binding is null; the throw null after it marks this path
                // as never returning normally.
                ObjectUtilsKt.throwUninitialized("binding");
                throw null;
            case 8:
                InboxActivityViewModel.InboxStateData inboxStateData = (InboxActivityViewModel.InboxStateData) obj;
                InboxActivityViewModel.Event event = (InboxActivityViewModel.Event) this.receiver;
                inboxStateData.getClass();
                // Copies the inbox state with the loaded event's data put in; the receiver must be
                // an Event.Loaded, or the cast fails.
                return InboxActivityViewModel.InboxStateData.copy$default(inboxStateData, false, false, false, null, null, ((InboxActivityViewModel.Event.Loaded) event).data, 0, 0, false, null, null, null, null, 8159);
            case 9:
                InboxActivityViewModel.InboxStateData inboxStateData2 = (InboxActivityViewModel.InboxStateData) obj;
                InboxNotification inboxNotification = (InboxNotification) this.receiver;
                inboxStateData2.getClass();
                // Copies the state with only the notification's target supplied; the other
                // arguments are placeholders that the default mask covers.
                return InboxActivityViewModel.InboxStateData.copy$default(inboxStateData2, false, false, false, null, null, null, 0, 0, false, null, null, null, inboxNotification.target, 4095);
            case 10:
                InboxActivityViewModel.InboxStateData inboxStateData3 = (InboxActivityViewModel.InboxStateData) obj;
                InboxActivityViewModel inboxActivityViewModel = (InboxActivityViewModel) this.receiver;
                // Copies the state with the inbox load error message, resolved through the view
                // model's string resolver.
                return InboxActivityViewModel.InboxStateData.copy$default(inboxStateData3, false, false, false, null, null, null, 0, 0, false, null, null, StringResolver.getStringById(inboxActivityViewModel.stringResolver, R.string.inbox_error_load), null, 6141);
            case 11:
                List list2 = (List) obj;
                list2.getClass();
                CompositeAdapter compositeAdapter = ((InfoFragment) this.receiver).adapter;
                // Appends the items to the composite adapter; a null adapter raises the
                // uninitialized-property error instead.
                if (compositeAdapter != null) {
                    compositeAdapter.addDataToList(list2);
                    return Unit.INSTANCE;
                }
                ObjectUtilsKt.throwUninitialized("recycleViewAdapter");
                throw null;
            case 12:
                ImageInputConnection imageInputConnection = (ImageInputConnection) obj;
                EventBuffer eventBuffer = (EventBuffer) this.receiver;
                // The connection's input is flushed first, then the connection is removed from the
                // pending set, and the buffer's listener fires once that set is empty.
                imageInputConnection.flushInput();
                ListenerSet2 listenerSet2 = eventBuffer.pending;
                Object[] objArr = listenerSet2.elements;
                int i = listenerSet2.size;
                int i2 = 0;
                // Linear search for the connection; -1 when it is not pending
                while (true) {
                    if (i2 >= i) {
                        i2 = -1;
                        break;
                    } else if (ObjectUtilsKt.objectEquals((Listener) objArr[i2], imageInputConnection)) {
                        break;
                    }
                    i2++;
                }
                // Removal is skipped when no match is found, but the empty check below still runs,
                // so the listener also fires if the set was already empty.
                if (i2 >= 0) {
                    listenerSet2.removeAt(i2);
                }
                if (listenerSet2.size == 0) {
                    eventBuffer.listener.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                ProfileHolder updatableHolder = (ProfileHolder) this.receiver;
                KeyedModifierNode keyedModifierNode = (KeyedModifierNode) obj;
                keyedModifierNode.getClass();
                // The visited node is cast to ProfileHolder, so this traversal must visit only
                // ProfileHolder nodes.
                ProfileHolder profileHolder = (ProfileHolder) keyedModifierNode;
                // Only a changed context is copied into the node and triggers update, so an equal
                // context causes no work; the result then skips the node's subtree and continues
                // the traversal.
                if (!ObjectUtilsKt.objectEquals(profileHolder.context, updatableHolder.providedContext)) {
                    profileHolder.context = updatableHolder.providedContext;
                    profileHolder.update();
                }
                return TraversalAction.SkipSubtreeAndContinueTraversal;
            case 14:
                // Passes the storage object and the corruption exception to the storage class's
                // static method and returns its result unchanged.
                return JavaDataStorage.b((JavaDataStorage) this.receiver, (CorruptionException) obj);
            case 15:
                List list3 = (List) obj;
                final LatestCreationsModalFragment latestCreationsModalFragment = (LatestCreationsModalFragment) this.receiver;
                list3.getClass();
                ListAdapter creationsAdapter = latestCreationsModalFragment.creationsAdapter;
                if (creationsAdapter != null) {
                    // Submits the list with a commit callback that runs after the adapter applies
                    // it. The callback scrolls to the last item when items exist, shows the
                    // load-more indicator only for a non-empty list, and clears the adapter's
                    // loading flag.
                    creationsAdapter.submitList(list3, new Runnable() {
                        @Override
                        public final void run() {
                            RecyclerView.LayoutManager layoutManager;
                            FragmentMyCreationsFreepikLatestCreationsBinding fragmentMyCreationsFreepikLatestCreationsBinding = latestCreationsModalFragment.binding;
                            RecyclerView.Adapter adapter = ((RecyclerView) fragmentMyCreationsFreepikLatestCreationsBinding.buttonsGrid).getAdapter();
                            if (adapter != null) {
                                if (adapter.getItemCount() > 0 && (layoutManager = ((RecyclerView) fragmentMyCreationsFreepikLatestCreationsBinding.buttonsGrid).getLayoutManager()) != null) {
                                    // The target is itemCount - 1, so 12 items scroll to position
                                    // 11; the itemCount > 0 check keeps the target from being -1.
                                    layoutManager.smoothScrollToPosition((RecyclerView) fragmentMyCreationsFreepikLatestCreationsBinding.buttonsGrid, new RecyclerView.State(), adapter.getItemCount() - 1);
                                }
                                fragmentMyCreationsFreepikLatestCreationsBinding.loadMoreIndicator.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                                RecyclerView.Adapter adapter2 = ((RecyclerView) fragmentMyCreationsFreepikLatestCreationsBinding.buttonsGrid).getAdapter();
                                if (adapter2 != null) {
                                    ((MyCreationsLatestCreationsAdapter) adapter2).isLoading = false;
                                }
                            }
                        }
                    });
                    return Unit.INSTANCE;
                }
                ObjectUtilsKt.throwUninitialized("creationsAdapter");
                throw null;
            case 16:
                EventRegistry eventRegistry = (EventRegistry) this.receiver;
                // A null registry counts every object as registered; otherwise the registry
                // decides.
                return eventRegistry != null ? Boolean.valueOf(eventRegistry.isRegistered(obj)) : Boolean.TRUE;
            case 17:
                String str3 = (String) obj;
                LoginErrorFragment loginErrorFragment = (LoginErrorFragment) this.receiver;
                // Rejects a null message before the binding's text view shows it.
                str3.getClass();
                CacheManager cacheManager = loginErrorFragment.binding;
                cacheManager.getClass();
                ((TextView) cacheManager.textView).setText(str3);
                return Unit.INSTANCE;
            case 18:
                MappedLiveData mappedLiveData = (MappedLiveData) this.receiver;
                // Applies the mapper to each incoming value and stores the result as the mapped
                // live data's value.
                mappedLiveData.setValue(mappedLiveData.mapper.apply(obj));
                return Unit.INSTANCE;
            case 19:
                FilterEntry filterEntry = (FilterEntry) obj;
                filterEntry.getClass();
                // Returns true only for entries whose item key is absent from the selected map.
                if (!((FilterState) this.receiver).selected.containsKey(filterEntry.item.key)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 20:
                String str4 = (String) obj;
                str4.getClass();
                // Returns true only for strings that the holder's selected collection does not
                // contain.
                if (!((FilterHolder) this.receiver).getSelected().contains(str4)) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 21:
                EventTarget eventTarget = (EventTarget) this.receiver;
                // Compares by reference, so only an envelope addressed to this exact target object
                // matches.
                return Boolean.valueOf(((EventEnvelope) obj).target == eventTarget);
            case 22:
                AnnotationSource annotationSource = (AnnotationSource) this.receiver;
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.getClass();
                List list5 = annotationSource.annotations;
                list5.getClass();
                // Assigns the list reference rather than a copy, so the builder and the source
                // share the same annotations list.
                jsonBuilder.annotations = list5;
                return Unit.INSTANCE;
            case 23:
                final OptionSelection optionSelection = (OptionSelection) obj;
                final OptionsBottomSheetFragment optionsBottomSheetFragment = (OptionsBottomSheetFragment) this.receiver;
                optionSelection.getClass();
                // The selection is stored and shown at once, but the callback is debounced: the
                // previously posted runnable is removed and a new one is posted for 200 ms later,
                // so fast repeated picks report only the last one.
                optionsBottomSheetFragment.selectedValue = optionSelection.value;
                optionsBottomSheetFragment.refresh();
                Runnable runnable = optionsBottomSheetFragment.pendingUpdate;
                if (runnable != null) {
                    View view = optionsBottomSheetFragment.getView();
                    if (view != null) {
                        view.removeCallbacks(runnable);
                    }
                }
                Runnable runnable2 = new Runnable() {
                    @Override
                    public final void run() {
                        optionsBottomSheetFragment.onOptionSelected.invoke(optionSelection);
                    }
                };
                optionsBottomSheetFragment.pendingUpdate = runnable2;
                View view2 = optionsBottomSheetFragment.getView();
                // Without an attached view nothing is posted and the callback does not run,
                // although pendingUpdate still holds the new runnable.
                if (view2 != null) {
                    view2.postDelayed(runnable2, 200L);
                }
                return Unit.INSTANCE;
            case 24:
                final Uri uri = (Uri) obj;
                final PhotoPreviewActivity photoPreviewActivity = (PhotoPreviewActivity) this.receiver;
                int i3 = PhotoPreviewActivity.INITIAL_STATE;
                // A null URI leaves the fragments and the UI state unchanged.
                if (uri != null) {
                    // Each container gets its fragment only when it is not already showing one of
                    // that type, so a repeated URI does not add duplicates.
                    if (!(photoPreviewActivity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof PhotoPreviewFragment)) {
                        FragmentManager supportFragmentManager = photoPreviewActivity.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                        PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("freepik:image_uri", uri);
                        photoPreviewFragment.setArguments(bundle);
                        transaction.e(R.id.mainFragmentContainer, photoPreviewFragment, null);
                        transaction.h();
                    }
                    if (!(photoPreviewActivity.getSupportFragmentManager().findFragmentById(R.id.bottomSheetFragmentContainer) instanceof PhotoPreviewBottomSheet)) {
                        FragmentManager supportFragmentManager2 = photoPreviewActivity.getSupportFragmentManager();
                        supportFragmentManager2.getClass();
                        androidx.fragment.app.a transaction2 = new androidx.fragment.app.a(supportFragmentManager2);
                        PhotoPreviewBottomSheet photoPreviewBottomSheet = new PhotoPreviewBottomSheet();
                        Bundle bundle2 = new Bundle();
                        // The bottom sheet receives the same URI under its own argument key, which
                        // differs from the preview fragment's key.
                        bundle2.putParcelable("photo_uri", uri);
                        photoPreviewBottomSheet.setArguments(bundle2);
                        transaction2.e(R.id.bottomSheetFragmentContainer, photoPreviewBottomSheet, null);
                        transaction2.h();
                        FragmentManager supportFragmentManager3 = photoPreviewActivity.getSupportFragmentManager();
                        supportFragmentManager3.A(true);
                        supportFragmentManager3.G();
                    }
                    MutableStateFlow mutableStateFlow = ((PhotoPreviewActivityViewModel) photoPreviewActivity.viewModel.getValue()).uiState;
                    // Compare-and-set loop: it rereads the state and retries until the copy
                    // replaces the exact value it was built from, so a concurrent update is never
                    // overwritten.
                    do {
                        obj2 = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(obj2, PhotoPreviewActivityViewModel.UiState.copy$default((PhotoPreviewActivityViewModel.UiState) obj2, null, null, false, null, 14)));
                }
                return Unit.INSTANCE;
            case 25:
                // Hands the list to the plans fragment's static submit helper and returns its
                // result.
                return PlansComparatorFragment.submitRecycleList((PlansComparatorFragment) this.receiver, (List) obj);
            case 26:
                int intValue4 = ((Integer) obj).intValue();
                ElementDescriptor elementDescriptor = (ElementDescriptor) this.receiver;
                // Builds "name: elementName" for the given index; for example, index 0 with name
                // "id" and an element named "Long" gives "id: Long".
                return elementDescriptor.getNameAt(intValue4) + ": " + elementDescriptor.getElementAt(intValue4).getName();
            case 27:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                PopularCollectionsFragment popularCollectionsFragment = (PopularCollectionsFragment) this.receiver;
                PreviewViews previewViews = popularCollectionsFragment.binding;
                previewViews.getClass();
                // Passes the flag to setInvisibleIf for the preview root view, with no extra work
                // in this branch.
                ViewExtensionsKt.setInvisibleIf(((PreviewBinding) previewViews.preview).root, booleanValue);
                return Unit.INSTANCE;
            case 28:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                PromptDetailBottomFragment promptDetailBottomFragment = (PromptDetailBottomFragment) this.receiver;
                PlansBinding plansBinding = promptDetailBottomFragment.binding;
                plansBinding.getClass();
                // Passes the flag to setInvisibleIf for the progress bar.
                ViewExtensionsKt.setInvisibleIf((ProgressBar) plansBinding.progressBar, booleanValue2);
                return Unit.INSTANCE;
            default:
                SelectionEvent selectionEvent = (SelectionEvent) obj;
                PromptOptionsBottomFragment promptOptionsBottomFragment = (PromptOptionsBottomFragment) this.receiver;
                selectionEvent.getClass();
                boolean z2 = selectionEvent.isCustom;
                // A custom option is removed from customOptions by its label. Otherwise the index
                // is passed to remove when contains finds it and to add when it does not, and only
                // that path also updates the toggle label.
                if (z2) {
                    promptOptionsBottomFragment.customOptions.remove(selectionEvent.label);
                    promptOptionsBottomFragment.refreshOptions();
                } else {
                    int i4 = selectionEvent.index;
                    if (promptOptionsBottomFragment.selectedIndices.contains(i4)) {
                        promptOptionsBottomFragment.selectedIndices.remove(i4);
                    } else {
                        promptOptionsBottomFragment.selectedIndices.add(i4);
                    }
                    promptOptionsBottomFragment.refreshOptions();
                    promptOptionsBottomFragment.updateToggleLabel();
                }
                return Unit.INSTANCE;
        }
    }
}
