/*
 * Formats log messages as plain text lines on any output stream, flushing after every write so
 * nothing stays buffered.
 */
package pro.zenroto.toplib.log;

import java.io.OutputStream;
import java.io.PrintStream;

public class StreamLogProvider implements LogProvider {

    PrintStream print;

    public StreamLogProvider(OutputStream out) {
        print = new PrintStream(out);
    }

    @Override
    public void println(int priority, String tag, String msg) {
        // Writes "tag: msg"; the priority is not part of the output.
        print.append(tag + ": " + msg + "\n");
        print.flush();
    }

    @Override
    public void printException(Throwable throwable) {
        print.append(throwable.getMessage());
        print.append("\n");
        print.flush();
    }
}
