/*
 * Stand-in for the skipping rope (the device itself), for the tests and the start command only:
 * a Bluetooth LE peripheral over Robolectric's Bluetooth shadows, with service fff0 (write fff2,
 * notify fff1). It decrypts the commands the app writes, keeps its mode, target, skips and seconds,
 * and answers in the rope protocol that com.fentevel.apkit parses. jump() is the person on the rope.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanResult;

import com.fentevel.apkit.buffer.ReadBuffer;
import com.fentevel.apkit.buffer.WriteBuffer;
import com.fentevel.apkit.utils.CommonUtil;
import com.fentevel.apkit.utils.DesUtil;
import com.fentevel.apkit.utils.HexUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothDevice;

public class SkippingRope extends BluetoothGattCallback implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String KEY = "gwin0801";
    public static final int PAUSED = 4;
    public static final int ENDED = 6;

    private final BluetoothDevice device;
    private final String softVersion;
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    /** Every command the app wrote, decrypted: {command, item, value low, value high}. */
    public final List<byte[]> commands = new ArrayList<>();
    /** item: the running mode (1 free, 2 long-time, 3 count), PAUSED or ENDED; 0 before a start. */
    public int mode, item, target, skips, rounds, seconds;

    private SkippingRope(BluetoothDevice device, String softVersion) {
        this.device = device;
        this.softVersion = softVersion;
    }

    /**
     * Switches the phone's Bluetooth on and puts a rope in range of its scan. The software version
     * has five characters, such as 1.0.5, as the rope's version packet holds it.
     */
    public static SkippingRope inRange(String mac, String name, String softVersion) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(name);
        SkippingRope rope = new SkippingRope(device, softVersion);
        shadowOf(device).setGattConnectionInterceptor(rope);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, null, -60, 0));
        return rope;
    }

    /** The phone connects: the rope offers its service and accepts. */
    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(this);
        BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(uuid("fff2"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(uuid("fff1"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).allowCharacteristicNotification(notify);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
    }

    private static UUID uuid(String shortId) {
        return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    /** The phone wrote a command: the rope acknowledges it, then acts on it. */
    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] packet = characteristic.getValue();
        app.onCharacteristicWrite(gatt, characteristic, status);
        byte[] bytes;
        try {
            bytes = CommonUtil.hexString2Bytes(DesUtil.decrypt(HexUtil.formatHexString(packet, false), UTF8, KEY).replace("\0", ""));
        } catch (Exception e) {
            throw new IllegalStateException("the rope can't read " + HexUtil.formatHexString(packet, true), e);
        }
        commands.add(bytes);
        ReadBuffer command = new ReadBuffer(bytes, 0);
        if (command.readByte() == 0x04) {
            send("09" + softVersion);
            return;
        }
        int code = command.readByte();
        int value = bytes.length >= 4 ? CommonUtil.byteToShort(command.readBytes(2)) : 0;
        if (code == 0x09 || code == 0x0A) {
            target = value;//准备：只记下目标
            return;
        } else if (code >= 1 && code <= 3) {
            mode = code;
            item = code;
            target = value;
            skips = rounds = seconds = 0;
        } else if (code == 4) {
            item = PAUSED;
        } else if (code == 5) {
            item = mode;
        } else if (code == 6) {
            item = ENDED;
        }
        sendRealData();
    }

    /** The person on the rope skips `count` times in `secs` seconds; the rope reports it while running. */
    public void jump(int count, int secs) {
        if (item < 1 || item > 3) {
            return;
        }
        skips += count;
        seconds += secs;
        rounds++;
        if (mode == 3 && skips >= target) {
            skips = target;
            item = ENDED;
        } else if (mode == 2 && seconds >= target) {
            seconds = target;
            item = ENDED;
        }
        sendRealData();
    }

    /** The rope's own button: it starts free mode and reports it. */
    public void pressButton() {
        mode = item = 1;
        skips = rounds = seconds = 0;
        send("0B01");
    }

    /** The rope goes out of range. */
    public void loseLink() {
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_FAILURE, BluetoothProfile.STATE_DISCONNECTED);
    }

    private void sendRealData() {
        WriteBuffer buffer = new WriteBuffer(8);
        buffer.writeByte(0x04);
        buffer.writeByte(item);
        buffer.writeShort(skips);
        buffer.writeShort(rounds);
        buffer.writeShort(seconds);
        send(CommonUtil.getHexBinString2(buffer.array()));
    }

    /** The packet text is the bytes as hex, except for the version, which is its own text. */
    private void send(String text) {
        byte[] packet = CommonUtil.hexString2Bytes(DesUtil.encrypt(text, UTF8, KEY));
        notify.setValue(packet);
        app.onCharacteristicChanged(gatt, notify, packet);
    }
}
