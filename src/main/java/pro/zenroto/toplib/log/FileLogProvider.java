/*
 * Writes log lines to log.txt in the app's private files directory by wrapping the file's output
 * stream in a StreamLogProvider and forwarding both calls to it. Each construction continues the
 * existing file unless it has grown past the size limit, in which case the file is started afresh.
 * If the file cannot be opened, the wrapped provider stays null and both methods do nothing.
 */
package pro.zenroto.toplib.log;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;

public class FileLogProvider implements LogProvider {

    StreamLogProvider streamLogProvider;
    private static final String LOG_FILE_NAME = "log.txt";
    /**
     * 3 * 1024 * 1024 = 3,145,728 bytes; a file exactly this size is still appended to, one byte
     * more and it is truncated.
     */
    private static final int LOG_FILE_LIMIT = 3 * 1024 * 1024;

    public FileLogProvider(Application app) {
        try {
            // start a new file once the log grows past the limit, otherwise append
            int mode = new File(app.getFilesDir(), LOG_FILE_NAME).length() > LOG_FILE_LIMIT
                    ? Context.MODE_PRIVATE : Context.MODE_APPEND;
            streamLogProvider = new StreamLogProvider(
                    app.openFileOutput(LOG_FILE_NAME, mode));
        } catch (FileNotFoundException e) {
            printException(e);
        }
    }

    @Override
    public void println(int priority, String tag, String msg) {
        if (streamLogProvider != null) {
            streamLogProvider.println(priority, tag, msg);
        }
    }

    @Override
    public void printException(Throwable throwable) {
        if (streamLogProvider != null) {
            streamLogProvider.printException(throwable);
        }
    }
}
