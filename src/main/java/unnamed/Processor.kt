/*
 * One-method contract that takes a limits continuation and returns any result.
 */
package unnamed

interface Processor {
    fun process(input: GetOrFetchLimitsContinuation): Any?
}
