package com.fentevel.rope_skipping.modules.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.common.widgets.CircularProgressView;

/**
 * Binds the activity's views and routes clicks on ly_setting, ly_status and ly_first_start to
 * onCLick.
 */
public class FreeTrainActivity_ViewBinding implements Unbinder {
    private FreeTrainActivity target;

    /**
     * Listener holders kept so unbind can detach the click handlers.
     */
    private View viewSetting;
    private View viewStatus;
    private View viewFirstStart;

    public FreeTrainActivity_ViewBinding(FreeTrainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FreeTrainActivity_ViewBinding(final FreeTrainActivity target, View source) {
        this.target = target;

        View view;
        target.topToolbar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'topToolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tvTitle'", TextView.class);
        target.tvStoping = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStoping'", TextView.class);
        // ly_setting is both a field and a click target, so the view is looked up once and used
        // for both.
        view = Utils.findRequiredView(source, R.id.ly_setting, "field 'lySettingView' and method 'onCLick'");
        target.lySettingView = view;
        viewSetting = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one tap does not send two device
        // commands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
        target.startingView = Utils.findRequiredView(source, R.id.view_starting, "field 'startingView'");
        target.endView = Utils.findRequiredView(source, R.id.view_end, "field 'endView'");
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'tvConsume'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.lyEnd = Utils.findRequiredView(source, R.id.ly_end, "field 'lyEnd'");
        target.viewMain = Utils.findRequiredView(source, R.id.view_main, "field 'viewMain'");
        target.viewDownTime = Utils.findRequiredView(source, R.id.view_down_time, "field 'viewDownTime'");
        target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
        // ly_status is bound as lyPause; initView may hide it based on the software version.
        view = Utils.findRequiredView(source, R.id.ly_status, "field 'lyPause' and method 'onCLick'");
        target.lyPause = view;
        viewStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
        target.circularProgressView = Utils.findRequiredViewAsType(source, R.id.progress_circular, "field 'circularProgressView'", CircularProgressView.class);
        // ly_first_start has no field and is kept only to forward clicks.
        view = Utils.findRequiredView(source, R.id.ly_first_start, "method 'onCLick'");
        viewFirstStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCLick(clicked);
            }
        });
    }

    /**
     * May be called only once. A second call throws because target has been cleared.
     */
    @Override
    public void unbind() {
        FreeTrainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.topToolbar = null;
        target.tvTitle = null;
        target.tvStoping = null;
        target.lySettingView = null;
        target.startingView = null;
        target.endView = null;
        target.tvCount = null;
        target.tvTime = null;
        target.tvConsume = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.lyEnd = null;
        target.viewMain = null;
        target.viewDownTime = null;
        target.tvDownTime = null;
        target.lyPause = null;
        target.circularProgressView = null;

        // Detaches the listeners so the binding no longer holds a reference to the activity
        // through them.
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewStatus.setOnClickListener(null);
        viewStatus = null;
        viewFirstStart.setOnClickListener(null);
        viewFirstStart = null;
    }
}
