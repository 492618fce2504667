/*
 * Implements one-argument callbacks for many unrelated UI and networking tasks in a single class.
 * Each constructor stores a kind code and up to three captured values, and invoke switches on that
 * code, casting the captured values and the argument to the types that branch expects. The
 * constructors place their arguments into payload, first and second in differing orders, so a
 * branch reads its values by slot, not by constructor position. Kinds 0 to 13 each have their own
 * branch, and any other kind falls to a shared default; any throwable raised inside a branch is
 * rethrown unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.braze.ui.UserJavascriptInterfaceBase;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LambdaDispatcher5 implements Function1 {
    /**
     * Selects the branch run by invoke; the dedicated constructors set 2, 11, 12 and 13, and the
     * generic constructor accepts any value.
     */
    public final byte kind;
    /**
     * First captured value; its type depends on kind and is checked only by the cast in the
     * matching branch.
     */
    public final Object payload;
    /**
     * Second and third captured values; a wrong type for the given kind shows up as a
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object first, second;

    /**
     * Builds the edit-command callback (kind 13): p1 goes to payload, p2 to first and p3 to
     * second.
     */
    public LambdaDispatcher5(EditCommandApplier p1, TextValueListener p2, ValueHolder6 p3) {
        kind = 13;
        payload = p1;
        first = p2;
        second = p3;
    }

    /**
     * Builds the scroll callback (kind 2): p1 goes to payload, p3 to second and p4 to first.
     */
    public LambdaDispatcher5(SessionConfig p1, ScrollContext p2, CoroutineJob p3, PositionMapper p4) {
        kind = 2;
        payload = p1;
        second = p3;
        first = p4;
    }

    /**
     * Builds the drag-phase callback (kind 12): the callback p1 goes to first, while the two
     * states fill payload and second, which the branch treats as the min and max frame.
     */
    public LambdaDispatcher5(Function1 p1, MutableState p2, MutableState p3) {
        kind = 12;
        first = p1;
        payload = p2;
        second = p3;
    }

    /**
     * Builds the request-writing callback (kind 11); the request p2 goes to second and the token
     * p3 to first.
     */
    public LambdaDispatcher5(AnalyticsTracker4 p1, PostHogPushSubscriptionRequest p2, String p3, String p4) {
        kind = 11;
        payload = p1;
        second = p2;
        first = p3;
    }

    /**
     * Generic form for the remaining kinds, including the default branch: p2 lands in second and
     * p3 in first, the reverse of their parameter order.
     */
    public LambdaDispatcher5(Object p1, Object p2, Object p3, byte p4) {
        kind = p4;
        payload = p1;
        second = p2;
        first = p3;
    }

    // Runs the lambda body selected by kind on the captured values.
    @Override
    public final Object invoke(Object p1) {
        // Every branch runs inside this try, so any throwable, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            byte b = kind;
            Object result = null;
            // The fields are copied to locals once, and each branch then casts only the slots it
            // needs.
            Object first = this.first;
            Object second = this.second;
            Object payload = this.payload;
            switch (b) {
                case 0: {
                    // Opens as many items as mainPager holds, building each one through
                    // listItemLambda with the same uiState and itemProvider; openItem receives
                    // null as its second argument.
                    ArrayList mainPager = (ArrayList) payload;
                    ImageEditorViewModel.UiState uiState = (ImageEditorViewModel.UiState) second;
                    Function1 itemProvider = (Function1) first;
                    RestyleActions restyleActions = (RestyleActions) p1;
                    restyleActions.getClass();

                    int size = mainPager.size();
                    OddArgPlugin oddArgPlugin = new OddArgPlugin(mainPager);
                    ListItemLambda listItemLambda = new ListItemLambda(mainPager, uiState, itemProvider);
                    ComposableLambdaWrapper itemContent = new ComposableLambdaWrapper(-1942245546, listItemLambda, true);
                    restyleActions.openItem(size, null, oddArgPlugin, itemContent);
                    return Unit.INSTANCE;
                }
                case 1: {
                    String restyleText = (String) payload;
                    CoroutineScope restyleScope = (CoroutineScope) second;
                    SheetController restyleSheetController = (SheetController) first;
                    // Sets an accessibility action on the draw state, labelled with restyleText,
                    // whose handler is a SheetActionLambda bound to the scope and the sheet
                    // controller.
                    DrawState drawState = (DrawState) p1;
                    SheetActionLambda sheetAction = new SheetActionLambda(restyleScope, restyleSheetController, (byte) 2);
                    drawState.set(
                            ActionKeys.action,
                            new AccessibilityAction<>(restyleText, sheetAction)
                    );
                    return Unit.INSTANCE;
                }
                case 2: {
                    SessionConfig sessionConfig = (SessionConfig) payload;
                    CoroutineJob job = (CoroutineJob) second;
                    PositionMapper mapper = (PositionMapper) first;
                    float value = (Float) p1;
                    // Direction sign: a non-forward session flips the input so the scroll runs
                    // backward, and the result is flipped back before the comparison.
                    float sign;
                    if (sessionConfig.isForward) {
                        sign = 1.0f;
                    } else {
                        sign = -1.0f;
                    }
                    float scaled = sign * value;
                    ScrollingLogic scrollingLogic = sessionConfig.scrollingLogic;
                    // The mapper's scrollBy sits inside a chain of scrollingLogic conversions, and
                    // the amount it returns passes back out through them.
                    float consumedRaw = scrollingLogic.h(scrollingLogic.f(mapper.scrollBy(scrollingLogic.f(scrollingLogic.i(scaled)))));
                    float consumed = consumedRaw * sign;
                    // Cancels the job when less than the full delta was consumed, compared by
                    // magnitude so direction does not matter. Example: value 10 with isForward
                    // false gives scaled -10; if consumedRaw comes back -4, consumed is 4 and 4 <
                    // 10 cancels the job, while a consumedRaw of -10 gives 10 and leaves the job
                    // running.
                    if (Math.abs(consumed) < Math.abs(value)) {
                        job.cancel(CommonUtils2.cancellationWithCause(
                                ParcelBooleanWriter.concat("Scroll animation cancelled because scroll was not consumed (", consumed, " < ", value, ")"),
                                null
                        ));
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    TextContextMenuData menuData = (TextContextMenuData) payload;
                    Context context = (Context) second;
                    TextContextMenuState menuState = (TextContextMenuState) first;
                    TextContextMenuBuilder builder = (TextContextMenuBuilder) p1;
                    // Walks the menu components in list order and turns each into builder content;
                    // a component matching none of the three types adds nothing.
                    List<ValueHolder3> components = menuData.components;
                    int size = components.size();
                    for (int i = 0; i < size; i++) {
                        ValueHolder3 component = components.get(i);
                        if ((component instanceof TextContextMenuItem)) {
                            TextContextMenuItem menuItem = (TextContextMenuItem) component;
                            // The label content reads the item's label between a start and an end
                            // replace group, so the composer sees one balanced group per call.
                            kotlin.jvm.functions.Function2<Object, Object, Object> label = (composerArg, changed) -> {
                                Composer composer = (Composer) composerArg;
                                ((Integer) changed).getClass();
                                composer.startReplaceGroup(666084174);
                                String itemLabel = menuItem.label;
                                composer.endReplaceGroup();
                                return itemLabel;
                            };
                            ComposableLambdaWrapper leadingIcon;
                            // A leadingIcon of 0 means no icon; any other value is rendered
                            // through ThemedContentLambda.
                            if (menuItem.leadingIcon == 0) {
                                leadingIcon = null;
                            } else {
                                ThemedContentLambda themedContent = new ThemedContentLambda(menuItem);
                                leadingIcon = new ComposableLambdaWrapper(-1930700965, themedContent, true);
                            }
                            TextContextMenuBuilder.item(builder, label, leadingIcon, new MenuItemClickLambda(menuItem, menuState, (byte) 3), 6);
                        } else if ((component instanceof TextClassificationMenuItem)) {
                            // Classification items are added only on API level 28 (Android P) and
                            // later; on older versions they are dropped from the menu.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                IconRenderer.addItem(builder, context, (TextClassificationMenuItem) component);
                            }
                        } else if ((component instanceof Sentinel)) {
                            // Sentinel components become a default separator, appended directly to
                            // the builder's item list.
                            builder.items.add(MenuSeparator.DEFAULT);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    Unit unit;
                    LayoutDirectionAware measureScope = (LayoutMeasureScope) payload;
                    ContentMeasureNode measureNode = (ContentMeasureNode) second;
                    Placeable placeable = (Placeable) first;
                    Placeable.PlacementScope placementScope = (Placeable.PlacementScope) p1;
                    float offset;
                    // During lookahead the node is placed at the anchor position of the state's
                    // current value rather than at its live offset, so lookahead sees the settled
                    // position.
                    if (measureScope.isLookingAhead()) {
                        offset = measureNode.state.getAnchors().positionOf(measureNode.state.currentValue.getValue());
                    } else {
                        offset = measureNode.state.getOffset();
                    }
                    // The offset moves the node along its orientation only: horizontal uses it as
                    // x and vertical as y, and an orientation that is neither leaves the node at
                    // 0, 0.
                    float x;
                    if (measureNode.orientation == Orientation2.Horizontal) {
                        x = offset;
                    } else {
                        x = 0.0f;
                    }
                    float y = 0.0f;
                    if (measureNode.orientation == Orientation2.Vertical) {
                        y = offset;
                    }
                    // Field a is true only while the placement call runs and is reset right
                    // afterwards; both coordinates are rounded to ints before placement.
                    placementScope.a = true;
                    Placeable.PlacementScope.w(
                            placementScope,
                            placeable,
                            MathUtils.roundToInt(x),
                            MathUtils.roundToInt(y)
                    );
                    unit = Unit.INSTANCE;
                    placementScope.a = false;
                    return unit;
                }
                case 5: {
                    FocusTargetNode target = (FocusTargetNode) payload;
                    FocusTreeOwner focusOwner = (FocusTreeOwner) second;
                    Function1 predicate = (Function1) first;
                    FocusTargetNode layoutNode = (FocusTargetNode) p1;
                    // The search's own target stops the walk without being accepted, so FALSE is
                    // returned.
                    if (ObjectUtilsKt.objectEquals(layoutNode, target)) {
                        return Boolean.FALSE;
                    }
                    // Reaching the focus owner's root is passed to
                    // WindowInsetsHandler.throwIllegalState; any other node is accepted exactly
                    // when predicate returns true for it.
                    boolean atRoot = ObjectUtilsKt.objectEquals(layoutNode, focusOwner.rootNode);
                    if (atRoot) {
                        WindowInsetsHandler.throwIllegalState(
                                "Focus search landed at the root."
                        );
                        result = null;
                    } else if (((Boolean) predicate.invoke(layoutNode)).booleanValue()) {
                        result = Boolean.TRUE;
                    } else {
                        result = Boolean.FALSE;
                    }
                    return (Boolean) result;
                }
                case 6: {
                    Fragment fragment = (Fragment) payload;
                    androidx.navigation.fragment.a navigatorFragment = (androidx.navigation.fragment.a) second;
                    EntryHolder entry = (EntryHolder) first;
                    LifecycleProvider owner = (LifecycleProvider) p1;
                    // Acts only when a non-null owner is supplied.
                    if (owner != null) {
                        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                        // Lifecycle states are ordered DESTROYED, INITIALIZED, CREATED, STARTED,
                        // RESUMED, so the observer for entry, taken from navigatorFragment.i, is
                        // added when the view lifecycle is CREATED or later and skipped before
                        // that or once destroyed.
                        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0) {
                            lifecycle.addObserver((EntryLifecycleObserver) navigatorFragment.i.invoke(entry));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    EditImageResult editResult = (EditImageResult) payload;
                    Creation creation = (Creation) second;
                    ImageEditorViewModel viewModel = (ImageEditorViewModel) first;
                    EditorVersion version = (EditorVersion) p1;
                    EditorLogger logger = ImageEditorViewModel.logger;
                    version.getClass();
                    // Returns a new version built by EditorVersion.copy from the incoming one,
                    // taking image, metadata, label and id from creation and family from
                    // editResult; the final 389 is passed to copy as given.
                    return EditorVersion.copy(
                            version,
                            ImageEditorViewModel.imageOf(creation),
                            null,
                            creation.metadata,
                            creation.label,
                            creation.id,
                            editResult.family,
                            389
                    );
                }
                case 8: {
                    List items = (List) payload;
                    PagerState pagerState = (PagerState) second;
                    Function1 content = (Function1) first;
                    // Declares items.size() lazy entries: keys come from ListKeyLambda over items,
                    // and each entry's content is built by ContentSlotLambda with pagerState and
                    // the content callback.
                    LazyListScope lazyListScope = (LazyListScope) p1;
                    lazyListScope.getClass();
                    ComposeCallbackDispatcher callbacks = new ComposeCallbackDispatcher((byte) 13);
                    int size = items.size();
                    ListKeyLambda keyLambda = new ListKeyLambda(callbacks, items, (byte) 2);
                    ListIndexCheck indexCheck = new ListIndexCheck(items, (byte) 2);
                    ContentSlotLambda contentSlot = new ContentSlotLambda(items, pagerState, content, (byte) 2);
                    lazyListScope.a(size, keyLambda, indexCheck, new ComposableLambdaWrapper(2039820996, contentSlot, true));
                    return Unit.INSTANCE;
                }
                case 9: {
                    LifecycleProvider owner = (LifecycleProvider) payload;
                    LifecycleOwnerWrapper wrapper = (LifecycleOwnerWrapper) second;
                    Function1 onEvent = (Function1) first;
                    DialogEvent dialogEvent = (DialogEvent) p1;
                    // A fresh holder is created on every call and shared by the observer and the
                    // returned object, so each returned DisposableLifecycleObserver is tied to the
                    // one observer it registered.
                    ValueHolder6 holder = new ValueHolder6<>();
                    LifecycleEffectObserver observer = new LifecycleEffectObserver(wrapper, holder, onEvent);
                    owner.getLifecycle().addObserver(observer);
                    return new DisposableLifecycleObserver(owner, observer, holder);
                }
                case 10: {
                    CoroutineScope scope = (CoroutineScope) payload;
                    AnchoredSheetState sheetState = (AnchoredSheetState) second;
                    DismissCallback onDismiss = (DismissCallback) first;
                    float velocity = (Float) p1;
                    // Hands a SettleToDismissCoroutine carrying the release velocity to
                    // CoroutineBuildersKt.c on scope, then passes a SheetCompletionHandler for
                    // sheetState and onDismiss to N0 on the returned value.
                    CoroutineBuildersKt.c(scope, null, null, new SettleToDismissCoroutine(sheetState, velocity, null), 3)
                            .N0(new SheetCompletionHandler(sheetState, onDismiss, (byte) 3));
                    return Unit.INSTANCE;
                }
                case 11: {
                    AnalyticsTracker4 tracker = (AnalyticsTracker4) payload;
                    PostHogPushSubscriptionRequest request = (PostHogPushSubscriptionRequest) second;
                    String identityToken = (String) first;
                    OutputStream stream = (OutputStream) p1;
                    stream.getClass();
                    // withIdentityToken runs before the request is written, so any change it makes
                    // to the request is present when the serializer reads it.
                    PostHogPushSubscriptionRequest.withIdentityToken(
                            request,
                            identityToken
                    );
                    PosthogGsonFactory serializer = tracker.settings.getSerializer();
                    // The stream is wrapped in a writer using Charsets.b with an 8192-character
                    // buffer; the request, a type from RequestTypeToken and the writer then go to
                    // the serializer's gson object.
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(stream, Charsets.b);
                    Writer writer = new BufferedWriter(outputStreamWriter, 8192);
                    serializer.gson.l(request, new RequestTypeToken().type, writer);
                    // Flushing pushes the buffered characters into the stream; the writer is not
                    // closed, so the stream stays open for the code that supplied it.
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 12: {
                    Function1 onDragPhase = (Function1) first;
                    ReadableValue fixedFrameMin = (MutableState) payload;
                    ReadableValue fixedFrameMax = (MutableState) second;
                    ChangeEvent event = (ChangeEvent) p1;
                    // Hit-tests the event position against both frames. When both are hit, the
                    // area comparison decides and ties go to FRAME: a max of 100x50 = 5000 against
                    // a min of 80x80 = 6400 gives FRAME. A hit on the min frame alone keeps PHOTO,
                    // the max frame alone gives FRAME, and neither gives NONE.
                    boolean inMin = SelectionHandles.containsPoint((Bounds) fixedFrameMin.getValue(), event.position);
                    boolean inMax = SelectionHandles.containsPoint((Bounds) fixedFrameMax.getValue(), event.position);
                    DragPhase phase = DragPhase.PHOTO;
                    DragPhase framePhase = DragPhase.FRAME;
                    if (inMin && inMax) {
                        Bounds maxBounds = (Bounds) fixedFrameMax.getValue();
                        float areaIntermediate = maxBounds.width;
                        float areaIntermediate2 = maxBounds.height;
                        Bounds minBounds = (Bounds) fixedFrameMin.getValue();
                        // The smaller of two overlapping areas wins the drag.
                        if (areaIntermediate * areaIntermediate2 <= minBounds.width * minBounds.height) {
                            phase = framePhase;
                        }
                    } else if (!inMin) {
                        if (!inMax) {
                            phase = DragPhase.NONE;
                        } else {
                            phase = framePhase;
                        }
                    }
                    // Exactly one DragPhaseChanged event is sent per call, NONE included.
                    onDragPhase.invoke(new ImageEditorViewModel.Event.DragPhaseChanged(phase));
                    return Unit.INSTANCE;
                }
                case 13: {
                    EditCommandApplier applier = (EditCommandApplier) payload;
                    Function1 onValueChange = (Function1) first;
                    ValueHolder6 holder = (ValueHolder6) second;
                    List commands = (List) p1;
                    // The collector is read from the holder at call time, so one stored there
                    // later is used by later calls; a null holder element skips emission.
                    GatedCollector element = (GatedCollector) holder.element;
                    TextFieldValue value = applier.applyEditCommands(commands);
                    if (element != null) {
                        element.emitIfCurrent(null, value);
                    }
                    // The collector receives the new value before onValueChange does.
                    onValueChange.invoke(value);
                    return Unit.INSTANCE;
                }
                default:
                    // Kinds outside 0 to 13 forward payload, second, first and the argument to
                    // UserJavascriptInterfaceBase.u; the casts require payload and first to be
                    // Integers.
                    return UserJavascriptInterfaceBase.u(
                            (Integer) payload,
                            (ContentModifier) second,
                            (Integer) first,
                            (ComposerContext) p1
                    );
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so nothing is checked or converted and the
        // original throwable propagates as it is.
        throw (T) thrown;
    }
}
