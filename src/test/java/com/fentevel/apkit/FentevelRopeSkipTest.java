/*
 * Checks the FentevelRopeSkip protocol in both directions. Each command builder's packet must
 * decrypt to its expected command bytes, and each encrypted packet from the rope must reach the
 * matching ParseDataPackageDelegate callback with its fields decoded. decrypt undoes an outgoing
 * packet and rope builds an incoming one, both with the same key and charset. Multi-byte values
 * travel low byte first.
 */
package com.fentevel.apkit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fentevel.apkit.delegate.ParseDataPackageDelegate;
import com.fentevel.apkit.utils.CommonUtil;
import com.fentevel.apkit.utils.DesUtil;
import com.fentevel.apkit.utils.HexUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FentevelRopeSkipTest {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** What the rope reads: the packet decrypted, as the command bytes it was made of. */
    static byte[] decrypt(byte[] packet) throws Exception {
        // The packet bytes become a hex string for DesUtil, and any NUL characters left in the
        // decrypted text are removed before it is parsed back to bytes.
        String text = DesUtil.decrypt(HexUtil.formatHexString(packet, false), UTF8, "gwin0801");
        return CommonUtil.hexString2Bytes(text.replace("\0", ""));
    }

    /** A packet as the rope sends it: the text encrypted. */
    static byte[] rope(String text) {
        return CommonUtil.hexString2Bytes(DesUtil.encrypt(text, UTF8, "gwin0801"));
    }

    @Test
    public void everyCommandDecryptsToItsBytes() throws Exception {
        assertArrayEquals(new byte[]{3, 1, 0, 0}, decrypt(FentevelRopeSkip.startFreeTrain()));
        // 300 goes out low byte first: 0x2C + 0x01 × 256 = 44 + 256 = 300; 1000 below is 0xE8 + 3
        // × 256 = 232 + 768.
        assertArrayEquals(new byte[]{3, 2, 0x2C, 1}, decrypt(FentevelRopeSkip.startLongTimeTrain(300)));
        assertArrayEquals(new byte[]{3, 9, 60, 0}, decrypt(FentevelRopeSkip.readyLongTimeTrain(60)));
        assertArrayEquals(new byte[]{3, 3, (byte) 0xE8, 3}, decrypt(FentevelRopeSkip.startCountTrain(1000)));
        assertArrayEquals(new byte[]{3, 0x0A, 100, 0}, decrypt(FentevelRopeSkip.readyCountTrain(100)));
        assertArrayEquals(new byte[]{3, 4, 0, 0}, decrypt(FentevelRopeSkip.pauseTrain()));
        assertArrayEquals(new byte[]{3, 5, 0, 0}, decrypt(FentevelRopeSkip.continueTrain()));
        assertArrayEquals(new byte[]{3, 6, 0, 0}, decrypt(FentevelRopeSkip.stopTrain()));
        assertArrayEquals(new byte[]{4, 0}, decrypt(FentevelRopeSkip.getVersion()));
        // The version request is two command bytes, yet its packet is one 8-byte encrypted block.
        assertEquals(8, FentevelRopeSkip.getVersion().length);
    }

    @Test
    public void everyPacketReachesItsCallback() {
        // Each callback appends a tag and its arguments, so the list records both call order and
        // decoded values.
        final List<String> calls = new ArrayList<>();
        FentevelRopeSkip.setParseDataPackageDelegate(new ParseDataPackageDelegate() {
            public void onReceiveRealData(int item, int total, int times, int time) {
                calls.add("real " + item + " " + total + " " + times + " " + time);
            }
            public void onReceiveFreeMode() {
                calls.add("free");
            }
            public void onReceiveTimeMode(int time) {
                calls.add("time " + time);
            }
            public void onReceiveCountMode(int count) {
                calls.add("count " + count);
            }
            public void onReceiveSoftwareVersion(String version) {
                calls.add("soft " + version);
            }
            public void onReceiveHardwareVersion(String version) {
                calls.add("hard " + version);
            }
        });
        // After the first byte, each pair is read low byte first: 2C01 gives 300, 0300 gives 3 and
        // 5A00 gives 90.
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("0401" + "2C01" + "0300" + "5A00")));
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("0B01")));
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("0C2C01")));
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("0DE803")));
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("092.0.1")));
        // Unlike the plain characters in the packet above, the hardware version is sent as hex
        // text, yet both reach their callbacks as readable strings.
        assertTrue(FentevelRopeSkip.parseDataPackage(rope("0A" + CommonUtil.getHexBinString2("HW1.0.2".getBytes(UTF8)))));
        assertEquals("[real 1 300 3 90, free, time 300, count 1000, soft 2.0.1, hard HW1.0.2]", calls.toString());

        // An unencrypted short packet is rejected with false and triggers no callback, as the
        // unchanged count of 6 shows.
        assertFalse(FentevelRopeSkip.parseDataPackage(new byte[]{1, 2, 3}));
        assertEquals(6, calls.size());
    }
}
