/*
 * Callback pair that maps each item to a view type and each type to a layout resource.
 */
package com.fentevel.rope_skipping.base.recycleview_base;

public interface MultiItemTypeSupport<T> {
    int getLayoutId(int itemType);

    int getItemViewType(int position, T t);
}
