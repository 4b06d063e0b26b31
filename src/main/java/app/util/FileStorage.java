/*
 * Reads and writes whole text files in the app's private files directory, by name. readFile
 * returns null when the file is absent. writeFile deletes the file when given blank data, so
 * saving an empty list and reading it back gives null.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;

public class FileStorage {

	public static String readFile(Context context, String fileName)
			throws IOException {
		String data = null;
		File file = new File(context.getFilesDir().getPath() + "/" + fileName);
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			// available() is taken as the full size of the local file, and the bytes are decoded
			// with the platform default charset.
			byte[] data_byte = new byte[fis.available()];
			fis.read(data_byte);
			fis.close();
			data = new String(data_byte);
		}
		return data;
	}

	public static void writeFile(Context context, String fileName, String data)
			throws IOException {
		data.replace("-", "");
		data.replace(" ", "");
		if (data.equalsIgnoreCase("") || data == null
				|| data.trim().length() == 0) {
			new File(context.getFilesDir().getPath() + "/" + fileName).delete();

			DebugLog.log("FileClass.saveFile", "data >>> " + data);
			DebugLog.log("FileClass.saveFile", ">> file has bean deleted "
					+ fileName);

		} else {

			// FileWriter overwrites any existing file, and close runs in finally even if the write
			// fails.
			FileWriter fstream = new FileWriter(context.getFilesDir().getPath()
					+ "/" + fileName);

			try {
				fstream.write(data);
				fstream.flush();
			} finally {
				fstream.close();
			}

			DebugLog.log("FileClass.saveFile", "data >>> " + data);
			DebugLog.log("FileClass.saveFile", ">> file has bean saved "
					+ fileName);
		}
	}
}
