package com.mx.tellarel.popcap.pvz2cthddl.bean;

public class NamedValue {
    private String name;
    private int count;

    /**
     * count stays 0 with this constructor, and no setter can change it later.
     */
    public NamedValue(String name) {
        this.name = name;
    }

    public NamedValue(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
