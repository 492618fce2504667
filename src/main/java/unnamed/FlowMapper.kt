/*
 * Connects source to the downstream collector through MappingCollector, which emits one
 * DatabaseCalls.perform result per incoming set. Each collect call builds a fresh
 * MappingCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs the database block for every upstream emission and emits its result
class FlowMapper(
	val source: Flow<Set<*>>,
	val key: Database,
	val enabled: Boolean,
	val transform: (Any) -> Any?,
) : Flow<Any> {

	class MappingCollector<T>(
		val collector: FlowCollector<T>,
		val database: Database,
		val inTransaction: Boolean,
		val transform: (Any) -> Any?,
	) : FlowCollector<Set<*>> {
		override suspend fun emit(value: Set<*>) {
			// The set's contents are not passed on, only transform, the database and
			// inTransaction. The cast to T is unchecked.
			val result = DatabaseCalls.perform(
				transform,
				database,
				true,
				inTransaction,
			) as T

			collector.emit(result)
		}
	}

	override suspend fun collect(collector: FlowCollector<Any>) {
		val inTransaction = enabled
		val block = transform
		val database = key
		val mapping = MappingCollector(
			collector,
			database,
			inTransaction,
			block,
		)

		source.collect(mapping)
	}
}
