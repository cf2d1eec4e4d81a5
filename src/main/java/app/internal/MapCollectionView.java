/*
 * Presents a map's values as a live Collection. Every operation switches on kind and casts source
 * to the matching map type. Reads, size and clear go straight to the backing map. Value removals
 * on a ValueMap first try the inherited iterator-based code, and if that throws
 * UnsupportedOperationException, they remove the matching keys from the map instead.
 */
package app.internal;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Values view backed either by a CompactMap (kind 0) or by a ValueMap (kind 1). For a ValueMap,
 * removals that the default implementation does not support fall back to removing the matching
 * keys from the map.
 */
public final class MapCollectionView extends AbstractCollection {
  /**
   * Set by whichever constructor ran and never changed afterwards.
   */
  public final int kind;
  public final AbstractMap source;

  public MapCollectionView(CompactMap source) {
    this.kind = 0;
    this.source = source;
  }

  public MapCollectionView(ValueMap source) {
    this.kind = 1;
    this.source = source;
  }


  @Override
  public final Iterator iterator() {
    switch (kind) {
      case 0:
        {
          CompactMap map = (CompactMap) source;
          // Once the CompactMap has a delegate map, values come from the delegate; otherwise
          // IndexIterator walks the map's own storage by index.
          Map direct = map.delegateOrNull();
          if (direct != null) {
            return direct.values().iterator();
          }
          return new IndexIterator(map, 2);
        }
      default:
        {
          Iterator it = ((ValueMap) source).entrySet().iterator();
          return new ValueIterator(it);
        }
    }
  }

  @Override
  public boolean contains(Object o) {
    switch (kind) {
      case 1:
        return ((ValueMap) source).containsValue(o);
      default:
        // For a CompactMap, this scans the values one by one through iterator.
        return super.contains(o);
    }
  }

  @Override
  public final int size() {
    switch (kind) {
      case 0:
        {
          return ((CompactMap) source).size();
        }
      default:
        {
          // Counts the ValueMap's entries collection directly, not through the map's size method.
          return ((ValueMap) source).entries.size();
        }
    }
  }

  @Override
  public boolean isEmpty() {
    switch (kind) {
      case 1:
        return ((ValueMap) source).isEmpty();
      default:
        return super.isEmpty();
    }
  }

  @Override
  public final void clear() {
    switch (kind) {
      case 0:
        {
          ((CompactMap) source).clear();
        }
        break;
      default:
        {
          ((ValueMap) source).clear();
        }
    }
  }

  @Override
  public boolean remove(Object o) {
    switch (kind) {
      case 1:
        {
          final ValueMap m = (ValueMap) source;
          boolean changed;
          try {
            changed = super.remove(o);
          } catch (UnsupportedOperationException e) {
            changed = false;
            for (final Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
              if (ValueEquality.equal(o, entry.getValue())) {
                changed = true;
                m.remove(entry.getKey());
                break;
              }
            }
          }
          return changed;
        }
      default:
        return super.remove(o);
    }
  }

  @Override
  public boolean removeAll(Collection c) {
    switch (kind) {
      case 1:
        {
          final ValueMap m = (ValueMap) source;
          boolean modified;
          try {
            // A null collection fails here with NullPointerException, which the catch below does
            // not take, so the fallback never calls contains on null.
            if (c == null) {
              throw new NullPointerException();
            }
            modified = super.removeAll(c);
          } catch (UnsupportedOperationException e) {
            // Keys are collected first and removed afterwards in a single call, so the map does
            // not change while its entries are iterated; for example, {a=1, b=2} with c = {2}
            // removes key b.
            final Set keysCopy = new HashSet();
            for (final Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
              if (c.contains(entry.getValue())) {
                keysCopy.add(entry.getKey());
              }
            }
            modified = m.keys.elements().removeAll(keysCopy);
          }
          return modified;
        }
      default:
        return super.removeAll(c);
    }
  }

  @Override
  public boolean retainAll(Collection c) {
    switch (kind) {
      case 1:
        {
          final ValueMap m = (ValueMap) source;
          boolean modified;
          try {
            if (c == null) {
              throw new NullPointerException();
            }
            modified = super.retainAll(c);
          } catch (UnsupportedOperationException e) {
            final Set keysCopy = new HashSet();
            for (final Map.Entry entry : (Set<Map.Entry>) m.entrySet()) {
              if (c.contains(entry.getValue())) {
                keysCopy.add(entry.getKey());
              }
            }
            // Keeps only keys whose values are in c: with {a=1, b=2} and c = {1}, key b is removed
            // and the call returns true.
            modified = m.keys.elements().retainAll(keysCopy);
          }
          return modified;
        }
      default:
        return super.retainAll(c);
    }
  }
}
