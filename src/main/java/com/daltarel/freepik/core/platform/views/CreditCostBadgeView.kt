/*
 * A badge showing a coin icon and a credit count over a tinted background image. Its styling
 * properties store the value and push it to the child views through their setters. The constructor
 * inflates the layout before reading XML attributes, because those setters touch the children, and
 * then applyStyle pushes every stored value once more. setUnlimitedMode and setUnlimitedLabel
 * change the icon, text and margins, and the unlimited mode runs an endless alpha pulse. The
 * window attach and detach callbacks stop and restart that pulse.
 */
package com.daltarel.freepik.core.platform.views

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daltarel.freepik.R
import com.google.android.material.imageview.ShapeableImageView

class CreditCostBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val badgeImage: ShapeableImageView
    private val coinsImage: ImageView
    private val creditsTextView: TextView

    /**
     * Property initializers assign the backing field without calling the setter, so these defaults
     * are not yet applied to any view.
     */
    var coinIconTint: Int = context.getColor(R.color.mc_text_foreground_1)
        set(tint) {
            field = tint
            coinsImage.imageTintList = ColorStateList.valueOf(tint)
        }

    var coinIconSize: Int = resources.getDimensionPixelSize(R.dimen.icon_big_size)
        set(size) {
            field = size
            coinsImage.layoutParams = coinsImage.layoutParams.apply {
                width = size
                height = size
            }
        }

    /**
     * Stored in pixels: 12sp becomes 24px at a scale density of 2. The setter therefore uses
     * COMPLEX_UNIT_PX.
     */
    var creditsTextSize: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        set(textSize) {
            field = textSize
            creditsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

    var creditsTextColor: Int = context.getColor(R.color.mc_text_foreground_2)
        set(textColor) {
            field = textColor
            creditsTextView.setTextColor(textColor)
        }

    var creditsText: String = ""
        set(value) {
            field = value
            creditsTextView.text = value
        }

    var badgeBackgroundColor: Int = context.getColor(R.color.mc_tag_background)
        set(bgColor) {
            field = bgColor
            badgeImage.setColorFilter(bgColor)
        }

    init {
        // Inflation must come first; the setters called below dereference these child views.
        try {
            LayoutInflater.from(context).inflate(R.layout.credit_cost_badge, this, true)
            badgeImage = findViewById<ShapeableImageView>(R.id.badgeIv)
            coinsImage = findViewById<ImageView>(R.id.coinsIv)
            creditsTextView = findViewById<TextView>(R.id.creditsTv)
            Log.d(TAG, "Views initialized successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Error initializing views", e)
            throw e
        }

        // Values are read by position in the CreditCostBadgeView styleable array, each falling
        // back to the current default. The null check on getString keeps the empty default.
        attrs?.let { attributeSet ->
            context.obtainStyledAttributes(attributeSet, R.styleable.CreditCostBadgeView).apply {
                try {
                    coinIconTint = getColor(2, coinIconTint)
                    coinIconSize = getDimensionPixelSize(1, coinIconSize)
                    creditsTextSize = getDimension(5, creditsTextSize)
                    creditsTextColor = getColor(4, creditsTextColor)
                    creditsText = getString(3) ?: creditsText
                    badgeBackgroundColor = getColor(0, badgeBackgroundColor)
                } finally {
                    recycle()
                }
            }
        }

        if (creditsText.isEmpty() && isInEditMode) {
            creditsText = ""
        }

        // When no attributes were given, the setters never ran, so this pushes the defaults onto
        // the views. A failure here is logged but not rethrown, unlike the inflation error above.
        try {
            applyStyle()
            Log.d(TAG, "Attributes applied successfully")
        } catch (e: Exception) {
            Log.e(TAG, "Error applying attributes", e)
        }
    }

    /**
     * Holds the unlimited-mode pulse. It is set only by setUnlimitedMode(true), and both mode
     * methods cancel and clear it first.
     */
    private var unlimitedAnimator: ObjectAnimator? = null

    /**
     * Reapplies the stored tint, icon size, text size, colour, text and background. It does not
     * touch the icon drawable, scale type or margins.
     */
    fun applyStyle() {
        coinsImage.apply {
            imageTintList = ColorStateList.valueOf(this@CreditCostBadgeView.coinIconTint)
            layoutParams = layoutParams.apply {
                height = coinIconSize
                width = coinIconSize
            }
        }

        creditsTextView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, creditsTextSize)
            setTextColor(creditsTextColor)
            text = creditsText
        }

        badgeImage.setColorFilter(badgeBackgroundColor)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The infinite pulse is cancelled on detach and alpha reset. The reference is kept so the
        // pulse starts again on attach.
        unlimitedAnimator?.cancel()
        badgeImage.alpha = 1.0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A cancelled animator reports not started, so a pulse cancelled on detach resumes here.
        unlimitedAnimator?.let { if (!it.isStarted) it.start() }
    }

    /**
     * Shows the infinite icon together with a visible text label, with no pulse and full
     * background alpha. It uses the stored tint, size and colours.
     */
    fun setUnlimitedLabel(label: String) {
        unlimitedAnimator?.cancel()
        unlimitedAnimator = null

        coinsImage.apply {
            setImageResource(R.drawable.ic_infinite)
            imageTintList = ColorStateList.valueOf(this@CreditCostBadgeView.coinIconTint)
        }

        creditsTextView.apply {
            text = label
            visibility = View.VISIBLE
            setTextColor(creditsTextColor)
        }

        // CENTER is kept until setUnlimitedMode(false) restores FIT_CENTER.
        coinsImage.scaleType = ImageView.ScaleType.CENTER

        val startMargin = resources.getDimensionPixelSize(R.dimen.gap_less_half)
        val endMargin = resources.getDimensionPixelSize(R.dimen.gap_half)
        (coinsImage.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
            lp.height = coinIconSize
            lp.width = coinIconSize
            lp.marginStart = startMargin
            lp.marginEnd = endMargin
            coinsImage.layoutParams = lp
        }

        badgeImage.setColorFilter(badgeBackgroundColor)
        badgeImage.alpha = 1.0f
    }

    fun setUnlimitedMode(isUnlimited: Boolean) {
        unlimitedAnimator?.cancel()
        unlimitedAnimator = null

        val badge = badgeImage
        val textView = creditsTextView
        val coinIcon = coinsImage

        // The unlimited branch uses fixed brand colours without changing the stored properties, so
        // the else branch can restore the configured tint and background.
        if (isUnlimited) {
            val unlimitedBg = context.getColor(R.color.mc_brand_blue_mid_10)
            val unlimitedTint = context.getColor(R.color.mc_brand_blue_mid)

            coinIcon.setImageResource(R.drawable.ic_infinite)
            coinIcon.imageTintList = ColorStateList.valueOf(unlimitedTint)

            textView.text = ""
            textView.visibility = View.GONE

            // Equal margins on both sides stand in for the hidden text. The icon size and scale
            // type are left unchanged.
            val sideMargin = resources.getDimensionPixelSize(R.dimen.gap_less_half)
            (coinIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.marginStart = sideMargin
                lp.marginEnd = sideMargin
                coinIcon.layoutParams = lp
            }

            badge.setColorFilter(unlimitedBg)

            // The background fades from 1 to 0.5 and back over 2500 ms, and repeats until the
            // animator is cancelled.
            unlimitedAnimator = ObjectAnimator.ofFloat(badge, "alpha", 1f, 0.5f, 1f).apply {
                duration = 2500
                repeatCount = ObjectAnimator.INFINITE
                start()
            }
        } else {
            coinIcon.setImageResource(R.drawable.ic_coins)
            coinIcon.imageTintList = ColorStateList.valueOf(coinIconTint)
            coinIcon.scaleType = ImageView.ScaleType.FIT_CENTER

            textView.visibility = View.VISIBLE
            textView.setTextColor(creditsTextColor)

            // The end margin is reset to 0, undoing the margins set by the unlimited label or the
            // unlimited mode.
            val normalStartMargin = resources.getDimensionPixelSize(R.dimen.gap_less_half)
            (coinIcon.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.height = coinIconSize
                lp.width = coinIconSize
                lp.marginStart = normalStartMargin
                lp.marginEnd = 0
                coinIcon.layoutParams = lp
            }

            badge.setColorFilter(badgeBackgroundColor)
            badge.alpha = 1.0f
        }
    }

    private companion object {
        const val TAG = "CreditCostBadgeView"
    }
}
