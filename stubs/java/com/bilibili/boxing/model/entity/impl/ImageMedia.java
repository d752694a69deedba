// Stand-in for Boxing's ImageMedia (see com.bilibili.boxing.Boxing): a picked image that can be
// compressed to a smaller JPEG, its thumbnail.
package com.bilibili.boxing.model.entity.impl;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.utils.ImageCompressor;

import java.io.File;

public class ImageMedia extends BaseMedia {
    private String thumbnailPath;

    public ImageMedia(String path) {
        super(path);
    }

    /** Compresses to at most maxSize bytes; false (thumbnail = the original) when that fails. */
    public boolean compress(ImageCompressor compressor, long maxSize) {
        File out = compressor.compress(new File(path), maxSize);
        if (out == null) {
            return false;
        }
        thumbnailPath = out.getPath();
        return true;
    }

    public String getThumbnailPath() {
        return thumbnailPath != null ? thumbnailPath : path;
    }
}
