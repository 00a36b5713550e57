// Replacement for the Icepick 2 helper interface, which no registry here serves. See README.
package icepick;

/**
 * Saves and restores the @Icicle fields of one class. The committed X$$Icicle classes implement it.
 */
public interface StateHelper<T> {

    T restoreInstanceState(Object target, T state);

    T saveInstanceState(Object target, T state);

    /**
     * Hands the state back unchanged, so a helper with no parent keeps the state it was given.
     */
    StateHelper<?> NO_OP = new StateHelper<Object>() {
        @Override
        public Object restoreInstanceState(Object target, Object state) {
            return state;
        }

        @Override
        public Object saveInstanceState(Object target, Object state) {
            return state;
        }
    };
}
