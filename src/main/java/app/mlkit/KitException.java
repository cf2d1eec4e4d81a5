/*
 * A checked exception that carries a message and the failure that caused it.
 */
package app.mlkit;

public class KitException extends Exception {
    public KitException(String message, Throwable cause) {
        super(message, cause);
    }
}
