package app.view;

/** Adds items to a toolbar's menu. */
public interface MenuItemProvider {
}
