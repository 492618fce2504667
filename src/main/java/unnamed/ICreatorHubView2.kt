package unnamed

/**
 * A screen that hosts the styles filter sheet (StylesFilterBottomFragment) as a child: the sheet
 * hands the picked option to this view model.
 */
interface ICreatorHubView2 {
    fun getViewModel(): StylesFilterViewModel
}
