package anywheresoftware.b4a.objects.streams;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Stand-in for the B4A runtime's File keyword: the app's folders and file streams. */
public class File {
	/** Not a folder: names the APK's assets, read through the AssetManager. */
	private static final String ASSETS_DIR = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS_DIR;
	}

	public static String getDirInternal() {
		return context().getFilesDir().getAbsolutePath();
	}

	/** The app's folder on external storage (created), or the internal one when there is none. */
	public static String getDirDefaultExternal() {
		java.io.File dir = context().getExternalFilesDir(null);
		if (dir == null) {
			return getDirInternal();
		}
		dir.mkdirs();
		return dir.getAbsolutePath();
	}

	@SuppressWarnings("deprecation")
	public static String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String Combine(String dir, String fileName) {
		return new java.io.File(dir, fileName).toString();
	}

	public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		if (ASSETS_DIR.equals(dir)) {
			in.setObject(context().getAssets().open(fileName));
		} else {
			in.setObject(new FileInputStream(new java.io.File(dir, fileName)));
		}
		return in;
	}

	public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
		return out;
	}

	/** Deletes the file; false when it could not be deleted. An empty name names no file (not dir). */
	public static boolean Delete(String dir, String fileName) {
		if (fileName == null || fileName.isEmpty()) {
			return false;
		}
		return new java.io.File(dir, fileName).delete();
	}

	private static Context context() {
		return BA.applicationContext;
	}

	/**
	 * An empty wrapper in this stub; the B4A InputStream also has ReadBytes, BytesAvailable and
	 * Close.
	 */
	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	/**
	 * Only Close in this stub; the B4A OutputStream also has WriteBytes and Flush.
	 */
	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	/** Reads text, line by line, as UTF-8. */
	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		/** The next line, or null at the end. */
		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
