/*
 * Composable body of a colour picker laid out as one column. It holds a saturation/brightness
 * area, then a row with a hex input and a colour swatch, then a hue slider, then a row ending in
 * an apply button. The three FloatSettings hold hue, saturation and brightness and are shared by
 * every child. The label state holds the hex text, and each callback object is built from the same
 * states, so editing any control updates the others on the next recomposition. Layout nodes are
 * opened with startReusableNode and closed with endNode in strict nesting order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.MutableState;

import android.graphics.Color;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColorPickerContent implements SuspendFunction3 {
    public final FloatSetting hue;
    public final FloatSetting saturation;
    public final FloatSetting brightness;
    public final MutableState label;
    public final Function1 onColorChanged;

    public ColorPickerContent(FloatSetting hue, FloatSetting saturation, FloatSetting brightness, MutableState label, Function1 onColorChanged) {
        this.hue = hue;
        this.saturation = saturation;
        this.brightness = brightness;
        this.label = label;
        this.onColorChanged = onColorChanged;
    }

    @Override // unnamed.SuspendFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        TransformModifier scope = (TransformModifier) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        scope.getClass();
        // When the composer reports nothing to do, the whole body is skipped with skipToGroupEnd.
        // The node starts and ends below then never run unbalanced.
        if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
            ArrangementHost.Arrangement columnArrangement = new ArrangementHost.Arrangement(16.0f, true, new Strings((byte) 4));
            Modifier.Companion modifier = Modifier.Companion;
            // Full width, then symmetric horizontal padding of 16, then an extra 24 at the bottom.
            Modifier paddedModifier = PaddingModifiers.paddingEach(PaddingModifiers.paddingSymmetric(ReplayHelpers.applyElement(androidx.compose.foundation.layout.b.d(modifier, 1.0f), ReplayHelpers.defaultElement), 16.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 24.0f, 7);
            LayoutParams columnPolicy = LayoutSpecKt.rememberLayout(columnArrangement, Alignment.AlignmentPresets.columnAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.getCompositeKeyHash());
            ImageGenerationApi localMap = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ModifierUtilsKt.rememberModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            // Creating a node needs an applier. Without one, throwInvalidApplier throws before any
            // node is started.
            if (composer.getApplier() == null) {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = LayoutNode.b0;
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused, so measure policy, locals, key hash and modifier are always set again
            // below.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeCallbacks setMeasurePolicy = ComposeUiNode.NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposeCallbackDispatcher setLocalMap = ComposeUiNode.NodeSetters.setCompositionLocalMap;
            NodeUpdater.set(composer, setLocalMap, localMap);
            Offset2 setKeyHash = ComposeUiNode.NodeSetters.setKeyHash;
            NodeUpdater.set(composer, setKeyHash, Integer.valueOf(keyHash));
            NodeUpdater.commitKeyHash(composer);
            Offset2 setModifier = ComposeUiNode.NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, columnModifier);
            FloatSetting hue = this.hue;
            // The three values are read once here for the area slider; the swatch and hue slider
            // re-read them later.
            float hueValue = hue.getFloatValue();
            FloatSetting saturation = this.saturation;
            float saturationValue = saturation.getFloatValue();
            FloatSetting brightness = this.brightness;
            float brightnessValue = brightness.getFloatValue();
            Object areaCallback = composer.rememberedValue();
            MutableState label = this.label;
            Composer.Companion.Empty empty = Composer.Companion.EMPTY;
            // The callback is stored in the composition slot the first time and reused afterwards.
            // This is safe because it captures only the state objects, not their current values.
            if (areaCallback == empty) {
                areaCallback = new MultiCaseLambda(hue, saturation, brightness, label, (byte) 2);
                composer.updateRememberedValue(areaCallback);
            }
            ColorPickerKt.ColorAreaSlider(hueValue, saturationValue, brightnessValue, (Function2) areaCallback, null, composer, 3072);
            Modifier rowModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0f);
            ArrangementHost.Horizontal arrangement = ArrangementHost.start;
            RowMeasurePolicy rowPolicy = RowPolicyFactory.rememberRowPolicy(arrangement, Alignment.AlignmentPresets.rowAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompositeKeyHash());
            ImageGenerationApi rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtilsKt.rememberModifier(composer, rowModifier);
            if (composer.getApplier() == null) {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composer, setLocalMap, rowLocalMap);
            NodeUpdater.set(composer, setKeyHash, Integer.valueOf(rowKeyHash));
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, setModifier, rowMaterialized);
            // A weight of 1 passes the positive check. It is capped at Float.MAX_VALUE, so this
            // spacer takes all free width and pushes the hex input and swatch to the row's end.
            float weight = 1.0f;
            if (weight <= 0.0f) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            CursorUtil.spacer(composer, new WeightModifier(weight > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true));
            // The hex text shown comes from the shared label state, which the area and hue
            // callbacks receive too.
            String str = (String) label.getValue();
            Object hexCallback = composer.rememberedValue();
            if (hexCallback == empty) {
                hexCallback = new ValueLambdaDispatcher(label, hue, saturation, brightness, (byte) 3);
                composer.updateRememberedValue(hexCallback);
            }
            ColorPickerKt.HexInputButton(str, (Function1) hexCallback, null, composer, 48);
            // Fixed 12-wide gap between the hex input and the 44-size swatch.
            CursorUtil.spacer(composer, androidx.compose.foundation.layout.b.q(modifier, 12.0f));
            Modifier swatchModifier = androidx.compose.foundation.layout.b.m(modifier, 44.0f);
            CornerShape swatchShape = CornerShapes.rounded;
            // The swatch is clipped to the rounded shape, filled with Color.HSVToColor of the
            // current hue, saturation and brightness, and outlined with a 1-wide border in the
            // same shape. For hue 0, saturation 1 and brightness 1 the fill is opaque red.
            BoxLayout.box(BorderModifier.border(BackgroundModifier.background(ClipModifier.clip(swatchModifier, swatchShape), ColorUtils.fromArgb(Color.HSVToColor(new float[]{hue.getFloatValue(), saturation.getFloatValue(), brightness.getFloatValue()})), RectangleShapes.rectangle), 1.0f, ColorResources.colorResource(composer, com.daltarel.freepik.R.color.mc_outline_border), swatchShape), composer, 0);
            // Closes the hex/swatch row. The hue slider that follows is a child of the outer
            // column.
            composer.endNode();
            float hueValue2 = hue.getFloatValue();
            Object hueCallback = composer.rememberedValue();
            if (hueCallback == empty) {
                hueCallback = new StateLambdaDispatcher(hue, saturation, brightness, label, (byte) 3);
                composer.updateRememberedValue(hueCallback);
            }
            ColorPickerKt.HueSlider(hueValue2, (Function1) hueCallback, null, composer, 48);
            Modifier buttonRowModifier = androidx.compose.foundation.layout.b.d(modifier, 1.0f);
            RowMeasurePolicy buttonRowPolicy = RowPolicyFactory.rememberRowPolicy(arrangement, Alignment.AlignmentPresets.buttonRowAlignment, composer, 0);
            int buttonRowKeyHash = Long.hashCode(composer.getCompositeKeyHash());
            ImageGenerationApi buttonRowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier buttonRowMaterialized = ModifierUtilsKt.rememberModifier(composer, buttonRowModifier);
            if (composer.getApplier() == null) {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, setMeasurePolicy, buttonRowPolicy);
            NodeUpdater.set(composer, setLocalMap, buttonRowLocalMap);
            NodeUpdater.set(composer, setKeyHash, Integer.valueOf(buttonRowKeyHash));
            NodeUpdater.commitKeyHash(composer);
            NodeUpdater.set(composer, setModifier, buttonRowMaterialized);
            float weight2 = 1.0f;
            if (weight2 <= 0.0f) {
                ArgumentChecks.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // As in the first row, a weight-1 spacer pushes the apply button to the right edge.
            CursorUtil.spacer(composer, new WeightModifier(weight2 > Float.MAX_VALUE ? Float.MAX_VALUE : weight2, true));
            Function1 function1 = this.onColorChanged;
            boolean changed = composer.changedInstance(function1);
            Object applyCallback = composer.rememberedValue();
            // Unlike the other callbacks, this one also captures onColorChanged. It is rebuilt
            // whenever a different function instance is passed in, so the button never calls a
            // stale handler.
            if (changed || applyCallback == empty) {
                applyCallback = new CaseDispatchFunction(function1, hue, saturation, brightness, (byte) 5);
                composer.updateRememberedValue(applyCallback);
            }
            ColorPickerKt.ApplyButton((Function0) applyCallback, null, composer, 0);
            // The first endNode closes the button row and the second closes the column opened at
            // the top; removing either unbalances the node tree.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
