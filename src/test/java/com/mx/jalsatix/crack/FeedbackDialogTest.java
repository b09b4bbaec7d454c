package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mx.jalsatix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private final PausedExecutorService executor = new PausedExecutorService();
    private TestServer server;
    private FeedbackDialog dialog;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new TestServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new FeedbackDialog(activity);
        dialog.show();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void type(int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private void send() {
        dialog.findViewById(R.id.btn_commit).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formIsCheckedSentOnceAMinuteAndClosedOnSuccess() {
        send();
        assertEquals("反馈内容不能为空！！！", ShadowToast.getTextOfLatestToast());
        type(R.id.feedback_content, "crash on level 3");
        send();
        assertEquals("联系方式至少填写一个，方便与您联系！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);

        type(R.id.feedback_qq, "12345");
        send();
        assertEquals("/mod/insertfeedback", server.lastPath);
        assertTrue(server.lastBody.startsWith("data="));
        JSONObject sent = JSON.parseObject(server.lastBody.substring(5));
        assertEquals("crash on level 3", sent.getString("feedbackContent"));
        assertEquals("12345", sent.getString("qq"));
        assertEquals("official", sent.getString("channel"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        server.lastBody = null;
        send();
        assertEquals("提交过于频繁，请1分钟后重试！！！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);
    }

    @Test
    public void otherInfocodeKeepsTheFormOpen() {
        server.reply = "{\"infocode\":1}";
        type(R.id.feedback_content, "slow");
        type(R.id.feedback_phone, "13800000000");
        send();
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
