/*
 * RecyclerView adapter that shows several row layouts. getItemViewType asks the supplied
 * MultiItemTypeSupport for a type, based on the position and the item. onCreateViewHolder then
 * turns that type back into a layout id for RecyclerViewHolder.get.
 */
package com.fentevel.rope_skipping.base.recycleview_base;

import android.view.ViewGroup;

import java.util.List;

/**
 * 类描述：一个RecycleView多个layout的通用adapter<p>
 */
public abstract class CommonMultiItemAdapter<T> extends CommonAdapter<T> {

    private MultiItemTypeSupport<T> multiItemTypeSupport;

    public CommonMultiItemAdapter(List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // The single layout id passed up is -1 because onCreateViewHolder here picks a layout per
        // view type instead.
        super(-1, datas);
        this.multiItemTypeSupport = multiItemTypeSupport;
        // A null support fails at construction, so the two overrides below can call it without
        // checks.
        if (multiItemTypeSupport == null) {
            throw new IllegalArgumentException("the MultiItemTypeSupport<T> can not be null.");
        }
    }

    @Override
    public int getItemViewType(int position) {
        return multiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.get(parent, multiItemTypeSupport.getLayoutId(viewType), viewType, this);
    }

}
