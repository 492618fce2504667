/*
 * Composable lambda body chosen by kind, holding five captured objects and a flags int. Kind 0
 * forwards to OptionListKt.run, and the default kind forwards to SourceRenderer.render, both with
 * the lowest flag bit set. Kind 1 draws inline an outer column, and for each item a selectable row
 * holding the m6a.a indicator, a spacer and a weighted text column with a label and an optional
 * subtitle. Each node opened after z() is matched by a later q() call, innermost first.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public final class OptionListLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    /**
     * Kind 1 constructor: parameter order puts fourth before third, but each value lands in the
     * field of the same name, so invoke reads the click handler from fourth and the label function
     * from third.
     */
    public OptionListLambda(ArrayList first, Object second, OneArgFunction fourth, ch5 third, int flags, ch5 fifth) {
        this.kind = (byte) 1;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.flags = flags;
        this.fifth = fifth;
    }

    /**
     * Constructor for any kind; the objects passed must match the casts in the chosen branch of
     * invoke, or a ClassCastException is thrown there.
     */
    public OptionListLambda(Object first, Object second, Object third, Object fourth, Object fifth, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object third = this.third;
        Object fourth = this.fourth;
        int flags = this.flags;
        Object fifth = this.fifth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                gj2 composer = (gj2) composerArg;
                ((Number) changedArg).intValue();
                // flags | 1 sets the lowest bit before Numbers.changedFlags; for example flags 4
                // becomes 5, and flags 5 stays 5.
                OptionListKt.run((List) first, (Set) second, (NoArgFunction) third, (OneArgFunction) fourth, (ComposeModifier) fifth, composer, Numbers.changedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                gj2 composer2 = (gj2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                ArrayList list = (ArrayList) first;
                // active is false only when the low two bits of the changed argument equal 2; for
                // example 2 and 6 give false, while 0, 1 and 3 give true.
                boolean active = (intValue & 3) != 2;
                OneArgFunction oneArgFunction = (OneArgFunction) fourth;
                // The content is emitted only when composer2.o returns true for the low bit and
                // active.
                if (composer2.o(intValue & 1, active)) {
                    pc0.l vertical = pc0.c;
                    final ch5 labelFunction = (ch5) third;
                    BiasedAlignment.HorizontalBias horizontal = Alignments.Companion.start;
                    // The outer column measures with pc0.c and start alignment; its key hash,
                    // local map and modifier are read before the node is opened so they can be set
                    // on it right afterwards.
                    k92 columnPolicy = BoxMeasurePolicies.measurePolicy(vertical, horizontal, composer2, 0);
                    int keyHash = Long.hashCode(composer2.k());
                    fg9 localMap = composer2.m();
                    ComposeModifier.Companion companion = ComposeModifier.Companion.INSTANCE;
                    ComposeModifier composeModifier = ModifierUtilsKt.composeModifier(composer2, companion);
                    ComposeNode.Constructor.getClass();
                    // When j() returns null, reportInvalidApplier is called and the branch ends by
                    // throwing, so nothing after this point runs for the column.
                    if (composer2.j() != null) {
                        composer2.z();
                        // f() chooses between w with LayoutNode.b0 and n, and each nested node
                        // below repeats the same pattern.
                        if (composer2.f()) {
                            composer2.w(LayoutNode.b0);
                        } else {
                            composer2.n();
                        }
                        // These four setters are reused for every row and text column, always in
                        // the same order: measure policy, local map, key hash, then reconcile and
                        // modifier.
                        SetApplier setApplier = ComposeNode.Companion.setMeasurePolicy;
                        ComposerSetters.set(composer2, setApplier, columnPolicy);
                        IntCodecFactory intCodecFactory = ComposeNode.Companion.setCompositionLocalMap;
                        ComposerSetters.set(composer2, intCodecFactory, localMap);
                        Integer keyHashValue = Integer.valueOf(keyHash);
                        FloatCodecFactory floatCodecFactory = ComposeNode.Companion.setCompositeKeyHash;
                        ComposerSetters.set(composer2, floatCodecFactory, keyHashValue);
                        ComposerSetters.reconcile(composer2);
                        df modifierSetter = ComposeNode.Companion.setModifier;
                        ComposerSetters.set(composer2, modifierSetter, composeModifier);
                        final ch5 subtitleFunction = (ch5) fifth;
                        composer2.K(-106014761);
                        // One selectable row with a radio button per item
                        for (Object item : list) {
                            // selected comes from l87.b applied to each item and second, and it
                            // drives both the selectable modifier and the m6a.a indicator.
                            final boolean selected = l87.b(item, second);
                            ComposeModifier fillWidth = androidx.compose.foundation.layout.b.d(companion, 1.0f);
                            cua role = new cua(3);
                            boolean changed = composer2.J(oneArgFunction) | composer2.v(item);
                            Object remembered = composer2.u();
                            // The click lambda is rebuilt and stored only when the handler or the
                            // item changed, or when u() returns gj2.a.a; otherwise the stored
                            // lambda is reused.
                            if (changed || remembered == gj2.a.a) {
                                remembered = new ActionLambda2(oneArgFunction, item, (byte) 26);
                                composer2.p(remembered);
                            }
                            NoArgFunction onClick = (NoArgFunction) remembered;
                            // The row takes the full width through fraction 1.0f and becomes
                            // selectable with the current selected state and the remembered click
                            // handler.
                            ComposeModifier selectable = ClickableModifier.selectable(fillWidth, selected, false, role, onClick, 10);
                            // The gap_half dimension is resolved again for each item and passed as
                            // the second padding amount, with 0.0f as the first.
                            ComposeModifier padded = PaddingUtils.padding(selectable, 0.0f, DimensionResolver.resolveDimen(composer2, com.daltarel.freepik.R.dimen.gap_half), 1);
                            BoxMeasure rowPolicy = BoxMeasurement.measurePolicy(pc0.a, Alignments.Companion.centerVertically, composer2, 48);
                            int rowKeyHash = Long.hashCode(composer2.k());
                            fg9 rowLocalMap = composer2.m();
                            ComposeModifier rowModifier = ModifierUtilsKt.composeModifier(composer2, padded);
                            ComposeNode.Constructor.getClass();
                            if (composer2.j() != null) {
                                composer2.z();
                                if (composer2.f()) {
                                    composer2.w(LayoutNode.b0);
                                } else {
                                    composer2.n();
                                }
                                ComposerSetters.set(composer2, setApplier, rowPolicy);
                                ComposerSetters.set(composer2, intCodecFactory, rowLocalMap);
                                Integer rowKeyHashValue = Integer.valueOf(rowKeyHash);
                                ComposerSetters.set(composer2, floatCodecFactory, rowKeyHashValue);
                                ComposerSetters.reconcile(composer2);
                                ComposerSetters.set(composer2, modifierSetter, rowModifier);
                                m6a.a(selected, null, false, null, composer2, 48);
                                CountUtils.spacer(composer2, androidx.compose.foundation.layout.b.m(companion, DimensionResolver.resolveDimen(composer2, com.daltarel.freepik.R.dimen.gap_half)));
                                // Weight 1.0f with fill true lets the text column take the row
                                // width that the indicator and spacer leave.
                                WeightFillElement weightFillElement = new WeightFillElement(1.0f, true);
                                k92 textColumnPolicy = BoxMeasurePolicies.measurePolicy(vertical, horizontal, composer2, 0);
                                int textKeyHash = Long.hashCode(composer2.k());
                                fg9 textLocalMap = composer2.m();
                                ComposeModifier textColumnModifier = ModifierUtilsKt.composeModifier(composer2, weightFillElement);
                                if (composer2.j() != null) {
                                    composer2.z();
                                    if (composer2.f()) {
                                        composer2.w(LayoutNode.b0);
                                    } else {
                                        composer2.n();
                                    }
                                    ComposerSetters.set(composer2, setApplier, textColumnPolicy);
                                    ComposerSetters.set(composer2, intCodecFactory, textLocalMap);
                                    Integer textKeyHashValue = Integer.valueOf(textKeyHash);
                                    ComposerSetters.set(composer2, floatCodecFactory, textKeyHashValue);
                                    ComposerSetters.reconcile(composer2);
                                    ComposerSetters.set(composer2, modifierSetter, textColumnModifier);
                                    // Bits from 6 upward are shifted down and only bit 3 of the
                                    // result is kept; for example flags 512 gives 8, and flags 448
                                    // gives 0.
                                    int labelFlags = (flags >> 6) & 8;
                                    String label = (String) labelFunction.invoke(item, composer2, Integer.valueOf(labelFlags));
                                    CompositionLocalKey typographyLocal = ColorTokensKt.typographyLocal;
                                    jpc bodyStyle = ((y1d) composer2.G(typographyLocal)).j;
                                    CompositionLocalKey colorSchemeLocal = ColorSchemeKey.colorSchemeLocal;
                                    TextComponent.render(label, null, ((r82) composer2.G(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer2, 0, 0, 131066);
                                    String subtitle;
                                    // Both branches call K and then D with different keys, so
                                    // every path keeps them paired; subtitle is null when no fifth
                                    // function was supplied.
                                    if (subtitleFunction == null) {
                                        composer2.K(-914120982);
                                        composer2.D();
                                        subtitle = null;
                                    } else {
                                        composer2.K(663248887);
                                        subtitle = (String) subtitleFunction.invoke(item, composer2, Integer.valueOf(labelFlags));
                                        composer2.D();
                                    }
                                    // The subtitle line is drawn only when the subtitle is not
                                    // null, using the k text style and colour s.
                                    if (subtitle == null) {
                                        composer2.K(-914100181);
                                        composer2.D();
                                    } else {
                                        composer2.K(-914100180);
                                        jpc secondaryStyle = ((y1d) composer2.G(typographyLocal)).k;
                                        Unit unit = Unit.INSTANCE;
                                        TextComponent.render(subtitle, null, ((r82) composer2.G(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, secondaryStyle, composer2, 0, 0, 131066);
                                        composer2.D();
                                    }
                                    // These two q calls pair with the text column and row opened
                                    // for this item, innermost first.
                                    composer2.q();
                                    composer2.q();
                                } else {
                                    PaddingUtils.reportInvalidApplier();
                                    throw null;
                                }
                            } else {
                                PaddingUtils.reportInvalidApplier();
                                throw null;
                            }
                        }
                        // D pairs with the K call before the loop, and q pairs with the outer
                        // column opened above it.
                        composer2.D();
                        composer2.q();
                    } else {
                        PaddingUtils.reportInvalidApplier();
                        throw null;
                    }
                } else {
                    // When composer2.o returns false, only B is called and no nodes are emitted in
                    // this pass.
                    composer2.B();
                }
                return Unit.INSTANCE;
            default:
                // The default kind casts first to LiveDataSource and second to its Event, and
                // passes third and fourth without casting.
                SourceRenderer.render((LiveDataSource) first, (LiveDataSource.Event) second, this.third, this.fourth, (ns4) fifth, (gj2) composerArg, Numbers.changedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
