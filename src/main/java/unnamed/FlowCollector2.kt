// Written from its callers: FlowCollector2<T> (emit of a downstream collector) is kotlinx.coroutines' FlowCollector.
package unnamed

typealias FlowCollector2<T> = kotlinx.coroutines.flow.FlowCollector<T>
