package com.jph.takephoto.model;

/**
 * Stand-in for TakePhoto 4.0's TImage (com.jph.takephoto), which no registry serves: one photo taken
 * or picked, as the path of its compressed JPEG.
 */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
