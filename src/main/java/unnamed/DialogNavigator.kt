package unnamed

import androidx.fragment.app.Fragment

/**
 * Shows fragments and sheets, and looks up dialog state by tag.
 */
interface DialogNavigator {

    /** Shows [fragment] under [tag]. */
    fun showFragment(fragment: Fragment, tag: String)

    /** Shows [fragment] as a sheet under [tag]. */
    fun showSheet(fragment: Fragment, tag: String)

    /**
     * Looks up the dialog state stored under [tag]. The result may be null.
     */
    fun findDialogState(tag: String): MessageNotifier.MessageConfig?

}
