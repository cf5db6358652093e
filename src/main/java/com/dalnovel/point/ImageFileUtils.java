/*
 * Writes Android bitmaps as JPEG files into an app-specific storage folder, logging failures
 * rather than throwing them. getStorageDir picks the folder, createFile reuses or creates the
 * target file there, and both saveBitmap overloads compress into that file, at a fixed quality of
 * 70 or at a quality the caller gives.
 */
package com.dalnovel.point;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public interface ImageFileUtils {
    public static File saveBitmap(Bitmap bitmap, String path, String fileName) {
        FileOutputStream stream = null;
        if (bitmap == null) {
            return null;
        }
        File file = null;
        try {
            file = createFile(path, fileName);
            if (file == null) {
                return null;
            }
            stream = new FileOutputStream(file);
            // Even when compression returns false, or an exception occurs after the file was
            // created, the created file is still returned.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream)) {
                stream.flush();
                stream.close();
            }
        } catch (Exception e2) {
            LogUtil.logException("ToolFileExt", "saveBitmap()", e2);
        } finally {
            // This second close runs even after the close above; closing an already closed stream
            // has no effect under the Closeable contract.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LogUtil.logException("ToolFileExt", "saveBitmap() finally", e);
                }
            }
        }
        return file;
    }

    public static File createFile(String dir, String fileName) {

        File oldest = new File(getStorageDir(dir), fileName);
        boolean isCreated = oldest.exists();
        if (!isCreated) {
            try {
                isCreated = oldest.createNewFile();
            } catch (IOException e) {
                LogUtil.logException("ToolFileExt", "createFile()", e);
            }
        }
        // Returns null only when the file neither existed nor could be created.
        return !isCreated ? null : oldest;
    }

    public static File getStorageDir(String dir) {
        Context context = AppInfoHolder.getInstance();
        File filesDir = context.getExternalFilesDir(dir);
        // getExternalFilesDir returns null when external storage is unavailable, so the subfolder
        // falls back to internal storage; a failed mkdirs makes createFile return null.
        if (filesDir == null) {
            filesDir = new File(context.getFilesDir(), dir);
            filesDir.mkdirs();
        }
        return filesDir;
    }

    public static File saveBitmap(Bitmap bitmap, String path, String fileName, int quality) {
        FileOutputStream stream = null;
        if (bitmap == null) {
            return null;
        }
        File file = null;
        try {
            file = createFile(path, fileName);
            if (file == null) {
                return null;
            }
            stream = new FileOutputStream(file);
            // Bitmap.compress expects quality within 0 to 100, and values outside that range
            // throw; the catch logs it and the created file is returned.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                stream.flush();
                stream.close();
            }
        } catch (Exception e2) {
            LogUtil.logException("ToolFileExt", "saveBitmap()", e2);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    LogUtil.logException("ToolFileExt", "saveBitmap() finally", e);
                }
            }
        }
        return file;
    }

}
