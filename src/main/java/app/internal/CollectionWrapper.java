/*
 * unwrap returns the underlying collection that the wrapper stands for.
 */
package app.internal;

import java.util.Collection;

/** A collection standing for another one, handed in by the caller. */
public interface CollectionWrapper {
    Collection unwrap();
}
