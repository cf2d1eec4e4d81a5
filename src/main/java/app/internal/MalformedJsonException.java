/*
 * As an IOException, it reaches callers through peekKind's throws IOException clause.
 */
package app.internal;

import java.io.IOException;

/** Malformed JSON met by the reader. */
public final class MalformedJsonException extends IOException {
    public MalformedJsonException(Throwable cause) {
        super(cause);
    }
}
