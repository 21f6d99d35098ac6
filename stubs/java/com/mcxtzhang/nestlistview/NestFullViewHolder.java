package com.mcxtzhang.nestlistview;

import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for NestFullListView V1.0's row holder (com.mcxtzhang.nestlistview), which no registry
 * serves: finds views in one row and sets what the app's onBind code sets.
 */
public class NestFullViewHolder {
    private final View mConvertView;

    public NestFullViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Finds the view again on every call. The library's holder caches found views in a
        // SparseArray, so only the lookup cost differs.
        return (T) mConvertView.findViewById(viewId);
    }

    public NestFullViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public NestFullViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public NestFullViewHolder setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    /** VISIBLE or GONE. */
    public NestFullViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public NestFullViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }
}
