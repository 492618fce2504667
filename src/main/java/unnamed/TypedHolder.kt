/*
 * Stores the given service as delegate; every flag value yields that same service.
 */
package unnamed

public class TypedHolder {
    public val delegate: ProjectsRemoteService

    public constructor(client: ProjectsRemoteService, flag: Byte) {
        delegate = when (flag.toInt()) {
            1 -> client
            2 -> client
            3 -> client
            else -> client
        }
    }
}
