/*
 * Holds named color tokens, each read from lq8 once when the object is first used; several tokens
 * are aliases of earlier ones rather than their own lq8 reads.
 */
package unnamed

object ColorTokens {
    val colorToken01 = lq8.x
    val colorToken02 = lq8.e
    val colorToken03 = lq8.g
    val colorToken04 = lq8.v
    val colorToken05 = lq8.I
    val colorToken06 = lq8.m
    val colorToken07 = lq8.i
    val colorToken08 = lq8.b
    val colorToken09 = lq8.a
    val colorToken10 = lq8.E
    val colorToken11 = lq8.D
    /**
     * Aliases are declared after their targets, because a forward reference in an object
     * initializer would read the field's default value.
     */
    val colorToken12 = colorToken11
    val colorToken13 = lq8.G
    val colorToken14 = lq8.L
    val colorToken15 = lq8.K
    val colorToken16 = colorToken15
    val colorToken17 = lq8.N
    val colorToken18 = colorToken07
    val colorToken19 = lq8.y
    val colorToken20 = lq8.S
    val colorToken21 = lq8.R
    val colorToken22 = colorToken21
    val colorToken23 = lq8.U
    val colorToken24 = lq8.z
    val colorToken25 = lq8.B
    val colorToken26 = lq8.H
    val colorToken27 = lq8.J
    val colorToken28 = colorToken27
    val colorToken29 = colorToken05
    val colorToken30 = lq8.h
    val colorToken31 = lq8.O
    val colorToken32 = lq8.Q
    val colorToken33 = colorToken32
    val colorToken34 = lq8.P
    /**
     * colorToken36 reaches colorToken01 through this alias, so all three share one value.
     */
    val colorToken35 = colorToken01
    val colorToken36 = colorToken35
    val colorToken37 = lq8.u
    val colorToken38 = lq8.t
    val colorToken39 = lq8.s
    val colorToken40 = lq8.w
    val colorToken41 = lq8.j
    val colorToken42 = lq8.r
    val colorToken43 = lq8.C
    val colorToken44 = lq8.V
    val colorToken45 = lq8.X
    val colorToken46 = colorToken45
    val colorToken47 = lq8.W
}
