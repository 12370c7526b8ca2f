// Stand-in for thl_advertlibrary: app name and the pay settings the ad server would send (both channels, agreement box shown).
package com.thl.thl_advertlibrary.config;

public class AdvertConfig {
    /** Filled from the application label by the splash base when empty. */
    public static String appName = "";
    public static FreeTimeModel freeTimeModel = new FreeTimeModel();

    public static class FreeTimeModel {
        private String F_PayConfirm = "1"; // not "0": show the agreement box on the pay screens
        private String F_PayChannel = "0"; // neither "1" nor "2": offer WeChat and Alipay

        public String getF_PayConfirm() {
            return F_PayConfirm;
        }

        public String getF_PayChannel() {
            return F_PayChannel;
        }
    }
}
