/*
 * Reports true only for an activity that is not its task's root yet was started with the MAIN
 * action and the LAUNCHER category.
 */
package pro.zenroto.toplib;

import android.app.Activity;
import android.content.Intent;

public class ActivityFn {

    public static boolean isWrongInstance(Activity activity) {
        if (!activity.isTaskRoot()) {
            final Intent intent = activity.getIntent();
            final boolean isMainAction = intent.getAction() != null && intent.getAction().equals(Intent.ACTION_MAIN);

            return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && isMainAction;
        }
        return false;
    }

}
