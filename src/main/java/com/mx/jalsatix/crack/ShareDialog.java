/*
 * Shows a share screen with a back icon that closes the dialog and a share icon that opens the
 * ShareSDK one-key share menu, filled with a fixed title, text and download page. Each tap on the
 * share icon also adds 5 to the score in ApiConfig.scoreStore, whether or not the user goes on to
 * share.
 */
package com.mx.jalsatix.crack;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.mx.jalsatix.R;

public class ShareDialog extends Dialog implements View.OnClickListener {

    private ImageView backButton;

    public ShareDialog(Context context) {
        this(context, R.style.my_dialog);
    }

    public ShareDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("分享");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        // Only the back and share icons get listeners, and onClick's switch handles exactly those
        // two ids.
        findViewById(R.id.iv_share).setOnClickListener(this);
    }

    private void showShareMenu() {
        OnekeyShare onekeyShare = new OnekeyShare();
        //关闭sso授权
        onekeyShare.disableSSOWhenAuthorize();

        onekeyShare.setTitle("灵魂骑士攻略");

        // titleUrl QQ和QQ空间跳转链接
        onekeyShare.setTitleUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.mx.tellarel.popcap.pvz2cthddl");


        // text是分享文本，所有平台都需要这个字段
        onekeyShare.setText("史上最好玩的植物大战僵尸，千万别点开，玩上就停不下来！快来点击下载吧！http://u6.gg/dLfYp");

        onekeyShare.setUrl("http://sj.qq.com/myapp/detail.htm?apkName=com.mx.tellarel.popcap.pvz2cthddl");

        // 启动分享GUI
        onekeyShare.show(getContext());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                showShareMenu();
                // The score rises as soon as the menu opens, before any share completes; for
                // example, a score of 10 becomes 15, and a second tap makes it 20.
                ApiConfig.scoreStore.setScore(ApiConfig.scoreStore.getScore() + 5);
                break;
            case R.id.iv_back:
                dismiss();
                break;
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);

        initViews();
    }
}
