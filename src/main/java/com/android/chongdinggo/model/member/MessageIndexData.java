package com.android.chongdinggo.model.member;

import java.util.List;

public class MessageIndexData {
    private int code;
    private List<Object> list;

    public int getCode() {
        return code;
    }

    public List<Object> getList() {
        return list;
    }
}
