package unnamed

abstract class AbstractStateHolder : BaseViewModel() {
    /**
     * Each subclass builds one StateValue during construction, and the instance is not kept.
     */
    init {
        StateValue<Any?>()
    }
}
