/*
 * Holds one shared jj8 made from 0; a() builds a fresh jj8 from null on each call.
 */
@file:JvmName("qza")

package unnamed

@JvmField
val a: jj8<Any?> = jj8(0)

fun <E> a(): jj8<E> = jj8(null)
