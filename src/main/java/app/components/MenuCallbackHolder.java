/*
 * Plain holder; menuView is null until it is assigned.
 */
package app.components;

import androidx.appcompat.widget.ActionMenuView;

/** Holds the ActionMenuView a menu is shown in. */
public class MenuCallbackHolder {
    public ActionMenuView menuView;
}
