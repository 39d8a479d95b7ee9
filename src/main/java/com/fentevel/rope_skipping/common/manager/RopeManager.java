/*
 * Keeps rope records in a static in-memory list next to the LiteOrm Rope table, once init has
 * stored a weak Context and created the list. Reads go straight to the database through
 * getDbRopes; the list is only appended to on save and emptied by removeAll. The one-argument
 * saveRope writes to the database and then posts a NewRopeDataChangeEvent, while the two-argument
 * form posts nothing.
 */
package com.fentevel.rope_skipping.common.manager;

import android.content.Context;

import com.fentevel.rope_skipping.common.event.NewRopeDataChangeEvent;
import com.fentevel.rope_skipping.entity.Rope;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RopeManager {
    private static WeakReference<Context> mContext;
    private static List<Rope> mRope;

    public static void init(Context context) {
        mContext = new WeakReference<>(context);
        // Calling init again replaces the list with an empty one.
        mRope = new ArrayList<>();
    }

    private static Context getContext() {
        // Throws when init never ran or the Context has since been collected.
        if (mContext == null || mContext.get() == null) {
            throw new NullPointerException("context is null");
        }
        return mContext.get();
    }

    private static void put( Rope rope) {
        if (mRope != null) {
            // Appends with no duplicate check, so each save adds another entry.
            mRope.add(rope);
        }
    }

    private static void remove(int position) {
        if (mRope != null) {
            mRope.remove(position);
        }
    }

    private static void clear() {
        if (mRope != null) {
            mRope.clear();
        }
    }

    private static long saveDbRope(Rope rope) {
        return DbManager.getInstance().getLiteOrm(getContext()).save(rope);
    }

    public static List<Rope> getDbRopes() {
        return DbManager.getInstance().getLiteOrm(getContext()).query(Rope.class);
    }

    private static int deleteDbRope(Rope rope) {
        return DbManager.getInstance().getLiteOrm(getContext()).delete(rope);
    }

    private static boolean removeDbAll() {
        return DbManager.getInstance().getLiteOrm(getContext()).deleteAll(Rope.class) >= 0;
    }

    public static void saveRope( Rope rope) {
        saveRope( rope,true);
        // Posted after the database write, so subscribers that query getDbRopes see the saved row.
        EventBus.getDefault().post(new NewRopeDataChangeEvent());
    }
    public static void saveRope( Rope rope,boolean saveToDb) {
        put( rope);
        if (saveToDb) {
            saveDbRope(rope);
        }
    }

    /**
     * 删除跳绳数据
     */
    public static int deleteRope(Rope rope) {
        return deleteDbRope(rope);
    }

    /**
     * 删除所有数据
     */
    public static boolean removeAll() {
        clear();
        // Memory is cleared first; any non-negative delete count, zero rows included, returns
        // true.
        return removeDbAll();
    }
}
