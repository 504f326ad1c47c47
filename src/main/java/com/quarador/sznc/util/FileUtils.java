package com.quarador.sznc.util;

import com.quarador.sznc.base.MyApplication;

import java.io.File;

/**
 * Files of the voice recordings.
 */
public class FileUtils {
    private static final String RECORD_DIR = "record";

    /**
     * The folder that holds the recordings, in the app's cache folder.
     */
    public static String getFilePath() {
        return new File(MyApplication.getContext().getCacheDir(), RECORD_DIR).getAbsolutePath();
    }

    /**
     * The path for a new recording named fileName in the recordings folder, which is created when
     * missing.
     */
    public static String getCacheFilePath(String fileName) {
        File dir = new File(getFilePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getAbsolutePath();
    }

    /**
     * Deletes the file, or the folder with everything in it. A missing path does nothing.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    static boolean delete(File file) {
        if (!file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
