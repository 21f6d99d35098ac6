package com.chad.library.adapter.base.entity;

/**
 * Stands in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (a library no registry serves): an item that
 * tells a BaseMultiItemQuickAdapter which of its item types (and so which layout) it is.
 */
public interface MultiItemEntity {
    int getItemType();
}
