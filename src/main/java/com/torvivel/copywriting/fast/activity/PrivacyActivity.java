/*
 * Loads one policy text from the config server and shows it under a fixed title. The "Type" extra
 * picks both the title and the type sent with the request, and the reply's code decides whether
 * the policy text or the server's message lands in the content view. The back button only finishes
 * the screen.
 */
package com.torvivel.copywriting.fast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvivel.copywriting.fast.R;
import com.torvivel.copywriting.fast.ViewIds;
import com.torvivel.copywriting.fast.ad.BaseActivity;
import com.torvivel.copywriting.fast.entity.ApiConfig;
import com.torvivel.copywriting.fast.entity.PolicyModel;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

/**
 * Shows a policy from the server, passed as the "Type" extra: 0 the privacy policy, 1 the service
 * policy.
 */
public final class PrivacyActivity extends BaseActivity {

    /**
     * The type travels as an int extra under "Type", which initViews reads back.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("Type", type));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        this.findViewById(ViewIds.backButton).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.finish();
            }
        });
        // A missing extra reads as 0, so the screen falls back to the privacy policy and its
        // title.
        int type = getIntent().getIntExtra("Type", 0);
        ((TextView) this.findViewById(ViewIds.titleText)).setText(type == 0 ? "隐私政策" : "服务政策");

        // The form sends the app's package name as key and the type, and the reply is parsed into
        // a PolicyModel. RxLife.toMain delivers it on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm(ApiConfig.getPolicy)
                .add("key", getPackageName())
                .add("type", type)
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this)).subscribe(new DisposableObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel policyModel) {
                        // Looked up when the reply arrives rather than in advance. That is safe
                        // because setContentView ran before initViews.
                        TextView tv_content = PrivacyActivity.this.findViewById(ViewIds.contentText);
                        // Code 200 carries the text in obj; any other code carries the reason in msg.
                        if (policyModel.code == PolicyModel.SUCCESSCODE) {
                            tv_content.setText(policyModel.obj.privContent);
                        } else {
                            tv_content.setText(policyModel.msg);
                        }
                    }

                    // Covers network and parse failures alike. The content view stays empty and
                    // only a toast shows.
                    @Override
                    public void onError(Throwable e) {
                        showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
