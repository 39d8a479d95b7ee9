package com.fentevel.rope_skipping.modules.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.base.recycleview_base.CommonMultiItemAdapter;
import com.fentevel.rope_skipping.base.recycleview_base.MultiItemTypeSupport;
import com.fentevel.rope_skipping.base.recycleview_base.RecyclerViewHolder;
import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.utils.DateUtils;
import com.fentevel.rope_skipping.entity.Rope;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 训练历史，最新的在前；每天的第一条显示日期
 */
public class HistoryActivity extends AbsBaseActivity {
    private static final int TYPE_ROPE = 0;
    private static final int TYPE_DAY = 1;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(R.string.text_history));

        final List<Rope> ropes = RopeManager.getDbRopes();
        Collections.sort(ropes, new Comparator<Rope>() {
            @Override
            public int compare(Rope a, Rope b) {
                return Long.compare(b.createTime, a.createTime);
            }
        });
        tvEmpty.setVisibility(ropes.isEmpty() ? View.VISIBLE : View.GONE);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(new CommonMultiItemAdapter<Rope>(ropes, new MultiItemTypeSupport<Rope>() {
            @Override
            public int getLayoutId(int itemType) {
                return itemType == TYPE_DAY ? R.layout.item_history_day : R.layout.item_history;
            }

            @Override
            public int getItemViewType(int position, Rope rope) {
                return position == 0 || !day(rope).equals(day(ropes.get(position - 1))) ? TYPE_DAY : TYPE_ROPE;
            }
        }) {
            @Override
            public void convert(RecyclerViewHolder holder, Rope rope, int position) {
                if (getItemViewType(position) == TYPE_DAY) {
                    ((TextView) holder.getView(R.id.tv_day)).setText(day(rope));
                }
                ((TextView) holder.getView(R.id.tv_time_of_day)).setText(timeFormat.format(new Date(rope.createTime)));
                ((TextView) holder.getView(R.id.tv_count)).setText(getString(R.string.text_skips, rope.totalSkip));
                ((TextView) holder.getView(R.id.tv_duration)).setText(DateUtils.getTime(rope.time));
            }
        });
    }

    private String day(Rope rope) {
        return dayFormat.format(new Date(rope.createTime));
    }
}
