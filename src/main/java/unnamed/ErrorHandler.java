package unnamed;

/**
 * Used to handle errors
 */
public interface ErrorHandler<T extends ErrorInfoSource> {
    /**
     * On error handled
     */
    void handleError(T error);
    
}
