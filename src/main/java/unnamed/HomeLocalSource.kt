package unnamed

/** Built by the dependency graph (homeDatasource()) from what it passes in. */
class HomeLocalSource(
    val aiHomeDao: AiHomeDaoInterface,
)
