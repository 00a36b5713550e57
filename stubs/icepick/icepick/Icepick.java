// Replacement for Icepick 2's entry point, which no registry here serves. See README.
package icepick;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

/**
 * Finds the target's X$$Icicle helper by class name, walking up to the nearest class that has one,
 * and lets it save or restore the @Icicle fields. Without a helper the state passes through.
 */
public class Icepick {

    @SuppressWarnings("unchecked")
    private static <T> StateHelper<T> helperFor(Class<?> cls) {
        for (; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            try {
                return (StateHelper<T>) Class.forName(cls.getName() + "$$Icicle", true, cls.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                // no helper at this level, try the superclass
            } catch (Exception e) {
                throw new RuntimeException("Unable to create the state helper of " + cls.getName(), e);
            }
        }
        return (StateHelper<T>) StateHelper.NO_OP;
    }

    public static void saveInstanceState(Object target, Bundle state) {
        Icepick.<Bundle>helperFor(target.getClass()).saveInstanceState(target, state);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        Icepick.<Bundle>helperFor(target.getClass()).restoreInstanceState(target, state);
    }

    public static Parcelable saveInstanceState(View target, Parcelable superState) {
        return Icepick.<Parcelable>helperFor(target.getClass()).saveInstanceState(target, superState);
    }

    public static Parcelable restoreInstanceState(View target, Parcelable state) {
        return Icepick.<Parcelable>helperFor(target.getClass()).restoreInstanceState(target, state);
    }
}
