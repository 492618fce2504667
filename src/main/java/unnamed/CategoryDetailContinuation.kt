/*
 * Maps the category-detail scheme that answerScheme returns for a slug into the CategoryDetail2
 * model. Each field is copied as is, and topics, their subcategories and each subcategory's
 * preview are converted one to one, keeping list order.
 */
package unnamed

internal suspend fun CategoriesApiDatasource.fetchCategoryDetail(slug: String): CategoryDetail2 {
    val categoryDetailScheme = answerScheme.getCategoryDetail(slug)
    val categoryDetail = CategoryDetail2(
        name = categoryDetailScheme.name,
        url = categoryDetailScheme.url,
        title = categoryDetailScheme.title,
        description = categoryDetailScheme.description,
        topics = categoryDetailScheme.topics.map { topicScheme ->
            Topic(
                name = topicScheme.name,
                subcategories = topicScheme.subcategories.map { subcategoryScheme ->
                    Subcategory(
                        name = subcategoryScheme.name,
                        url = subcategoryScheme.url,
                        slug = subcategoryScheme.slug,
                        preview = with(subcategoryScheme.preview) {
                            // Inside with, color and url resolve to the preview scheme's own
                            // fields, not to the subcategory's url.
                            SubcategoryPreview(
                                color = color,
                                url = url
                            )
                        }
                    )
                }
            )
        }
    )

    return categoryDetail
}
