/*
 * Shows the subscription plan comparison inside a toolbar screen and adds the pager fragment into
 * the layout's container. The toolbar gets the subscriptions title and an extra bold, gold text
 * link built in code. Tapping that link opens a fixed web page in a Custom Tab with the page title
 * visible. The view binding exists from initializeView in onCreate until onDestroy clears it, and
 * the binding getter throws outside that window.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import com.daltarel.freepik.R
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityTransitions
import unnamed.BaseActivity
import unnamed.PlansComparatorBinding
import unnamed.addFragment

/**
 * Activity that displays a comparison of available subscription plans.
 *
 * Acts as a container that hosts [PlansComparatorPagerFragment].
 */
@AndroidEntryPoint
class PlansComparatorActivity : Hilt_PlansComparatorActivity() {

    private var _binding: PlansComparatorBinding? = null
    val binding: PlansComparatorBinding get() = _binding!!

    // -- Override Methods -----------------------------------------------------------------------

    public override val snackbarContainerView: View? get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeView()

        // The fragment goes into a container that is part of the layout set as content by
        // initializeView, so this call has to come after it.
        addFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun addFragment() {
        addFragment(
            fragment = PlansComparatorPagerFragment.newInstance(),
            tag = "SubscriptionsPlansPagerFragment",
            containerId = R.id.container,
        )
    }

    private fun setupGetUnlimitedLink(toolbar: MaterialToolbar) {
        val getUnlimitedLink = TextView(this).apply {
            text = getString(R.string.get_unlimited)
            setTextColor(getColor(R.color.premium_gold_500))
            textSize = 14f
            setTypeface(Typeface.DEFAULT_BOLD)

            // With END gravity, Toolbar lays this child out at the trailing edge rather than next
            // to the title, centred vertically.
            layoutParams = Toolbar.LayoutParams(
                Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = GravityCompat.END or Gravity.CENTER_VERTICAL
                marginEnd = resources.getDimensionPixelSize(R.dimen.margin_regular)
            }

            // A new Custom Tabs intent is built on each tap, and the URL is launched from the
            // activity's context rather than from the TextView.
            setOnClickListener {
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                customTabsIntent.launchUrl(
                    this@PlansComparatorActivity,
                    UNLIMITED_INFO_URL.toUri()
                )
            }
        }

        toolbar.addView(getUnlimitedLink)
    }

    fun initializeView() {
        _binding = PlansComparatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ActivityTransitions.applyWindowInsets(15, binding.root)

        val contentToolbarBinding = binding.content
        ActivityTransitions.setupToolbar(this, contentToolbarBinding.toolbar, null, 0)
        contentToolbarBinding.textTitle.text = getString(R.string.subscriptions_title)
        // The link is created in code and appended as a child of the toolbar, after the toolbar
        // setup and title have been applied.
        setupGetUnlimitedLink(contentToolbarBinding.toolbar)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back dispatcher, so it behaves the same as pressing back.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        private const val UNLIMITED_INFO_URL = "https://www.plans.example/ai/unlimited/changes"

        @JvmStatic
        fun callingIntent(context: Context): Intent = Intent(context, PlansComparatorActivity::class.java)
    }
}
