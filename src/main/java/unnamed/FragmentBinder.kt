/*
 * Contract that produces a ViewModelFactory6 for a given fragment.
 */
package unnamed

import androidx.fragment.app.e

interface FragmentBinder {
    fun bind(fragment: e): ViewModelFactory6
}
