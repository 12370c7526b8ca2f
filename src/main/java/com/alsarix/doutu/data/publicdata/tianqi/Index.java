/*
 * Holds three String fields behind plain getters and setters; implementing Serializable lets Java
 * object serialization write it, and every field is a String, which serializes as well.
 */
package com.alsarix.doutu.data.publicdata.tianqi;

import java.io.Serializable;

public class Index implements Serializable {

    private String ivalue;
    private String detail;
    private String iname;

    public void setIvalue(String ivalue) {
        this.ivalue = ivalue;
    }

    public String getIvalue() {
        return ivalue;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public String getIname() {
        return iname;
    }

}
