// Stand-in for Boxing's ImageCompressor (see com.bilibili.boxing.Boxing): re-encodes an image as
// JPEG, lowering the quality until it fits the size asked for.
package com.bilibili.boxing.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {
    private final File dir;

    public ImageCompressor(Context context) {
        dir = new File(context.getCacheDir(), "boxing_compress");
        dir.mkdirs();
    }

    /** The compressed copy, or null when the file is no image or can't be made small enough. */
    public File compress(File image, long maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 90; quality > 0; quality -= 10) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize) {
                File out = new File(dir, image.getName() + ".jpg");
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    bytes.writeTo(fos);
                    return out;
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
