/*
 * State for presenting a menu: the menu, the view it is shown in, the overflow popup once it is
 * opened, and a pending open runnable.
 */
package app.support;

import android.view.View;

import app.menu.MenuModel;
import app.menu.PopupHelper;

/** Presents a menu in its menu view, with an overflow popup. */
public class MenuPresenter {
    public MenuModel menu;
    public View menuView;
    public PopupHelper overflowPopup;
    public Runnable postedOpenRunnable;
}
