/*
 * Unchecked exception that only forwards its message to RuntimeException.
 */
package unnamed;

final class InvalidStateException extends RuntimeException {
    public InvalidStateException(String message) {
        super(message);
    }
}
