/*
 * Unrelated static helpers: argument and index checks, elevation updates for shape-backed
 * backgrounds, 2D math and GL texture matrix steps, polymorphic serializer lookups, Compose
 * remember-style caching of pager helpers, and a model-to-view mapping. It also has two instance
 * checks for an allocation policy. The static helpers share no state, apart from refreshElevation
 * delegating to updateElevation. hasCacheCapacity reads and writes the static fields of
 * DescriptorCounter under its lock, so the cached answer is shared by all instances and by all
 * threads.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.Saver;

import android.graphics.drawable.Drawable;
import android.opengl.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import androidx.compose.ui.unit.Density;

public class ComposeUtils implements AllocationPolicy {
    /**
     * Only a ShapeAppearanceOwner background is updated; any other drawable, or no background at
     * all, leaves the view unchanged.
     */
    public static void refreshElevation(ViewGroup viewGroup) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ShapeAppearanceOwner) {
            updateElevation(viewGroup, (ShapeAppearanceOwner) background);
        }
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * Zero and negative values are rejected, and the message puts the given name before the value:
     * requirePositive(-2, "count") throws "count > 0 required but it was -2".
     */
    public static void requirePositive(int i, String str) {
        if (i <= 0) {
            throw new IllegalArgumentException(
                    new StringBuilder(str).append(" > 0 required but it was ").append(i).toString());
        }
    }

    /**
     * This is an element check where valid indices run from 0 to size-1: for size 3, index 3
     * throws here but passes checkPositionIndex.
     */
    public static final void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * This is a position check for insertion points, so the index may equal size: 0 through 3 are
     * valid for size 3.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /**
     * Bounds are tested before order, so (-1, 0, 4) throws IndexOutOfBoundsException and (5, 2, 4)
     * throws IllegalArgumentException. A fromIndex above size is caught by the order test, and an
     * empty range such as (2, 2, 4) passes.
     */
    public static final void checkRangeIndices(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    /**
     * The state starts with Unit as its value and FileStorageKt.DEFAULT as its policy, and that
     * policy decides whether a later write of Unit, as in resetState, notifies readers.
     */
    public static MutableState createInitialState() {
        Unit instance = Unit.INSTANCE;
        return new StateValue<>(instance, FileStorageKt.DEFAULT);
    }

    /**
     * The LongAdder-based counter is chosen only when its static initialization recorded no error;
     * otherwise ConfigProvider is used as the fallback.
     */
    public static LongCounter createDefaultSource() {
        return LongAdderCounter.initError == null
                ? new LongAdderCounter()
                : new ConfigProvider((byte) 4);
    }

    /**
     * Only type 1 gives CutPathOperation; 0 and every other value, negatives included, give
     * ArcPathOperation.
     */
    public static CameraUtils createStrategyByType(int type) {
        if (type == 0) {
            return new ArcPathOperation();
        }
        return type != 1 ? new ArcPathOperation() : new CutPathOperation();
    }

    /**
     * hypot returns the Euclidean distance without overflowing on the squared terms, so (0,0) to
     * (3,4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * When the registry has no deserializer for the class name, throwSubclassNotFound is called.
     * If that call returned, throw null would still end the method with a NullPointerException, so
     * null is never returned.
     */
    public static final Deserializer getRequiredService(PolymorphicLookup registry, CompositeInput input, String className) {
        Deserializer service = registry.findDeserializer(input, className);
        if (service != null) {
            return service;
        }
        GraphicsHelpers.throwSubclassNotFound(registry.getBaseClass(), className);
        throw null;
    }

    /**
     * Both key and value are dereferenced first, so a null argument fails before the lookup, which
     * is keyed by the value's runtime class. The error text uses the Kotlin class name, or the
     * class's string form when the name is null.
     */
    public static final ValueSerializer getRequiredProvider(
            PolymorphicLookup registry, ValueEncoder key, Object value) {
        key.getClass();
        value.getClass();
        ValueSerializer serializer = registry.findSerializer(key, value);
        if (serializer != null) {
            return serializer;
        }
        KClass reflectionClass = Reflection.getKotlinClass(value.getClass());
        ClassRef registrar = registry.getBaseClass();
        registrar.getClass();
        String typeName = reflectionClass.getName();
        GraphicsHelpers.throwSubclassNotFound(registrar, typeName != null ? typeName : String.valueOf(reflectionClass));
        throw null;
    }

    /**
     * Follows the Compose remember pattern: a FloatAnimationController is built once and reused
     * until an input changes or nothing has been remembered yet. For pagerState, i = 4 forces a
     * change, i = 0 gives (0^6) = 6 > 4 and asks the composer, and i = 2 gives 4, which is not
     * above 4, and 2 & 6 is not 4, so it counts as unchanged. The 0x70 group applies the same test
     * to the key.
     */
    public static FrameTransformer rememberFadeState(
            PagerState pagerState, MediaController mediaController, int i) {
        TypeOnlyKey key = new TypeOnlyKey();
        ValueProvider6 decayAnimationSpec = DecaySpecs.rememberDecaySpec(mediaController);
        Map map = TokenWeights.ENTRIES;
        SpringSpec2 defaultSpringSpec =
                AnimationFactory.createSpring(0.0f, 400.0f, 1.0f, 1);
        Density localDensity =
                (Density) mediaController.getLocal(ConfigKeys.LOCAL_DENSITY);
        LayoutDirection layoutDirection =
                (LayoutDirection) mediaController.getLocal(ConfigKeys.LOCAL_LAYOUT_DIRECTION);
        // The non-short-circuit | makes every later changed() call still run even after one has
        // returned true, while && inside each group lets the bitmask skip the check for its
        // parameter.
        boolean changed =
                (((i & 0xe) ^ 6) > 4 && mediaController.changed(pagerState)
                        || (i & 6) == 4)
                        | mediaController.changed(decayAnimationSpec)
                        | mediaController.changed(defaultSpringSpec)
                        | (((i & 0x70) ^ 0x30) > 32
                        && mediaController.changed(key)
                        || (i & 0x30) == 32)
                        | mediaController.changed(localDensity)
                        | mediaController.changedInt(layoutDirection.ordinal());
        Object rememberedValue = mediaController.rememberedValue();
        // The EMPTY marker means this slot has no remembered value yet, so the controller must be
        // built even when nothing changed.
        if (changed || rememberedValue == MediaController.EmptyHolder.EMPTY) {
            SnapLayoutInfo state =
                    new SnapLayoutInfo(pagerState, layoutDirection, (byte) 0);
            ViewBindings bindings = new ViewBindings(0);
            bindings.primary = pagerState;
            bindings.secondary = state;
            FloatAnimationController animatable =
                    new FloatAnimationController(bindings, decayAnimationSpec, defaultSpringSpec);
            mediaController.updateRememberedValue(animatable);
            rememberedValue = animatable;
        }
        return (FrameTransformer) rememberedValue;
    }

    /**
     * Climbs node by node until no further node is found, then returns the outer coordinator
     * result for the node it reached. Each getClass() call throws a NullPointerException if its
     * receiver is null.
     */
    public static final LookaheadCapableDelegate getRootCoordinator(LookaheadCapableDelegate delegate) {
        LayoutNode layoutNode = delegate.lookaheadNode.layoutNode;
        while (true) {
            LayoutNode node = layoutNode.R();
            LayoutNode coordinator = node != null ? node.h : null;
            if (coordinator == null) {
                break;
            }
            LayoutNode parent = layoutNode.R();
            coordinator =
                    parent != null
                            ? parent.h
                            : null;
            coordinator.getClass();
            LayoutNode parentNode = layoutNode.R();
            parentNode.getClass();
            layoutNode = parentNode.h;
            layoutNode.getClass();
        }
        LookaheadCapableDelegate outerCoordinator = layoutNode.getOuterCoordinator$ui().B1();
        outerCoordinator.getClass();
        return outerCoordinator;
    }

    public static final void resetState(MutableState state) {
        state.setValue(Unit.INSTANCE);
    }

    /**
     * A view counts as detached when it has no observer or when its observer is no longer alive.
     */
    public static final boolean isViewAttached(View view) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        return observer != null && observer.isAlive();
    }

    /**
     * Every bit of i must be set in the event source: a source of 0x1002 matches i = 0x2 but not i
     * = 0x3.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * This is linear interpolation: f3 = 0 gives f, 1 gives f2, and values outside 0..1
     * extrapolate, so lerp(10, 20, 0.25) = 12.5.
     */
    public static float lerp(float f, float f2, float f3) {
        return ((1.0f - f3) * f) + (f3 * f2);
    }

    // A list-based state saver (save gives a list, restore rebuilds from it): the library's
    // listSaver, whose save/restore pair the merged holder class stood for.
    public static final Saver createSlotScope(Function2 n, Function1 onDateSelected) {
        return ListSaverKt.listSaver(n, onDateSelected);
    }

    /**
     * The getters are called in a different order from the LoraView constructor's parameters,
     * where type comes fifth, after isPremium. Any change to the arguments must follow the
     * constructor's parameter order, and a null model throws at getClass().
     */
    public static LoraView toLoraView(LoraModel loraModel) {
        loraModel.getClass();
        int id = loraModel.getId();
        String name = loraModel.getName();
        String previewUrl = loraModel.getPreviewUrl();
        boolean isPremium = loraModel.isPremium();
        boolean isFavorited = loraModel.isFavorited();
        boolean isFeatured = loraModel.isFeatured();
        float strength = loraModel.getStrength();
        boolean isPublic = loraModel.isPublic();
        String type = loraModel.getType();
        List<String> modes = loraModel.getModes();
        boolean isOwned = loraModel.isOwned();
        boolean isTraining = loraModel.isTraining();
        return new LoraView(
                id,
                name,
                previewUrl,
                isPremium,
                type,
                isFavorited,
                isFeatured,
                strength,
                isPublic,
                modes,
                isOwned,
                isTraining);
    }

    /**
     * Only VM errors, ThreadDeath, interruption, linkage errors and cancellation are rethrown,
     * unchanged; any other throwable returns normally so the caller can handle it.
     */
    public static final void rethrowUnlessCancellation(Throwable th) {
        try {
            boolean isFatal =
                    th instanceof VirtualMachineError
                            || th instanceof ThreadDeath
                            || th instanceof InterruptedException
                            || th instanceof LinkageError
                            || (th instanceof CancellationException);
            if (isFatal) {
                throw th;
            }
        } catch (Throwable th2) {
            // The catch only ever sees the throwable that was just thrown. rethrowUnchecked throws
            // it as is, so a checked InterruptedException escapes without a throws clause.
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Uses the same remember pattern as rememberFadeState, but its only inputs are pagerState and
     * the layout direction, which is compared by its ordinal.
     */
    public static ScrollNestedScrollConnection rememberCustomState(
            PagerState pagerState, MediaController mediaController, int i) {
        LayoutDirection layoutDirection =
                (LayoutDirection) mediaController.getLocal(ConfigKeys.LOCAL_LAYOUT_DIRECTION);
        boolean changed =
                (((i & 0xe) ^ 6) > 4 && mediaController.changed(pagerState) || (i & 6) == 4)
                        | mediaController.changedInt(layoutDirection.ordinal());
        Object rememberedValue = mediaController.rememberedValue();
        if (changed || rememberedValue == MediaController.EmptyHolder.EMPTY) {
            rememberedValue = new ScrollNestedScrollConnection(pagerState, layoutDirection);
            mediaController.updateRememberedValue(rememberedValue);
        }
        return (ScrollNestedScrollConnection) rememberedValue;
    }

    /**
     * GL matrix calls post-multiply, so a point passes through the steps in reverse order. It is
     * shifted so that (0.5, 0.5) sits at the origin, rotated f degrees about z, and shifted back,
     * which rotates it about the texture center.
     */
    public static void applyRotationMatrix(float[] fArr, float f) {
        Matrix.translateM(fArr, 0, 0.5f, 0.5f, 0.0f);
        Matrix.rotateM(fArr, 0, f, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.5f, -0.5f, 0.0f);
    }

    /**
     * The same pattern with a y scale of -1 mirrors points about y = 0.5: y = 0.2 becomes -0.3,
     * then 0.3, then 0.8.
     */
    public static void applyFlipMatrix(float[] fArr) {
        Matrix.translateM(fArr, 0, 0.0f, 0.5f, 0.0f);
        Matrix.scaleM(fArr, 0, 1.0f, -1.0f, 1.0f);
        Matrix.translateM(fArr, 0, -0.0f, -0.5f, 0.0f);
    }

    public static void requireNotNull(Object obj, String str) {
        if (obj == null) {
            WindowInsetsHandler.throwNullPointer(str);
        }
    }

    /**
     * Elevation is set only on a ShapeAppearanceOwner background; any other background is left as
     * it is.
     */
    public static void setBackgroundElevation(ViewGroup viewGroup, float f) {
        Drawable background = viewGroup.getBackground();
        if (background instanceof ShapeAppearanceOwner) {
            ((ShapeAppearanceOwner) background).setElevation(f);
        }
    }

    /**
     * Runs only when the overlay exists and is enabled. It sums getElevation over each View
     * ancestor and stops at the first parent that is not a View, and updateShadow runs only when
     * that sum differs from the stored one.
     */
    public static void updateElevation(View view, ShapeAppearanceOwner shapeAppearanceOwner) {
        ElevationOverlay overlay = shapeAppearanceOwner.drawableState.overlay;
        if (overlay != null && overlay.enabled) {
            ViewParent p = view.getParent();
            float elevation = 0.0f;
            while (p instanceof View) {
                View view2 = (View) p;
                elevation += view2.getElevation();
                p = p.getParent();
            }

            ShapeAppearanceOwner.DrawableState state = shapeAppearanceOwner.drawableState;
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                shapeAppearanceOwner.updateShadow();
            }
        }
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked throwable passes without
     * being declared. The return type lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public boolean hasCacheCapacity() {
        synchronized (DescriptorCounter.LOCK) {
            // The post-increment compares the old count, so a recount happens on the 31st call
            // after the last reset or once 30000 ms of uptime have passed since the last recount.
            if (DescriptorCounter.checkCount++ >= 30 || SystemClock.uptimeMillis() > DescriptorCounter.lastCheckTime + 30000) {
                DescriptorCounter.checkCount = 0;
                DescriptorCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] list = DescriptorCounter.descriptorDir.list();
                // list() returns null if the path is not a readable directory; that case counts as
                // zero entries, so capacity reports true.
                if (list == null) {
                    list = new String[0];
                }
                DescriptorCounter.hasCapacity = list.length < 800;
            }
            return DescriptorCounter.hasCapacity;
        }
    }

    @Override
    public boolean shouldThrottle(Size2 size) {
        // A side that is not a Pixels dimension counts as Integer.MAX_VALUE and so passes the size
        // test. The result is true only when both sides exceed 100, so 100x500 gives false.
        int width = size.getWidth() instanceof Dimension.Pixels ? ((Dimension.Pixels) size.getWidth()).getPixels() : Integer.MAX_VALUE;
        int height = size.getHeight() instanceof Dimension.Pixels ? ((Dimension.Pixels) size.getHeight()).getPixels() : Integer.MAX_VALUE;
        return width > 100 && height > 100;
    }
}
