/*
 * Unchecked parse failure that carries either a message or the underlying cause.
 */
package app.internal;

/** JSON that cannot be parsed. The int is not kept. */
public class JsonParseException extends RuntimeException {
    public JsonParseException(int code, String message) {
        super(message);
    }

    public JsonParseException(Throwable cause, int code) {
        super(cause);
    }
}
