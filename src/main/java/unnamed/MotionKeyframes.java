/*
 * Stores per-name float values for alpha, scale, rotation and translation on top of HelperBase.
 * Each getter returns 0.0f when the name has no entry. The alpha and scale maps exist from
 * construction, while the rotation and translation maps start null and are checked before lookup.
 */
package unnamed;

import java.util.HashMap;

public class MotionKeyframes extends HelperBase
{
    @Deprecated
    public final HashMap<String, Float> alphaValues;
    @Deprecated
    public final HashMap<String, Float> deprecatedAnchors;
    public float mDimAmount;
    @Deprecated
    public final HashMap<String, Float> scaleValues;
    public LayoutState.SpreadStyle spreadMethod;
    public HashMap<String, Float> translationValues;
    public HashMap<String, Float> rotationValues;
    
    public MotionKeyframes(final LayoutState state, final LayoutState.HelperType targetString) {
        super(state, targetString);
        // Defaults are a dim amount of 0.5 and the SPREAD spread style.
        this.mDimAmount = 0.5f;
        this.deprecatedAnchors = new HashMap<String, Float>();
        this.alphaValues = new HashMap<String, Float>();
        this.scaleValues = new HashMap<String, Float>();
        this.spreadMethod = LayoutState.SpreadStyle.SPREAD;
    }
    
    public final float getRotation(final String s) {
        final HashMap<String, Float> rotationValues = this.rotationValues;
        // The constructor does not set rotationValues, so it can be null here, and the getter then
        // returns 0.0f.
        if (rotationValues != null && rotationValues.containsKey(s)) {
            return this.rotationValues.get(s);
        }
        return 0.0f;
    }
    
    public final float getScale(final String s) {
        final HashMap<String, Float> scaleValues = this.scaleValues;
        // No null check is needed because scaleValues is final and always created by the
        // constructor.
        if (scaleValues.containsKey(s)) {
            return scaleValues.get(s);
        }
        return 0.0f;
    }
    
    public final float getTranslation(final String s) {
        final HashMap<String, Float> translationValues = this.translationValues;
        if (translationValues != null && translationValues.containsKey(s)) {
            return this.translationValues.get(s);
        }
        return 0.0f;
    }
    
    public final float getAlpha(final String s) {
        final HashMap<String, Float> alphaValues = this.alphaValues;
        if (alphaValues.containsKey(s)) {
            return alphaValues.get(s);
        }
        return 0.0f;
    }
}
