/*
 * Draws a bottom bar as an invocable composable: if the composer allows composition, it puts the
 * bottom and floating content into one remembered content value, gets the primary theme color, and
 * passes everything to BottomBarLayout.layout; otherwise it skips the group.
 */
package unnamed

class BottomBarComposable(
    val navigationIcon: MediaController2<MediaController, Int, Unit>,
    val title: MediaController2<MediaController, Int, Unit>,
    val actions: MediaController2<MediaController, Int, Unit>,
    val shape: OutlineCreator,
    val containerColor: Long,
    val contentColor: Long,
    val borderColor: Long,
    val shadowColor: Long,
    val bottomContent: MediaController2<MediaController, Int, Unit>,
    val floatingContent: MediaController2<MediaController, Int, Unit>,
) : MediaController2<MediaController, Int, Unit> {
    override operator fun invoke(composer: MediaController, flags: Int) {
        // Passes the low bit of flags and whether flags' low two bits differ from 2, so
        // shouldCompose decides whether to compose or skip.
        if (composer.shouldCompose(flags and 1, flags and 3 != 2)) {
            val content = LayoutHelpers.rememberLayoutState(
                1367541877,
                ComposeLambda2(bottomContent, floatingContent, 0),
                composer,
            )
            val floatingButtonColor = ThemeColors.resolveColor(ColorTokens.PRIMARY_COLOR, composer)
            // No floatingActionButton is given here; floatingContent reaches the layout only
            // inside content.
            BottomBarLayout.layout(
                content = content,
                floatingActionButton = null,
                navigationIcon = navigationIcon,
                title = title,
                actions = actions,
                shape = shape,
                containerColor = containerColor,
                floatingButtonColor = floatingButtonColor,
                contentColor = contentColor,
                borderColor = borderColor,
                shadowColor = shadowColor,
                composer = composer,
                dirtyFlags = 6,
            )
        } else {
            composer.skipGroup()
        }
    }
}
