/*
 * Packs many small zero-argument callbacks into one kg5 implementation. The constructor stores a
 * target object and a kind code, and invoke() casts the target to the type that kind expects and
 * runs that case's body. Cases range from running or disposing the target, through lazily building
 * a shared image cache and walking Compose layout children, to building file paths and probing
 * window-extension classes by reflection. A target of the wrong type for its kind fails with
 * ClassCastException at the cast. Any Throwable from a case leaves invoke() through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.inputmethod.BaseInputConnection;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.create.presentation.ui.customview.PageIndicatorView;
import com.google.firebase.sessions.ProcessDataManagerImpl;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;

public final class TaskInvoker implements kg5 {
    /**
     * Selects the case in invoke(). Kinds 0 to 28 have their own cases, and any other value falls
     * to the default reflective fold-feature check.
     */
    public final byte kind;
    public final Object target;

    /**
     * The caller must pair each kind with a target of the matching type. Nothing checks this until
     * invoke() casts it.
     */
    public TaskInvoker(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Runs the lambda body selected by kind against the captured target.
    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    ((Action) target).invoke();
                    return Unit.INSTANCE;
                case 1: {
                    ElementsAdapterHost host = (ElementsAdapterHost) target;
                    // update() runs even when there is no context, so only opening the handler
                    // depends on the context being present.
                    host.update();
                    Context context = host.getContext();
                    if (context != null) {
                        ElementsState state = host.state;
                        if (state == null) {
                            // A missing state goes through l87.g with the field name; if that
                            // returns, throw null raises a NullPointerException.
                            l87.g("state");
                            throw null;
                        }
                        state.handler.open(context, state.payload);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    uu6.a builderHolder = (uu6.a) target;
                    qsb lock = qsb.a;
                    Context context = builderHolder.a;
                    n8a instance;
                    // The qsb.a lock makes the first call build the instance exactly once and
                    // store it in qsb.b. Later calls, from any thread, return that stored
                    // instance.
                    synchronized (lock) {
                        instance = qsb.b;
                        if (instance == null) {
                            bq3.a builder = new bq3.a();
                            Bitmap.Config[] configs = m.a;
                            File cacheDir = context.getCacheDir();
                            // getCacheDir() returning null aborts with IllegalStateException
                            // before anything is cached.
                            if (cacheDir == null) {
                                throw new IllegalStateException("cacheDir == null");
                            }
                            // mkdirs() creates the cache directory if needed; its boolean result
                            // is ignored.
                            cacheDir.mkdirs();
                            File imageCacheDir = fp4.u(cacheDir, "image_cache");
                            String separator = ze9.b;
                            // Points the builder at the image_cache directory under the app cache
                            // directory before builder.a() creates the instance.
                            builder.a = ze9.a.b(imageCacheDir);
                            instance = builder.a();
                            qsb.b = instance;
                        }
                    }
                    return instance;
                }
                case 3: {
                    PendingStateMachine pendingStateMachine = (PendingStateMachine) target;
                    PendingDialog dialog = pendingStateMachine.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // showing is cleared before onDismiss runs, so the callback already sees the
                    // dismissed state. This happens even when no dialog was present.
                    pendingStateMachine.showing = false;
                    pendingStateMachine.onDismiss.invoke();
                    return Unit.INSTANCE;
                }
                case 4:
                    return xcc.h(((pt2) target).getCoroutineContext());
                case 5:
                    return ((gn7) target).b.b();
                case 6:
                    return ((un7) ((ao7) target).f.getValue()).k;
                case 7:
                    // The false argument creates a BaseInputConnection that is not a full editor,
                    // bound to the target's a field.
                    return new BaseInputConnection(((bp7) target).a, false);
                case 8: {
                    androidx.compose.ui.node.g passDelegate = (androidx.compose.ui.node.g) target;
                    androidx.compose.ui.node.e layoutDelegate = passDelegate.f;
                    zi9.a placementScope = null;
                    // Branch depends on mg6.u and c_3. When both are false, the scope comes from
                    // the lookahead delegate of the coordinator that wraps this node. Otherwise it
                    // comes from the wrapping coordinator itself.
                    if (!mg6.u(layoutDelegate.a) && !layoutDelegate.c_3) {
                        androidx.compose.ui.node.k wrappedBy = layoutDelegate.a().y;
                        if (wrappedBy != null) {
                            androidx.compose.ui.node.f lookahead = wrappedBy.D1();
                            if (lookahead != null) {
                                placementScope = lookahead.p;
                            }
                        }
                    } else {
                        androidx.compose.ui.node.f wrappedBy = layoutDelegate.a().y;
                        if (wrappedBy != null) {
                            placementScope = wrappedBy.p;
                        }
                    }
                    // If the wrapping coordinator or its lookahead is absent, the owner returned
                    // by fj7.a supplies its placement scope, so a scope is always used.
                    if (placementScope == null) {
                        placementScope = fj7.a(layoutDelegate.a).getPlacementScope();
                    }
                    hw7 lookaheadDelegate = layoutDelegate.a().D1();
                    // Places the node's lookahead delegate within that scope at the position
                    // stored in passDelegate.o.
                    zi9.a.x(placementScope, lookaheadDelegate, passDelegate.o);
                    return Unit.INSTANCE;
                }
                case 9: {
                    androidx.compose.ui.node.i passDelegate = (androidx.compose.ui.node.i) target;
                    androidx.compose.ui.node.e layoutDelegate = passDelegate.f;
                    // Resets the counter on the layout delegate before children are placed again.
                    layoutDelegate.i = 0;
                    LayoutNode layoutNode = layoutDelegate.a;
                    tj8 children = layoutNode.W();
                    Object[] content = children.a;
                    int count = children.c;
                    for (int index = 0; index < count; index++) {
                        // For each child, h keeps its previous place order and i is set to
                        // Integer.MAX_VALUE. u is cleared, and an InLayoutBlock usage becomes
                        // NotUsed. Any child still at MAX_VALUE afterwards was not placed in this
                        // pass.
                        androidx.compose.ui.node.i childDelegate = ((LayoutNode) content[index]).L();
                        childDelegate.h = childDelegate.i;
                        childDelegate.i = Integer.MAX_VALUE;
                        childDelegate.u = false;
                        if (childDelegate.l == LayoutNode.e.InLayoutBlock) {
                            childDelegate.l = LayoutNode.e.NotUsed;
                        }
                    }
                    tj8 children2 = layoutNode.W();
                    Object[] content2 = children2.a;
                    int count2 = children2.c;
                    for (int index = 0; index < count2; index++) {
                        ((LayoutNode) content2[index]).F().p.y.d = false;
                    }
                    gba placedChildren = new gba<>();
                    List<LayoutNode> childList = layoutNode.getChildren$ui();
                    int size = childList.size();
                    for (int index = 0; index < size; index++) {
                        LayoutNode child = childList.get(index);
                        // Children whose outer coordinator has flag o set are collected into a set
                        // created only when the first one is found. Each child's o is then
                        // overwritten with the parent coordinator's o.
                        if (child.getOuterCoordinator$ui().o) {
                            yi8 element = (yi8) placedChildren.element;
                            if (element == null) {
                                element = new yi8<>(null);
                                placedChildren.element = element;
                            }
                            placedChildren.element = element;
                            element.h(child);
                        }
                        child.getOuterCoordinator$ui().o = passDelegate.W().o;
                    }
                    // Runs the parent's placement block while the children carry the parent's o
                    // value.
                    passDelegate.W().P0().j();
                    List<LayoutNode> childList2 = layoutNode.getChildren$ui();
                    int size2 = childList2.size();
                    for (int index = 0; index < size2; index++) {
                        LayoutNode child = childList2.get(index);
                        dv8 element = (yi8) placedChildren.element;
                        // Restores o afterwards: true only for children that were in the set
                        // before placement. With no set, every child gets false.
                        child.getOuterCoordinator$ui().o = element != null && element.a(child);
                    }
                    tj8 children3 = layoutNode.W();
                    Object[] content3 = children3.a;
                    int count3 = children3.c;
                    for (int index = 0; index < count3; index++) {
                        LayoutNode child = (LayoutNode) content3[index];
                        // A child whose previous order h differs from S() changed position or was
                        // not placed, so the parent gets r0() and Z().
                        if (child.L().h != child.S()) {
                            layoutNode.r0();
                            layoutNode.Z();
                            // S() equal to Integer.MAX_VALUE marks a child not placed this pass.
                            // Its lookahead pass gets H0(false) when c_3 or mg6.u holds, and its
                            // measure pass then gets K0().
                            if (child.S() == Integer.MAX_VALUE) {
                                if (child.F().c_3 || mg6.u(child)) {
                                    androidx.compose.ui.node.g lookaheadPass = child.K();
                                    lookaheadPass.H0(false);
                                }
                                child.L().K0();
                            }
                        }
                    }
                    tj8 children4 = layoutNode.W();
                    Object[] content4 = children4.a;
                    int count4 = children4.c;
                    for (int index = 0; index < count4; index++) {
                        hp alignmentLines = ((LayoutNode) content4[index]).F().p.y;
                        // Copies the flag d, cleared earlier and possibly set during placement,
                        // into e for every child.
                        alignmentLines.e = alignmentLines.d;
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    String string = ((MediaFragment) target).requireArguments().getString("arg_media_url");
                    // A missing "arg_media_url" argument yields an empty string instead of null.
                    return string == null ? "" : string;
                }
                case 11: {
                    Object next;
                    List<hd9> list = ((MeasureHolder) target).items;
                    // Linear max scan over a.c() of each item; an empty list skips it and yields
                    // 0.0F.
                    if (list.isEmpty()) {
                        next = null;
                    } else {
                        Object best = list.get(0);
                        float max = ((hd9) best).a.c();
                        int index = 1;
                        int lastIndex = list.size() - 1;
                        if (1 <= lastIndex) {
                            while (true) {
                                Object candidate = list.get(index);
                                float value = ((hd9) candidate).a.c();
                                // The strict Float.compare(...) < 0 keeps the earliest item on
                                // ties. For values 1.5, 3.0, 3.0 the first 3.0 wins, and the
                                // result is 3.0.
                                if (Float.compare(max, value) < 0) {
                                    best = candidate;
                                    max = value;
                                }
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        next = best;
                    }
                    hd9 item = (hd9) next;
                    if (item != null) {
                        return item.a.c();
                    }
                    return 0.0F;
                }
                case 12: {
                    kf8 storage = (kf8) target;
                    String suffix = storage.d_3;
                    // The suffix d_3 is appended to the absolute path with no separator. A base of
                    // /data/x and a suffix of .tmp give /data/x.tmp.
                    String path = storage.b.getAbsolutePath() + suffix;
                    File file = new File(path);
                    // kf8.f receives the file before it is returned, so callers get it after that
                    // call.
                    kf8.f(file);
                    return file;
                }
                case 13:
                    ((kr3) target).dispose();
                    return Unit.INSTANCE;
                case 14:
                    ((HiltInjectable) target).inject();
                    return Unit.INSTANCE;
                case 15: {
                    Object result = null;
                    qm8 entry = (qm8) target;
                    // Two preconditions guard the lookup: the entry flag i must be set, and
                    // lifecycle h_3 must not be DESTROYED. Failing either calls
                    // ContinuationErrors.illegalState with the matching message.
                    if (entry.i) {
                        if (entry.k.h_3 != androidx.lifecycle.h.b.DESTROYED) {
                            androidx.lifecycle.a0.b factory = (androidx.lifecycle.a0.b) entry.l.getValue();
                            c13 extras = androidx.lifecycle.b0.a(entry);
                            i2e viewModelStore = entry.getViewModelStore();
                            h2e provider = new h2e(viewModelStore, factory, extras);
                            hz1 modelClass = vca.a(dya.class);
                            String qualifiedName = modelClass.e();
                            if (qualifiedName != null) {
                                // The key is the fixed default-key prefix plus the qualified name
                                // of dya. The same entry therefore gets the same dya instance from
                                // its store, and the case returns its field a.
                                result = ((dya) provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).a;
                            } else {
                                ContinuationErrors.illegalArgument("Local and anonymous classes can not be ViewModels");
                            }
                        } else {
                            ContinuationErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        }
                    } else {
                        ContinuationErrors.illegalState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    // result stays null unless both checks pass and dya has a qualified name.
                    return result;
                }
                case 16:
                    // Passes the negation of the enabled flag to kra.s.
                    return kra.s(!((com.daltarel.freepik.features.originals.presentation.ui.OriginalsScreen.State) target).enabled);
                case 17:
                    ((OriginalsPlayerControls) target).playerView.hideController();
                    return Unit.INSTANCE;
                case 18: {
                    PageIndicatorView indicatorView = (PageIndicatorView) target;
                    int indicatorCount = PageIndicatorView.indicatorCount;
                    // Returns the hero pager indicator height, converted from the dimension
                    // resource to whole pixels.
                    return Integer.valueOf(indicatorView.getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.hero_pager_indicator_height));
                }
                case 19:
                    return new od1(((di9) target).a);
                case 20: {
                    FlagSetBase flagSetBase = (FlagSetBase) target;
                    return m69.C(flagSetBase, (keb[]) flagSetBase.flags.getValue());
                }
                case 21: {
                    AnalyticsEventBuilder analyticsEventBuilder = ((PushRegistration) target).config;
                    String storagePath = analyticsEventBuilder.storagePath;
                    if (storagePath != null) {
                        // The file path is
                        // storagePath/push/folderName/push_subscription.unregister.pending. A null
                        // storagePath returns null instead of a File.
                        return new File(new File(new File(storagePath, "push"), analyticsEventBuilder.folderName), "push_subscription.unregister.pending");
                    }
                    return null;
                }
                case 22:
                    ((vp9) target).run();
                    return Unit.INSTANCE;
                case 23:
                    return ProcessDataManagerImpl.b((ProcessDataManagerImpl) target);
                case 24: {
                    uw9 screen = (uw9) target;
                    ApiSession apiSession = screen.eventsController;
                    if (apiSession != null) {
                        // flush() runs on the events controller before the event is posted through
                        // L().
                        apiSession.flush();
                        screen.L().b(ww9.b.b_2.a);
                        return Unit.INSTANCE;
                    }
                    // A missing eventsController goes through l87.g with its name, then throw
                    // null.
                    l87.g("eventsController");
                    throw null;
                }
                case 25: {
                    LinkedHashMap map = (LinkedHashMap) target;
                    // The count is the map's size, so a map with 3 entries reports "Migrated 3
                    // campaigns."
                    return "Migration for push max campaigns completed successfully. Migrated " + map.size() + " campaigns.";
                }
                case 26:
                    ((Runnable) target).run();
                    return Unit.INSTANCE;
                case 27:
                    return "Setting Braze Override configuration with config: " + ((i41) target);
                case 28: {
                    ClassLoader loader = (ClassLoader) ((bq5) target).b;
                    // A missing class or method throws a reflective exception, which leaves
                    // invoke() through the catch below.
                    Class<?> providerClass = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method declaredMethod = providerClass.getDeclaredMethod("getWindowExtensions");
                    Class<?> extensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when getWindowExtensions is public and declares exactly
                    // WindowExtensions as its return type.
                    return declaredMethod.getReturnType().equals(extensionsClass)
                            && Modifier.isPublic(declaredMethod.getModifiers());
                }
                default: {
                    ClassLoader loader = ((zwa) target).a;
                    Class<?> featuresClass = loader.loadClass("androidx.window.extensions.layout.SupportedWindowFeatures");
                    Method method = featuresClass.getMethod("getDisplayFoldFeatures");
                    Type genericReturnType = method.getGenericReturnType();
                    // The cast assumes a parameterized return type; a raw one throws
                    // ClassCastException, which is rethrown like other failures.
                    Type type = ((ParameterizedType) genericReturnType).getActualTypeArguments()[0];
                    Class<?> elementClass = (Class<?>) type;
                    boolean supported = true;
                    // Support needs three things: the method is public, it returns List, and its
                    // element type is exactly DisplayFoldFeature. Any mismatch gives false.
                    if (Modifier.isPublic(method.getModifiers()) && method.getReturnType().equals(List.class)) {
                        Class<?> foldFeatureClass = loader.loadClass("androidx.window.extensions.layout.DisplayFoldFeature");
                        if (!elementClass.equals(foldFeatureClass)) {
                            supported = false;
                        }
                    } else {
                        supported = false;
                    }
                    return supported;
                }
            }
        } catch (Throwable thrown) {
            // Every Throwable, including ClassNotFoundException and NoSuchMethodException from the
            // reflective cases, is rethrown as the same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them on invoke().
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original exception is thrown as is. The
        // RuntimeException return type exists only so callers can write throw and satisfy the
        // compiler.
        throw (T) thrown;
    }
}
