package com.jph.takephoto.compress;

/**
 * Stand-in for TakePhoto 4.0's CompressConfig (com.jph.takephoto), which no registry serves: the
 * largest file size in bytes and the longest side in pixels of a compressed photo.
 */
public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    private CompressConfig() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
