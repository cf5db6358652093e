/*
 * Static helpers that load a local image file scaled down to fit a requested size, can re-encode
 * it as JPEG at a given quality, and turn it upright from its EXIF orientation. loadSampledBitmap
 * drives the flow: a bounds-only decode, a sampled decode, then compressBitmap and rotateBitmap,
 * with getExifRotation supplying the angle. A null bitmap passes through each of these steps as
 * null.
 */
package com.dalnovel.point;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public interface BitmapUtils {

    /**
     * 获取合适的bitmap
     *
     * @param path         图片本地路径
     * @param reqWidth     请求宽
     * @param reqHeight    请求高
     * @param config       如果不需要考虑透明度可以使用ARGB565来减少内存开销
     * @param imageQuality 0-100
     * @return 合适的bitmap
     */
    static Bitmap loadSampledBitmap(String path, Bitmap.Config config, int reqWidth,
                                    int reqHeight, int imageQuality) {
        // An empty path or a requested size that is not positive returns null before any decoding.
        if (TextUtils.isEmpty(path) || reqHeight <= 0 || reqWidth <= 0) {
            return null;
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        // inJustDecodeBounds=true会导致decode出的bitmap为空但是可以获取到原始图片的宽和高
        options.inJustDecodeBounds = true;
        // This decode only fills outWidth and outHeight. If the file cannot be decoded they stay
        // negative, the sample size falls to 1 and the second decode yields null.
        BitmapFactory.decodeFile(path, options);
        //缩放同比
        options.inJustDecodeBounds = false;
        float scaleWidth = ((float) options.outWidth) / reqWidth;
        float scaleHeight = ((float) options.outHeight) / reqHeight;
        if (scaleWidth > 1 || scaleHeight > 1) {
            // The larger ratio plus 0.9 is truncated. A 4000x3000 image asked for at 1080x1920
            // gives ratios 3.70 and 1.56, so 4.60 becomes 4, and the decoder may round that down
            // to a power of two.
            options.inSampleSize = (int) (((scaleWidth > scaleHeight) ? scaleWidth
                    : scaleHeight) + 0.9f);
        } else {
            options.inSampleSize = 1;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // 如果当前bitmap不符合指定质量进行复压缩
        if (imageQuality != 100) {
            // Any quality other than 100 re-encodes the image as JPEG, which drops transparency.
            bitmap = compressBitmap(bitmap, config, imageQuality);
        }
        int degree = getExifRotation(path);
        if (degree != 0) {
            bitmap = rotateBitmap(degree, bitmap);
        }
        return bitmap;
    }

    /**
     * 及时回收bitmap
     */
    static void recycleBitmaps(Bitmap... bits) {
        // A null array is ignored, and bitmaps that are null or already recycled are skipped.
        if (bits != null) {
            for (Bitmap bit : bits) {
                if (bit != null && !bit.isRecycled()) {
                    bit.recycle();
                }
            }
        }

    }

    /**
     * 压缩bitmap到指定质量
     *
     * @param imageQuality 0-100
     */
    static Bitmap compressBitmap(Bitmap bitmap, Bitmap.Config config, int imageQuality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, imageQuality, baos);
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = false;
        opt.inSampleSize = 1;
        opt.inPreferredConfig = config;
        Bitmap bitmap2 =
                BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length, opt);
        // The input bitmap is recycled here, so callers must use only the returned one.
        recycleBitmaps(bitmap);
        return bitmap2;
    }

    static int getExifRotation(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation =
                    exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to an angle. Normal, mirrored and transposed
            // orientations, and read failures, all give 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * bitmap基于指定角度旋转
     */
    static Bitmap rotateBitmap(float degree, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        if (degree <= 0) {
            return bitmap;
        }
        Bitmap targetBitmap = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        try {
            targetBitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        if (targetBitmap == null) {
            return bitmap;
        }
        return targetBitmap;
    }

}
