/*
 * Drives the settings page: views are bound by ButterKnife, init sets the title and the
 * personalized-recommendation icon, and viewClick handles the four bound taps. The feedback row
 * opens a feedback screen, the two policy rows open PrivacyActivity with 0 for privacy and 1 for
 * service terms, and the toggle flips the AdSdkManager flag together with its icon and a toast.
 */
package com.torvivel.copywriting.fast.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.activity.FeedbackActivity;
import com.torvivel.copywriting.fast.activity.PrivacyActivity;
import com.torvivel.copywriting.fast.ad.AdSdkManager;
import com.torvivel.copywriting.fast.base.BaseContentFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends BaseContentFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
        // The icon mirrors the stored flag so the page opens showing the current setting.
        if (AdSdkManager.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is shown only when the channel string resource equals this value; otherwise
        // it is removed from layout.
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.feedback, R.id.policy, R.id.qib_user_notice,R.id.layoutPrivacy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback://反馈建议
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy://隐私政策
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy://服务政策
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.qib_user_notice://用户个性化数据
                // Icon, flag and toast change together, each branch writing the opposite of the
                // value just read.
                if (AdSdkManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

}
