/*
 * Caches the saved BLE rope devices in a MAC-keyed map that mirrors the LiteOrm Device table,
 * records which MAC is connected, and sends training commands. init must run first: it keeps a
 * weak Context that every database helper resolves through getContext, and it loads the stored
 * devices into the map. Reads use the map unless getDevices(true) reloads it. saveDevice writes to
 * the database only when asked, while deleteDevice and removeAll update both. Each command method
 * builds a byte frame with the imported command builder and passes it to send, which writes it to
 * MainActivity.curBleDevice.
 */
package com.fentevel.rope_skipping.common.manager;

import android.content.Context;
import android.text.TextUtils;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.exception.BleException;
import com.fentevel.apkit.FentevelRopeSkip;
import com.fentevel.rope_skipping.common.event.ConnectStatusChangeEvent;
import com.fentevel.apkit.utils.CommonUtil;
import com.fentevel.rope_skipping.common.utils.LogUtil;
import com.fentevel.rope_skipping.entity.Device;
import com.fentevel.rope_skipping.modules.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.greenrobot.eventbus.EventBus;

public class DeviceManager {
    /**
     * Weak, so a stored Activity or other Context can still be collected; after that, getContext
     * throws and every database call fails.
     */
    private static WeakReference<Context> mContext;

    /**
     * Passed as strings to each write in send, so changing them redirects every command.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");

    /**
     * Never read.
     */
    private static String encryptionKey = "ENCRYPTION_KEY_PLACEHOLDER";

    /**
     * Null until init runs; put, remove and clear silently do nothing while it is null.
     */
    private static ConcurrentMap<String, Device> mDevices;//设备列表
    /**
     * Assigned only in setCurConnectMac, which stores the value as given, null included.
     */
    private static String curConnectMac;//已连接的设备mac

    public static String getCurConnectMac() {
        return curConnectMac;
    }

    public static void setCurConnectMac(String curConnectMac) {
        DeviceManager.curConnectMac = curConnectMac;
        // Posted after the field is written, so subscribers calling getCurConnectMac see the new
        // value; it is posted even when the MAC is unchanged.
        EventBus.getDefault().post(new ConnectStatusChangeEvent());
    }

    public static void init(Context context) {
        mContext = new WeakReference<>(context);
        // A new map on each call, so calling init again drops devices that were saved to memory
        // only.
        mDevices = new ConcurrentHashMap<>();

        // Needs the Context set just above; rows that share a MAC leave only the last one read in
        // the map.
        for (Device device : getDbDevices()) {
            put(device.getMac(), device);
        }
    }

    private static Context getContext() {
        // Throws when init never ran or the Context has since been collected.
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("context is null");
        }
        return mContext.get();
    }

    private static void put(String mac, Device device) {
        if (mDevices != null) {
            mDevices.put(mac, device);
        }
    }

    private static void remove(String mac) {
        if (mDevices != null) {
            mDevices.remove(mac);
        }
    }

    private static void clear() {
        if (mDevices != null) {
            mDevices.clear();
        }
    }

    private static long saveDbDevice(Device device) {
        return DbManager.getInstance().getLiteOrm(getContext()).save(device);
    }

    private static List<Device> getDbDevices() {
        return DbManager.getInstance().getLiteOrm(getContext()).query(Device.class);
    }

    private static int deleteDbDevice(Device device) {
        return DbManager.getInstance().getLiteOrm(getContext()).delete(device);
    }

    private static boolean removeDbAll() {
        // Any non-negative delete count, including zero rows, counts as success.
        return DbManager.getInstance().getLiteOrm(getContext()).deleteAll(Device.class) >= 0;
    }

    /**
     * 获取当前已保存的设备
     *
     * @param requery 是否重新获取
     * @return 获取本地设备List
     */
    public static List<Device> getDevices(boolean requery) {
        // Fills a new map, then swaps it in, so other threads never read a part-filled map.
        if (requery) {
            ConcurrentMap<String, Device> devices = new ConcurrentHashMap<>();
            for (Device device : getDbDevices()) {
                devices.put(device.getMac(), device);
            }
            mDevices = devices;
        }
        List<Device> list = new ArrayList<>();
        // Reads mDevices directly, so init must have run unless requery is true; the list is a
        // copy, so callers can change it without touching the cache.
        for (Map.Entry<String, Device> deviceEntry : mDevices.entrySet()) {
            list.add(deviceEntry.getValue());
        }
        return list;
    }

    /**
     * 获取本地设备
     *
     * @param mac 设备mac地址
     * @return 设备
     */
    public static Device getDevice(String mac) {
        // Scans a fresh copy instead of looking up by key, and returns null when no cached MAC
        // matches.
        List<Device> devices = getDevices(false);
        for (Device device : devices) {
            if (TextUtils.equals(mac, device.getMac())) {
                return device;
            }
        }
        return null;
    }


    /**
     * 保存设备
     */
    public static void saveDevice(Device device) {
        // Memory only: the device is gone once init or getDevices(true) rebuilds the map from the
        // database.
        DeviceManager.saveDevice(device, false);
    }

    /**
     * 保存设备
     */
    public static void saveDevice(Device device, boolean saveToDb) {
        // The map is updated first, so a repeated MAC replaces the cached entry.
        put(device.getMac(), device);
        if (saveToDb) {
            saveDbDevice(device);
        }
    }


    /**
     * 删除设备
     */
    public static int deleteDevice(Device device) {
        // Cache first, then database; the result is the delete count LiteOrm reports.
        remove(device.getMac());
        return deleteDbDevice(device);
    }

    /**
     * 删除所有设备
     */
    public static boolean removeAll() {
        clear();
        return removeDbAll();
    }

    /**
     * 开始自由训练模式
     */
    public static void startFreeTrain() {
        // Like the other command methods below, this only builds the frame and calls send, so the
        // caller learns nothing of delivery; write results appear only in the log.
        send(FentevelRopeSkip.startFreeTrain());
    }

    /**
     * 开始计时模式
     */
    public static void startLongTimeTrain(int time) {
        send(FentevelRopeSkip.startLongTimeTrain(time));
    }


    /**
     * 准备计时模式
     */
    public static void readyLongTimeTrain(int time) {
        // Builds a separate frame from startLongTimeTrain for the same time value; each call is
        // one independent write.
        send(FentevelRopeSkip.readyLongTimeTrain(time));
    }

    /**
     * 开始倒计时模式
     */
    public static void startCountTrain(int time) {
        send(FentevelRopeSkip.startCountTrain(time));

    }

    /**
     * 准备倒计时模式
     */
    public static void readyCountTrain(int time){
        send(FentevelRopeSkip.readyCountTrain(time));
    }
    /**
     * 暂停训练模式
     */
    public static void pauseTrain() {
        send(FentevelRopeSkip.pauseTrain());
    }

    /**
     * 继续训练模式
     */
    public static void continueTrain() {
        send(FentevelRopeSkip.continueTrain());
    }

    /**
     * 结束训练模式
     */
    public static void stopTrain() {
        send(FentevelRopeSkip.stopTrain());
    }
    /**
     * 获取版本
     */
    public static void getVersion(){
        send(FentevelRopeSkip.getVersion());
    }

    /**
     * 向设备发送指令
     *
     * @param bytes 发送的数据流
     */
    private static void send(byte[] bytes) {
        // With no current BLE device, the frame is dropped without any log or error.
        if (MainActivity.curBleDevice == null) {
            return;
        }
        try {

            // Writes to the fff2 characteristic of the fff0 service; a failed write is logged.
            BleManager.getInstance().write(
                    MainActivity.curBleDevice,
                    SERVICE_UUID.toString(),
                    WRITE_CHARACTERISTIC_UUID.toString(),
                    bytes,
                    new BleWriteCallback() {

                        @Override
                        public void onWriteSuccess(int current, int total, byte[] justWrite) {
                            // Logs the bytes just written as a hex string.
                            LogUtil.d("onWriteSuccess->" + CommonUtil.getHexBinString2(justWrite));
                        }

                        @Override
                        public void onWriteFailure(BleException exception) {
                            LogUtil.e("onWriteFailure->" + exception.getMessage());
                        }
                    });

        } catch (Exception e) {
            // Exceptions thrown while starting the write are printed and not passed to the caller.
            e.printStackTrace();
        }

    }

}
