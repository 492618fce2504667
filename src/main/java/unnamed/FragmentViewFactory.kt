package unnamed

// Factory for creating fragment views
interface FragmentViewFactory {
    /**
     * Creates the FragmentView for the fragment passed in.
     */
    fun createView(fragment: androidx.fragment.app.Fragment): android.view.View
}
