/*
 * Static helpers for network I/O, analytics and device queries. postInfo wraps postRequest, which
 * sends one body over a URLConnection and joins the reply lines into a string. The other methods
 * are independent one-call wrappers around Android system services or the Umeng and TalkingData
 * SDKs.
 */
package com.mx.jalsatix.crack;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.View;

import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

public class AppUtils {

    /**
     * 获取随机数
     */
    public static String randomDigits(int length) {
        // Builds the string one digit at a time; length 0 or less returns "", and length 4 yields
        // something like "0731", with leading zeros kept.
        String rnd = "";
        for (int j = 0; j < length; j++) {//产生0-9的随机数
            int i = new Random().nextInt(10);
            rnd += Math.abs(i);
        }
        return rnd;
    }

    /**
     * 发送POST请求并返回结果
     * @param requestURL 请求地址
     * @param jsonStr  参数
     */
    public static String postInfo(String requestURL, String jsonStr) {
        try {
            // postRequest catches its own exceptions and returns the text read so far, so a failed
            // request usually arrives here as an empty string rather than null.
            String jsonData = postRequest(requestURL, jsonStr);
            if (jsonData != null) {
                AppLog.log("... " + jsonData);
                return jsonData;
            } else {
                AppLog.log("postInfo is null");
            }
        } catch (Exception e) {
            AppLog.log(e.getMessage());
        }
        return null;
    }

    /**
     * 友盟与TalkingData统计事件
     */
    public static void reportEvent(Context con, String id, String tag) {
        // The same id and tag go to both SDKs, so each event is counted in both dashboards.
        MobclickAgent.onEvent(con, id, tag);
        TCAgent.onEvent(con, id, tag);
    }

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkAvailable(Context con) {
        boolean b = false;
        ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo is null when no network is active, which leaves the result false.
        if (cm.getActiveNetworkInfo() != null) {
            b = cm.getActiveNetworkInfo().isAvailable();
        }
        return b;
    }


    public static int[] getMeasuredSize(View convertView) {
        // A zero size with UNSPECIFIED lets the view measure at its natural size; the result is
        // ordered {width, height}.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        convertView.measure(w, h);
        int height = convertView.getMeasuredHeight();
        int width = convertView.getMeasuredWidth();
        return new int[]{width, height};
    }

    /**
     * 获取deviceId
     */
    public static String getDeviceId(Context context) {
        // Any exception, such as a missing phone-state permission, yields "" instead of
        // propagating.
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception ignored) {
            return "";
        }
    }


    /**
     * 获取sim卡标识
     */
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getSubscriberId();
        } catch (Exception ignored) {
            return "";
        }
    }

    public static String postRequest(String url, String param) {
        PrintWriter out = null;//写
        BufferedReader in = null;//读
        // Starting from "" means an error before or during reading returns "" or a partial body,
        // never null.
        String result = "";

        try {
            URL realUrl = new URL(url);
            URLConnection conn = realUrl.openConnection();
            //设置通用的请求属性
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("user-agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            conn.setRequestProperty("accept", "application/json");
            conn.setRequestProperty("Accept-Charset", "utf-8");
            // setDoOutput(true) makes an HTTP connection send its body as a POST.
            conn.setDoOutput(true);
            conn.setDoInput(true);

            //获取URLConnection对象对应的输出流
            out = new PrintWriter(conn.getOutputStream());

            //发送请求参数
            out.print(param);
            AppLog.log("参数。。。 " + param);
            out.flush();
            //定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                // readLine drops line breaks, so a multi-line reply is joined into one line.
                result += line;
            }
        } catch (Exception e) {
            System.out.println("发送 POST 请求出现异常！" + e);
            // The exception is reported and swallowed; the caller only sees the partial result.
            ErrorReporter.report(e);
        } finally {
            // Both streams are closed in finally, so the connection's streams are released on
            // success and on failure.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ErrorReporter.report(ex);
            }
        }
        return result;
    }
}
