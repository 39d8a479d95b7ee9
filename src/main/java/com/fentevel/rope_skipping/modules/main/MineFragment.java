/*
 * Shows the stored user's nickname on the profile tab and turns taps on its rows into actions.
 * Person info, interface style and help open their activities, language opens a single-choice
 * dialog, and about shows the app version. The nickname is read again from UserManager on every
 * resume. Language choices are stored under "language_index" and announced with a
 * LanguageUpdateEvent on the default EventBus; the fragment itself does nothing more with the
 * event.
 */
package com.fentevel.rope_skipping.modules.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentevel.rope_skipping.R;
import com.fentevel.rope_skipping.base.fragment.AbsBaseFragment;
import com.fentevel.rope_skipping.base.presenter.BaseFragmentPresenter;
import com.fentevel.rope_skipping.common.event.LanguageUpdateEvent;
import com.fentevel.rope_skipping.common.manager.UserManager;
import com.fentevel.rope_skipping.common.utils.SharedPreferencesUtil;
import com.fentevel.rope_skipping.common.widgets.AppDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的：头像昵称、个人信息、语言、界面风格、使用帮助、关于
 */
public class MineFragment extends AbsBaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;

    @Override
    protected int initLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected BaseFragmentPresenter createPresenter() {
        // No presenter: every action here is handled in the fragment itself.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading here, and not once at creation, picks up a nickname changed in
        // PersonInfoActivity when the user comes back to this tab.
        tvNickname.setText(UserManager.getDbUserInfo().getNickname());
    }

    @OnClick(R.id.ly_person_info)
    void toPersonInfo() {
        startActivity(new Intent(getContext(), PersonInfoActivity.class));
    }

    /**
     * 0 跟随系统，1 中文，2 英文；选择后所有页面重新加载
     */
    @OnClick(R.id.ly_language)
    void toChoseLanguage() {
        // The stored index preselects the checked row, and which is the clicked row's position in
        // R.array.languages, saved unchanged as the new index.
        new AlertDialog.Builder(getContext()).setTitle(R.string.text_language)
                .setSingleChoiceItems(R.array.languages, SharedPreferencesUtil.queryIntValue("language_index"),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferencesUtil.keepShared("language_index", which);
                                EventBus.getDefault().post(new LanguageUpdateEvent());
                            }
                        }).show();
    }

    @OnClick(R.id.ly_interface_style)
    void toInterfaceStyle() {
        startActivity(new Intent(getContext(), StyleSettingActivity.class));
    }

    @OnClick(R.id.ly_use_help)
    void toUseHelp() {
        startActivity(new Intent(getContext(), UseHelpActivity.class));
    }

    @OnClick(R.id.ly_about)
    void toAbout() {
        // Starts empty so a failed package lookup still shows the dialog, with an empty version in
        // its text.
        String version = "";
        try {
            version = getAct().getPackageManager().getPackageInfo(getAct().getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppDialog.doubleTextOneButton(getContext(), getString(R.string.app_name), getString(R.string.text_version, version),
                getString(R.string.ensure), null).show();
    }
}
