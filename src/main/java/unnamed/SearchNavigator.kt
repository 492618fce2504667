/*
 * Turns the search screen's user actions into navigation: activities start through the context or
 * the AppNavigator launcher, and dialog fragments are shown on the fragment manager. Each dialog
 * gets its inputs as a Bundle of "freepik:" arguments, which is set before show. The detail route
 * builds scene-transition options from the activity so the given views can take part in the
 * transition. The dialog methods and showImageSelector dereference fragmentManager with !!, so
 * they need a navigator built with a non-null one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.daltarel.freepik.R
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageActivity

/**
 * The context starts plain activities, and the activity supplies transitions, back and finish. The
 * fragment manager hosts dialogs and may be null only if no dialog is ever shown.
 */
class SearchNavigator(private val context: Context, private val launcher: AppNavigator, private val activity: Activity, private val fragmentManager: FragmentManager?) {

    /**
     * Takes the activity and fragment manager in swapped order and only forwards them to the
     * primary constructor.
     */
    constructor(
        context: Context,
        launcher: AppNavigator,
        fragmentManager: FragmentManager?,
        activity: Activity
    ) : this(context, launcher, activity, fragmentManager)

    /**
     * The Uri goes under "freepik:uri" as given, null included.
     */
    fun openSearchByImage(uri: Uri?) {
        context?.let {
            Intent(context, SearchByImageActivity::class.java).apply {
                putExtra("freepik:uri", uri)
            }.also {
                context.startActivity(it)
            }
        }
    }

    fun openDetailWithSharedElements(
        screen: String?,
        item: ImageItem2,
        sharedImage: View?,
        premiumImage: View?,
        resourceAccess: ResourceContentAccess?
    ) {
        // The strings are shared-element transition names. Each pair is added only when its view
        // is given (the result lists pass none; a null shared element is refused by the platform).
        val optionsViews = mutableListOf<Pair<View?, String>>().apply {
            sharedImage?.let { add(Pair(it, "freepik:sharedImage")) }
            premiumImage?.let { add(Pair(premiumImage, "freepik:premiumBadge")) }
        }

        // With both views absent the options are still created, only with no shared elements.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *optionsViews.toTypedArray())

        // The id, preview size and URL come from item, and previousScreenName is the launching
        // activity's simple class name.
        launcher.openResourceDetails(
            context = activity,
            id = item.id,
            previewWidth = item.width,
            previewHeight = item.height,
            bundle = options.toBundle(),
            originalScreenName = screen,
            previousScreenName = activity.javaClass.simpleName,
            previewUrl = item.url,
            access = resourceAccess
        )
    }

    fun showImageDialog(
        iconId: Int,
        screen: String?,
        imageUrl: String?,
        isFreeSvg: Boolean
    ){
        val dialog = IconDownloadOptionsFragment()
        val bundle = Bundle()
        bundle.putString("freepik:screen", screen)
        bundle.putInt("freepik:iconId", iconId)
        bundle.putString("freepik:image", imageUrl)
        bundle.putBoolean("freepik:isFreeSvg", isFreeSvg)

        dialog.arguments = bundle
        // The tag is the fragment's own tag, which is still null before its first show. The !!
        // throws when the navigator has no fragment manager.
        dialog.show(fragmentManager!!, dialog.tag)
    }

    /** The back row of the suggestions list: the same as the system back. */
    fun onBackPress() {
        activity.onBackPressed()
    }

    /** The failure row of the suggestions list: the search screen opens again from the start. */
    fun onErrorSearchClick() {
        // The new search starts before this activity finishes, so the user lands on a fresh search
        // instead of the screen below.
        launcher.openSearch(activity, orderBy = null)
        activity.finish()
    }

    /** An expired session goes to the login screen; any other error is told in a toast. */
    fun onError(viewModel: Any, error: ApiError?) {
        when (error) {
            // A null error means nothing to report, so there is no toast and no navigation.
            null -> Unit
            ApiError.SessionExpired, ApiError.Unauthorized -> launcher.openLoginScreen(activity)
            else -> Toast.makeText(context, R.string.error_generic_message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The showcase row of the results: the search of that category alone. */
    fun openViewShowcase(iconType: IconType?) {
        // Unlike the error row, this keeps the current activity open beneath the new search.
        launcher.openSearch(activity, resourceType = iconType, orderBy = null)
    }

    fun showFilters(category: IconType) {
        val dialog = FiltersFragment()
        dialog.arguments = bundleOf(kotlin.Pair("freepik:category", category))
        dialog.show(fragmentManager!!, "FiltersFragment")
    }

    companion object {
        /**
         * Although declared in the companion, it reads the navigator's private fragmentManager,
         * which must be non-null.
         */
        fun showImageSelector(navigator: SearchNavigator, callback: (Uri) -> Unit) {
            val dialog = ImageSelectorBottomSheet()
            val bundle = Bundle()
            bundle.putInt("freepik:icon", R.drawable.ic_camera)
            bundle.putInt(
                "freepik:title",
                R.string.image_selector_default_title
            )
            bundle.putInt(
                "freepik:description",
                R.string.image_selector_default_description
            )
            bundle.putInt("freepik:top_image", 0)
            bundle.putBoolean("freepik:my_creations", false)
            bundle.putBoolean("freepik:multiple_selection", false)
            dialog.arguments = bundle
            // The callback is set directly on the dialog, not through the Bundle, and before show.
            dialog.callback = callback
            dialog.show(navigator.fragmentManager!!, dialog.tag)
        }
    }
}
