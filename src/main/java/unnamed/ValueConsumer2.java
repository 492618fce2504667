package unnamed;

/**
 * Callback that receives a single {@link UserBannedFragment}.
 */
public interface ValueConsumer2 {
    /**
     * This is the only abstract method, so implementations can be lambdas.
     */
    void deliver(UserBannedFragment value);
}
