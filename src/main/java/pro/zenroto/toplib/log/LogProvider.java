/*
 * Contract for a log destination: one call per message line and one per exception.
 */
package pro.zenroto.toplib.log;

public interface LogProvider {

    void println(int priority, String tag, String msg);

    void printException(Throwable throwable);
}
