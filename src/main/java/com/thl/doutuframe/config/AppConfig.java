// Page addresses (paths on the server host, which DouApplication puts in front) and contact details.
package com.thl.doutuframe.config;

public class AppConfig {
    public static String url_agreement = "/page/agreement";
    public static String url_private = "/page/private";
    public static String url_privacy_list = "/page/privacy_list";
    public static String url_others_list = "/page/others_list";
    /** Service QQ number, filled from the server's service info. */
    public static String contact_qq = "";
}
