package com.android.chongdinggo.model.group;

import java.util.List;

public class DirectBuyGoodsList {
    private int code;
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
