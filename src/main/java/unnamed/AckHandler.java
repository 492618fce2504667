/*
 * Handles an AckMessage by acknowledging it, with no other processing.
 */
package unnamed;

public final class AckHandler implements MessageHandler {
   @Override
   public final void handle(AckMessage message) {
      message.ack();
   }
}
