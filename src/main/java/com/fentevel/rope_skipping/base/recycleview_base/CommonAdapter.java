package com.fentevel.rope_skipping.base.recycleview_base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 类描述：一个RecycleView一个layout的通用adapter<p>
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> implements RecyclerAdapterListener {

    private int layoutId;
    protected List<T> mDatas;

    public CommonAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * 填充一行
     */
    public abstract void convert(RecyclerViewHolder holder, T t, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.get(parent, layoutId, viewType, this);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public void onItemClick(View v, int viewType, int position) {
    }

    @Override
    public boolean onItemLongClick(View v, int viewType, int position) {
        return false;
    }
}
