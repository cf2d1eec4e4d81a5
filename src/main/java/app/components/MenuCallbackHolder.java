package app.components;

/** Holds the ActionMenuView a menu is shown in. */
public class MenuCallbackHolder {
    public Object menuView;
}
