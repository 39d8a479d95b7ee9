/*
 * String constants named as preference keys for the user id, product key and secret, device name
 * and secret, and a recreate flag. Stored data depends on the exact text, so editing a value
 * detaches entries saved under the old one.
 */
package com.fentevel.rope_skipping.common.constant;

public class Constant {
    public static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    public static final String PREF_KEY_PRODUCT_KEY = "PREF_KEY_PRODUCT_KEY";
    public static final String PREF_KEY_PRODUCT_SECRET = "PREF_KEY_PRODUCT_SECRET";
    public static final String PREF_KEY_DEVICE_NAME = "PREF_KEY_DEVICE_NAME";
    public static final String PREF_KEY_DEVICE_SECRET = "PREF_KEY_DEIVCE_SECRET";
    public static final String PREF_KEY_ISRECREATE_NOW = "PREF_KEY_ISRECREATE_NOW";
}
