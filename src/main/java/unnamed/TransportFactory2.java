package unnamed;

public interface TransportFactory2 {
    TransportChannel create(Hub hub, ScopeOptions scopeOptions);

    /**
     * A null or empty path counts as invalid and is logged at INFO.
     */
    static boolean isCacheDirValid(ILogger logger, String str) {
        if (str != null && !str.isEmpty()) {
            return true;
        }
        logger.log(LogLevel2.INFO, "No cached dir path is defined in options.");
        return false;
    }
}
