/*
 * Unlike androidx's Toolbar, which is a ViewGroup, this is a plain object holding two public
 * fields and no views.
 */
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for androidx Toolbar: its ActionMenuView f and menu host L. */
public class Toolbar {
    public ActionMenuView f;
    public MenuHost L = new MenuHost();

    /** Holds the toolbar's menu providers. */
    public static class MenuHost {
        public final CopyOnWriteArrayList menuProviders = new CopyOnWriteArrayList<>();
    }
}
