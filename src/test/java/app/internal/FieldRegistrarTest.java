/*
 * Checks that FieldRegistrar1 refuses to encode, naming the offending value in its message, and
 * that the tagged descriptors in support.Registry include one nested as levels 1, 4, 3, 2 around
 * tag 1.
 */
package app.internal;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.Registry.Descriptor;

@RunWith(RobolectricTestRunner.class)
public class FieldRegistrarTest {
  @Test
  public void registrarTagsNestingAndRefusesEncoding() {
    FieldRegistrar1 r = FieldRegistrar1.INSTANCE;
    assertTrue(assertThrows(RuntimeException.class, () -> r.encode("v7", null))
        .getMessage().contains("v7"));
    // each descriptor as its levels, outermost first, then the tag
    Set<String> chains = new HashSet<>();
    for (Object d : support.Registry.tagged) {
      String s = "";
      // Unwraps nested descriptors from the outside in, appending each level, until the innermost
      // value, a FieldTag, is reached.
      for (; d instanceof Descriptor; d = ((Descriptor) d).value) s += ((Descriptor) d).level;
      chains.add(s + ":" + ((FieldTag) d).tag);
    }
    assertTrue(chains.contains("1432:1"));
  }
}
