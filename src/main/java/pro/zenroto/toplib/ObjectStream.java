/*
 * Stores one object by Java serialization in a file under the app's private files directory. Read
 * and write both print and swallow any exception, so a write reports nothing to its caller and a
 * read returns null on failure.
 */
package pro.zenroto.toplib;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStream {

	File file;

	public ObjectStream(Context context, String fileName) {
		file = new File(context.getFilesDir(), fileName);
	}

	public boolean exists() {
		return file.exists();
	}

	public Object readObject() {
		Object object = null;
		FileInputStream fileIn = null;
		ObjectInputStream in = null;
		try {
			fileIn = new FileInputStream(file);
			in = new ObjectInputStream(fileIn);
			object = in.readObject();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The object stream is null when opening or reading the file's header failed; the file
			// stream is then closed alone.
			if (in != null || fileIn != null) {
				try {
					(in != null ? in : fileIn).close();
				} catch (IOException e) {}
			}
		}
		// Null either after a failure or when null was stored; exists() alone cannot tell these
		// apart.
		return object;
	}

	public void writeObject(Object object) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(object);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					// Closing the object stream also closes the file stream beneath it.
					out.close();
				} catch (IOException e) {}
			}
		}
	}
}
