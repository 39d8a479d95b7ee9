package com.fentevel.rope_skipping.common.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.fentevel.rope_skipping.R;

/**
 * 应用内的对话框，返回的Dialog由调用者show
 */
public class AppDialog {

    /**
     * 隐私政策：两个链接，同意、不同意
     */
    public static Dialog privacyDialog(Context context, String title, String ensure, View.OnClickListener privacyListener,
                                       View.OnClickListener licenseListener, View.OnClickListener agreeListener,
                                       View.OnClickListener disagreeListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        view.findViewById(R.id.tv_privacy).setOnClickListener(privacyListener);
        view.findViewById(R.id.tv_license).setOnClickListener(licenseListener);
        return new AlertDialog.Builder(context).setTitle(title).setView(view).setCancelable(false)
                .setPositiveButton(ensure, wrap(agreeListener))
                .setNegativeButton(R.string.text_disagree, wrap(disagreeListener))
                .create();
    }

    public static Dialog doubleTextDoubleButton(Context context, String title, String content, String leftText, String rightText,
                                                View.OnClickListener leftListener, View.OnClickListener rightListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setNegativeButton(leftText, wrap(leftListener))
                .setPositiveButton(rightText, wrap(rightListener))
                .create();
    }

    public static Dialog doubleTextOneButton(Context context, String title, String content, String buttonText,
                                             View.OnClickListener listener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(content).setCancelable(false)
                .setPositiveButton(buttonText, wrap(listener))
                .create();
    }

    private static DialogInterface.OnClickListener wrap(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
    }
}
