/*
 * Builds one FlingCalculator from FlingDefaults and the given service, exposed as client.
 */
package unnamed

public class ClientHolder(configService: Typeface2) {
    
    public val client: FlingCalculator = FlingCalculator(FlingDefaults, configService)
}
