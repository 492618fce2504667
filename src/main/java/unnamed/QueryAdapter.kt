/*
 * A query handler that submits bound text as a QueryEntry with this query and its options, and
 * falls back to the owner's current handler.
 */
package unnamed

class QueryAdapter(
    val owner: QueryHost,
    val query: String,
    val options: QueryOptions,
) : QueryHandler(4.toByte()) {

    override fun bindText(text: String) {
        val entry = QueryEntry(text, false, options)
        owner.submit(entry, query)
    }

    override fun fallback(): QueryHandler {
        return owner.state.handler
    }
}
