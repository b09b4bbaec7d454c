/*
 * Collects feedback text and at least one contact (phone, WeChat or QQ) in a dialog and posts it
 * to the server. onCreate sets the layout before initViews looks up the inputs, and onClick relies
 * on those fields. A valid submit starts FeedbackSubmitTask: its background step builds a
 * FeedbackInfo with device and build details and posts it, and its onPostExecute reads the reply
 * on the main thread. The submitLocked field is shared between the click handler and a one-minute
 * Timer that resets it.
 */
package com.mx.jalsatix.crack;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.box.business.BoxApplication;
import com.mx.tellarel.popcap.pvz2cthddl.bean.FeedbackInfo;
import com.mx.jalsatix.R;

import java.util.Timer;
import java.util.TimerTask;

public class FeedbackDialog extends Dialog implements View.OnClickListener {

    private ImageView backButton;
    private Button submitButton;

    private EditText contentInput, phoneInput, wxInput, qqInput;
    /**
     * -1 means a submit is allowed and 1 means one was sent within the last minute. It is written
     * back to -1 on the Timer's thread and read on the UI thread.
     */
    private int submitLocked = -1;

    /**
     * Uses the app's my_dialog style as the theme.
     */
    public FeedbackDialog(Context context) {
        this(context, R.style.my_dialog);
    }

    public FeedbackDialog(Context context, int theme) {
        super(context, theme);
    }

    private void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("意见建议");

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        submitButton = (Button) findViewById(R.id.btn_commit);
        submitButton.setOnClickListener(this);

        contentInput = (EditText)findViewById(R.id.feedback_content);
        phoneInput = (EditText)findViewById(R.id.feedback_phone);
        wxInput = (EditText)findViewById(R.id.feedback_wx);
        qqInput = (EditText)findViewById(R.id.feedback_qq);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                if(submitLocked == -1) {
                    // Feedback text is required, and any single non-empty contact field is enough;
                    // for example, only a QQ number passes.
                    if(TextUtils.isEmpty(contentInput.getText())){
                        Toast.makeText(getContext(), "反馈内容不能为空！！！", Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.isEmpty(phoneInput.getText().toString()) &&
                            TextUtils.isEmpty(wxInput.getText().toString()) &&
                            TextUtils.isEmpty(qqInput.getText().toString())){
                        Toast.makeText(getContext(), "联系方式至少填写一个，方便与您联系！", Toast.LENGTH_SHORT).show();
                    }else{
                        AppLog.log(" test ...  execute ");
                        FeedbackSubmitTask submitTask = new FeedbackSubmitTask();
                        submitTask.execute();

                        // The lock is set as soon as the task starts, so a second tap is refused
                        // even before the response comes back. It clears after the one-minute
                        // wait that the toast names.
                        submitLocked = 1;
                        // A new Timer is made for each submit, and its task cancels that timer
                        // after resetting the lock so the timer thread ends.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                submitLocked = -1;
                                timer.cancel();
                            }
                        }, DateUtils.MINUTE_IN_MILLIS);
                    }
                }else{
                    Toast.makeText(getContext(), "提交过于频繁，请1分钟后重试！！！", Toast.LENGTH_SHORT).show();
                }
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
        setContentView(R.layout.feedback);

        initViews();
    }

    class FeedbackSubmitTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            // Runs off the main thread, so the network post does not block the UI.
            return submitFeedback(params);
        }

        protected String submitFeedback(Void... params){
            // The contact fields are passed as QQ, WeChat, then phone, in the order of the
            // FeedbackInfo constructor's parameters rather than their order on screen.
            FeedbackInfo feedback = new FeedbackInfo(
                    AppUtils.getDeviceId(getContext()),
                    AppUtils.getSubscriberId(getContext()),
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.RELEASE,
                    "com.aisitong.linghunqishi",
                    "100101",
                    contentInput.getText().toString(),
                    BoxApplication.cid,
                    qqInput.getText().toString(),
                    wxInput.getText().toString(),
                    phoneInput.getText().toString(),
                    "灵魂骑士攻略");
            AppLog.log("100101--- channel cid :"+BoxApplication.cid);


            // fastjson turns the bean's properties into a JSONObject, which is then serialized
            // into the form body.
            JSONObject jsonObject = (JSONObject) JSON.toJSON(feedback);

            StringBuilder sb = new StringBuilder();
            // The body is form-encoded with a single field, data, which holds the whole object as
            // URL-encoded JSON.
            sb.append("data="+Uri.encode(jsonObject.toString()));
            AppLog.log("sb " + sb.toString());
            String url = ApiConfig.baseUrl+ApiConfig.insertFeedbackMethod;
            // Returns the raw response body, which onPostExecute hands to handleResult on the main
            // thread.
            return AppUtils.postInfo(url, sb.toString());
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            handleResult(response);

        }

        /**
         * An infocode of 0 means success and closes the dialog. Any other code, or an empty reply
         * when the request failed, leaves the form filled in, so the user can resend once the lock
         * clears.
         */
        protected void handleResult(String result){
            JSONObject retObj = JSON.parseObject(result);
            Integer status = retObj == null ? null : retObj.getInteger("infocode");

            // The null check comes before unboxing, so a reply without infocode counts as a
            // failure instead of throwing.
            if(status != null && status == 0){
                //提交成功
                Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                // Success closes the dialog, but the lock's Timer keeps running and still resets
                // the field a minute later.
                dismiss();
            }else{
                //提交失败
                Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
