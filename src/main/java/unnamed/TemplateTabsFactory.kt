package unnamed

import com.daltarel.freepik.R

class TemplateTabsFactory(
    val context: ResourceProvider
) {
    fun buildTabs(list: List<TemplateCategory>): ArrayList<FeatureItem> {
        // Capacity is the four fixed tabs plus at most one tab per category.
        val tabs = ArrayList<FeatureItem>(list.size + 4)
        
        // The fixed tabs always come first, in this order.
        tabs.add(FeatureItem("my_templates", context.getString(R.string.tab_my_templates, *arrayOf<Any>()), "my_templates", FeatureItem.Type.MY_TEMPLATES))
        tabs.add(FeatureItem("all", context.getString(R.string.tab_all), "all", FeatureItem.Type.ALL))
        tabs.add(FeatureItem("new", context.getString(R.string.tab_new), "new", FeatureItem.Type.NEW))
        tabs.add(FeatureItem("featured", context.getString(R.string.tab_featured), "featured", FeatureItem.Type.FEATURED))
        
        // A category using one of these slugs would duplicate a fixed tab.
        val reservedSlugs = setOf("all", "my_templates", "new", "featured")
        
        // Categories whose slug matches a fixed tab are skipped.
        val filteredCategories = ArrayList<TemplateCategory>()
        for (category in list) {
            if (category.slug !in reservedSlugs) {
                filteredCategories.add(category)
            }
        }
        
        // Categories keep their input order. Example: five categories, one with slug "new", give
        // eight tabs.
        for (category in filteredCategories) {
            tabs.add(
                FeatureItem(
                    id = category.id.toString(),
                    title = category.name,
                    slug = category.slug,
                    type = FeatureItem.Type.CATEGORY
                )
            )
        }
        return tabs
    }
}
