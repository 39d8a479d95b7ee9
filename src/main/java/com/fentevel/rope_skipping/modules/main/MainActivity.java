package com.fentevel.rope_skipping.modules.main;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.fentevel.apkit.FentevelRopeSkip;
import com.fentevel.apkit.delegate.ParseDataPackageDelegate;
import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.common.event.ConnectDevEvent;
import com.fentevel.rope_skipping.common.event.DevDisconnectEvent;
import com.fentevel.rope_skipping.common.event.DevEnterFreeEvent;
import com.fentevel.rope_skipping.common.event.DevEnterTimeEvent;
import com.fentevel.rope_skipping.common.event.DevEnterTimeLEvent;
import com.fentevel.rope_skipping.common.event.DevReportFreeEvent;
import com.fentevel.rope_skipping.common.event.DevReportTimeEvent;
import com.fentevel.rope_skipping.common.event.DevReportTimeLEvent;
import com.fentevel.rope_skipping.common.event.LanguageUpdateEvent;
import com.fentevel.rope_skipping.common.event.StartingRopeEvent;
import com.fentevel.rope_skipping.common.event.ZeroRopeEvent;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.common.manager.RopeManager;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.LogUtil;
import com.fentevel.rope_skipping.entity.Device;
import com.fentevel.rope_skipping.entity.Rope;
import com.fentevel.rope_skipping.entity.UserInfo;
import com.fentevel.rope_skipping.modules.train.CountTrainActivity;
import com.fentevel.rope_skipping.modules.train.FreeTrainActivity;
import com.fentevel.rope_skipping.modules.train.TimeLTrainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import skin.support.SkinCompatManager;

/**
 * 首页：训练、我的两个tab；管理与跳绳的连接，并解析跳绳上报的数据
 */
public class MainActivity extends AbsBaseActivity implements ParseDataPackageDelegate {
    public static BleDevice curBleDevice;//已连接的设备
    public static String softVersion = "";//已连接设备的软件版本

    @BindView(R.id.tv_tab_train)
    TextView tvTabTrain;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    private Fragment trainFragment;
    private Fragment mineFragment;
    private int lastStatus = -1;//上一次实时数据的状态

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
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
        DeviceManager.init(getApplicationContext());
        RopeManager.init(getApplicationContext());
        UserManager.init(getApplicationContext());
        SkinCompatManager.init(getApplicationContext());
        BleManager.getInstance().init(getApplication());
        if (UserManager.getDbUserInfo() == null) {
            UserManager.saveUserInfo(new UserInfo(getString(R.string.text_default_nickname), 60));
        }
        super.onCreate(savedInstanceState);
        FentevelRopeSkip.setParseDataPackageDelegate(this);
        EventBus.getDefault().register(this);
        trainFragment = getSupportFragmentManager().findFragmentByTag("train");
        mineFragment = getSupportFragmentManager().findFragmentByTag("mine");
        if (trainFragment == null) {
            trainFragment = TrainFragment.newInstance();
            mineFragment = new MineFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, trainFragment, "train")
                    .add(R.id.fl_content, mineFragment, "mine")
                    .hide(mineFragment)
                    .commit();
        }
    }

    /**
     * 首页已显示：重连已保存的设备，或直接告知连接状态
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        List<Device> devices = DeviceManager.getDevices(false);
        if (DeviceManager.getCurConnectMac() == null && devices.size() > 0) {
            connect(devices.get(0).getMac());
        } else {
            DeviceManager.setCurConnectMac(DeviceManager.getCurConnectMac());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_tab_train, R.id.tv_tab_mine})
    public void onTabClick(View view) {
        boolean train = view.getId() == R.id.tv_tab_train;
        getSupportFragmentManager().beginTransaction()
                .show(train ? trainFragment : mineFragment)
                .hide(train ? mineFragment : trainFragment)
                .commit();
        tvTabTrain.setSelected(train);
        tvTabMine.setSelected(!train);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectDev(ConnectDevEvent event) {
        connect(event.mac);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageUpdate(LanguageUpdateEvent event) {
        recreate();
    }

    private void connect(String mac) {
        BleManager.getInstance().connect(new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)), new BleGattCallback() {
            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                LogUtil.e("连接失败：" + exception.getMessage());
                DeviceManager.setCurConnectMac(null);
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                curBleDevice = bleDevice;
                DeviceManager.setCurConnectMac(bleDevice.getMac());
                BleManager.getInstance().notify(bleDevice, DeviceManager.SERVICE_UUID.toString(),
                        DeviceManager.NOTIFY_CHARACTERISTIC_UUID.toString(), new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                DeviceManager.getVersion();
                            }

                            @Override
                            public void onNotifyFailure(BleException exception) {
                                LogUtil.e("通知失败：" + exception.getMessage());
                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                FentevelRopeSkip.parseDataPackage(data);
                            }
                        });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                curBleDevice = null;
                DeviceManager.setCurConnectMac(null);
                EventBus.getDefault().post(new DevDisconnectEvent());
                EventBus.getDefault().post(new ZeroRopeEvent());
            }
        });
    }

    /**
     * item：1 自由，2 计时，3 计数，4 暂停，6 结束
     */
    @Override
    public void onReceiveRealData(int item, int real_total, int real_times, int real_time) {
        int status = item == 6 ? 0 : item == 4 ? 2 : 1;
        if (status == 0 && lastStatus != 0) {
            RopeManager.saveRope(new Rope(System.currentTimeMillis(), real_time, real_total));
        }
        lastStatus = status;
        int speed = real_time == 0 ? 0 : real_total * 60 / real_time;
        EventBus.getDefault().post(new StartingRopeEvent(status, real_time, real_total, speed));
    }

    @Override
    public void onReceiveFreeMode() {
        EventBus.getDefault().post(new DevReportFreeEvent());
        enterMode(FreeTrainActivity.class, new DevEnterFreeEvent());
    }

    @Override
    public void onReceiveTimeMode(int time) {
        EventBus.getDefault().post(new DevReportTimeLEvent(time));
        enterMode(TimeLTrainActivity.class, new DevEnterTimeLEvent(time));
    }

    @Override
    public void onReceiveCountMode(int count) {
        EventBus.getDefault().post(new DevReportTimeEvent(count));
        enterMode(CountTrainActivity.class, new DevEnterTimeEvent(count));
    }

    /**
     * 设备自己进入了某个模式：训练页面已打开时通知它，否则打开对应的训练页面
     */
    private void enterMode(Class<?> activity, Object enterEvent) {
        if (EventBus.getDefault().hasSubscriberForEvent(DevEnterFreeEvent.class)) {
            EventBus.getDefault().post(enterEvent);
        } else {
            startActivity(new Intent(this, activity).putExtra("isSync", true));
        }
    }

    @Override
    public void onReceiveSoftwareVersion(String soft_version) {
        softVersion = soft_version;
    }

    @Override
    public void onReceiveHardwareVersion(String hard_version) {
        LogUtil.d("硬件版本：" + hard_version);
    }
}
