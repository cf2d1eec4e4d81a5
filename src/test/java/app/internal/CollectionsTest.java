/*
 * Checks the values and entry views of CompactMap and ValueMap, and how
 * CollectionRemovals.removeAllFrom picks its way of removing, tracing one set from {1,2,3,4} down
 * to {4}.
 */
package app.internal;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
  @Test
  public void compactMapValuesAndEntries() {
    CompactMap m = new CompactMap();
    m.put("a", 1);
    m.put("b", 2);
    m.put("c", 3);
    List<Map.Entry> es = new ArrayList<>(m.entrySet());
    Collection v = m.values();
    assertTrue(v.remove(1)); // "c" moves into slot 0
    // Entries find their key afresh on each access, so the entry for "c" still reaches its value
    // after the move and writes 30 through.
    assertEquals(3, es.get(2).setValue(30));
    assertEquals(asList(30, 2), new ArrayList(v));
    // The entry for the removed "a" reads null, and setting it puts "a" back into the map.
    assertNull(es.get(0).getValue());
    assertNull(es.get(0).setValue(10));
    assertEquals(10, m.get("a"));
    v.clear();
    assertTrue(m.isEmpty());
    // Nine entries leave the map with a delegate, and the values view taken earlier then lists the
    // delegate's values in the delegate's order.
    for (int i = 0; i < 9; i++) m.put(i, i);
    assertEquals(9, v.size());
    assertEquals(new ArrayList(m.delegateOrNull().values()), new ArrayList(v));
  }

  @Test
  public void valueMapViewRemovesByKey() {
    ValueMap vm = new ValueMap();
    vm.entries.putAll(Map.of("a", 1, "b", 2, "c", 1, "d", 3));
    Collection v = vm.values();
    assertTrue(v.contains(2));
    // Removing value 1 drops only one of the two keys mapped to 1, so the size goes from 4 to 3.
    assertTrue(v.remove(1));
    assertEquals(3, v.size());
    assertTrue(v.removeAll(asList(1)));
    assertTrue(v.retainAll(asList(2)));
    assertEquals(Map.of("b", 2), vm.entries);
    assertThrows(NullPointerException.class, () -> v.removeAll(null));
    assertThrows(NullPointerException.class, () -> v.retainAll(null));
    v.clear();
    assertTrue(v.isEmpty());
  }

  /**
   * The list itself is empty but unwrap gives [1], so removeAllFrom returning true shows that it
   * removed through the unwrapped collection.
   */
  static class Wrapper extends ArrayList implements CollectionWrapper {
    public Collection unwrap() {
      return asList(1);
    }
  }

  @Test
  public void removeAllFrom() {
    RemovableCollection t = new RemovableCollection(new HashSet(asList(1, 2, 3, 4)));
    assertTrue(CollectionRemovals.removeAllFrom(t, new Wrapper()));
    // a set larger than the target is only asked contains()
    assertTrue(CollectionRemovals.removeAllFrom(t, new HashSet(asList(2, 5, 6, 7)) {
      public Iterator iterator() {
        throw null;
      }
    }));
    // Only 3 is present, which is still enough to return true. The next call, which finds nothing
    // to remove, returns false.
    assertTrue(CollectionRemovals.removeAllFrom(t, asList(3, 9)));
    assertFalse(CollectionRemovals.removeAllFrom(t, asList(9)));
    assertEquals(Set.of(4), t);
  }
}
