/*
 * Builds thirty fixed styles, each a copy of TextDefaults.defaultColor whose font size,
 * typography, shape, elevation and size come from the TokenDefaults entries with the same number
 * as the style. Every style reads only its own numbered tokens, so the set works as a one-to-one
 * table from index to token group, and no style depends on another. All thirty values are computed
 * together, in declaration order, the first time the TextStyles object is touched. They stay fixed
 * afterward because each is a read-only val.
 */
package unnamed

/**
 * Stops the compiler and IDE from flagging styles that no caller reads; it has no effect at
 * runtime.
 */
@Suppress(names = ["unused"])
object TextStyles {

    /**
     * Index 1 of the table: every token argument here ends in 1, and properties outside these five
     * keep defaultColor's values.
     */
    val textStyle1 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize1,
            typography = TokenDefaults.typography1,
            shape = TokenDefaults.shape1,
            elevation = TokenDefaults.elevation1,
            size = TokenDefaults.size1 ,
        )

    /**
     * Index 2; editing TokenDefaults.fontSize2 or its siblings changes only this style, since no
     * other entry reads them.
     */
    val textStyle2 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize2,
            typography = TokenDefaults.typography2,
            shape = TokenDefaults.shape2,
            elevation = TokenDefaults.elevation2,
            size = TokenDefaults.size2,
        )

    /**
     * Index 3; the blank line before the closing parenthesis is only layout, and the call still
     * passes exactly five arguments.
     */
    val textStyle3 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize3,
            typography = TokenDefaults.typography3,
            shape = TokenDefaults.shape3,
            elevation = TokenDefaults.elevation3,
            size = TokenDefaults.size3,

        )

    /**
     * Index 4; named arguments could be given in any order, but every entry keeps the same order
     * so the entries are easy to compare.
     */
    val textStyle4 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize4,
            typography = TokenDefaults.typography4,
            shape = TokenDefaults.shape4,
            elevation = TokenDefaults.elevation4,
            size = TokenDefaults.size4,
        )

    /**
     * Index 5; when adding a token group to this table, keep the number on all five arguments
     * matching the style's own number.
     */
    val textStyle5 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize5,
            typography = TokenDefaults.typography5,
            shape = TokenDefaults.shape5,
            elevation = TokenDefaults.elevation5,
            size = TokenDefaults.size5,
        )

    /**
     * Index 6; shape and elevation are set here, as in every entry, so none of the thirty relies
     * on defaultColor for them.
     */
    val textStyle6 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize6,
            typography = TokenDefaults.typography6,
            shape = TokenDefaults.shape6,
            elevation = TokenDefaults.elevation6,
            size = TokenDefaults.size6,
        )

    /**
     * Index 7; like its neighbours, it is computed once during the object's first access and then
     * shared by all readers.
     */
    val textStyle7 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize7,
            typography = TokenDefaults.typography7,
            shape = TokenDefaults.shape7,
            elevation = TokenDefaults.elevation7,
            size = TokenDefaults.size7,
        )

    /**
     * Index 8; the first read of TextStyles.textStyle8 triggers setup of all thirty styles, not
     * just this one.
     */
    val textStyle8 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize8,
            typography = TokenDefaults.typography8,
            shape = TokenDefaults.shape8,
            elevation = TokenDefaults.elevation8,
            size = TokenDefaults.size8,
        )

    /**
     * Index 9; its value depends on TokenDefaults and TextDefaults being usable when TextStyles
     * first initialises.
     */
    val textStyle9 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize9,
            typography = TokenDefaults.typography9,
            shape = TokenDefaults.shape9,
            elevation = TokenDefaults.elevation9,
            size = TokenDefaults.size9,
        )

    /**
     * Index 10; the pattern continues past single digits, with each argument using the token
     * suffixed 10.
     */
    val textStyle10 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize10,
            typography = TokenDefaults.typography10,
            shape = TokenDefaults.shape10,
            elevation = TokenDefaults.elevation10,
            size = TokenDefaults.size10,
        )

    /**
     * Index 11; only the five listed properties differ from defaultColor, and everything else in
     * the copy comes from it.
     */
    val textStyle11 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize11,
            typography = TokenDefaults.typography11,
            shape = TokenDefaults.shape11,
            elevation = TokenDefaults.elevation11,
            size = TokenDefaults.size11,
        )

    /**
     * Index 12; moving this style to another token group means changing all five suffixes
     * together.
     */
    val textStyle12 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize12,
            typography = TokenDefaults.typography12,
            shape = TokenDefaults.shape12,
            elevation = TokenDefaults.elevation12,
            size = TokenDefaults.size12,
        )

    /**
     * Index 13; the property name textStyle13 is the only link from callers to token group 13.
     */
    val textStyle13 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize13,
            typography = TokenDefaults.typography13,
            shape = TokenDefaults.shape13,
            elevation = TokenDefaults.elevation13,
            size = TokenDefaults.size13,
        )

    /**
     * Index 14; because the value is a val, callers cannot reassign it.
     */
    val textStyle14 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize14,
            typography = TokenDefaults.typography14,
            shape = TokenDefaults.shape14,
            elevation = TokenDefaults.elevation14,
            size = TokenDefaults.size14,
        )

    /**
     * Index 15; it sits midway through the table and follows the same five-token form as the first
     * and last entries.
     */
    val textStyle15 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize15,
            typography = TokenDefaults.typography15,
            shape = TokenDefaults.shape15,
            elevation = TokenDefaults.elevation15,
            size = TokenDefaults.size15,
        )

    /**
     * Index 16; if token group 16 lacks any of these five members, this initialiser fails to
     * compile instead of falling back to a default.
     */
    val textStyle16 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize16,
            typography = TokenDefaults.typography16,
            shape = TokenDefaults.shape16,
            elevation = TokenDefaults.elevation16,
            size = TokenDefaults.size16,
        )

    /**
     * Index 17; size17 and fontSize17 are separate tokens passed to separate parameters, so
     * neither stands in for the other.
     */
    val textStyle17 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize17,
            typography = TokenDefaults.typography17,
            shape = TokenDefaults.shape17,
            elevation = TokenDefaults.elevation17,
            size = TokenDefaults.size17,
        )

    /**
     * Index 18; declaration order sets initialisation order, but no style reads another, so
     * reordering entries does not change any value.
     */
    val textStyle18 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize18,
            typography = TokenDefaults.typography18,
            shape = TokenDefaults.shape18,
            elevation = TokenDefaults.elevation18,
            size = TokenDefaults.size18,
        )

    /**
     * Index 19; an exception from any TokenDefaults member used here would abort initialisation of
     * the whole TextStyles object.
     */
    val textStyle19 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize19,
            typography = TokenDefaults.typography19,
            shape = TokenDefaults.shape19,
            elevation = TokenDefaults.elevation19,
            size = TokenDefaults.size19,
        )

    /**
     * Index 20; the copy always starts from TextDefaults.defaultColor, never from a previous
     * style, so changes stay local.
     */
    val textStyle20 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize20,
            typography = TokenDefaults.typography20,
            shape = TokenDefaults.shape20,
            elevation = TokenDefaults.elevation20,
            size = TokenDefaults.size20,
        )

    /**
     * Index 21; elevation21 replaces whatever elevation defaultColor held, in this copy only.
     */
    val textStyle21 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize21,
            typography = TokenDefaults.typography21,
            shape = TokenDefaults.shape21,
            elevation = TokenDefaults.elevation21,
            size = TokenDefaults.size21,
        )

    /**
     * Index 22; the trailing comma after size22 lets a sixth argument be added with a one-line
     * change.
     */
    val textStyle22 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize22,
            typography = TokenDefaults.typography22,
            shape = TokenDefaults.shape22,
            elevation = TokenDefaults.elevation22,
            size = TokenDefaults.size22,
        )

    /**
     * Index 23; shape23 replaces defaultColor's shape in this copy only.
     */
    val textStyle23 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize23,
            typography = TokenDefaults.typography23,
            shape = TokenDefaults.shape23,
            elevation = TokenDefaults.elevation23,
            size = TokenDefaults.size23,
        )

    /**
     * Index 24; there is no custom getter, so each read returns the same stored instance.
     */
    val textStyle24 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize24,
            typography = TokenDefaults.typography24,
            shape = TokenDefaults.shape24,
            elevation = TokenDefaults.elevation24,
            size = TokenDefaults.size24,
        )

    /**
     * Index 25; the suffix 25 must match across all five tokens to keep the table one-to-one.
     */
    val textStyle25 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize25,
            typography = TokenDefaults.typography25,
            shape = TokenDefaults.shape25,
            elevation = TokenDefaults.elevation25,
            size = TokenDefaults.size25,
        )

    /**
     * Index 26; even a style with no callers is still built, because object initialisation creates
     * every entry.
     */
    val textStyle26 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize26,
            typography = TokenDefaults.typography26,
            shape = TokenDefaults.shape26,
            elevation = TokenDefaults.elevation26,
            size = TokenDefaults.size26,
        )

    /**
     * Index 27; typography27 and fontSize27 are both set, so neither falls back to defaultColor.
     */
    val textStyle27 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize27,
            typography = TokenDefaults.typography27,
            shape = TokenDefaults.shape27,
            elevation = TokenDefaults.elevation27,
            size = TokenDefaults.size27,
        )

    /**
     * Index 28; the copy is made once, when the object is set up, not on every read.
     */
    val textStyle28 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize28,
            typography = TokenDefaults.typography28,
            shape = TokenDefaults.shape28,
            elevation = TokenDefaults.elevation28,
            size = TokenDefaults.size28,
        )

    /**
     * Index 29; the second-to-last entry, built the same way from group 29.
     */
    val textStyle29 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize29,
            typography = TokenDefaults.typography29,
            shape = TokenDefaults.shape29,
            elevation = TokenDefaults.elevation29,
            size = TokenDefaults.size29,
        )

    /**
     * Index 30; this is the last entry, so the table ends at group 30 and any higher-numbered
     * token group is not used here.
     */
    val textStyle30 =
        TextDefaults.defaultColor.copy(
            fontSize = TokenDefaults.fontSize30,
            typography = TokenDefaults.typography30,
            shape = TokenDefaults.shape30,
            elevation = TokenDefaults.elevation30,
            size = TokenDefaults.size30,
        )
}
