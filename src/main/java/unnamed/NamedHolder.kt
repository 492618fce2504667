package unnamed

class NamedHolder : HolderBase() {
    /**
     * Null until assigned; this is the only field added to HolderBase.
     */
    var name: String? = null
}
