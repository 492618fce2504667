/*
 * A two-argument function whose kind byte selects one of eleven bodies that share three captured
 * objects. Cases 0, 2 to 7 and 9 cast the slots, take the MediaController from p0 and call one
 * composable with a fixed sourceKey. Case 1 and the default test the changed bits in p1 and either
 * run their content or skip to the group end. Case 8 adds a mapped drag step to an accumulator
 * instead. The constructor used must put each object in the slot the chosen case casts from, or
 * invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import android.graphics.Bitmap;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.Unit;

public final class SwitchedLambda2 implements u55 {
    // Selects which composable call invoke() makes.
    public final byte kind;
    /**
     * Slot roles vary by case. second holds the Modifier in the composable cases but holds
     * content, a PositionMapper or a wrapper elsewhere. first and third trade roles between
     * constructors.
     */
    public final Object first, second, third;

    /**
     * Fixes kind to 0 and stores callback, modifier and action in first, second and third, the
     * order case 0 reads. The int is ignored.
     */
    public SwitchedLambda2(g55 callback, Modifier modifier, g55 action, int unused) {
        this.kind = 0;
        this.first = callback;
        this.second = modifier;
        this.third = action;
    }

    /**
     * Puts value in third and callback in first, matching cases such as 6, 7 and 9, which cast
     * third to the value and first to a callback.
     */
    public SwitchedLambda2(Object value, g55 callback, Modifier modifier, int unused, byte kind) {
        this.kind = kind;
        this.third = value;
        this.first = callback;
        this.second = modifier;
    }

    /**
     * Puts value in first and otherValue in third, matching cases 2 to 5, where first holds the
     * main value.
     */
    public SwitchedLambda2(Object value, Object otherValue, Modifier modifier, int unused, byte kind) {
        this.kind = kind;
        this.first = value;
        this.third = otherValue;
        this.second = modifier;
    }

    /**
     * Has no Modifier parameter: content lands in second, where cases 1, 8 and the default read
     * it.
     */
    public SwitchedLambda2(Object value, Object otherValue, Object content, byte kind) {
        this.kind = kind;
        this.first = value;
        this.third = otherValue;
        this.second = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 0: {
                g55 callback = (g55) first;
                Modifier modifier = (Modifier) second;
                g55 action = (g55) third;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                // In the composable cases p1 is only null-checked. Each case passes its own
                // constant through IntUtils.sourceKey instead.
                ImageEditorViewModel.EditorContent(callback, modifier, action, composer, IntUtils.sourceKey(55));
                return Unit.INSTANCE;
            }
            case 1: {
                AndroidComposeView view = (AndroidComposeView) first;
                WindowHost windowHost = (WindowHost) third;
                ComposableLambdaWrapper content = (ComposableLambdaWrapper) second;
                MediaController composer = (MediaController) p0;
                int changed = (Integer) p1;
                // changed = 2 makes the second argument false and changed = 3 makes it true. When
                // shouldExecute returns false, the body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The replace group opened with this key must be closed by endReplaceGroup on
                    // the same path.
                    composer.startReplaceGroup(866651995);
                    ConfigKeys.provide(view, windowHost.content, content, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String text = (String) first;
                e55 onClick = (e55) third;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                ImageEditorSettingsComposablesKt.ModelSettingsItem(text, onClick, modifier, composer, IntUtils.sourceKey(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Bitmap bitmap = (Bitmap) first;
                Bitmap bitmap2 = (Bitmap) third;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                EditorPanels.ImageLayer(bitmap, bitmap2, modifier, composer, IntUtils.sourceKey(385));
                return Unit.INSTANCE;
            }
            case 4: {
                Bitmap original = (Bitmap) first;
                LayerState layerState = (LayerState) third;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                EditorPanels.TransparencyGrid(original, layerState, modifier, composer, IntUtils.sourceKey(385));
                return Unit.INSTANCE;
            }
            case 5: {
                CreationStatus layoutMode = (CreationStatus) first;
                String text = (String) third;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                EditorPanels.ProcessingStatus(layoutMode, text, modifier, composer, IntUtils.sourceKey(1));
                return Unit.INSTANCE;
            }
            case 6: {
                String hex = (String) third;
                g55 callback = (g55) first;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                ColorPickerKt.HexInputButton(hex, callback, modifier, composer, IntUtils.sourceKey(49));
                return Unit.INSTANCE;
            }
            case 7: {
                ResizeAspectRatio aspectRatio = (ResizeAspectRatio) third;
                g55 sizeChanged = (g55) first;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                ReferenceComponentsKt.AspectRatioSelector(aspectRatio, sizeChanged, modifier, composer, IntUtils.sourceKey(385));
                return Unit.INSTANCE;
            }
            case 8: {
                jn9 accumulatedDrag = (jn9) first;
                wda scrollLogic = (wda) third;
                PositionMapper positionMapper = (PositionMapper) second;
                // p0 is the new absolute position and p1 is only null-checked. With element 10 and
                // position 25, a delta of 15 enters the chain; if the chain returns 12, element
                // becomes 22.
                float position = (Float) p0;
                ((Float) p1).getClass();
                // Only the part of the drag not yet consumed is mapped and added.
                float consumed = scrollLogic.e(scrollLogic.h(positionMapper.mapPosition(scrollLogic.i(scrollLogic.e(position - accumulatedDrag.element)))));
                accumulatedDrag.element += consumed;
                return Unit.INSTANCE;
            }
            case 9: {
                SelectionModel.Option option = (SelectionModel.Option) third;
                g55 callback = (g55) first;
                Modifier modifier = (Modifier) second;
                MediaController composer = (MediaController) p0;
                ((Integer) p1).getClass();
                OptionRowKt.OptionRow(option, callback, modifier, composer, IntUtils.sourceKey(1));
                return Unit.INSTANCE;
            }
            default: {
                CompositionWrapper compositionWrapper = (CompositionWrapper) first;
                WindowHost windowHost = (WindowHost) third;
                ComposableLambdaWrapper lambdaWrapper = (ComposableLambdaWrapper) second;
                MediaController composer = (MediaController) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    AndroidComposeView androidComposeView = compositionWrapper.view;
                    boolean changedWrapper = composer.changed(compositionWrapper);
                    Object obj = composer.rememberedValue();
                    // A new SetContentFirstCoroutine is created when the remembered slot holds
                    // Empty or when compositionWrapper changed; otherwise the remembered one is
                    // reused.
                    if (changedWrapper || obj == MediaController.Companion.Empty) {
                        obj = new SetContentFirstCoroutine(compositionWrapper, null);
                        composer.updateRememberedValue(obj);
                    }
                    RememberHelpersKt.rememberCoroutineAction1(composer, (u55) obj, androidComposeView);
                    // The second coroutine is rebuilt under the same two conditions and registered
                    // against the same view after the first.
                    boolean changedWrapper2 = composer.changed(compositionWrapper);
                    Object obj2 = composer.rememberedValue();
                    if (changedWrapper2 || obj2 == MediaController.Companion.Empty) {
                        obj2 = new SetContentSecondCoroutine(compositionWrapper, null);
                        composer.updateRememberedValue(obj2);
                    }
                    RememberHelpersKt.rememberCoroutineAction1(composer, (u55) obj2, androidComposeView);
                    // Content is set only after both coroutine actions are registered.
                    windowHost.setContent(androidComposeView, lambdaWrapper, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
