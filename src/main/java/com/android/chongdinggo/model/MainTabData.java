/*
 * Immutable tab entry with a name and id plus either a src string or an int thumb. Whichever
 * constructor is used fills only one of them, leaving src null or thumb 0.
 */
package com.android.chongdinggo.model;

public class MainTabData {
    private String name;
    private String id;
    private String src;
    private int thumb;

    public MainTabData(String name, String id, String src) {
        this.name = name;
        this.id = id;
        this.src = src;
    }

    public MainTabData(String name, String id, int thumb) {
        this.name = name;
        this.id = id;
        this.thumb = thumb;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public int getThumb() {
        return thumb;
    }
}
