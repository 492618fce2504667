/*
 * Holds four composable bodies of an image editor screen behind one three-argument function, and
 * picks one by caseId. All four share the same UI state and event callback. Each body gets a
 * composer and an int of change flags. It either draws its content or skips to the end of its
 * group when the composer reports nothing to redo. Case 0 draws the LUT adjustment panel: a title,
 * then either a grid of LUT items or a spinner. Case 1 draws the "none" LUT item. Case 2 draws the
 * style item at a given index. The default case draws the top bar with its back, settings and
 * apply buttons.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.R;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageEditorContent implements TriFunction{
    /**
     * Values 0, 1 and 2 have their own branches in invoke. Every other value, including the 3 set
     * by the two-argument constructor, runs the default branch.
     */
    public final byte caseId;
    public final ImageEditorViewModel2.UiState state;
    public final Function1 callback;
    /**
     * Always builds the top-bar variant, because caseId 3 falls to the default branch.
     */
    public ImageEditorContent(Function1 callback, ImageEditorViewModel2.UiState state)
    {
        this.caseId = 3;
        this.callback = callback;
        this.state = state;
    }

    public ImageEditorContent(byte caseId, Function1 callback, ImageEditorViewModel2.UiState state)
    {
        this.caseId = caseId;
        this.state = state;
        this.callback = callback;
    }
    @Override
    public Object invoke(Object  p0, Object p1, Object p2)
    {
        // The types of p0, p1 and p2 differ per branch. A caller passing the wrong types for this
        // caseId gets a ClassCastException.
        switch (this.caseId)
        {
            case 0:
            {
                TransformModifier transformModifier = (TransformModifier) p0;
                MediaController composer = (MediaController) p1;
                int flags = (Integer) p2;

                // getClass() throws a NullPointerException when p0 is null, so this acts as a null
                // check.
                transformModifier.getClass();
                // With flags equal to 16, (flags & 0x11) is 16, so the second argument is false
                // and the first is 0. The composer decides from these two values whether the body
                // can be skipped.
                if(composer.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    Modifier modifier = Modifier.Companion;
                    // Builds a full-width modifier (fraction 1.0) and adds padding of 16 and 24
                    // through the two helpers.
                    Modifier mod = FileStorageKt.padding(
                            FileStorageKt.edgePadding(
                                    androidx.compose.foundation.layout.b.d(modifier, 1.0F), 16.0f,0.0f, 2),
                                      0.0f, 0.0f, 0.0f, 24.0f, 7);

                    Function1 callback  = this.callback;
                    ImageEditorViewModel2.UiState state = this.state;
                    // The layout policy for the outer node uses 12-unit spacing and Start
                    // alignment.
                    LayoutParams layoutParams = LayoutSpecKt.rememberLayout(
                            new ArrangementHost.Spacing(12.0f, true, new MultiAdapter((byte) 4)), Alignment.AlignmentPresets.Start, composer, 6);

                    // The composite key hash is attached to the node through the HASH setter
                    // below.
                    int lk = Long.hashCode(composer.getCompositeKey());

                    ImageGenerationApi generationApi = composer.getLocalMap();
                    Modifier modifier3 = ModifierUtilsKt.rememberModifier(composer, mod);

                    ComposeNodeFactory.CONSTRUCTOR.getClass();

                    // A missing applier is reported by throwInvalidApplier. The throw null below
                    // is reached only if that helper returns.
                    if(composer .getApplier() == null)
                    {
                        ComposeUtilsKt.throwInvalidApplier();
                        throw null;
                    }

                    // Opens the outer node. A new node is created while inserting, and the
                    // existing one is reused otherwise. The endNode after the two inner branches
                    // closes it in both cases.
                    composer.startNode();
                    if(composer.getInserting())
                    {
                        composer.createNode(LayoutNode.b0);
                    }
                    else
                    {
                        composer.useNode();
                    }

                    // The setters run in this order, and apply() is called between the HASH and
                    // MODIFIER setters.
                    ComposeUpdater.set(composer, ComposeNodeFactory.Setters.MEASURE_POLICY, layoutParams);
                    ComposeUpdater.set(composer, ComposeNodeFactory.Setters.LOCAL_MAP, generationApi);
                    Offset2 offset2 = ComposeNodeFactory.Setters.HASH;

                    Integer kk = lk;
                    ComposeUpdater.set(composer,offset2, kk);
                    ComposeUpdater.apply(composer);
                    Offset2 modifier4 = ComposeNodeFactory.Setters.MODIFIER;
                    ComposeUpdater.set(composer,modifier4, modifier3);
                    String title = ComposeHelpers2.getResourceString(composer,R.string.image_editor_adjust_lut_title);

                    TextStyle txtStyle = ImageEditorPromptKt.baseTextStyle;
                    FontWeight fw = FontWeight.SemiBoldWeight;

                    TextStyle style = TextStyle.create(txtStyle,
                            0L,IntUtils.toSp(16),fw, null, 0L, 0L, null, null,
                            16777209);
                    Text.text(title, null,
                            ThemeColorKt.resolveThemeColor(composer, R.color.mc_text_foreground_1), 0L,
                            null , 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0,0, 131066);

                    List luts = state.adjustLuts;
                    // The grid shows unless the state is animated and the LUT list is empty. For
                    // example, animated with no LUTs shows the spinner, while animated with two
                    // LUTs shows the grid.
                    if(!state.animated || !luts.isEmpty())
                    {
                        // Each branch uses a different group key, so the composer keeps the slots
                        // of the grid and the spinner apart.
                        composer.startReplaceableGroup(1915992636);
                        // Items are placed in chunks of 3, with 10-unit spacing on both axes.
                        ChunkSizeStrategy.ItemCountChunkStrategy strategy = new ChunkSizeStrategy.ItemCountChunkStrategy(3);
                        ArrangementHost.Spacing spacing = new ArrangementHost.Spacing(10.0f, true, new MultiAdapter((byte) 4));
                        ArrangementHost.Spacing spacing2 = new ArrangementHost.Spacing(10.0f, true, new MultiAdapter((byte) 4));
                        Modifier modifier6 = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.d(modifier, 1.0F), 0.0f, 1);
                        // The non-short-circuit | runs all three change checks every time, so each
                        // check reads its slot in the same order.
                        boolean z = composer.changed(state) | composer.changed(callback) | composer.changedIterable(luts);
                        Object value = composer.rememberedValue();
                        // The item lambda is rebuilt only when an input changed or nothing was
                        // remembered yet, which the EmptyHolder sentinel marks. Otherwise the
                        // cached instance is reused.
                        if(z || value == MediaController.EmptyHolder.INSTANCE)
                        {
                            value = new SwitchingLambda(luts,state,callback, (byte) 4);
                            composer.updateRememberedValue(value);
                        }

                        ItemSpacingKt.ItemSpacingLayoutImpl(strategy, modifier6, null, null, spacing2, spacing, null, false, null,
                                (Function1) value, composer, 1769520, 0, 924);
                        composer.endReplaceableGroup();
                    }
                    else
                    {
                        composer.startReplaceableGroup(1915710970);
                        // A full-width box 160 units tall holds the centered progress indicator.
                        Modifier modifier7 = androidx.compose.foundation.layout.b.e(
                                androidx.compose.foundation.layout.b.d(modifier, 1.0F), 160.0f);
                        IntrinsicMeasurePolicy2 measurePolicy2 = BoxLayout.rememberBox(Alignment.AlignmentPresets.Center , false);
                        int k = Long.hashCode(composer.getCompositeKey());
                        ImageGenerationApi generationApi2 = composer.getLocalMap();
                        Modifier modifier8 = ModifierUtilsKt.rememberModifier(composer, modifier7);

                        if(composer.getApplier() == null)
                        {
                            ComposeUtilsKt.throwInvalidApplier();
                            throw null;
                        }

                        composer.startNode();
                        if(composer.getInserting())
                        {
                            composer.createNode(LayoutNode.b0);
                        }
                        else
                        {
                            composer.useNode();
                        }

                        ComposeUpdater.set(composer, ComposeNodeFactory.Setters.MEASURE_POLICY, measurePolicy2);
                        ComposeUpdater.set(composer, ComposeNodeFactory.Setters.LOCAL_MAP, generationApi2);
                        Offset2 offset6 = ComposeNodeFactory.Setters.HASH;
                        ComposeUpdater.set(composer, offset6, k);
                        ComposeUpdater.apply(composer);
                        Offset2 offset7 = ComposeNodeFactory.Setters.MODIFIER;
                        ComposeUpdater.set(composer, offset7, modifier8);
                        CircularProgressKt.progressIndicator(null,
                                ThemeColorKt.resolveThemeColor(composer, R.color.mc_brand_blue_mid), 0.0f, 0L, 0,
                                0.0f, composer, 0, 61);
                        // Closes the inner box node before its group ends. The outer node is still
                        // open at this point.
                        composer.endNode();
                        composer.endReplaceableGroup();
                    }

                    composer.endNode();
                }
                else
                {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1:
            {
                AnimationSpecFactory animationSpecFactory = (AnimationSpecFactory) p0;
                MediaController composer2 = (MediaController) p1;
                int flags = (Integer) p2;

                animationSpecFactory.getClass();
                if(composer2.shouldExecute(flags & 1, (flags & 0x11) != 16))
                {
                    // The "none" item is marked selected when no adjustLut is chosen.
                    boolean h = state.adjustLut==null? true : false;
                    // The click action depends only on the callback, so it is rebuilt only when
                    // the callback changes.
                    boolean z2 = composer2.changed(callback);
                    Object value = composer2.rememberedValue();
                    if(z2 || value == MediaController.EmptyHolder.INSTANCE)
                    {
                        value = new CloseClickAction(callback, (byte) 13);
                        composer2.updateRememberedValue(value);
                    }

                    Function0 func = (Function0) value;
                    LutItemsKt.LutNoneItem(h, func, composer2, 0);
                }
                else
                {
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2:
            {
                int idx = (Integer) p0;
                MediaController composer3 = (MediaController) p1;
                int flags = (Integer) p2;

                // When bits 6 are clear, the change state of idx is computed: 4 if it changed, 2
                // otherwise. For example, flags 0 with a changed idx becomes 4. Then 4 & 0x13 is
                // 0, which is not 18, so the body is not skipped.
                if((flags & 6) == 0)
                {
                    int i10 = 2;
                    if(composer3.changedInt(idx))
                    {
                        i10 = 4;
                    }

                    flags |= i10;
                }
                if(composer3.shouldExecute(flags & 1, (flags & 0x13) != 18))
                {
                    // idx must be a valid index into keyPoints, or List.get throws.
                    GenerationSettings settings = (GenerationSettings) state.keyPoints.get(idx);
                    GenerationSettings settings1 = state.pivot;
                    Integer styleId = null;
                    boolean z3 = false;

                    if(settings1 != null)
                    {
                        styleId = settings1.styleId;
                    }

                    int id = settings.styleId;
                    Function1 function1 = callback;

                    // An item is selected only when a pivot exists and its styleId equals this
                    // item's. The Integer is unboxed, so the comparison is by value.
                    if(styleId != null)
                    {
                        z3 = styleId == id ? true : false;
                    }

                    boolean z4 = (composer3.changed(function1) | composer3.changedIterable(settings));
                    Object value2 = composer3.rememberedValue();
                    if(z4 || value2 == MediaController.EmptyHolder.INSTANCE)
                    {
                        // The click action captures both the callback and this item's settings.
                        value2 = new MultiCaseAction(callback, settings, (byte) 9);
                        composer3.updateRememberedValue(value2);
                    }

                    Function0 func2 = (Function0) value2;
                    RestyleComponents.styleItem(settings,z3, func2, composer3, 0);
                }
                else
                {
                    composer3.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

            default:
            {
                VectorTransform vectorTransform = (VectorTransform) p0;
                MediaController composer4 = (MediaController) p1;
                int flags = (Integer) p2;

                vectorTransform.getClass();
                // Same flag logic as case 2, but keyed on whether vectorTransform changed.
                if((flags & 6) == 0)
                {
                    flags |= composer4.changed(vectorTransform)? 4 : 2;
                }
                if(composer4.shouldExecute(flags & 1, (flags & 0x13) != 18))
                {
                    // Three click actions are remembered in a fixed order. Each rememberedValue
                    // call reads the next slot, so reordering these blocks would hand cached
                    // actions to the wrong buttons.
                    String s = ComposeHelpers2.getResourceString(composer4,R.string.accessibility_image_editor_close_prompt);
                    boolean z4 = composer4.changed(callback);

                    Object value2 = composer4.rememberedValue();
                    if(z4 || value2 == MediaController.EmptyHolder.INSTANCE)
                    {
                        value2 = new CloseClickAction(callback, (byte) 22);
                        composer4.updateRememberedValue(value2);
                    }

                    Function0 function0 = (Function0) value2;
                    ImageEditorPromptKt.iconButton(R.drawable.ic_arrow_back_simple,
                            s, function0, null, composer4, 0, 8);

                    // The spacer is sized by vectorTransform.scale with a factor of 1.0, and the
                    // top bar that follows gets 8.0 and flags 384.
                    CursorUtil.Spacer(composer4, vectorTransform.scale(Modifier.Companion, 1.0f));
                    TopBarComposable.topBar(state, callback, 8.0f, composer4, 384 ,0);
                    String s2 = ComposeHelpers2.getResourceString(composer4, R.string.accessibility_image_editor_settings);
                    boolean z5 = composer4.changed(callback);

                    Object value3 = composer4.rememberedValue();
                    if(z5 || value3 == MediaController.EmptyHolder.INSTANCE)
                    {
                        value3 = new SettingsClickAction(callback, (byte) 20);
                        composer4.updateRememberedValue(value3);
                    }

                    Function0 function02 = (Function0) value3;
                    ImageEditorPromptKt.iconButton(R.drawable.ic_settings_v2, s2, function02, null, composer4, 0, 8);
                    CursorUtil.Spacer(composer4, androidx.compose.foundation.layout.b.q(Modifier.Companion, 8.0f));
                    // The apply button is enabled from isApplyEnabled() and also receives
                    // isToolActive() and canApplyLayer().
                    boolean z6 = state.isApplyEnabled();
                    boolean z7 = composer4.changed(callback);

                    Object value4 = composer4.rememberedValue();
                    if(z7 || value4 == MediaController.EmptyHolder.INSTANCE)
                    {
                        value4 = new EditorActionInvoker(callback, (byte) 20);
                        composer4.updateRememberedValue(value4);
                    }

                    Function0 function03 = (Function0) value4;
                    ImageEditorPromptKt.applyButton(z6, function03, null, R.string.image_editor_upscale_apply, state.isToolActive(), state.canApplyLayer(), composer4,0, 4);
                }
                else
                {
                    composer4.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }

        }
    }
}
