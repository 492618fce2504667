/*
 * Takes an AnimationSpecFactory, a composer and an int of flags, and emits one layout node. The
 * node's modifier comes from AnimationSpecFactory.createDefaultAnimation, its measure policy comes
 * from BoxHelper, and its content comes from RestyleComponents.seeMoreLink with the stored spacing
 * and content. The flags are first filled in from the composer, then used to decide whether the
 * node is emitted at all or composer.B is called instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;

public final class CompositionLambda implements w55 {
    public final float spacing;
    public final e55 content;

    public CompositionLambda(float spacing, e55 content) {
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object flagsArg) {
        AnimationSpecFactory animationSpecFactory = (AnimationSpecFactory) obj;
        ja2 composer = (ja2) composerArg;
        int flags = (Integer) flagsArg;
        animationSpecFactory.getClass();
        // When neither bit 2 nor bit 4 is set, bit 4 is added if composer.J returns true and bit 2
        // otherwise; a caller that already set either bit keeps it.
        if ((flags & 6) == 0) {
            flags |= composer.J(animationSpecFactory) ? 4 : 2;
        }
        // Masking with 19 keeps bits 1, 2 and 16, and only the result 18 passes false. For
        // example, flags 18 gives false and flags 20 gives true.
        if (composer.o(flags & 1, (flags & 19) != 18)) {
            Modifier modifier = AnimationSpecFactory.createDefaultAnimation(animationSpecFactory);
            IntrinsicMeasurePolicy2 measurePolicy = BoxHelper.measurePolicy(qk.a.a, false);
            int hashCode = Long.hashCode(composer.k());
            ImageGenerationApi localMap = composer.m();
            Modifier materializedModifier = ModifierUtilsKt.rememberModifier(composer, modifier);
            ComposeNodeSetters.INSTANCE.getClass();
            // When j() returns null, throwInvalidApplier is called and the following throw null
            // ends the method whatever that call does.
            if (composer.j() != null) {
                composer.z();
                if (composer.f()) {
                    composer.w(LayoutNode.b0);
                } else {
                    composer.n();
                }
                // Measure policy, local map and key hash are set before update, and the modifier
                // is set after it. Content is emitted only once all of these are set, and q()
                // follows the content.
                Setter.set(composer, ComposeNodeSetters.Setters.measurePolicy, measurePolicy);
                Setter.set(composer, ComposeNodeSetters.Setters.localMap, localMap);
                Integer keyHash = hashCode;
                Setter.set(composer, ComposeNodeSetters.Setters.compositeKeyHash, keyHash);
                Setter.update(composer);
                Setter.set(composer, ComposeNodeSetters.Setters.modifier, materializedModifier);
                RestyleComponents.seeMoreLink(this.spacing, this.content, composer, 0);
                composer.q();
            } else {
                ComposeUtilsKt.throwInvalidApplier();
                throw null;
            }
        } else {
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
