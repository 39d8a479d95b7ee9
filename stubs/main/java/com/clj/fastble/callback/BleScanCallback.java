/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves: scan results, on the main
 * thread.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {

    /** Each device the first time it is seen. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every device seen, when the scan ends. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
