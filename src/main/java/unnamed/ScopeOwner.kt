package unnamed

interface ScopeOwner {
    fun getCoroutineScope(): ScopeHandle

    val isActive: Boolean
}
