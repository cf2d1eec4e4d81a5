/*
 * Tests JsonParsers: the typed members of a parsed object, which inputs are rejected and with what
 * exception, and parsing from a JsonReader, including a lenient one and one that fails to read.
 */
package app.internal;

import static org.junit.Assert.*;

import java.io.*;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParsersTest {
  @Test
  public void parseJson() {
    JsonMap m = JsonParsers.parseJson(
        "{\"n\":1.50,\"b\":true,\"z\":null,\"a\":[1],\"o\":{\"t\":\"x\"}}").asMap();
    // Numbers keep their text as written, so "1.50" is not shortened to "1.5".
    assertEquals("1.50", m.member("n").asText());
    assertEquals("x", m.nestedObject().member("t").asText());
    assertEquals(true, m.member("b").value);
    assertTrue(m.member("z") instanceof JsonNull);
    assertEquals(1, ((List) m.member("a").value).size());
    // An absent key gives plain null, while a key holding JSON null gives a JsonNull.
    assertNull(m.member("q"));
    assertThrows(IllegalStateException.class, () -> m.member("b").asText());
    assertThrows(IllegalStateException.class, () -> m.member("n").asMap());
  }

  @Test
  public void parseJsonErrors() {
    assertEquals("Did not consume the entire document.",
        assertThrows(JsonParseException.class, () -> JsonParsers.parseJson("{} x")).getMessage());
    // Text after a top-level null is accepted, while text after an object makes parsing fail.
    assertTrue(JsonParsers.parseJson("null x") instanceof JsonNull);
    // A missing colon, a cut-off document and a trailing comma must each throw exactly
    // JsonParseException, not a subclass.
    for (String bad : new String[] {"{\"a\" 1}", "{\"a\":", "{} ,"}) {
      assertEquals(JsonParseException.class,
          assertThrows(RuntimeException.class, () -> JsonParsers.parseJson(bad)).getClass());
    }
  }

  @Test
  public void parseReader() {
    JsonReader r = new JsonReader(new StringReader("{a:1}"));
    r.leniency = 3;
    // The unquoted key parses because the reader's leniency is set, and parseReader leaves that
    // setting as it found it.
    assertEquals("1", JsonParsers.parseReader(r).asMap().member("a").asText());
    assertEquals(3, r.leniency);
    JsonReader failing = new JsonReader(new PipedReader()); // not connected: reading fails
    // A failure to read surfaces as JsonIoException rather than a parse error.
    assertThrows(JsonIoException.class, () -> JsonParsers.parseReader(failing));
  }
}
