package app.support;

/**
 * Thrown when the service cannot be bound.
 */
public final class ServiceBindException extends RuntimeException {
    /**
     * Always uses the same fixed message and never carries a cause.
     */
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
