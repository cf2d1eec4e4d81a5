/*
 * Gathers value providers in a growing list next to a set that starts out null.
 */
package app.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** values stays null until resolved. */
public class LazyValueSet {
    public Set values;
    public List providers = new ArrayList();
}
