/*
 * Static logging hub that sends each message to every registered LogProvider in the order they
 * were added. Callers first run a level check such as debug() and log only if it returns true. The
 * check also stores its level in shared state, and the next println passes that level to the
 * providers as the priority. A println that no check preceded therefore reuses whatever level the
 * last check stored.
 */
package pro.zenroto.toplib.log;

import android.util.Log;

import java.util.ArrayList;

/**
 * Logging class.
 */
public class ulog {

    /**
     * This is above Log.ERROR, so while level keeps this default every check returns false.
     */
    public static final int DISABLE = 8;

    private static int requestedLevel;
    private static int level = DISABLE;

    private static ArrayList<LogProvider> providers = new ArrayList<LogProvider>();

    /**
     * Reset all providers.
     */
    public static void reset() {
        providers.clear();
    }

    /**
     * Add new logging provider.
     *
     * @param provider The provider.
     */
    public static void addProvider(LogProvider provider) {
        providers.add(provider);
    }

    /**
     * Sets current logging level. Use one of the Log.* constants.
     */
    public static void setLevel(int level) {
        ulog.level = level;
    }

    public static boolean verbose() {
        requestedLevel = Log.VERBOSE;
        return level <= Log.VERBOSE;
    }

    public static boolean debug() {
        requestedLevel = Log.DEBUG;
        return level <= Log.DEBUG;
    }

    public static boolean info() {
        requestedLevel = Log.INFO;
        return level <= Log.INFO;
    }

    public static boolean warn() {
        requestedLevel = Log.WARN;
        return level <= Log.WARN;
    }

    public static boolean error() {
        requestedLevel = Log.ERROR;
        return level <= Log.ERROR;
    }

    /**
     * red and green are aliases for the error and debug checks, including the level they record.
     */
    public static boolean red() {
        return error();
    }

    public static boolean green() {
        return debug();
    }

    public static void println(Class<?> loggerClass, String msg) {
        String tag = loggerClass.getSimpleName();
        int count = providers.size();
        for (int c = 0; c < count; c++) {
            providers.get(c).println(requestedLevel, tag, msg);
        }
    }

    /**
     * Formats with String.format before sending, so ("%d items", 3) reaches providers as "3
     * items".
     */
    public static void println(Class<?> loggerClass, String format, Object... args) {
        println(loggerClass, String.format(format, args));
    }

    public static void printException(Throwable throwable) {
        int count = providers.size();
        for (int c = 0; c < count; c++) {
            providers.get(c).printException(throwable);
        }
    }
}
