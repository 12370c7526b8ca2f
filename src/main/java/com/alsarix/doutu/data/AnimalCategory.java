/*
 * Plain data holder for a category: an int type, a name, a second string type, and an int vip
 * value.
 */
package com.alsarix.doutu.data;

public class AnimalCategory {
    private int type;
    private String typename1;
    private String type1;
    private int vip;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypename1() {
        return typename1;
    }

    public void setTypename1(String typename1) {
        this.typename1 = typename1;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
