/*
 * Declares major, minor and patch accessors for a version-like triple. It also holds five shared
 * ModelLimitsValue constants, each built from three ints such as (1, 3, 2).
 */
package unnamed;

public abstract class ModelLimits {
   public static final ModelLimitsValue zeroConfig = new ModelLimitsValue(0, 0, 0);
   public static final ModelLimitsValue primaryConfig = new ModelLimitsValue(1, 3, 2);
   public static final ModelLimitsValue secondaryConfig = new ModelLimitsValue(1, 3, 1);
   public static final ModelLimitsValue highConfig = new ModelLimitsValue(6, 7, 1);
   public static final ModelLimitsValue fallbackConfig = new ModelLimitsValue(6, 6, 1);

   public abstract int getMajor();

   public abstract int getMinor();

   public abstract int getPatch();
}
