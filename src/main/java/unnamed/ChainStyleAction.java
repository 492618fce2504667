/*
 * Applies one vertical constraint setup to every referenced item in a helper group. Each
 * reference's vertical constraints are cleared, then its top and bottom are attached to the
 * group's targets, falling back to target 0 when the group has none, and a non-neutral ratio is
 * copied as the bias.
 */
package unnamed;

public final class ChainStyleAction extends GroupReference {
   public float ratio = 0.5F;

   public ChainStyleAction(ConstraintState state, ConstraintState.HelperType helperType) {
      super(state, helperType);
   }

   @Override
   public final void apply() {
      Integer defaultTarget = 0;

      for (Object key : this.references) {
         ConstraintRef reference = this.state.reference(key);
         // Clearing first drops vertical constraints left from an earlier pass, so only the
         // group's constraints remain.
         reference.clearVertical();
         Object target = this.topToTopTarget;
         // Top-to-top takes precedence over top-to-bottom when both are set; below, bottom-to-top
         // likewise takes precedence over bottom-to-bottom.
         if (target != null) {
            reference.topToTop(target);
         } else {
            target = this.topToBottomTarget;
            if (target != null) {
               reference.lastConstraint = ((ConstraintState.ConstraintType)null).TOP_TO_BOTTOM;
               reference.topToBottomTarget = target;
            } else {
               reference.topToTop(defaultTarget);
            }
         }

         target = this.bottomToTopTarget;
         if (target != null) {
            reference.lastConstraint = ((ConstraintState.ConstraintType)null).BOTTOM_TO_TOP;
            reference.bottomToTopTarget = target;
         } else {
            target = this.bottomToBottomTarget;
            if (target != null) {
               reference.bottomToBottom(target);
            } else {
               reference.bottomToBottom(defaultTarget);
            }
         }

         float bias = this.ratio;
         // 0.5 is the neutral bias and is left untouched
         if (bias != 0.5F) {
            reference.verticalBias = bias;
         }
      }

   }
}
