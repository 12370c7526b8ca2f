/*
 * Holds one night-period weather record as a mutable bean of five String fields with plain getters
 * and setters and no validation; it mirrors Day except for templow in place of temphigh.
 */
package com.alsarix.doutu.data.publicdata.tianqi;

public class Night {

    private String img;
    private String winddirect;
    private String windpower;
    private String weather;
    /**
     * Kept as text; parse it before doing arithmetic.
     */
    private String templow;

    public void setTemplow(String templow) {
        this.templow = templow;
    }

    public String getTemplow() {
        return templow;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setWinddirect(String winddirect) {
        this.winddirect = winddirect;
    }

    public String getWinddirect() {
        return winddirect;
    }

    public void setWindpower(String windpower) {
        this.windpower = windpower;
    }

    public String getWindpower() {
        return windpower;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeather() {
        return weather;
    }

}
