/*
 * Reads from input at a position into output, given a length, and returns an Int.
 */
package unnamed

interface SampleReader {

  fun read(input: SampleInput, position: Long, length: Int, output: SampleOutput): Int

}
