/*
 * Package-private callbacks for an item click and long click, each given the view, its view type
 * and its position.
 */
package com.fentevel.rope_skipping.base.recycleview_base;

import android.view.View;

interface RecyclerAdapterListener {

    /**
     * 单击一个item
     */
    void onItemClick(View v, int viewType, int position);

    /**
     * 长按一个item
     */
    boolean onItemLongClick(View v, int viewType, int position);
}
