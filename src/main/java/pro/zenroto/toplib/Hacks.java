package pro.zenroto.toplib;

import android.view.Menu;
import android.view.Window;

import java.lang.reflect.Method;

import pro.zenroto.toplib.log.ulog;

/**
 * Workarounds that reach framework members which are not public.
 */
public class Hacks {

    /**
     * The action bar's overflow menu hides its items' icons; this asks the menu to show them. Any
     * other feature or menu is left alone.
     */
    public static void getMenuIcons(int featureId, Menu menu) {
        if ((featureId == Window.FEATURE_ACTION_BAR || featureId == Window.FEATURE_OPTIONS_PANEL) && menu != null) {
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception e) {
                ulog.printException(e);
            }
        }
    }
}
