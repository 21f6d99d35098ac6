/*
 * Feeds a grid from a list of DirectBuyGoodsList items. Each cell shows the item's thumbnail via
 * ObjectUtils.photo2, its title, and its score with 积分 appended. The list is held by reference,
 * not copied.
 */
package com.android.chongdinggo.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.chongdinggo.R;
import com.android.chongdinggo.model.group.DirectBuyGoodsList;
import com.android.chongdinggo.utils.ObjectUtils;

import java.util.List;

/**
 * 积分换购 grid of the home page.
 */
public class GridMainMarketAdapt extends BaseAdapter {
    private Context context;
    private List<DirectBuyGoodsList.ListBean> list;

    public GridMainMarketAdapt(Context context, List<DirectBuyGoodsList.ListBean> list) {
        this.context = context;
        // Must be non-null, because getCount calls size on it directly.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, and the image, title and score are all
        // overwritten below, so no stale content stays; with no view holder, three findViewById
        // calls run for each cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_market, parent, false);
        }
        DirectBuyGoodsList.ListBean bean = list.get(position);
        ObjectUtils.photo2(context, bean.getThumb(), (ImageView) convertView.findViewById(R.id.item_grid_market_img));
        ((TextView) convertView.findViewById(R.id.item_grid_market_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.item_grid_market_score)).setText(bean.getScore() + "积分");
        return convertView;
    }
}
