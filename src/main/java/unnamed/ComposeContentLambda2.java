/*
 * Supplies three composable bodies behind one three-argument function, chosen by kind: a
 * group-member column with title, search field and member list, a spaced lazy list of episode
 * items, and a padded production detail. Each branch casts its arguments to a scope, the composer
 * and the change flags, then either emits UI or skips the group. Child callbacks are cached in the
 * composer with rememberedValue and rebuilt only when what they capture changes, so recompositions
 * hand children the same instances.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.foundation.layout.PaddingValues;
import kotlin.Unit;

public final class ComposeContentLambda2 implements Function3 {

    public final OneArgFunction lambda;
    /**
     * Type depends on kind: group-members content state for 0, an episode detail view for 1, a
     * production detail view otherwise.
     */
    public final Object content;
    /**
     * Only 0 and 1 are matched explicitly; any other value runs the production detail branch.
     */
    public final byte kind;
    public final float gap;

    /**
     * Kind is not checked against content here, so a mismatch surfaces only as ClassCastException
     * when invoke runs.
     */
    public ComposeContentLambda2(float gap, Object content, OneArgFunction lambda, byte kind) {
        this.kind = kind;
        this.gap = gap;
        this.content = content;
        this.lambda = lambda;
    }

    /**
     * Fixes kind at 2, which matches neither 0 nor 1, so invoke takes the production detail
     * branch.
     */
    public ComposeContentLambda2(ProductionDetailView productiondetailview, OneArgFunction function1, float f) {
        this.kind = 2;
        this.content = productiondetailview;
        this.lambda = function1;
        gap = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2) {
        byte byte0 = this.kind;
        float gap = this.gap;
        // Marker returned by rememberedValue for a slot that has never been written; every cache
        // check below compares against it.
        Composer2.Companion.Empty empty = Composer2.Companion.EMPTY;
        OneArgFunction lambda = this.lambda;
        Object content = this.content;
        switch (byte0) {
            case 0: {
                GroupMembersUiState.Content state = (GroupMembersUiState.Content) content;
                ContentScope scope = (ContentScope) obj;
                Composer2 composer = (Composer2) obj1;
                int flags = (Integer) obj2;
                // Only forces a NullPointerException when the scope is null.
                scope.getClass();
                // The composer decides from the flags whether this body must run; when it does
                // not, the else branch skips to the group end and nothing is emitted.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeTheme.Companion companion = ComposeTheme.Companion.INSTANCE;
                    ComposeTheme columnModifier = ModifierUtils.imePadding(PaddingUtils.symmetricPadding(
                            androidx.compose.foundation.layout.b.c(androidx.compose.foundation.layout.b.d(companion, 1.0F), 0.9F),
                            gap, 0.0F, 2));
                    // The semantics block captures nothing, so it is created on the first
                    // composition and reused afterwards.
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new SemanticsPropertiesLambda((byte) 5);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    ComposeTheme semanticsModifier = SemanticsUtils.semantics(columnModifier, false, (OneArgFunction) semanticsBlock);
                    float spacing = DimenUtils.dimensionResource(composer, com.daltarel.freepik.R.dimen.gap_small);
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(
                            new Arrangement.SpacedAligned(spacing, true, new ListenerDispatcher((byte) 24)),
                            Alignments.Companion.start, composer, 0);
                    int hashCode = Long.hashCode(composer.currentCompositeKeyHash());
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ComposeTheme materialized = ComposedModifiers.materialize(composer, semanticsModifier);
                    ComposeNode.COMPANION.getClass();
                    // A node cannot be emitted without an applier; the throw null ends this path
                    // if invalidApplier returns.
                    if (composer.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // While inserting, a fresh layout node is created; on recomposition the
                    // existing node is reused and only the properties set below are written.
                    if (composer.getInserting()) {
                        composer.createNode(LayoutNode.b0);
                    } else {
                        composer.useNode();
                    }
                    // The node's properties are written in this order, with updateNode before the
                    // modifier; endNode at the end of the branch closes the node, so the title,
                    // search field and list emitted in between become its children.
                    ComposerUpdater.set(composer, ComposeNode.Companion.setMeasurePolicy, measurePolicy);
                    ComposerUpdater.set(composer, ComposeNode.Companion.setCompositionLocalMap, localMap);
                    Integer integer = hashCode;
                    ComposerUpdater.set(composer, ComposeNode.Companion.setCompositeKeyHash, integer);
                    ComposerUpdater.updateNode(composer);
                    ComposerUpdater.set(composer, ComposeNode.Companion.setModifier, materialized);
                    String title = state.group.name;
                    TextStyle2 titleStyle = ((Typography2) composer.consume(TypographyLocals.LOCAL)).titleStyle;
                    TextComposables.text(title, null, ((ColorScheme2) composer.consume(ColorSchemeLocals.LOCAL)).textPrimary, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                            24960, 110586);
                    String query = state.query;
                    // Rebuilt only when lambda changes, giving the search field a stable callback
                    // across recompositions.
                    boolean lambdaChanged = composer.changed(lambda);
                    Object onQueryChange = composer.rememberedValue();
                    if (lambdaChanged || onQueryChange == empty) {
                        onQueryChange = new QueryChangeLambda(lambda, (byte) 5);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    SearchFields.searchField(query, (OneArgFunction) onQueryChange,
                            StringResources.get(composer, com.daltarel.freepik.R.string.organization_group_search_members),
                            androidx.compose.foundation.layout.b.d(companion, 1.0F), composer, 3072);
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    // Uses | instead of || so all three change checks run on every pass; each
                    // check keeps its own slot in the composer, and short-circuiting would leave
                    // some of them unread.
                    boolean listChanged = composer.changedInstance(state) | composer.changedFloat(gap) | composer.changed(lambda);
                    Object listContent = composer.rememberedValue();
                    if (listChanged || listContent == empty) {
                        listContent = new MemberListLambda(state, gap, lambda);
                        composer.updateRememberedValue(listContent);
                    }
                    LazyLists.list(weight, null, null, null, null, null, false, null, (OneArgFunction) listContent, composer, 0, 510);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                OriginalEpisodeDetailView view = (OriginalEpisodeDetailView) content;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer2 composer = (Composer2) obj1;
                int flags = (Integer) obj2;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    PaddingValues padding = PaddingUtils.symmetricPaddingValues(gap, 0.0F, 2);
                    float spacing = DimenUtils.dimensionResource(composer, com.daltarel.freepik.R.dimen.gap_small);
                    Arrangement.SpacedAligned arrangement = new Arrangement.SpacedAligned(spacing, true, new ListenerDispatcher((byte) 24));
                    // Item content captures view and lambda, so a change in either rebuilds it.
                    boolean changed = composer.changedInstance(view) | composer.changed(lambda);
                    Object itemsContent = composer.rememberedValue();
                    if (changed || itemsContent == empty) {
                        itemsContent = new LambdaDispatcher(view, lambda, (byte) 23);
                        composer.updateRememberedValue(itemsContent);
                    }
                    LazyLists.spacedList(null, null, padding, arrangement, null, null, false, null, (OneArgFunction) itemsContent, composer, 0, 491);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                ProductionDetailView view = (ProductionDetailView) content;
                LazyItemScope scope = (LazyItemScope) obj;
                Composer2 composer = (Composer2) obj1;
                int flags = (Integer) obj2;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Only lambda is keyed, since view is passed straight to the detail composable
                    // on each pass rather than captured by the callback.
                    boolean changed = composer.changed(lambda);
                    Object callback = composer.rememberedValue();
                    if (changed || callback == empty) {
                        callback = new ForwardingLambda(lambda, (byte) 7);
                        composer.updateRememberedValue(callback);
                    }
                    OneArgFunction onEvent = (OneArgFunction) callback;
                    float bigGap = DimenUtils.dimensionResource(composer, com.daltarel.freepik.R.dimen.gap_big);
                    float smallGap = DimenUtils.dimensionResource(composer, com.daltarel.freepik.R.dimen.gap_small);
                    // sidePadding gets gap, gap_big, 0 and gap_small in that order; both
                    // dimensions are read from resources on each pass.
                    OriginalDetailComposables.detail(view, onEvent,
                            PaddingUtils.sidePadding(ComposeTheme.Companion.INSTANCE, this.gap, bigGap, 0.0F, smallGap, 4), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
