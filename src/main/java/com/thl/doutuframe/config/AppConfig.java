// Page addresses (set by DouApplication from the server host) and contact details.
package com.thl.doutuframe.config;

public class AppConfig {
    public static String url_agreement = "";
    public static String url_private = "";
    public static String url_privacy_list = "";
    public static String url_others_list = "";
    /** Service QQ number, filled from the server's service info. */
    public static String contact_qq = "";
}
