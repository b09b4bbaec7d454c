/*
 * Describes one bottom tab: the fragment class it shows, a normal and a selected icon, and an
 * optional label resource. createView inflates the tab layout once and caches the view, icon and
 * label in public fields. updateState then swaps the icon and the label colour, skipping either
 * widget while it is null, which it is until createView runs. resolveText loads the label string
 * once and caches it.
 */
package com.mx.tellarel.popcap.pvz2cthddl.bean;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mx.jalsatix.R;

public class TabItem {
    public Class<? extends Fragment> fragmentClass;
    private int iconRes;
    private int selectedIconRes;
    private int textRes;
    private String text;
    public View view;
    public ImageView icon;
    public TextView label;

    public TabItem(int iconRes, int selectedIconRes, int textRes, Class<? extends Fragment> fragmentClass) {
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
        this.textRes = textRes;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Later calls return the cached view and ignore the activity passed in, so the view built for
     * the first activity is reused.
     */
    public View createView(Activity activity) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.view_tab_indicator, null);
            icon = (ImageView) view.findViewById(R.id.tab_iv_image);
            label = (TextView) view.findViewById(R.id.tab_tv_text);
            // A textRes of 0 means the tab has no label, so the label is hidden.
            if (textRes == 0) {
                label.setVisibility(View.GONE);
            } else {
                label.setVisibility(View.VISIBLE);
                label.setText(resolveText(activity));
            }
            icon.setImageResource(iconRes);
        }
        return view;
    }

    public String resolveText(Context context) {
        if (textRes == 0) {
            return "";
        } else {
            // TextUtils.isEmpty treats null and zero-length alike, so a label resource with no
            // characters is looked up again on every call.
            if (TextUtils.isEmpty(text)) {
                text = context.getString(textRes);
            }
            return text;
        }
    }

    public void updateState(boolean selected, Context context){
        if (icon != null) {
            if (selected) {
                icon.setImageResource(selectedIconRes);
            } else {
                icon.setImageResource(iconRes);
            }
        }
        // Tabs without a label keep their colour untouched.
        if (label != null && textRes != 0) {
            if (selected){
                label.setTextColor(context.getResources().getColor(R.color.main_bottom_text_select));
            }else {
                label.setTextColor(context.getResources().getColor(R.color.main_bottom_text_normal));
            }
        }
    }
}
