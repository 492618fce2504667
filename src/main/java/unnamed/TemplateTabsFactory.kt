/*
 * Builds the template tab list: four fixed tabs come first in a set order, then one CATEGORY tab
 * for each category whose slug is not one of the fixed slugs.
 */
package unnamed

import com.daltarel.freepik.R

class TemplateTabsFactory(
    val context: ResourceProvider
) {
    fun buildTabs(list: List<TemplateCategory>): ArrayList<TemplateTab> {
        // The capacity is list.size + 4 to fit the four fixed tabs.
        val tabs = ArrayList<TemplateTab>(list.size + 4)
        
        tabs.add(TemplateTab("my_templates", context.getString(R.string.tab_my_templates, *arrayOf<Any>()), "my_templates", TemplateTab.Type.MY_TEMPLATES))
        tabs.add(TemplateTab("all", context.getString(R.string.tab_all), "all", TemplateTab.Type.ALL))
        tabs.add(TemplateTab("new", context.getString(R.string.tab_new), "new", TemplateTab.Type.NEW))
        tabs.add(TemplateTab("featured", context.getString(R.string.tab_featured), "featured", TemplateTab.Type.FEATURED))
        
        val reservedSlugs = setOf("all", "my_templates", "new", "featured")
        
        // Categories whose slug matches a fixed tab are skipped.
        val filteredCategories = ArrayList<TemplateCategory>()
        for (category in list) {
            if (category.slug !in reservedSlugs) {
                filteredCategories.add(category)
            }
        }
        
        // Category order is kept. For slugs ["new", "cars"], only cars is added, giving five tabs
        // with cars last and its numeric id as a string.
        for (category in filteredCategories) {
            tabs.add(
                TemplateTab(
                    id = category.id.toString(),
                    title = category.name,
                    categorySlug = category.slug,
                    type = TemplateTab.Type.CATEGORY
                )
            )
        }
        return tabs
    }
}
