package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (a library no registry serves).
 */
public interface MultiItemEntity {
    int getItemType();
}
