/*
 * Adds to gson's reader a leniency setting and a token peek that reports the token kind as a
 * number.
 */
package app.internal;

import java.io.IOException;
import java.io.Reader;

/** Gson's reader; leniency is gson's Strictness ordinal + 1 (1 lenient), set when read starts. */
public class JsonReader extends com.google.gson.stream.JsonReader {
    public int leniency = 2;

    public JsonReader(Reader in) {
        super(in);
    }

    public int peekKind() throws IOException {
        try {
            // Token kinds are numbered from 1, so BEGIN_ARRAY, with ordinal 0, gives 1.
            return peek().ordinal() + 1;
        } catch (com.google.gson.stream.MalformedJsonException e) {
            // Gson's exception is rewrapped as this package's IOException subtype.
            throw new MalformedJsonException(e);
        }
    }
}
