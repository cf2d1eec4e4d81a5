/*
 * Checks kind 19, which opens a posted overflow popup. The popup is shown and recorded only when
 * the menu view is attached to a window and the popup has an anchor, and every run clears the
 * posted runnable.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.widget.*;
import app.components.*;
import app.menu.MenuModel;
import app.support.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OverflowMenuTest {
    /**
     * The decor view of a fully set-up activity, used wherever a view attached to a window is
     * needed.
     */
    View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
    MenuPresenter p = new MenuPresenter();
    OverflowPopup popup = new OverflowPopup();

    /**
     * Runs kind 19 and requires the posted runnable to be cleared whatever the outcome.
     */
    void open() {
        p.postedOpenRunnable = () -> {};
        new TaskRunner(19, p, popup).run();
        assertNull(p.postedOpenRunnable);
    }

    @Test
    public void showsPopup() {
        // Builds the chain from the menu through the callback holder and menu view to a toolbar,
        // so the runner can reach the toolbar.
        Toolbar bar = new Toolbar();
        bar.f = new ActionMenuView();
        ActionMenuView v = new ActionMenuView();
        v.y = new ToolbarMenuCallback();
        v.y.toolbar = bar;
        p.menu = new MenuModel();
        p.menu.callback = new MenuCallbackHolder();
        p.menu.callback.menuView = v;
        p.menuView = popup.anchorView = decor;
        open();
        assertTrue(popup.isShowing());
        assertSame(popup, p.overflowPopup);
    }

    @Test
    public void detachedOrNoAnchorShowsNothing() {
        // A freshly created View is not attached to a window, so nothing may be shown.
        p.menuView = new View(decor.getContext());
        popup.anchorView = decor;
        open();
        p.menuView = decor;
        // With an attached menu view but no anchor, the popup must again stay hidden and
        // unrecorded.
        popup.anchorView = null;
        open();
        assertFalse(popup.isShowing());
        assertNull(p.overflowPopup);
    }

    @Test
    public void showingPopupIsOnlyRecorded() {
        popup.anchorView = p.menuView = decor;
        // A popup that is already showing must not be rebuilt: the same window instance stays, and
        // the popup is still recorded.
        popup.showPopup(0, 0, false, false);
        Object window = popup.window;
        open();
        assertSame(window, popup.window);
        assertSame(popup, p.overflowPopup);
    }
}
