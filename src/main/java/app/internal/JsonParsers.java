package app.internal;

import common.ParseFailure;

import java.io.IOException;
import java.io.StringReader;

/** Static entry points for parsing JSON into {@link JsonElement}s. */
public abstract class JsonParsers {

  /**
   * Parses {@code json} into a single {@link JsonElement}. Unless the result is {@link JsonNull},
   * any content left after it is an error.
   */
  public static JsonElement parseJson(String json) {
    try {
      JsonReader reader = new JsonReader(new StringReader(json));
      // Reads only one element. The check below decides whether anything may follow it.
      JsonElement element = parseReader(reader);
      // 10 marks the end of the document
      if (!(element instanceof JsonNull) && reader.peekKind() != 10) {
        // Trailing content is an error only after a non-null element. A JsonNull result skips this
        // check.
        throw new JsonParseException(
            8, "Did not consume the entire document.");
      }
      return element;
    } catch (MalformedJsonException e) {
      // Malformed syntax and bad numbers both become JsonParseException, and read failures become
      // JsonIoException.
      throw new JsonParseException(e, 8);
    } catch (IOException e) {
      throw new JsonIoException(e, 8);
    } catch (NumberFormatException e) {
      throw new JsonParseException(e, 8);
    }
  }

  /**
   * Reads the next {@link JsonElement} in {@code reader}. This doesn't require the whole stream to
   * be read.
   */
  public static JsonElement parseReader(JsonReader reader) {
    final int originalLeniency = reader.leniency;
    // Leniency is forced to 1 for this read. The finally block restores the caller's setting even
    // when reading throws.
    reader.leniency = 1;
    try {
      return JsonTypeAdapters.read(reader);
    } catch (StackOverflowError e) {
      // Deep nesting or very large input can exhaust the stack or heap. Both are rethrown as a
      // ParseFailure naming the reader instead of escaping as an Error.
      throw new ParseFailure(
        "Failed parsing JSON source: " + reader.toString() + " to Json", e, 8);
    } catch (OutOfMemoryError e) {
      throw new ParseFailure(
        "Failed parsing JSON source: " + reader.toString() + " to Json", e, 8);
    } finally {
      // an unset original leniency cannot be restored
      if (originalLeniency == 0) {
        throw new NullPointerException();
      }
      reader.leniency = originalLeniency;
    }
  }
}
