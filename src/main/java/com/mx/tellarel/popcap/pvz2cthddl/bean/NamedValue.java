package com.mx.tellarel.popcap.pvz2cthddl.bean;

public class NamedValue {
    private String name;
    private int iconRes;

    /**
     * iconRes stays 0 with this constructor, and no setter can change it later.
     */
    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }
}
