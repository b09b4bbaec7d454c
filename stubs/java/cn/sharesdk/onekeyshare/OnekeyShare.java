/*
 * Stand-in for ShareSDK's one-key share menu (cn.sharesdk.onekeyshare.OnekeyShare), which no public
 * registry serves. It keeps what it is given, and show hands title, text and url to Android's own
 * share chooser (ACTION_SEND, text/plain) instead of the SDK's platform menu.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String title;
    private String titleUrl;
    private String text;
    private String url;

    /** SSO sign-in belongs to the real SDK's platforms; the system chooser has none. */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Only stored here: show never reads titleUrl, while the real SDK uses it as the title's link
     * for QQ sharing.
     */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
