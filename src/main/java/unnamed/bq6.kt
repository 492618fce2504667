/*
 * Holder of two constructor values, a false flag, a plain Any instance and an r48 seeded with
 * sixteen nulls.
 */
package unnamed

class bq6(
    val a: xx8,
    val b: j0
) {
    var e = false

    val c = Any()

    val d = r48<tjd<qf8>>(arrayOfNulls(16))
}
