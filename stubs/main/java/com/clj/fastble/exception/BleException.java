/*
 * Stand-in for FastBle (com.clj.fastble), which no registry serves: why a Bluetooth LE operation
 * failed.
 */
package com.clj.fastble.exception;

public class BleException extends Exception {

    public BleException(String description) {
        super(description);
    }
}
