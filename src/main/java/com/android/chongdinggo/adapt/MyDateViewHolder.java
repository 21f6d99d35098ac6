/*
 * A BaseQuickAdapter view holder with nothing beyond what BaseViewHolder does.
 */
package com.android.chongdinggo.adapt;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyDateViewHolder extends BaseViewHolder {
    public MyDateViewHolder(View view) {
        super(view);
    }
}
