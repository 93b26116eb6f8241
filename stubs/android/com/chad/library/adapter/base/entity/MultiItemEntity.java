/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's MultiItemEntity (com.chad.library.adapter.base),
 * which no registry serves in this API: an item that names its view type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
