package com.fentevel.rope_skipping.modules.train;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.event.DevDisconnectEvent;
import com.fentevel.rope_skipping.common.event.DevEnterFreeEvent;
import com.fentevel.rope_skipping.common.event.DevReportFreeEvent;
import com.fentevel.rope_skipping.common.event.FinishTrainEvent;
import com.fentevel.rope_skipping.common.event.StartingRopeEvent;
import com.fentevel.rope_skipping.common.event.ZeroRopeEvent;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.DateUtils;
import com.fentevel.rope_skipping.common.utils.LogUtil;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;
import com.fentevel.rope_skipping.common.widgets.AppDialog;
import com.fentevel.rope_skipping.common.widgets.CircularProgressView;
import com.fentevel.rope_skipping.modules.main.MainActivity;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for a free jump session. The status of startingRopeEvent drives the layout: 0 means the
 * session ended and the report opens, 1 means jumping, 2 means paused, 3 means idle with the
 * settings and start views showing.
 */
public class FreeTrainActivity extends AbsBaseActivity {

    @BindView(R.id.progress_circular)
    CircularProgressView circularProgressView;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.tv_stop)
    TextView tvStoping;

    @BindView(R.id.ly_setting)
    View lySettingView;
    @BindView(R.id.view_starting)
    View startingView;
    @BindView(R.id.view_end)
    View endView;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_consume)
    TextView tvConsume;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.ly_end)
    View lyEnd;

    @BindView(R.id.view_main)
    View viewMain;
    @BindView(R.id.view_down_time)
    View viewDownTime;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;

    @BindView(R.id.ly_status)
    View lyPause;

    /**
     * Starts in status 3 (idle), so the first ZeroRopeEvent after a start click runs the countdown
     * and does not reset the session.
     */
    StartingRopeEvent startingRopeEvent = new StartingRopeEvent(3);
    boolean isClickStart = false;

    CountDownTimer timer;
    Handler handler = new Handler();

    private AssetManager assetManager;
    private MediaPlayer mediaPlayer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_train;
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
     * Counts calls to setTrainView; both branches there show the same text, so the counter only
     * grows.
     */
    int index = 0;
    /**
     * Hold progress for the end button, from 0 to 100, with one step every 20 ms, so about 2 s.
     */
    int progress;
    Timer mTimer;
    /**
     * Time of the last accepted ZeroRopeEvent, used to drop repeats within 5 s.
     */
    long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        setTrainView();
        // Press and hold ly_end to end the session: pressing down fills the ring and lifting early
        // resets it. Returning true keeps the ACTION_UP coming to this listener.
        lyEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                LogUtil.d("motionEvent.getAction()->" + motionEvent.getAction());
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startTimer();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopTimer();
                        break;
                }
                return true;
            }
        });
        // When isSync is set, the session is already running on the device, so the countdown is
        // skipped and the status is set to jumping.
        if (getIntent().getBooleanExtra("isSync", false)) {
            startingRopeEvent.status = 1;
            viewDownTime.setVisibility(View.GONE);
            viewMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancels any earlier timer first, so a second press does not double the fill rate.
     */
    private void startTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // Each step runs on the main thread, which alone touches progress and the ring.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress++;
                        circularProgressView.setProgress(progress);
                        // At 100 the session is stopped on the device. The screen changes only
                        // when the device's next StartingRopeEvent arrives.
                        if (progress == 100) {
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            stopTimer();
                            DeviceManager.stopTrain();
                        }
                    }
                });
            }
        }, 0, 20);
    }

    /**
     * Resets the ring to 0 on release, on completion and on destroy.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        progress = 0;
        circularProgressView.setProgress(progress);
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
        // Cancel the countdown and "GO" so they cannot start the device or the music after the
        // screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        stopTimer();
        stopPlay();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Calories for a number of skips. The weight is multiplied by 10 and then divided by 200 and
     * 100. For example, a weight of 60 gives kg=600, and 600*3.5/200/100=0.105 per skip, so 100
     * skips gives 10.5. The result is rounded half up to one decimal.
     */
    private float getKocal(int skips) {
        double kg = UserManager.getDbUserInfo().getWeight() * 10;
        return new BigDecimal((float) ((kg * 3.5 / 200 / 100) * skips)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    private void setTrainView() {
        if (index > 3) {
            tvCount.setText("" + startingRopeEvent.totalSkip);
        } else {
            tvCount.setText("" + startingRopeEvent.totalSkip);
        }
        index++;
        tvTime.setText("" + DateUtils.getTime(startingRopeEvent.time));
        tvConsume.setText("" + getKocal(startingRopeEvent.totalSkip));
        // Status 0 opens the report once and then sets itself to 3 right away, so a later refresh
        // does not open a second report.
        if (startingRopeEvent.status == 0) {
            stopPlay();
            Intent intent = new Intent(FreeTrainActivity.this, FreeTrainFinishActivity.class);
            intent.putExtra("rope", startingRopeEvent);
            startActivity(intent);
            startingRopeEvent.status = 3;
            lySettingView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.VISIBLE);
            startingView.setVisibility(View.GONE);
        } else if (startingRopeEvent.status == 1) {
            if (startingView.getVisibility() == View.VISIBLE) {
                tvStoping.getVisibility();
            }
            lySettingView.setVisibility(View.GONE);
            startingView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.stop_ic);
            tvStatus.setText(getString(R.string.text_pause));
            tvStoping.setVisibility(View.GONE);
            // isReady is true between the start click and the end of the countdown, so the music
            // waits until the countdown's own startPlay.
            if (!isReady) {
                startPlay();
            }
        } else if (startingRopeEvent.status == 2) {
            lySettingView.setVisibility(View.GONE);
            startingView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.GONE);
            ivStatus.setImageResource(R.mipmap.start_ic);
            tvStatus.setText(getString(R.string.text_consume));
            stopPlay();
            tvStoping.setVisibility(View.VISIBLE);
        } else if (startingRopeEvent.status == 3) {
            lySettingView.setVisibility(View.VISIBLE);
            endView.setVisibility(View.VISIBLE);
            startingView.setVisibility(View.GONE);
        }

    }

    /**
     * ly_status switches between pausing and resuming. Any status other than 1 counts as paused
     * and sends continueTrain.
     */
    @OnClick({R.id.ly_setting, R.id.ly_status, R.id.ly_first_start})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ly_status:
                if (startingRopeEvent.status == 1) {
                    DeviceManager.pauseTrain();
                    startingRopeEvent.status = 2;
                    setTrainView();
                } else {
                    DeviceManager.continueTrain();
                    startingRopeEvent.status = 1;
                    setTrainView();
                }
                break;
            case R.id.ly_setting:
                startActivity(new Intent(this, FreeTrainSettingActivity.class));
                break;
            // Asks the device to get ready and posts ZeroRopeEvent. The handler for that event
            // runs the countdown only while isClickStart is set.
            case R.id.ly_first_start:
                isClickStart = true;
                isReady = true;
                readyTrain();
                EventBus.getDefault().post(new ZeroRopeEvent());
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaving is allowed only when the screen is idle or finished. During a session the
            // dialog only warns and does not stop anything.
            if (startingRopeEvent.status == 0 || startingRopeEvent.status == 3) {
                supportFinishAfterTransition();
                return true;
            }
            StyledDialog.buildIosAlert(getString(R.string.text_tips), getString(R.string.text_sporting), new MyDialogListener() {
                @Override
                public void onFirst() {

                }

                @Override
                public void onSecond() {

                }
            }).setBtnText(getString(R.string.ensure), null, null).show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if (startingRopeEvent.status == 0 || startingRopeEvent.status == 3) {
            super.onBackPressed();
            return;
        }
        StyledDialog.buildIosAlert(getString(R.string.text_tips), getString(R.string.text_sporting), new MyDialogListener() {
            @Override
            public void onFirst() {

            }

            @Override
            public void onSecond() {

            }
        }).setBtnText(getString(R.string.ensure), null, null).show();
    }

    /**
     * The title and the commands of this kind of training; count and timed training override them.
     */
    protected int getTitleId() {
        return R.string.text_free_training;
    }

    protected void readyTrain() {
        DeviceManager.readyCountTrain(0);
    }

    protected void startTrain() {
        DeviceManager.startFreeTrain();
    }

    private void initView() {
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(getTitleId()));
        // The pause control shows only when the device software version starts with "1" or "0".
        if (MainActivity.softVersion.startsWith("1") || MainActivity.softVersion.startsWith("0")) {
            lyPause.setVisibility(View.VISIBLE);
        } else {
            lyPause.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the local state with each device report. Two reports are dropped: a late one after
     * the screen went idle, and a "jumping" one that arrives after a local pause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRope(StartingRopeEvent ropeEvent) {
        if (startingRopeEvent.status == 3) {
            //结束的最后一次到来
            return;
        } else if (ropeEvent.status == 1 && startingRopeEvent.status == 2) {
            //暂停的最后一次到来
            return;
        }
        startingRopeEvent = ropeEvent;
        setTrainView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZeroRope(ZeroRopeEvent ropeEvent) {
        // Drops ZeroRopeEvents that come within 5 s of the last one accepted, including the one
        // this screen posts itself.
        if (System.currentTimeMillis() - lastTime < 5000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        // When idle, the event starts the countdown, but only after a start click. In any other
        // state it resets the counts and sends status 0, which opens the report.
        if (startingRopeEvent.status == 3) {
            if (!isClickStart) {
                return;
            }
            isClickStart = false;
            //开始
            viewDownTime.setVisibility(View.VISIBLE);
            viewMain.setVisibility(View.GONE);
            tvDownTime.setText("" + SharedPreferencesUtil.queryIntValue("down_time", 3));
            // Countdown length in seconds from settings, default 3. onTick adds 1 so the display
            // shows 3, 2, 1 and not 2, 1, 0.
            timer = new CountDownTimer(SharedPreferencesUtil.queryIntValue("down_time", 3) * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvDownTime.setText("" + (millisUntilFinished / 1000 + 1));
                }

                @Override
                public void onFinish() {
                    tvDownTime.setText("GO");
                    startTrain();
                    // Shows "GO" for 500 ms before switching to the main view and starting the
                    // music.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isReady = false;
                            startPlay();
                            viewDownTime.setVisibility(View.GONE);
                            viewMain.setVisibility(View.VISIBLE);
                        }
                    }, 500);
                }
            };
            timer.start();
            // Set to jumping while the countdown is still running, so stray reports during the
            // countdown are not dropped as idle.
            startingRopeEvent.status = 1;
            setTrainView();
        } else {
            startingRopeEvent = new StartingRopeEvent(0);
            setTrainView();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfinish(FinishTrainEvent event) {
        finish();
    }


    //设备上报事件，不做处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevReportFree(DevReportFreeEvent event) {

    }

    /**
     * Plays looping background music when music_switch is on. A music_index of 1 (the default)
     * picks one track and any other value picks the other. An IOException is logged and the screen
     * carries on without music.
     */
    private void startPlay() {
        if (!SharedPreferencesUtil.queryBooleanValue("music_switch", true)) {
            return;
        }
        // Keeps a second player from starting while one is already playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            LogUtil.d("正在播放，不允许重复");
            return;
        }
        LogUtil.d("开始播放");
        assetManager = getAssets();
        mediaPlayer = new MediaPlayer();
        try {
            int musicIndex = SharedPreferencesUtil.queryIntValue("music_index", 1);
            String musicName = "Thomas Greenberg - Easy Breeze.mp3";
            if (musicIndex == 1) {
                musicName = "Silver Screen - Jumping Fleas.mp3";
            }
            AssetFileDescriptor afd = assetManager.openFd(musicName);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            //循环播放
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.e("IOException" + e.toString());
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Releases the player only while it is playing. A paused or unprepared player keeps its
     * reference.
     */
    private void stopPlay() {
        LogUtil.d("stopPlay");
        // When music is switched off, this returns early and never stops a player that is already
        // running.
        if (!SharedPreferencesUtil.queryBooleanValue("music_switch", true)) {
            return;
        }
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisConnect(DevDisconnectEvent event) {
        AppDialog.doubleTextOneButton(this, getString(R.string.text_tips), getString(R.string.text_ble_offline), getString(R.string.ensure), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }).show();
    }

    /**
     * True from the start click until the countdown finishes, which holds back music started by
     * setTrainView.
     */
    private boolean isReady = false;

    /**
     * The device entered free mode by itself, so the countdown is skipped and the session is shown
     * as running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDevEnter(DevEnterFreeEvent event) {
        startingRopeEvent.status = 1;
        viewDownTime.setVisibility(View.GONE);
        viewMain.setVisibility(View.VISIBLE);
    }
}
