/*
 * Holds ten fixed values, each built once by ph2 from a constant number, the result of a helper
 * call, and false.
 */
package unnamed

object PresetFilters {
	val optionA = ph2(-1029677115, jq0(2), false)

	val optionB = ph2(-1700641108, bf(10), false)

	val optionC = ph2(121038243, cf(9), false)

	val optionD = ph2(-943928988, df(6), false)

	val optionE = ph2(-1417807725, jq0(3), false)

	val optionF = ph2(-1554346178, bf(11), false)

	val optionG = ph2(1020907804, th2(1), false)

	val optionH = ph2(-25635552, w3(1), false)

	val optionI = ph2(1162209601, jq0(4), false)

	val optionJ = ph2(-2069670381, u3(1), false)
}
