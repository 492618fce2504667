/*
 * Declares one method building a ViewModelFactory5 from its activity argument.
 */
package unnamed

interface SeedPresenterFactory {
    fun create(activity: androidx.fragment.app.e): ViewModelFactory5
}
