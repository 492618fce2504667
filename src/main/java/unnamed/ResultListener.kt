package unnamed

/**
 * Receives a [ResultValue].
 */
public interface ResultListener {

    /**
     * Called with each result delivered to this listener.
     */
    public fun onResult(resultValue: ResultValue)
}
