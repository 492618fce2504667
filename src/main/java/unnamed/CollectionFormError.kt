/*
 * Validation errors for the create-collection form, each carrying its message string resource.
 */
package unnamed

import androidx.annotation.StringRes
import com.daltarel.freepik.R

enum class CollectionFormError(@StringRes val errorId: Int) {
    NAME_ERROR(R.string.create_collection_name_error),
    DESCRIPTION_ERROR(R.string.create_collection_description_error)
}
