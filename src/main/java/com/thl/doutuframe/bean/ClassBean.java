package com.thl.doutuframe.bean;

/** An emoji category of the category list: type, key (type1), name and icon URL. */
public class ClassBean {
    private int type;
    private String type1;
    private String name;
    private String icon;

    public int getType() {
        return type;
    }

    public String getType1() {
        return type1;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
