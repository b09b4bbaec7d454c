/*
 * Drives FeedbackDialog end to end against TestServer. It covers the form checks, the POST body,
 * the once-a-minute limit and how each kind of server reply is handled. AsyncTask work waits in a
 * paused executor, so send clicks, runs the background request and then idles the main looper to
 * deliver the result.
 */
package com.mx.jalsatix.crack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mx.jalsatix.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

@RunWith(RobolectricTestRunner.class)
public class FeedbackDialogTest {
    private final PausedExecutorService executor = new PausedExecutorService();
    private TestServer server;
    private Activity activity;
    private FeedbackDialog dialog;

    @Before
    public void setUp() throws Exception {
        // Must be set before any task is started, so that the dialog's request waits until send
        // runs it.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        server = new TestServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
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

    /**
     * The background step runs first and the main looper second, matching how the request and its
     * result callback run.
     */
    private void send() {
        dialog.findViewById(R.id.btn_commit).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formIsCheckedSentOnceAMinuteAndClosedOnSuccess() throws Exception {
        // READ_PHONE_STATE is never requested at run time, so the device id is refused.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Each failed check shows a toast and sends nothing, which lastBody staying null confirms.
        send();
        assertEquals("反馈内容不能为空！！！", ShadowToast.getTextOfLatestToast());
        // The ampersand, percent and plus signs check that the text survives form encoding inside
        // the JSON.
        type(R.id.feedback_content, "crash on level 3 & 50% + more");
        send();
        assertEquals("联系方式至少填写一个，方便与您联系！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);

        type(R.id.feedback_qq, "12345");
        send();
        assertEquals("/mod/insertfeedback", server.lastPath);
        assertTrue(server.lastBody.startsWith("data="));
        // Strips the five-character prefix data= and URL-decodes the rest before parsing it.
        JSONObject sent = JSON.parseObject(URLDecoder.decode(server.lastBody.substring(5), "UTF-8"));
        assertEquals("crash on level 3 & 50% + more", sent.getString("feedbackContent"));
        assertEquals("12345", sent.getString("qq"));
        // In this test setup the channel field must read official.
        assertEquals("official", sent.getString("channel"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Cleared so the next assertion can tell whether a second request went out.
        server.lastBody = null;
        // A second send right after a success is refused by the one-minute limit.
        send();
        assertEquals("提交过于频繁，请1分钟后重试！！！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastBody);
    }

    @Test
    public void otherInfocodeOrFailedRequestKeepsTheFormOpen() {
        // An empty reply is what a failed request gives.
        for (String reply : new String[]{"{\"infocode\":1}", "{}", ""}) {
            server.reply = reply;
            // A new dialog is built for each reply, so each case starts from an unsent form.
            dialog = new FeedbackDialog(activity);
            dialog.show();
            type(R.id.feedback_content, "slow");
            type(R.id.feedback_phone, "13800000000");
            send();
            assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
        }
    }
}
