/*
 * Report built only through setters and turned into JSON by Gson, which uses the field names such
 * as F_Advice and F_Email as keys; by default Gson leaves out a string never set, and
 * F_VersionCode stays 0.
 */
package com.thl.doutuframe.bean.request;

/** A feedback report; Gson writes its fields as the JSON of AdviceReport. */
public class FeekBackInfo {
    private String F_Advice;
    private String F_Email;
    private String F_AppName;
    private int F_VersionCode;
    private String F_UserId;

    public void setF_Advice(String advice) {
        F_Advice = advice;
    }

    public void setF_Email(String email) {
        F_Email = email;
    }

    public void setF_AppName(String appName) {
        F_AppName = appName;
    }

    public void setF_VersionCode(int versionCode) {
        F_VersionCode = versionCode;
    }

    public void setF_UserId(String userId) {
        F_UserId = userId;
    }
}
