package com.fentevel.rope_skipping.modules.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.fragment.AbsBaseFragment;
import com.fentevel.rope_skipping.base.presenter.BaseFragmentPresenter;
import com.fentevel.rope_skipping.common.event.ConnectStatusChangeEvent;
import com.fentevel.rope_skipping.common.event.NewRopeDataChangeEvent;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.DateUtils;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;
import com.fentevel.rope_skipping.common.widgets.AppDialog;
import com.fentevel.rope_skipping.modules.connect.ConnectActivity;
import com.fentevel.rope_skipping.modules.history.HistoryActivity;
import com.fentevel.rope_skipping.modules.main.adapter.ViewPagerAdsAdapter;
import com.fentevel.rope_skipping.modules.train.CountTrainActivity;
import com.fentevel.rope_skipping.modules.train.FreeTrainActivity;
import com.fentevel.rope_skipping.modules.train.TimeLTrainActivity;
import com.fentevel.rope_skipping.modules.web.LocalWebActivity;
import com.hss01248.dialog.StyledDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class TrainFragment extends AbsBaseFragment {


    @BindView(R.id.iv_connect_status)
    ImageView ivConnectStatus;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_today_num)
    TextView tvTodayNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.ly_connect_status)
    LinearLayout lyConnectStatus;
    ViewPagerAdsAdapter viewPagerAdsAdapter;
    private List<View> mBannerViews;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isFlag = !isFlag;
            if (isFlag) {
                ivConnectStatus.setImageResource(R.mipmap.bluetooth_connect_ic);
            } else {
                ivConnectStatus.setImageResource(R.mipmap.bluetooth_unconnect_ic2_black);
            }
        }
    };
    Timer mTimer;
    boolean isFlag = false;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_train;
    }

    @Override
    protected BaseFragmentPresenter createPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        connecting();
        EventBus.getDefault().register(this);
        initView();
        initConnectStatus();
        initData();
        if (DeviceManager.getDevices(true).size() == 0) {
            showConnectDialog();
        }
        if (!SharedPreferencesUtil.queryBooleanValue("isAgree")){
            AppDialog.privacyDialog(getContext(), getString(R.string.text_privacy), getString(R.string.ensure), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocalWebActivity.open(getContext(), getString(R.string.text_privacy), "privacy.html");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LocalWebActivity.open(getContext(), getString(R.string.text_license), "license.html");
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SharedPreferencesUtil.keepShared("isAgree", true);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAct().finish();
                    Process.killProcess(Process.myPid());
                    ActivityManager activityManager=(ActivityManager)getAct().getSystemService(Context.ACTIVITY_SERVICE);
                    activityManager.killBackgroundProcesses(getAct().getPackageName());
                    System.exit(0);
                }
            }).show();
        }
    }

    private void showConnectDialog() {
        AppDialog.doubleTextDoubleButton(getContext(), getString(R.string.text_tips), getString(R.string.text_go_connect_tips),
                getString(R.string.cancel), getString(R.string.text_go_connect), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getContext(), ConnectActivity.class));
                    }
                }
        ).show();
    }

    @OnClick({R.id.ly_free_train, R.id.ly_timel_train, R.id.ly_count_train, R.id.ly_history, R.id.ly_connect_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_count_train:
                if (DeviceManager.getCurConnectMac() == null){
                    showConnectDialog();
                }else {
                    startActivity(new Intent(getContext(), CountTrainActivity.class));
                }
                break;
            case R.id.ly_timel_train:
                if (DeviceManager.getCurConnectMac() == null){
                    showConnectDialog();
                }else {
                    startActivity(new Intent(getContext(), TimeLTrainActivity.class));
                }
                break;
            case R.id.ly_free_train:
                if (DeviceManager.getCurConnectMac() == null){
                    showConnectDialog();
                }else {
                    startActivity(new Intent(getContext(), FreeTrainActivity.class));
                }
                break;
            case R.id.ly_history:
                startActivity(new Intent(getContext(), HistoryActivity.class));
                break;
            case R.id.ly_connect_status:
                startActivity(new Intent(getContext(), ConnectActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mTimer.cancel();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        StyledDialog.init(getContext());
    }

    private void initView() {
        mBannerViews = new ArrayList<>();
        View view = getLayoutInflater().inflate(R.layout.item_home_banner, null);
        ImageView image = view.findViewById(R.id.iv_image);
        image.setImageResource(R.mipmap.banner_img);
        mBannerViews.add(view);
        viewPagerAdsAdapter = new ViewPagerAdsAdapter(mBannerViews);

        SkinCompatResources skinCompatResources = SkinCompatResources.getInstance();
        Drawable bgConnectStatus= skinCompatResources.getDrawable(getContext(), R.drawable.bg_connect_status);
        lyConnectStatus.setBackground(bgConnectStatus);
    }

    public static TrainFragment newInstance() {
        return new TrainFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatusChange(ConnectStatusChangeEvent event) {
        initConnectStatus();
        stopConnecting();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHistryDataChange(NewRopeDataChangeEvent event) {
        initData();
    }

    private void initData() {
        int todayNum = 0;
        int todaySkipCount = 0;
        int todayTime = 0;
        for (int i = 0; i < RopeManager.getDbRopes().size(); i++) {
            if (DateUtils.isToday(RopeManager.getDbRopes().get(i).createTime)) {
                todayNum += 1;
                todayTime += RopeManager.getDbRopes().get(i).time;
                todaySkipCount += RopeManager.getDbRopes().get(i).totalSkip;
            }
        }
        if (todayNum == 0){
            tvTodayNum.setText("--");
            tvCount.setText("--");
            tvTime.setText("--");
            tvConsume.setText("--");
        }else {
            if (todaySkipCount > 9999){
                tvTodayNum.setTextSize(35);
                tvTodayNum.setText(todaySkipCount + "");
            }else {
                tvTodayNum.setTextSize(64);
                tvTodayNum.setText(todaySkipCount + "");
            }
            tvCount.setText(todayNum + "");
            tvTime.setText(DateUtils.getTime(todayTime) + "");
            tvConsume.setText(getKocal(todaySkipCount) + "");
        }
    }
    private float getKocal(int skipCount){
        double kcalPerSkip = UserManager.getDbUserInfo().getWeight()*10*3.5/200/100;
        BigDecimal bg = new BigDecimal((float) (kcalPerSkip*skipCount));
        return  bg.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void initConnectStatus() {
        if (DeviceManager.getCurConnectMac() != null){
            ivConnectStatus.setImageResource(R.mipmap.bluetooth_connect_ic);
            tvConnectStatus.setText(getString(R.string.text_connected));
        }else {
            ivConnectStatus.setImageResource(R.mipmap.bluetooth_unconnect_ic2_black);
            tvConnectStatus.setText(getString(R.string.text_un_connect));
        }
    }


    private void connecting() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }, 0, 500);
    }

    private void stopConnecting(){
       mTimer.cancel();
       mHandler.removeCallbacksAndMessages(null);
    }
}
