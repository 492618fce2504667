/*
 * Implements mg5 as one function object whose invoke body is chosen by a byte tag fixed at
 * construction, while payload holds the object that branch acts on. A caller builds an instance
 * with a tag and a matching payload and passes it wherever an mg5 is expected. invoke casts both
 * the payload and the argument to the types the selected branch needs, so a mismatched pair fails
 * with ClassCastException. Many branches run a side effect and return Unit.INSTANCE. Others return
 * a value: a new state copy, a Boolean, a list of database rows, a float of consumed scroll, or
 * another function object.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.R;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivity;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewActivityViewModel;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewBottomSheetFragment;
import com.daltarel.freepik.features.camera.presentation.ui.PhotoPreviewFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxViewModel;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

/**
 * Single-argument function whose body is selected by {@code tag}; {@code payload} is the captured receiver.
 */
public final class LambdaDispatcher2 implements mg5 {
    /**
     * Chooses the switch branch in invoke. It is a byte, so any value from -128 to 127 is
     * possible, and values with no case fall to the default branch.
     */
    public final byte tag;
    /**
     * Must be an instance of the type the tag's branch casts it to. No branch checks this before
     * casting, so a wrong type fails on the first call to invoke.
     */
    public final Object payload;

    /**
     * Stores binding as the payload, so this form only suits tags whose branch casts payload to a
     * type that ViewBinding2 instances satisfy.
     */
    public LambdaDispatcher2(byte tag, ViewBinding2 binding, Object extra) {
        this.tag = tag;
        this.payload = binding;
    }

    /**
     * General form: the caller guarantees payload matches the type expected by the branch for tag.
     */
    public LambdaDispatcher2(Object payload, byte tag) {
        this.tag = tag;
        this.payload = payload;
    }

    /**
     * Dispatches on tag. Branches that assign unit fall through to the single return at the end.
     * Cases 4 and 28 return directly, and case 1 throws. The getClass() calls on casted arguments
     * act as null checks, so a null argument throws NullPointerException there.
     */
    @Override
    public final Object invoke(Object value) {
        Object unit;
        switch (this.tag) {
            case 0 -> {
                EditorFragment fragment = (EditorFragment) this.payload;
                // Forwards the chosen palette colour to the editor's view model as a restyle
                // event. The result is always Unit.
                ColorItem color = (ColorItem) value;
                fragment.getViewModel().handleEvent(new ImageEditorViewModel.EditorAction.RestylePaletteSelected(color));
                unit = Unit.INSTANCE;
            }
            case 1 -> {
                ImageEditorViewModel.EditorAction action = (ImageEditorViewModel.EditorAction) this.payload;
                EditOperation operation = (EditOperation) value;
                Logger2 defaultFilter = ImageEditorViewModel.defaultFilter;
                operation.getClass();
                ((ImageEditorViewModel.EditorAction.AdjustControlReset) action).getClass();
                throw null;
            }
            case 2 -> {
                ImageGeneratorHost fragment = (ImageGeneratorHost) this.payload;
                GeneratedElement element = (GeneratedElement) value;
                element.getClass();
                // The selection goes to the view model first; the optional callback is notified
                // only if one is set.
                fragment.getViewModel().dispatch(new ImageGeneratorState.Action.ElementSelected(element));
                OptionSelectedCallback callback = fragment.callback;
                if (callback != null) {
                    callback.invoke(element);
                }
                unit = Unit.INSTANCE;
            }
            case 3 -> {
                ShimmerHolder holder = (ShimmerHolder) this.payload;
                ((Boolean) value).getClass();
                ((ShimmerFrameLayout) holder.shimmer).c();
                ((ShimmerFrameLayout) holder.shimmer).setVisibility(View.GONE);
                unit = Unit.INSTANCE;
            }
            case 4 -> {
                MetadataMapper mapper = (MetadataMapper) this.payload;
                ewa database = (ewa) value;
                database.getClass();
                // Rows are read newest first because of the descending id order. The list returned
                // keeps that order.
                String sql = "SELECT * FROM image_generation_metadata ORDER BY id DESC";
                // The cursor opened here is closed in the finally block, even if reading a column
                // or parsing JSON throws.
                iwa query = database.s2(sql);
                try {
                    // kra.h resolves each column name to an index once, before the row loop, so
                    // the loop reads by position only.
                    int idIndex = kra.h(query, "id");

                    int modeIndex = kra.h(query, "mode");
                    int promptIndex = kra.h(query, "prompt");
                    int aspectRatioIndex = kra.h(query, "aspectRatio");
                    int widthIndex = kra.h(query, "width");
                    int heightIndex = kra.h(query, "height");
                    int resolutionIndex = kra.h(query, "resolution");
                    int modifiersIndex = kra.h(query, "modifiers");
                    int referencesIndex = kra.h(query, "references");
                    int cinematographerIndex = kra.h(query, "cinematographer");
                    int createdAtIndex = kra.h(query, "createdAt");
                    ArrayList arrayList = new ArrayList();
                    // m2 advances to the next row and ends the loop when no rows are left. An
                    // empty table yields an empty list, never null.
                    while (query.m2()) {
                        long id = query.getLong(idIndex);
                        String mode = query.L1(modeIndex);
                        String prompt = query.L1(promptIndex);
                        String aspectRatio = query.L1(aspectRatioIndex);
                        // Width and height are stored as longs and narrowed to int. A value
                        // outside the int range would wrap silently.
                        int width = (int) query.getLong(widthIndex);
                        int height = (int) query.getLong(heightIndex);
                        // Only resolution, references and cinematographer are checked for SQL
                        // NULL. The other text columns are read directly.
                        String resolution = query.isNull(resolutionIndex) ? null : query.L1(resolutionIndex);
                        List<String> list = StringListConverter.fromString(query.L1(modifiersIndex));
                        String references = query.isNull(referencesIndex) ? null : query.L1(referencesIndex);
                        // The references text, which may be null, is passed to the mapper's author
                        // converter as is, and that converter decides the resulting list.
                        List referenceList = mapper.authorConverter.parseAuthors(references);
                        String cinematographerJson = query.isNull(cinematographerIndex) ? null : query.L1(cinematographerIndex);
                        mapper.cinematographerConverter.getClass();
                        Cinematographer cinematographer;
                        // A NULL cinematographer column gives a null field without calling Gson.
                        // Otherwise the JSON is parsed into a Cinematographer using the type from
                        // CinematographerTypeToken.
                        if (cinematographerJson == null) {
                            cinematographer = null;
                        } else {
                            Type type = new CinematographerTypeToken().type;
                            cinematographer = (Cinematographer) new Gson().fromJson(cinematographerJson, type);
                        }
                        arrayList.add(new ImageGenerationMetadata(id, mode, prompt, aspectRatio, width, height, resolution, list, referenceList, cinematographer, query.getLong(createdAtIndex)));
                    }
                    // Returned without passing through unit, because this branch's result is the
                    // mapped list rather than Unit.
                    return arrayList;
                } finally {
                    query.close();
                }
            }
            case 5 -> {
                PageHost host = (PageHost) this.payload;
                GeneratedElement element = (GeneratedElement) value;
                element.getClass();
                // Same selection flow as case 2, but sent to a different view model action and
                // with no callback.
                host.getViewModel().dispatch(new PageBuilder.Action.ElementSelected(element));
                unit = Unit.INSTANCE;
            }
            case 6 -> {
                ShimmerState shimmerState = (ShimmerState) this.payload;
                ((Boolean) value).getClass();
                // The Boolean value is ignored. Every call hides the shimmer held in shimmerState.
                ImageGeneratorFragment.hideShimmer(shimmerState);
                unit = Unit.INSTANCE;
            }
            case 7 -> {
                ImageGeneratorFragmentViewModel viewModel = (ImageGeneratorFragmentViewModel) this.payload;
                ImageGeneratorFragmentViewModel.UiState state = (ImageGeneratorFragmentViewModel.UiState) value;
                state.getClass();
                // Acts as a state updater. It returns a copy of the incoming UiState with the
                // generate-image error string set, and copy$default keeps every field its mask
                // leaves at the current value.
                unit = ImageGeneratorFragmentViewModel.UiState.copy$default(state, null, null, null, null, null, null, null, null, null, false, 0, false, false, null, false, ResourceStrings.getString(viewModel.context, R.string.error_generate_image), false, null, false, null, false, null, false, null, false, false, false, null, null, null, null, null, null, null, null, false, null, null, false, false, false, false, null, false, null, null, -1048577, 8388607);
            }
            case 8 -> {
                CameraFragment fragment = (CameraFragment) this.payload;
                List list = (List) value;
                list.getClass();
                // An empty list does nothing at all: prepare() is not called and no callback
                // fires.
                if (!list.isEmpty()) {
                    fragment.prepare();
                    // In multi-select mode the whole list goes to multiCallback. Otherwise
                    // singleCallback receives v52.f0 applied to the list. Either callback may be
                    // null, in which case it is skipped.
                    if (fragment.multiSelect) {
                        SwitchInvoker multiCallback = fragment.multiCallback;
                        if (multiCallback != null) {
                            multiCallback.invoke(list);
                        }
                    } else {
                        mg5 singleCallback = fragment.singleCallback;
                        if (singleCallback != null) {
                            singleCallback.invoke(v52.f0(list));
                        }
                    }
                }
                unit = Unit.INSTANCE;
            }
            case 9 -> {
                InboxViewModel viewModel = (InboxViewModel) this.payload;
                InboxViewModel.UiState state = (InboxViewModel.UiState) value;
                // Updater that returns a copy of the inbox state carrying the mark-all-read error
                // message. All other fields are kept through the copy mask.
                unit = InboxViewModel.UiState.copy$default(state, false, false, false, null, null, null, 0, 0, false, null, null, ResourceStrings.getString(viewModel.context, R.string.inbox_mark_all_read_error), null, 6143);
            }
            case 10 -> {
                WeakRefRegistry registry = (WeakRefRegistry) this.payload;
                Listener listener = (Listener) value;
                // The listener is detached before it is removed from the registry.
                listener.detach();
                WeakRefList refs = registry.refs;
                Object[] elements = refs.elements;
                int size = refs.size;
                // A linear search finds the first weak reference that l87.b matches with the
                // listener. Only that one entry is removed, and -1 means no match, so nothing is
                // removed.
                int index = -1;
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    if (l87.b((WeakRef) elements[i], listener)) {
                        index = i;
                        break;
                    }
                    i++;
                }
                if (index >= 0) {
                    refs.removeAt(index);
                }
                // onEmpty runs whenever the list is empty after the search, even when no entry was
                // removed. For example, if refs has size 1 and matches the listener, it drops to 0
                // and onEmpty fires. If refs was already empty, onEmpty still fires.
                if (refs.size == 0) {
                    registry.onEmpty.invoke();
                }
                unit = Unit.INSTANCE;
            }
            case 11 -> {
                ViewHolderBinding binding = (ViewHolderBinding) this.payload;
                ((Boolean) value).getClass();
                ViewHolderRegistry.INSTANCE.register(binding);
                unit = Unit.INSTANCE;
            }
            case 12 -> {
                ComposeHost host = (ComposeHost) this.payload;
                ir3 composeScope = (ir3) value;
                // The ir3 argument is not read. The result is a new ScopeLambda over host with tag
                // 2, which the caller receives as the value.
                unit = new ScopeLambda(host, (byte) 2);
            }
            case 13 -> {
                ao7 state = (ao7) this.payload;
                bo7 animationHost = state.r;
                yh3 selection = state.a_4;
                boolean trackSelection = state.k;
                // The incoming amount is negated here, and the result is negated back at the end.
                // With value 3.0, delta is -3.0, and the branch returns the negation of whatever
                // part of -3.0 it consumes.
                float delta = -(Float) value;
                // Returns 0 without touching state when movement is blocked in that direction. A
                // negative delta needs state.d(), and a positive delta needs state.b().
                if (delta < 0.0f && !state.d()) {
                    unit = 0.0f;
                } else if (!(delta > 0.0f) || state.b()) {
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        // h holds the sub-threshold scroll left over from earlier calls. It is
                        // expected to be within plus or minus 0.5 when this branch starts, and
                        // y27.c is called if it is not.
                        y27.c("entered drag with non-zero pending scroll");
                    }
                    state.d = true;
                    state.h += delta;
                    // Work starts only once the accumulated amount passes 0.5 in magnitude. For
                    // example, 0.3 then 0.4 accumulates to 0.7 and triggers a layout attempt with
                    // Math.round(0.7) = 1.
                    if (Math.abs(state.h) > 0.5f) {
                        float pending = state.h;
                        int rounded = Math.round(pending);
                        // First it tries to shift the current layout by the rounded amount. If a
                        // second layout in state.c exists, it must also shift; if it cannot, the
                        // fast path is abandoned and remeasurement is used instead.
                        un7 layoutResult = ((un7) state.f.getValue()).n(rounded, !state.b);
                        if (layoutResult != null) {
                            un7 layoutResult2 = state.c;
                            if (layoutResult2 != null) {
                                un7 layoutAt = layoutResult2.n(rounded, true);
                                if (layoutAt != null) {
                                    state.c = layoutAt;
                                } else {
                                    layoutResult = null;
                                }
                            }
                        }
                        if (layoutResult != null) {
                            // state.g applies the shifted layout and may reduce h. The amount
                            // consumed is what h lost, so pending minus the remaining h.
                            state.g(layoutResult, state.b, true);
                            r18.r(state.w);
                            float consumed = pending - state.h;
                            // When selection tracking is on, the consumed direction picks the
                            // neighbouring index from yh3.a. A negative consumed value counts as
                            // one direction and a positive one as the other.
                            if (trackSelection) {
                                selection.getClass();
                                if (!layoutResult.i().isEmpty()) {
                                    int adjacentIndex = yh3.a(layoutResult, consumed < 0.0f);
                                    if (adjacentIndex >= 0 && adjacentIndex < layoutResult.f()) {
                                        if (adjacentIndex != selection.a) {
                                            // If the direction flips, the tracked index is cleared
                                            // and the old handle is cancelled before a new handle
                                            // for the new index is requested from animationHost.
                                            if (selection.c != (consumed < 0.0f)) {
                                                selection.a = -1;
                                                vm7.b handle = selection.b;
                                                if (handle != null) {
                                                    handle.cancel();
                                                }
                                                selection.b = null;
                                            }
                                            selection.c = consumed < 0.0f;
                                            selection.a = adjacentIndex;
                                            selection.b = animationHost.a(adjacentIndex);
                                        }
                                        // For negative consumption it compares the space past the
                                        // last visible item with the consumed distance. If the
                                        // consumed distance is larger, it calls c() on the current
                                        // handle.
                                        if (consumed < 0.0f) {
                                            kn7 last = v52.l0(layoutResult.i());
                                            if (((last.getSize() + last.getOffset()) + layoutResult.g()) - layoutResult.d() < (-consumed)) {
                                                vm7.b handle2 = selection.b;
                                                if (handle2 != null) {
                                                    handle2.c();
                                                }
                                            }
                                        } else {
                                            // For positive consumption it makes the mirror check
                                            // against the space before the first visible item.
                                            kn7 first = v52.d0(layoutResult.i());
                                            if (layoutResult.h() - first.getOffset() < consumed) {
                                                vm7.b handle3 = selection.b;
                                                if (handle3 != null) {
                                                    handle3.c();
                                                }
                                            }
                                        }
                                    }
                                }
                                // Stores the consumed amount from this step whenever tracking is
                                // enabled, even if no neighbour index was valid.
                                selection.e = consumed;
                            }
                        } else {
                            // Fallback when the shifted layout could not be used. It requests
                            // remeasurement if one is available, then runs the same selection
                            // logic against state.j().
                            sfa remeasurement = state.l;
                            if (remeasurement != null) {
                                remeasurement.h();
                            }
                            float consumed2 = pending - state.h;
                            sn7 layoutInfo = state.j();
                            if (trackSelection) {
                                selection.getClass();
                                if (!layoutInfo.i().isEmpty()) {
                                    int adjacentIndex2 = yh3.a(layoutInfo, consumed2 < 0.0f);
                                    if (adjacentIndex2 >= 0 && adjacentIndex2 < layoutInfo.f()) {
                                        if (adjacentIndex2 != selection.a) {
                                            if (selection.c != (consumed2 < 0.0f)) {
                                                selection.a = -1;
                                                vm7.b handle4 = selection.b;
                                                if (handle4 != null) {
                                                    handle4.cancel();
                                                }
                                                selection.b = null;
                                            }
                                            selection.c = consumed2 < 0.0f;
                                            selection.a = adjacentIndex2;
                                            selection.b = animationHost.a(adjacentIndex2);
                                        }
                                        if (consumed2 < 0.0f) {
                                            kn7 last2 = v52.l0(layoutInfo.i());
                                            if (((last2.getSize() + last2.getOffset()) + layoutInfo.g()) - layoutInfo.d() < (-consumed2)) {
                                                vm7.b handle5 = selection.b;
                                                if (handle5 != null) {
                                                    handle5.c();
                                                }
                                            }
                                        } else {
                                            kn7 first2 = v52.d0(layoutInfo.i());
                                            if (layoutInfo.h() - first2.getOffset() < consumed2) {
                                                vm7.b handle6 = selection.b;
                                                if (handle6 != null) {
                                                    handle6.c();
                                                }
                                            }
                                        }
                                    }
                                }
                                selection.e = consumed2;
                            }
                        }
                    }
                    // Any amount still left in h is treated as not consumed. It is taken off delta
                    // and h is reset. For example, delta -3.0 with h still at -3.0 gives 0
                    // consumed, while h at 0 gives the full -3.0.
                    if (!(Math.abs(state.h) <= 0.5f)) {
                        float remaining = state.h;
                        delta -= remaining;
                        state.h = 0.0f;
                        unit = Float.valueOf(delta);
                    } else {
                        unit = Float.valueOf(delta);
                    }
                } else {
                    unit = 0.0f;
                }
                // Restores the caller's sign convention for the consumed amount. Blocked cases
                // return 0 either way.
                unit = Float.valueOf(-((Number) unit).floatValue());
            }
            case 14 -> {
                ap7 holder = (ap7) this.payload;
                mxb mutableFlag = holder.t;
                wnc newValue = (wnc) value;
                String text = newValue.a.b;
                e20 currentText = holder.j;
                // When the new text differs from the held text (null counts as no text), k is
                // reset to ix5.None and one flag is cleared. If mutableFlag is true, only that
                // flag is cleared; otherwise s is set false.
                if (!l87.b(text, currentText != null ? currentText.b : null)) {
                    holder.k.setValue(ix5.None);
                    if ((Boolean) mutableFlag.getValue()) {
                        mutableFlag.setValue(Boolean.FALSE);
                    } else {
                        holder.s.setValue(Boolean.FALSE);
                    }
                }
                // Both ranges are reset to bpc.b whether or not the text changed, and then the new
                // value is passed to u before b is invalidated.
                long zeroRange = bpc.b;
                holder.f(zeroRange);
                holder.e(zeroRange);
                holder.u.invoke(newValue);
                holder.b.invalidate();
                unit = Unit.INSTANCE;
            }
            case 15 -> {
                RecoveryState state2 = (RecoveryState) this.payload;
                Void unused = (Void) value;
                // The Void argument is not used. The branch returns whatever is currently stored
                // in state2.result.
                unit = state2.result;
            }
            case 16 -> {
                Repository repository = (Repository) this.payload;
                ScaleController scaleController = (ScaleController) value;
                float floatValue = ((Number) repository.getScale()).floatValue();
                float scaleFor = ScaleMath.scaleFor(scaleController, floatValue);
                float rangeFor = ScaleMath.rangeFor(scaleController, floatValue);
                // Divides scale by range and falls back to 1.0 when the range is zero, to avoid
                // division by zero. For example, a scale of 2.0 over a range of 4.0 sets 0.5.
                scaleController.setScale(rangeFor == 0.0f ? 1.0f : scaleFor / rangeFor);
                scaleController.setEasing(ScaleMath.defaultEasing);
                unit = Unit.INSTANCE;
            }
            case 17 -> {
                Dialog dialog = (PromptDialog) this.payload;
                ir3 composeScope2 = (ir3) value;
                // The dialog is shown at once when invoked. The returned DialogDismissLambda (tag
                // 5) over the same dialog becomes the result handed back to the caller.
                dialog.show();
                unit = new DialogDismissLambda(dialog, (byte) 5);
            }
            case 18 -> {
                PickerState state3 = (PickerState) this.payload;
                PickerEntry entry = (PickerEntry) value;
                entry.getClass();
                // Predicate that is true only for entries whose item id is not yet a key in the
                // picker's selected map, so already selected items are filtered out.
                unit = Boolean.valueOf(!state3.selected.containsKey(entry.item.id));
            }
            case 19 -> {
                SelectionFilter filter = (SelectionFilter) this.payload;
                String id = (String) value;
                id.getClass();
                // Predicate that is true when the id is absent from the filter's id collection.
                // Duplicate ids in the input each get the same answer.
                unit = Boolean.valueOf(!filter.getIds().contains(id));
            }
            case 20 -> {
                Group2 group = (Group2) this.payload;
                FilterSettings.FilterState state4 = (FilterSettings.FilterState) value;
                state4.getClass();
                // Returns a copy of the filter state whose options point at this group's id and
                // name. The other option flags are passed as null or false, and every other field
                // is kept through the copy mask.
                unit = FilterSettings.FilterState.copy$default(state4, null, null, null, null, false, false, false, 0, false, false, null, null, null, new FilterSettings.FilterOptions(group.id, group.name, null, false, false), null, null, 122879);
            }
            case 21 -> {
                MemberRow row = (MemberRow) this.payload;
                InviteState.ListState listState = (InviteState.ListState) value;
                listState.getClass();
                // Records a pending change-group action for this row, using the list state's
                // current selected group. The rest of the state is copied unchanged.
                unit = InviteState.ListState.copy$default(listState, null, null, null, null, null, null, false, false, false, 0, false, null, null, null, null, null, new InviteState.Action.ChangeGroupAction(row, listState.selectedGroup), null, 458751);
            }
            case 22 -> {
                MemberRole role = (MemberRole) this.payload;
                TeamMember source = (TeamMember) value;
                // Returns a copy of the member with only the role replaced by the captured role.
                unit = TeamMember.copy$default(source, role, null, 2031);
            }
            case 23 -> {
                UiMessage message = (UiMessage) this.payload;
                InviteState.ListState listState2 = (InviteState.ListState) value;
                // Returns a copy of the list state carrying the captured message. The copy mask
                // keeps every other field.
                unit = InviteState.ListState.copy$default(listState2, null, null, null, null, null, null, false, false, false, 0, false, null, null, null, message, null, null, null, 475135);
            }
            case 24 -> {
                OrganizationViewModel viewModel2 = (OrganizationViewModel) this.payload;
                OrganizationViewModel.OrganizationTab tab = (OrganizationViewModel.OrganizationTab) value;
                tab.getClass();
                // Forwards the tapped tab to the view model as a TabSelected event.
                viewModel2.sendEvent(new OrganizationViewModel.Event.TabSelected(tab));
                unit = Unit.INSTANCE;
            }
            case 25 -> {
                ProductionDetailView view = (ProductionDetailView) this.payload;
                xn7 lazyListScope = (xn7) value;
                lazyListScope.getClass();
                // Registers one lazy-list item per cast member. The key selector, content-type
                // lambda and item content all read the same list, so their indexes line up with
                // size2.
                List<CastMember> list2 = view.cast;
                LambdaDispatcher3 keyFunction = new LambdaDispatcher3((byte) 16);
                int size2 = list2.size();
                ListKeySelector contentType = new ListKeySelector(keyFunction, list2, (byte) 3);
                ListLambdaDispatcher typeLambda2 = new ListLambdaDispatcher(list2, (byte) 2);
                LambdaDispatcher4 itemContent = new LambdaDispatcher4(list2);
                // The item content is wrapped in ph2 together with a fixed integer and the flag
                // true before it is handed to the scope.
                lazyListScope.a(size2, contentType, typeLambda2, new ph2(802480018, itemContent, true));
                unit = Unit.INSTANCE;
            }
            case 26 -> {
                OriginalsViewModel viewModel3 = (OriginalsViewModel) this.payload;
                EpisodeUiModel episode = (EpisodeUiModel) value;
                episode.getClass();
                // Opens the episode by its key rather than by passing the whole model.
                viewModel3.onEvent(new OriginalsViewModel.Event.OpenEpisodeKey(episode.key));
                unit = Unit.INSTANCE;
            }
            case 27 -> {
                PhotoPreviewActivity activity = (PhotoPreviewActivity) this.payload;
                Uri uri = (Uri) value;
                int stable = PhotoPreviewActivity.$stable;
                // A null uri does nothing and still returns Unit.
                if (uri != null) {
                    // The preview fragment is added to the main container only if one is not
                    // already there, so repeated emissions do not stack duplicates. Its uri is
                    // passed through fragment arguments.
                    if (!(activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer) instanceof PhotoPreviewFragment)) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        supportFragmentManager.getClass();
                        androidx.fragment.app.a transaction = new androidx.fragment.app.a(supportFragmentManager);
                        PhotoPreviewFragment photoPreviewFragment = new PhotoPreviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("freepik:image_uri", uri);
                        photoPreviewFragment.setArguments(bundle);
                        transaction.e(R.id.mainFragmentContainer, photoPreviewFragment, null);
                        transaction.h();
                    }
                    // The bottom-sheet fragment is added the same way, and only in that case is
                    // the manager asked to run A(true) and then G().
                    if (!(activity.getSupportFragmentManager().findFragmentById(R.id.bottomSheetFragmentContainer) instanceof PhotoPreviewBottomSheetFragment)) {
                        FragmentManager supportFragmentManager2 = activity.getSupportFragmentManager();
                        supportFragmentManager2.getClass();
                        androidx.fragment.app.a transaction2 = new androidx.fragment.app.a(supportFragmentManager2);
                        PhotoPreviewBottomSheetFragment photoPreviewBottomSheetFragment = new PhotoPreviewBottomSheetFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("photo_uri", uri);
                        photoPreviewBottomSheetFragment.setArguments(bundle2);
                        transaction2.e(R.id.bottomSheetFragmentContainer, photoPreviewBottomSheetFragment, null);
                        transaction2.h();
                        FragmentManager supportFragmentManager3 = activity.getSupportFragmentManager();
                        supportFragmentManager3.A(true);
                        supportFragmentManager3.G();
                    }
                    b2c uiState = ((PhotoPreviewActivityViewModel) activity.viewModel.getValue()).uiState;
                    Object value2;
                    // Compare-and-set loop: it reads the state, builds a copy with the masked
                    // fields reset, and retries until f accepts the swap, so a concurrent update
                    // to uiState is not overwritten.
                    do {
                        value2 = uiState.getValue();
                    } while (!uiState.f(value2, PhotoPreviewActivityViewModel.UiState.copy$default((PhotoPreviewActivityViewModel.UiState) value2, null, null, false, null, 14)));
                }
                unit = Unit.INSTANCE;
            }
            case 28 -> {
                // The result of updatePlans is returned directly as this branch's value.
                return PlansComparatorFragment.updatePlans((PlansComparatorFragment) this.payload, (List) value);
            }
            default -> {
                // Catches every tag without a case, including negative bytes. It sets the
                // visibility of the bound root ConstraintLayout from the Boolean, so a null value
                // throws when it is unboxed.
                LayoutHolder holder2 = (LayoutHolder) this.payload;
                boolean booleanValue = ((Boolean) value).booleanValue();
                BindingHolder atomicFile = holder2.atomicFile;
                atomicFile.getClass();
                ViewUtils2.setVisible((ConstraintLayout) ((ViewBindings) atomicFile.file).primary, booleanValue);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }
}
