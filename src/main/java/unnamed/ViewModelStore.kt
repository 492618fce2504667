package unnamed

class ViewModelStore {
    @JvmField
    val viewModels = LinkedHashMap<String, BaseViewModel>()

    fun clear() {
        // Clears the map before notifying so the view models see an empty store
        val snapshot = viewModels.toMap()
        viewModels.clear()
        // Each view model is cleared once, in insertion order.
        for (vm in snapshot.values) {
            vm.clear()
        }
    }

    override fun toString(): String {
        val name = ViewModelStore::class.simpleName ?: "ViewModelStore"
        val hash = hashCode().toString(16)
        // Keys are listed in insertion order because the map is a LinkedHashMap.
        return "$name@$hash(keys=${viewModels.keys.toSet()})"
    }
}
