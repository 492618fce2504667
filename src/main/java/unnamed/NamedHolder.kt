package unnamed

// The adjust activity's view model (HolderBase is declared nowhere; the graph's view models extend BaseViewModel).
class NamedHolder : BaseViewModel() {
    /**
     * Null until assigned; this is the only field added to HolderBase.
     */
    var name: String? = null
}
