package com.jph.takephoto.model;

import java.util.ArrayList;

/**
 * Stand-in for TakePhoto 4.0's TResult (com.jph.takephoto), which no registry serves: the photos a
 * capture or pick gave.
 */
public class TResult {
    private final ArrayList<TImage> images;

    public TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
