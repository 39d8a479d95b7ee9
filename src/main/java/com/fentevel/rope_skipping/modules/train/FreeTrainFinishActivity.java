package com.fentevel.rope_skipping.modules.train;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.event.FinishTrainEvent;
import com.fentevel.rope_skipping.common.event.StartingRopeEvent;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.DateUtils;
import com.hss01248.dialog.StyledDialog;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import skin.support.content.res.SkinCompatResources;

/**
 * Shows the session report from the StartingRopeEvent passed as the "rope" extra.
 */
public class FreeTrainFinishActivity extends AbsBaseActivity {

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.ly_bg)
    LinearLayout lyBg;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_train_finish;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected BaseActivityPresenter createPresenter() {
        return null;
    }

    /**
     * This default is replaced in onCreate. If the "rope" extra is missing, the field becomes null
     * and updateUi fails.
     */
    StartingRopeEvent startingRopeEvent = new StartingRopeEvent(0);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Read after initView, because the views have to be bound before updateUi writes to them.
        startingRopeEvent = (StartingRopeEvent)getIntent().getSerializableExtra("rope");
        updateUi();
        Drawable drawable = SkinCompatResources.getDrawable(this, R.drawable.rect_corner_finish_bg);
        lyBg.setBackground(drawable);
    }

    /**
     * Uses the same calorie formula as FreeTrainActivity; change both together so the report
     * matches the live screen.
     */
    private float getKocal(int skips) {
        double kg = UserManager.getDbUserInfo().getWeight() * 10;
        return new BigDecimal((float) ((kg * 3.5 / 200 / 100) * skips)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Skips per minute, truncated. For example, 150 skips in 90 s gives 150/1.5=100. It stays 0
     * when the count or time is zero, which avoids dividing by zero.
     */
    private void updateUi(){
        int speed = 0;
        if(startingRopeEvent.totalSkip != 0 && startingRopeEvent.time / 60.0 != 0 ){
            speed = (int)(startingRopeEvent.totalSkip / (startingRopeEvent.time / 60.0));
        }
        tvSpeed.setText(""+speed);
        tvCount.setText(""+startingRopeEvent.totalSkip);
        tvTime.setText(""+ DateUtils.getTime(startingRopeEvent.time));
        tvConsume.setText(""+getKocal(startingRopeEvent.totalSkip));
        // The shown creation time is the moment the report opens, not the moment the session
        // ended.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        tvCreateTime.setText(df.format(new Date()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init dialog
        StyledDialog.init(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_ok})
    public void onCLick(View view) {
        switch (view.getId()){
            case R.id.btn_ok:
                // FinishTrainEvent makes FreeTrainActivity close as well, so OK returns past the
                // training screen.
                EventBus.getDefault().post(new FinishTrainEvent());
                finish();
                break;
        }
    }



    private void initView() {
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(R.string.text_train_report));
    }

}
