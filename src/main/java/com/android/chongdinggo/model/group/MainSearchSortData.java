/*
 * Holds a code, a message and a list of id and name pairs.
 */
package com.android.chongdinggo.model.group;

import com.google.gson.Gson;

import java.util.List;

public class MainSearchSortData {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializes the whole object back to JSON with Gson, msg included, so printing it shows every
     * field of the reply.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
