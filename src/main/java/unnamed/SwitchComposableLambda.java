/*
 * Packs five unrelated four-argument callbacks into one class; the variant byte picks the
 * behaviour and fixes the type that target must have. Variant 0 launches a VoiceActionCoroutine
 * for a CreateVoiceActivity. Variant 1 opens a prompt-options bottom sheet from an
 * ImageGeneratorFragment. Variants 2 and 3 wrap Compose item content: they work out changed flags,
 * then either call the wrapped content or skip the group. Any other variant sends an UpdateEntry
 * action to an OwnerFragment's view model. Every branch returns UnitResult.INSTANCE.
 */
package unnamed;

import android.os.Bundle;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class SwitchComposableLambda implements FourArgFunction {
    public final byte variant;
    public final Object target;

    public SwitchComposableLambda(Object obj, byte variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                CreateVoiceActivity createVoiceActivity = (CreateVoiceActivity) this.target;
                String text = (String) obj;
                String secondText = (String) obj2;
                String thirdText = (String) obj3;
                Double amount = (Double) obj4;
                Set<String> keys = CreateVoiceActivity.keys;
                // text and secondText must be non-null, or a NullPointerException is thrown before
                // the launch.
                text.getClass();
                secondText.getClass();
                createVoiceActivity.getClass();
                CoroutineLaunchers.launch(LifecycleScopes.scopeOf(createVoiceActivity), null, null, new VoiceActionCoroutine(createVoiceActivity, text, null), 3);
                return UnitResult.INSTANCE;
            }
            case 1: {
                ImageGeneratorFragment fragment = (ImageGeneratorFragment) this.target;
                int groupIndex = (Integer) obj;
                List options = (List) obj2;
                Set selectedIndices = (Set) obj3;
                String customText = (String) obj4;
                options.getClass();
                selectedIndices.getClass();
                customText.getClass();
                // Marks the options as open, expands the panel and hides the keyboard before the
                // sheet is shown.
                fragment.promptOptionsOpen = true;
                fragment.setPanelState(BottomPanel.State.EXPANDED);
                KeyboardHelper.hide(fragment);
                PromptOptionsBottomFragment optionsFragment = new PromptOptionsBottomFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("arg_group_index", groupIndex);
                // putStringArrayList and putIntegerArrayList take ArrayList, so the List and the
                // Set are copied into new ArrayLists, and the Set's iteration order becomes the
                // stored order.
                bundle.putStringArrayList("arg_options", new ArrayList<>(options));
                bundle.putIntegerArrayList("arg_selected_indices", new ArrayList<>((Collection) selectedIndices));
                bundle.putString("arg_custom_text", customText);
                optionsFragment.setArguments(bundle);
                // Result and dismiss callbacks lead back to the fragment.
                optionsFragment.resultCallback = new TargetCallbackLambda(fragment, (byte) 5);
                optionsFragment.dismissCallback = new TargetActionLambda(fragment, (byte) 0);
                optionsFragment.show(fragment.getChildFragmentManager(), "PromptOptionsBottomFragment");
                return UnitResult.INSTANCE;
            }
            case 2: {
                ThreeArgFunction content = (ThreeArgFunction) this.target;
                ItemScope scope = (ItemScope) obj;
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj3;
                int flags = (Integer) obj4;
                // When the caller has not settled the scope bits (mask 6), the composer is asked:
                // 4 means changed and 2 means unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                // The second argument is false only when flags & 0x83 equals 130, e.g. flags 130;
                // flags 132 (scope changed) gives 128 and so is true.
                if (composer.shouldExecute(flags & 1, (flags & 0x83) != 130)) {
                    // Only the scope bits (0xe) are passed on to the content.
                    content.invoke(scope, composer, flags & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                ComposableContent content = (ComposableContent) this.target;
                BoxItemScope scope = (BoxItemScope) obj;
                Integer index = (Integer) obj2;
                int indexValue = index;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                scope.getClass();
                int flags;
                if ((changed & 6) == 0) {
                    flags = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    flags = changed;
                }
                // The index bits use mask 48: 32 means changed and 16 means unchanged.
                if ((changed & 48) == 0) {
                    flags |= composer.changedInt(indexValue) ? 32 : 16;
                }
                // 147 covers bits 1, 2, 16 and 128; the test is false only when both scope and
                // index report unchanged with bit 128 set, e.g. flags 146.
                if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
                    UiModifier modifier = BoxItemScope.contentModifier(scope);
                    LayoutMeasurePolicy measurePolicy = BoxPolicies.of(Alignments.Presets.topStart, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash());
                    CompositionLocals locals = composer.currentLocals();
                    UiModifier materializedModifier = ComposedModifiers.materialize(composer, modifier);
                    UiNodeOps.companion.getClass();
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new LayoutNode is created while inserting; otherwise the existing node is
                    // reused.
                    if (composer.isInserting()) {
                        composer.createNode(LayoutNode.b0);
                    } else {
                        composer.useNode();
                    }
                    // Measure policy, locals and key hash are set first, and the modifier is set
                    // after prepareModifierUpdate.
                    NodeUpdater.set(composer, UiNodeOps.Setters.SET_MEASURE_POLICY, measurePolicy);
                    NodeUpdater.set(composer, UiNodeOps.Setters.SET_LOCALS, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeUpdater.set(composer, UiNodeOps.Setters.SET_KEY_HASH, boxedKeyHash);
                    NodeUpdater.prepareModifierUpdate(composer);
                    NodeUpdater.set(composer, UiNodeOps.Setters.SET_MODIFIER, materializedModifier);
                    // Content gets the index, not the scope, and the shift moves the index bits
                    // into the first argument's slot, e.g. 32 >> 3 gives 4 and 16 >> 3 gives 2.
                    content.invoke(index, composer, Integer.valueOf(flags >> 3 & 0xe));
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                OwnerFragment ownerFragment = (OwnerFragment) this.target;
                int position = (Integer) obj;
                String str = (String) obj2;
                String str2 = (String) obj3;
                boolean z = (Boolean) obj4;
                // Only the first string is checked for null; str2 is passed on as it is.
                str.getClass();
                ownerFragment.getViewModel().onAction(new OwnerScreen.Action.UpdateEntry(position, str, str2, z));
                return UnitResult.INSTANCE;
            }
        }
    }
}
