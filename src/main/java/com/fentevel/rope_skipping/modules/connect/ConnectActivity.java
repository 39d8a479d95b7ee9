package com.fentevel.rope_skipping.modules.connect;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.activity.AbsBaseActivity;
import com.fentevel.rope_skipping.base.presenter.BaseActivityPresenter;
import com.fentevel.rope_skipping.base.recycleview_base.CommonAdapter;
import com.fentevel.rope_skipping.base.recycleview_base.RecyclerViewHolder;
import com.fentevel.rope_skipping.common.event.ConnectDevEvent;
import com.fentevel.rope_skipping.common.event.ConnectStatusChangeEvent;
import com.fentevel.rope_skipping.common.manager.DeviceManager;
import com.fentevel.rope_skipping.entity.Device;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索跳绳，连接选中的跳绳并保存
 */
public class ConnectActivity extends AbsBaseActivity {
    private static final int REQUEST_ENABLE_BT = 1;
    private static final int REQUEST_PERMISSION = 2;

    @BindView(R.id.top_toolbar)
    Toolbar topToolbar;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_devices)
    RecyclerView rvDevices;

    private List<BleDevice> mDevices = new ArrayList<>();
    private CommonAdapter<BleDevice> mAdapter;
    private BleDevice chosenDevice;//正在连接的设备

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect;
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
        EventBus.getDefault().register(this);
        setSupportActionBar(topToolbar);
        tvTitle.setTextColor(getResources().getColor(android.R.color.white));
        tvTitle.setText(getString(R.string.text_connect_device));
        mAdapter = new CommonAdapter<BleDevice>(R.layout.item_device, mDevices) {
            @Override
            public void convert(RecyclerViewHolder holder, BleDevice device, int position) {
                ((TextView) holder.getView(R.id.tv_name)).setText(device.getName());
                ((TextView) holder.getView(R.id.tv_mac)).setText(device.getMac());
            }

            @Override
            public void onItemClick(View v, int viewType, int position) {
                chosenDevice = getItem(position);
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(getString(R.string.text_connecting));
                EventBus.getDefault().post(new ConnectDevEvent(chosenDevice.getMac()));
            }
        };
        rvDevices.setLayoutManager(new LinearLayoutManager(this));
        rvDevices.setAdapter(mAdapter);
        checkAndScan();
    }

    /**
     * 蓝牙未打开时请求打开，没有定位权限时请求权限，然后搜索
     */
    private void checkAndScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            tvEmpty.setText(getString(R.string.text_no_device));
        } else if (!adapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSION);
        } else {
            scan();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            checkAndScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scan();
        }
    }

    private void scan() {
        tvEmpty.setText(getString(R.string.text_scanning));
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanning(BleDevice bleDevice) {
                mDevices.add(bleDevice);
                mAdapter.notifyItemInserted(mDevices.size() - 1);
                tvEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                if (!isDestroyed() && scanResultList.isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText(getString(R.string.text_no_device));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStatusChange(ConnectStatusChangeEvent event) {
        if (chosenDevice == null) {
            return;
        }
        if (chosenDevice.getMac().equals(DeviceManager.getCurConnectMac())) {
            DeviceManager.saveDevice(new Device(chosenDevice.getMac(), chosenDevice.getName()), true);
            finish();
        } else {
            tvEmpty.setText(getString(R.string.text_connect_fail));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
