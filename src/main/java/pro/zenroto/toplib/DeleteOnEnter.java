/*
 * Defers file deletion through shared preferences. deleteOnEnter stores each path under an indexed
 * key and raises a count, and onEnter deletes every recorded file, newest first, then resets the
 * count.
 */
package pro.zenroto.toplib;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import pro.zenroto.toplib.log.ulog;

public class DeleteOnEnter {
	private static final String PREFERENCES_NAME = "delete_on_enter";

	public static void onEnter(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
		int count = pref.getInt("count", 0);
		for (int i = count - 1; i >= 0; i--) {
			String path = pref.getString("file_" + i, null);
			new File(path).delete();
		}
		// Only the count is reset; old path keys stay and are overwritten by later entries.
		pref.edit().putInt("count", 0).commit();
	}

	public static void deleteOnEnter(Context context, String path) {
		if (ulog.red()) ulog.println(DeleteOnEnter.class, "deleteOnEnter: %s", path);
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, 0);
		int count = pref.getInt("count", 0);
		pref.edit()
				.putString("file_" + count, path)
				.putInt("count", count + 1)
				.commit();
	}
}
