package searchresult

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.daltarel.freepik.features.searcher.presentation.ui.SearchResultActivity
import unnamed.GeneratedComponentManager
import unnamed.SearchResultActivityInjector

/**
 * Base of the search results screen: injects it once its context is available, and gives it a
 * snackbar parent and an attribution dialog to show.
 */
abstract class SearchResultActivityBase : AppCompatActivity() {
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    fun inject() {
        if (injected) return
        injected = true
        ((application as GeneratedComponentManager<*>).generatedComponent() as SearchResultActivityInjector)
            .inject(this as SearchResultActivity)
    }

    /** The view snackbars are shown in. */
    abstract fun getSnackbarParent(): CoordinatorLayout

    abstract fun showAttributionDialog(delayTime: Int)

    /** Called once the content view is set. */
    open fun onContentViewReady() = Unit

    fun recordScreenView() = Unit

    fun cancelTasks() = Unit
}
