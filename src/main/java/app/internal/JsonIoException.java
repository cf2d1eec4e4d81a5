/*
 * Marks an I/O failure, as distinct from bad JSON; both are unchecked.
 */
package app.internal;

/** Reading the JSON source failed. */
public final class JsonIoException extends JsonParseException {
    public JsonIoException(Throwable cause, int code) {
        super(cause, code);
    }
}
