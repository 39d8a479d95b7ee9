/*
 * Stand-in for StyledDialog (com.hss01248.dialog), which no registry serves: a small working
 * replacement over Android's AlertDialog with only the members the app calls.
 */
package com.hss01248.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {
    private static Context context;

    /** The screen that later dialogs show on; each screen calls it in onResume. */
    public static void init(Context context) {
        StyledDialog.context = context;
    }

    public static ConfigBean buildIosAlert(CharSequence title, CharSequence msg, MyDialogListener listener) {
        return new ConfigBean(title, msg, listener);
    }

    public static class ConfigBean {
        private final CharSequence title;
        private final CharSequence msg;
        private final MyDialogListener listener;
        private CharSequence first;
        private CharSequence second;

        ConfigBean(CharSequence title, CharSequence msg, MyDialogListener listener) {
            this.title = title;
            this.msg = msg;
            this.listener = listener;
        }

        /** The button texts; a null one is left out. The third is not used by an iOS alert. */
        public ConfigBean setBtnText(CharSequence first, CharSequence second, CharSequence third) {
            this.first = first;
            this.second = second;
            return this;
        }

        public Dialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(msg);
            if (first != null) {
                builder.setPositiveButton(first, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFirst();
                    }
                });
            }
            if (second != null) {
                builder.setNegativeButton(second, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSecond();
                    }
                });
            }
            return builder.show();
        }
    }
}
