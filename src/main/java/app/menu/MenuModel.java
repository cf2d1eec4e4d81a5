/*
 * Links a menu to the callback holder of the view that displays it.
 */
package app.menu;

import app.components.MenuCallbackHolder;

/** A menu and the callback holder of the view showing it. */
public class MenuModel {
    public MenuCallbackHolder callback;
}
