/*
 * Stores the user profile in the LiteOrm UserInfo table and mirrors saved entries in a static
 * in-memory list, once init has stored a weak Context and created the list. getDbUserInfo reads
 * the database and returns its first row, or null when there is none. saveUserInfo writes to the
 * database unless the two-argument form gets false; deleteUserInfo touches only the database, and
 * removeAll clears both.
 */
package com.fentevel.rope_skipping.common.manager;

import android.content.Context;

import com.fentevel.rope_skipping.entity.UserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class UserManager {
    private static WeakReference<Context> mContext;
    private static List<UserInfo> mUserInfo;

    public static void init(Context context) {
        mContext = new WeakReference<>(context);
        mUserInfo = new ArrayList<>();
    }

    private static Context getContext() {
        // Throws when init never ran or the Context has since been collected.
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("context is null");
        }
        return mContext.get();
    }

    private static void put( UserInfo info) {
        if (mUserInfo != null) {
            mUserInfo.add(info);
        }
    }

    private static void remove(int position) {
        if (mUserInfo != null) {
            mUserInfo.remove(position);
        }
    }

    private static void clear() {
        if (mUserInfo != null) {
            mUserInfo.clear();
        }
    }

    private static long saveDbUserInfo(UserInfo info) {
        return DbManager.getInstance().getLiteOrm(getContext()).save(info);
    }

    public static UserInfo getDbUserInfo() {
        List<UserInfo> list= DbManager.getInstance().getLiteOrm(getContext()).query(UserInfo.class);
        // With more than one saved row, only the first in query order is returned.
        if (list.size()==0){
            return null;
        }else {
            return list.get(0);
        }
    }

    private static int deleteDbUserInfo( UserInfo info) {
        return DbManager.getInstance().getLiteOrm(getContext()).delete(info);
    }

    private static boolean removeDbAll() {
        return DbManager.getInstance().getLiteOrm(getContext()).deleteAll(UserInfo.class) >= 0;
    }

    public static void saveUserInfo( UserInfo info) {
        saveUserInfo( info,true);
    }
    public static void saveUserInfo( UserInfo info,boolean saveToDb) {
        // Appends to the memory list before the optional database write, without checking for an
        // existing entry.
        put( info);
        if (saveToDb) {
            saveDbUserInfo(info);
        }
    }

    /**
     * 删除用户信息
     */
    public static int deleteUserInfo(UserInfo userInfo) {
        return deleteDbUserInfo(userInfo);
    }

    /**
     * 删除所有数据
     */
    public static boolean removeAll() {
        clear();
        // Any non-negative delete count, zero rows included, returns true.
        return removeDbAll();
    }
}
