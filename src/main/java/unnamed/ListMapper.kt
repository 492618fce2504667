/*
 * Maps each creation to a view in order through the builder, with no content URL prefix and a logo
 * resolver built from four empty maps.
 */
package unnamed

class ListMapper(val transformer: CreationListBuilder) {

    suspend fun mapAll(creations: List<Creation>): List<CreationView> {
        return creations.map { creation ->
            transformer.mapCreation(
                creation = creation,
                contentDisplayUrlPrefix = null,
                logoResolver = CreationModelLogoResolver(
                    emptyMap(),
                    emptyMap(),
                    emptyMap(),
                    emptyMap()
                ),
            )
        }
    }
}
