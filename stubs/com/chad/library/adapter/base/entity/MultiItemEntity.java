// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by Maven Central.
package com.chad.library.adapter.base.entity;

/** An item that tells a multi-type adapter which row layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}
