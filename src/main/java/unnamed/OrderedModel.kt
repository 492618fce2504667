/*
 * Pairs a ModelInfo with an integer order; being a data class gives value equality.
 */
package unnamed

data class OrderedModel(
    val model: ModelInfo,
    val order: Int,
)
