/*
 * Fragment that keeps a nullable ItemBinding; the no-argument constructor always throws.
 */
package unnamed

class LayoutHolderFragment : BaseFragment<GeneratorsAdapter>, BindingHost<ItemBinding> {
    var binding: ItemBinding? = null

    constructor() : super() {
        throw NullPointerException()
    }

    constructor(marker: Int) : super()
}
