/*
 * A zero-argument function whose behaviour is chosen by a byte kind fixed at construction. invoke
 * switches on that kind and casts the single target to the type the case expects, so whoever
 * builds it must pair kind and target correctly. Cases range from opening bottom sheets and
 * screens to reading camera capabilities, creating DAOs, placing Compose nodes and setting up a
 * shared counter file. Cases run purely for side effects return Unit2.INSTANCE. Any throwable from
 * a case, checked or not, leaves invoke unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;

import androidx.datastore.core.NativeSharedCounter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.daltarel.freepik.features.create.framework.local.database.MediaGenerationDatabase_Impl;
import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class MultiTask implements NoArgFunction {
    /**
     * Selects the case run by invoke. Values 0 to 28 each have their own case, and every other
     * value, negative ones included, falls to the default case.
     */
    public final byte kind;
    /**
     * The single operand. Its runtime type must match the class the chosen case casts it to, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public MultiTask(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        try {
            switch (kind) {
                case 0: {
                    Holder2 fontFamilyHolder = (Holder2) (this.target);
                    ValueState state = fontFamilyHolder.resolutionState;
                    // Fails fast with an illegal-state error when no resolution state has been
                    // attached to the holder.
                    if (state == null) {
                        throw Failures.illegalState("Font resolution state is not set.");
                    }
                    // getValue is called only for its side effect of reading the state. The value
                    // is discarded and Unit2 is returned.
                    state.getValue();
                    return Unit2.INSTANCE;
                }
                case 1: {
                    boolean found = false;
                    // The characteristics may lack this key and return null, in which case found
                    // stays false.
                    int[] availableAeCapabilities = (int[]) ((ResultFlowHolder) (this.target)).characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (availableAeCapabilities != null) {
                        int length = availableAeCapabilities.length;
                        int i = 0;
                        while (true) {
                            if (i >= length) {
                                break;
                            }
                            // Stops at the first entry equal to 9. For example, capabilities {0,
                            // 6, 9} return true after three checks, while an empty array returns
                            // false.
                            if (availableAeCapabilities[i] == 9) {
                                found = true;
                                break;
                            }
                            i++;
                        }
                    }
                    return found;
                }
                case 2: {
                    SelectorFragment cinematicStyleSelectorBottomFragment = (SelectorFragment) (this.target);
                    ImageGeneratorState imageGeneratorState = cinematicStyleSelectorBottomFragment.viewModel().state;
                    ImageGeneratorAiModeView imageGeneratorAiModeView = imageGeneratorState.aiMode;
                    // A missing AI mode becomes the empty string, so the mode argument put into
                    // the bundle is never null.
                    String aiMode = imageGeneratorAiModeView == null
                            ? null
                            : imageGeneratorAiModeView.name;
                    if (aiMode == null) {
                        aiMode = "";
                    }
                    List selectedEffects = imageGeneratorState.selectedEffects;
                    FragmentHost3 fragmentHost = cinematicStyleSelectorBottomFragment.host();
                    ConvertArgs selectionCallback = new ConvertArgs(cinematicStyleSelectorBottomFragment, (byte) 5);
                    FragmentManager fragmentManager = fragmentHost.fragmentManager;
                    FilterSearchHolder capabilitiesSheet = new FilterSearchHolder();
                    Bundle arguments = BundleFactory.bundleOf("freepik:mode", aiMode);
                    // Substitutes an empty list because new ArrayList(null) would throw
                    // NullPointerException.
                    if (selectedEffects == null) {
                        selectedEffects = EmptyItems.INSTANCE;
                    }
                    arguments.putParcelableArrayList("freepik:selected_effects", new ArrayList<>(selectedEffects));
                    capabilitiesSheet.setArguments(arguments);
                    // The listener is assigned before show, so the sheet already has its callback
                    // when it is displayed.
                    capabilitiesSheet.listener = selectionCallback;
                    capabilitiesSheet.show(fragmentManager, "CinematicStyleSelectorBottomFragment");
                    return Unit2.INSTANCE;
                }

                case 3: {
                    Context context = ((CharactersSectionHost) target).context;
                    // Builds the section with the fixed key my_characters and a label resolved
                    // from the host's context.
                    return new SectionItem("my_characters", context.getString(com.daltarel.freepik.R.string.characters_section_my_characters));
                }
                case 4: {
                    ElementsAdapterHost elementsFragment = (ElementsAdapterHost) target;
                    ViewModelFactory factory = elementsFragment.viewModelFactory;
                    androidx.fragment.app.FragmentActivity activity = elementsFragment.requireActivity();
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached, so this case must run while the fragment is attached.
                    return factory.create(activity);
                }
                case 5: {
                    WebView.HitTestResult event = (WebView.HitTestResult) target;
                    return InAppMessageHtmlBaseView$messageWebView$6.c(event);

                }
                case 6: {
                    Object systemService = ((View) ((ViewRef) target).applierOps).getContext().getSystemService("input_method");
                    // The input_method name is the standard input method service key, so the cast
                    // yields the InputMethodManager for the view's context.
                    return (InputMethodManager) systemService;
                }
                case 7: {
                    AppDatabase appDatabase = ((AppDatabaseHolder) (this.target)).database;
                    // False only when the database is pending and not resolved. For example,
                    // pending true and resolved false gives false, and every other combination
                    // gives true.
                    return appDatabase.isPending() && !appDatabase.isResolved() ? false : true;
                }
                case 8: {

                    NodeState.Holder node = (NodeState.Holder) target;
                    // Unboxes the visibility state. A visible node is left alone; otherwise its
                    // handle, if any, is deactivated.
                    if ((Boolean) node.visible.getValue()) {
                        return Unit2.INSTANCE;
                    }
                    Deactivatable w = node.handle;
                    if (w != null) {
                        w.deactivate();
                    }
                    return Unit2.INSTANCE;
                }
                case 9: {
                    ManagedValuesStore managedValuesStore = (ManagedValuesStore) ((androidx.compose.ui.platform.b.b_2) (this.target)).a.b;
                    // A disposed store is never entered. An already-entered store is reported but
                    // still entered again, and the entered flag is set only after enter returns.
                    if (!managedValuesStore.disposed) {
                        if (managedValuesStore.entered) {
                            ManagedValuesLog.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        managedValuesStore.enter();
                        managedValuesStore.entered = true;
                    }
                    return Unit2.INSTANCE;
                }

                case 10: {
                    ComposeHost m = (ComposeHost) target;
                    m.refresh();
                    return Unit2.INSTANCE;
                }
                case 11: {
                    MainActivity activity = (MainActivity) target;
                    return new MainScreenController(activity);
                }
                case 12: {
                    androidx.compose.ui.node.i delegate = (androidx.compose.ui.node.i) target;
                    androidx.compose.ui.node.e layoutNode = delegate.f;
                    androidx.compose.ui.node.f layoutNodePlacedHolder = layoutNode.a().y;
                    PlaceableBase.Scope placementScope;
                    // Uses the p scope held by the y holder when both exist. Otherwise it falls
                    // back to the placement scope of the owner required from layoutNode.a.
                    if (layoutNodePlacedHolder == null || (placementScope = layoutNodePlacedHolder.p) == null) {
                        placementScope = OwnerLookup.requireOwner(layoutNode.a).getPlacementScope();
                    }
                    OneArgFunction layerBlock = delegate.H;
                    LayerHandle layer = delegate.I;
                    if (layer != null) {
                        androidx.compose.ui.node.k layoutNodePlacedHolder2 = layoutNode.a();
                        long j = delegate.J;
                        float f = delegate.K;

                        placementScope.prepare(layoutNodePlacedHolder2);
                        long j2 = layoutNodePlacedHolder2.e_3;

                        layoutNodePlacedHolder2.z0(OffsetMath.add(j, j2), f, layer);
                    } else if (layerBlock != null) {
                        androidx.compose.ui.node.k layoutNodePlacedHolder2 = layoutNode.a();
                        long j = delegate.J;
                        float f = delegate.K;

                        placementScope.prepare(layoutNodePlacedHolder2);
                        long j2 = layoutNodePlacedHolder2.e_3;
                        layoutNodePlacedHolder2.y0(OffsetMath.add(j, j2), f, layerBlock);
                    } else {
                        androidx.compose.ui.node.k layoutNodePlacedHolder2 = layoutNode.a();
                        long j = delegate.J;
                        float f = delegate.K;

                        placementScope.prepare(layoutNodePlacedHolder2);
                        long j2 = layoutNodePlacedHolder2.e_3;

                        layoutNodePlacedHolder2.y0(OffsetMath.add(j, j2), f, null);
                    }
                    return Unit2.INSTANCE;
                }

                case 13: {
                    MediaGenerationDatabase_Impl mediaGenerationDatabase = (MediaGenerationDatabase_Impl) target;

                    // A new DAO is created over the given database on each call.
                    return new MediaGenerationDao(mediaGenerationDatabase);
                }
                case 14: {
                    // requireArguments throws IllegalStateException when no arguments were set,
                    // and getBoolean yields false when the arg_is_video key is absent.
                    return ((VideoDetailFragment) (this.target)).requireArguments().getBoolean("arg_is_video");
                }
                case 15: {
                    return (MediaSettings.Value) Results.unwrap(((AsyncHost) (this.target)).result());
                }

                case 16: {
                    float result;
                    SelectorHost host = (SelectorHost) (this.target);

                    // A linear scan for the item with the largest size. On ties the first item is
                    // kept, because only a strictly greater value replaces the current maximum.
                    Iterator iterator = host.items.iterator();

                    Object next;
                    if (iterator.hasNext()) {
                        next = iterator.next();
                        if (iterator.hasNext()) {
                            float max = ((ItemHolder) next).item.size.floatValue();
                            do {
                                Object next2 = iterator.next();
                                float value = ((ItemHolder) next2).item.size.floatValue();
                                // Float.compare orders NaN above every number, so a NaN size would
                                // win. For example, sizes 2, 5, 5 select the first 5 and return
                                // 5.0.
                                if (Float.compare(max, value) < 0) {
                                    next = next2;
                                    max = value;
                                }
                            } while (iterator.hasNext());
                        }
                    } else {
                        next = null;
                    }
                    ItemHolder enhancementStrengthState = (ItemHolder) next;
                    if (enhancementStrengthState != null) {
                        result = enhancementStrengthState.item.size.floatValue();
                    } else {
                        // An empty item list yields 0.0f.
                        result = 0.0f;
                    }
                    return result;
                }

                case 17: {
                    FileHolder obj = (FileHolder) (this.target);
                    // getClass throws NullPointerException if the loader is null, before any file
                    // work starts.
                    SharedCounterSupport.LOADER.getClass();
                    String fileName = obj.fileName;
                    // The file name is appended with no separator, so it must begin with one to
                    // land inside the directory. For example, /files plus /counter gives
                    // /files/counter.
                    File f = new File(obj.directory.getAbsolutePath() + fileName);
                    FileHolder.prepare(f);
                    ParcelFileDescriptor channel = null;
                    try {
                        // Opens the file read-write and creates it if absent. The descriptor is
                        // closed in finally whether counter creation succeeds or fails.
                        channel = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);
                        Object obj2 = null;

                        NativeSharedCounter sharedCounter = SharedCounterSupport.Loader.nativeCounter;
                        if (sharedCounter != null) {
                            int fileDescriptor = channel.getFd();
                            // Truncates the file before creating the counter. A nonzero return
                            // skips creation and raises an I/O error, and a negative pointer from
                            // creation is treated the same way.
                            int ret = sharedCounter.nativeTruncateFile(fileDescriptor);
                            if (ret == 0) {
                                long sharedCounterPtr = sharedCounter.nativeCreateSharedCounter(
                                        fileDescriptor);
                                if (sharedCounterPtr >= 0) {
                                    obj2 = new SharedCounterSupport.Counter(sharedCounter, sharedCounterPtr);
                                } else {
                                    IoErrors.raise("Failed to mmap counter file");
                                }
                            } else {
                                IoErrors.raise("Failed to truncate counter file");
                            }
                        } else {
                            AppLog.raise("DataStore failed to load the native library to create SharedCounter.");
                        }
                        // obj2 is set only on the success path and otherwise stays null.
                        return obj2;

                    } finally {
                        if (channel != null) {
                            channel.close();
                        }
                    }
                }

                case 18: {
                    // requireParentFragment throws IllegalStateException when the fragment has no
                    // parent fragment.
                    Fragment bindParentFrag = ((ParentFragmentHost) target).requireParentFragment();
                    return bindParentFrag;
                }
                case 19: {
                    Fragment quickAccessFrag = (Fragment2) (this.target);
                    Context context = quickAccessFrag.requireContext();
                    // Opens the trash screen with an explicit intent built from the fragment's
                    // context.
                    quickAccessFrag.startActivity(new Intent(context, TrashActivity.class));
                    return Unit2.INSTANCE;
                }
                case 20: {
                    VmHost vm = (VmHost) target;
                    return new ReplayState(vm.state, vm.promptHolder.prompt);
                }
                case 21: {
                    SessionHost bindSession = (SessionHost) this.target;
                    return bindSession.section;
                }
                case 22: {
                    ChatState chat = (ChatState) (this.target);
                    chat.dispatch(ChatState.Action.Reset.INSTANCE);
                    return Unit2.INSTANCE;
                }
                case 23: {
                    ProviderSupplier.Fraction fraction = (ProviderSupplier.Fraction) (this.target);
                    // The spacing comes from the constants 24 and 16 and the provider's current
                    // fraction, and is wrapped as a DpValue.
                    float itemSpacingSmall = MathUtils.lerp(
                            24.0f, 16.0f, fraction.invoke());
                    return new DpValue(itemSpacingSmall);
                }
                case 24: {
                    PageIndicatorView enhanceFragment = (PageIndicatorView) this.target;

                    // Returns the indicator margin dimension converted to whole pixels.
                    return enhanceFragment.getResources().
                            getDimensionPixelSize(com.daltarel.freepik.R.dimen.hero_pager_indicator_margin);
                }
                case 25: {
                    EventProperties properties = (EventProperties) (this.target);
                    ReplayPushContext p = properties.context;

                    // LinkedHashMap keeps $lib ahead of $lib_version when the map is iterated.
                    Map map = new LinkedHashMap();
                    map.put("$lib", p.libraryName);
                    map.put("$lib_version", p.libraryVersion);
                    return map;
                }
                case 26: {
                    ContinuationHost field = (ContinuationHost) (this.target);
                    // getClass throws NullPointerException when options is null; otherwise this
                    // case always returns false.
                    field.config.options.getClass();

                    return false;
                }
                case 27: {

                    return ProcessDataManagerImpl.c((UuidGenerator) (this.target));
                }

                case 28: {
                    PositionTask g = (PositionTask) target;

                    // pending is cleared before dispatch. The trace section is closed in finally,
                    // so begin and end stay paired even if dispatch throws.
                    g.pending = null;

                    Trace.beginSection("OnPositionedDispatch");
                    try {
                        g.dispatch();
                        return Unit2.INSTANCE;
                    } finally {
                        Trace.endSection();
                    }
                }
                default: {
                    StateHolder model = (StateHolder) (this.target);
                    // requireNonNull throws NullPointerException when the parent fragment manager
                    // is null, before the fragment is built.
                    return new StateHolderFragment(Objects.requireNonNull(model.getParentFragmentManager()));
                }
            }
        } catch (Throwable thrown) {
            // Passes any throwable through unchanged. This lets checked exceptions, such as the
            // I/O errors from opening or closing the counter file, escape invoke, which declares
            // none.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
