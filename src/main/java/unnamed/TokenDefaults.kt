/*
 * Declares thirty numbered token groups, each with a ShapeToken, three sp values and a FontWeight.
 * Shapes and weights all come from five SortDefaults values, and most groups copy them from an
 * earlier group. Because properties initialize in declaration order, each copy reads a field set
 * above it, and editing a chain's first field moves every group linked to it.
 */
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object TokenDefaults {

    /**
     * Group 1 starts the fallbackSortKey shape chain, which groups 2-3, 10-12, 14-18, 25-27 and
     * 29-30 also resolve to.
     */
    val shape1: ShapeToken = SortDefaults.fallbackSortKey
    val size1: TextUnit = 24.0.sp
    val fontSize1: TextUnit = 16.sp
    val elevation1: TextUnit = 0.5.sp
    /**
     * Starts the tertiarySortOrder weight chain, which groups 1-9 and 13 reach.
     */
    val typography1: FontWeight = SortDefaults.tertiarySortOrder

    /**
     * Groups 2 and 3 copy group 1's shape and weight, so only their three sp values differ.
     */
    val shape2: ShapeToken = shape1
    val size2: TextUnit = 20.0.sp
    val fontSize2: TextUnit = 14.sp
    val elevation2: TextUnit = 0.2.sp
    val typography2: FontWeight = typography1

    val shape3: ShapeToken = shape2
    val size3: TextUnit = 16.0.sp
    val fontSize3: TextUnit = 12.sp
    val elevation3: TextUnit = 0.4.sp
    val typography3: FontWeight = typography2

    /**
     * A second shape source: groups 4-9, 13, 19-24 and 28 all resolve to defaultSortKey through
     * this field.
     */
    val shape4: ShapeToken = SortDefaults.defaultSortKey
    val size4: TextUnit = 64.0.sp
    val fontSize4: TextUnit = 57.sp
    /**
     * The only negative value in the object; group 19 repeats this group's 64 and 57 sp with zero
     * instead.
     */
    val elevation4: TextUnit = -0.2.sp
    val typography4: FontWeight = typography3

    val shape5: ShapeToken = shape4
    val size5: TextUnit = 52.0.sp
    val fontSize5: TextUnit = 45.sp
    val elevation5: TextUnit = 0.0.sp
    val typography5: FontWeight = typography4

    val shape6: ShapeToken = shape5
    val size6: TextUnit = 44.0.sp
    val fontSize6: TextUnit = 36.sp
    val elevation6: TextUnit = 0.0.sp
    val typography6: FontWeight = typography5

    val shape7: ShapeToken = shape6
    val size7: TextUnit = 40.0.sp
    val fontSize7: TextUnit = 32.sp
    val elevation7: TextUnit = 0.0.sp
    val typography7: FontWeight = typography6

    val shape8: ShapeToken = shape7
    val size8: TextUnit = 36.0.sp
    val fontSize8: TextUnit = 28.sp
    val elevation8: TextUnit = 0.0.sp
    val typography8: FontWeight = typography7

    val shape9: ShapeToken = shape8
    val size9: TextUnit = 32.0.sp
    val fontSize9: TextUnit = 24.sp
    val elevation9: TextUnit = 0.0.sp
    val typography9: FontWeight = typography8

    /**
     * Group 10 returns to the fallback shape via shape3 but switches to secondarySortOrder, which
     * groups 10-12, 14-24 and 28 share.
     */
    val shape10: ShapeToken = shape3
    val size10: TextUnit = 20.0.sp
    val fontSize10: TextUnit = 14.sp
    val elevation10: TextUnit = 0.1.sp
    val typography10: FontWeight = SortDefaults.secondarySortOrder

    val shape11: ShapeToken = shape10
    val size11: TextUnit = 16.0.sp
    val fontSize11: TextUnit = 12.sp
    val elevation11: TextUnit = 0.5.sp
    val typography11: FontWeight = typography10

    val shape12: ShapeToken = shape11
    val size12: TextUnit = 16.0.sp
    val fontSize12: TextUnit = 11.sp
    val elevation12: TextUnit = 0.5.sp
    val typography12: FontWeight = typography11

    /**
     * Reaches back past groups 10-12 to group 9, so group 13 keeps defaultSortKey and
     * tertiarySortOrder.
     */
    val shape13: ShapeToken = shape9
    val size13: TextUnit = 28.0.sp
    val fontSize13: TextUnit = 22.sp
    val elevation13: TextUnit = 0.0.sp
    val typography13: FontWeight = typography9

    /**
     * Reaches back to group 12, so groups 14-18 take the fallback shape with the secondary weight.
     */
    val shape14: ShapeToken = shape12
    val size14: TextUnit = 24.0.sp
    val fontSize14: TextUnit = 16.sp
    val elevation14: TextUnit = 0.2.sp
    val typography14: FontWeight = typography12

    val shape15: ShapeToken = shape14
    val size15: TextUnit = 20.0.sp
    val fontSize15: TextUnit = 14.sp
    val elevation15: TextUnit = 0.1.sp
    val typography15: FontWeight = typography14

    val shape16: ShapeToken = shape15
    val size16: TextUnit = 24.0.sp
    val fontSize16: TextUnit = 16.sp
    val elevation16: TextUnit = 0.15.sp
    val typography16: FontWeight = typography15

    val shape17: ShapeToken = shape16
    val size17: TextUnit = 20.0.sp
    val fontSize17: TextUnit = 14.sp
    val elevation17: TextUnit = 0.25.sp
    val typography17: FontWeight = typography16

    val shape18: ShapeToken = shape17
    val size18: TextUnit = 16.0.sp
    val fontSize18: TextUnit = 12.sp
    val elevation18: TextUnit = 0.4.sp
    val typography18: FontWeight = typography17

    /**
     * Groups 19-24 repeat the size and font size of groups 4-9 with the default shape, but their
     * weight comes from group 18, the secondary order.
     */
    val shape19: ShapeToken = shape13
    val size19: TextUnit = 64.0.sp
    val fontSize19: TextUnit = 57.sp
    val elevation19: TextUnit = 0.sp
    val typography19: FontWeight = typography18

    val shape20: ShapeToken = shape19
    val size20: TextUnit = 52.0.sp
    val fontSize20: TextUnit = 45.sp
    val elevation20: TextUnit = 0.sp
    val typography20: FontWeight = typography19

    val shape21: ShapeToken = shape20
    val size21: TextUnit = 44.0.sp
    val fontSize21: TextUnit = 36.sp
    val elevation21: TextUnit = 0.sp
    val typography21: FontWeight = typography20

    val shape22: ShapeToken = shape21
    val size22: TextUnit = 40.0.sp
    val fontSize22: TextUnit = 32.sp
    val elevation22: TextUnit = 0.sp
    val typography22: FontWeight = typography21

    val shape23: ShapeToken = shape22
    val size23: TextUnit = 36.0.sp
    val fontSize23: TextUnit = 28.sp
    val elevation23: TextUnit = 0.sp
    val typography23: FontWeight = typography22

    val shape24: ShapeToken = shape23
    val size24: TextUnit = 32.0.sp
    val fontSize24: TextUnit = 24.sp
    val elevation24: TextUnit = 0.sp
    val typography24: FontWeight = typography23

    /**
     * Groups 25-27 repeat the sp values of groups 10-12 with the fallback shape and
     * primarySortOrder.
     */
    val shape25: ShapeToken = shape18
    val size25: TextUnit = 20.0.sp
    val fontSize25: TextUnit = 14.sp
    val elevation25: TextUnit = 0.1.sp
    val typography25: FontWeight = SortDefaults.primarySortOrder

    val shape26: ShapeToken = shape25
    val size26: TextUnit = 16.0.sp
    val fontSize26: TextUnit = 12.sp
    val elevation26: TextUnit = 0.5.sp
    val typography26: FontWeight = typography25

    val shape27: ShapeToken = shape26
    val size27: TextUnit = 16.0.sp
    val fontSize27: TextUnit = 11.sp
    val elevation27: TextUnit = 0.5.sp
    val typography27: FontWeight = typography26

    /**
     * Group 28 copies group 13's 28 and 22 sp, but through group 24 it gets the secondary weight
     * rather than tertiary.
     */
    val shape28: ShapeToken = shape24
    val size28: TextUnit = 28.0.sp
    val fontSize28: TextUnit = 22.sp
    val elevation28: TextUnit = 0.sp
    val typography28: FontWeight = typography24

    /**
     * Groups 29-30 repeat the sp values of groups 16 and 15, with the fallback shape and the
     * primary weight from group 27.
     */
    val shape29: ShapeToken = shape27
    val size29: TextUnit = 24.0.sp
    val fontSize29: TextUnit = 16.sp
    val elevation29: TextUnit = 0.15.sp
    val typography29: FontWeight = typography27

    val shape30: ShapeToken = shape29
    val size30: TextUnit = 20.0.sp
    val fontSize30: TextUnit = 14.sp
    val elevation30: TextUnit = 0.1.sp
    val typography30: FontWeight = typography29
}
