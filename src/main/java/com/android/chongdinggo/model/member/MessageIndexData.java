package com.android.chongdinggo.model.member;

import java.util.List;

public class MessageIndexData {
    private int code;
    /** Each message: title and c_time, as a record row shows them. */
    private List<MoneyList.DataBean.ListBean> list;

    public int getCode() {
        return code;
    }

    public List<MoneyList.DataBean.ListBean> getList() {
        return list;
    }
}
