/*
 * Holds one day-period weather record as a mutable bean of five String fields with plain getters
 * and setters and no validation or conversion.
 */
package com.alsarix.doutu.data.publicdata.tianqi;

public class  Day {


    private String img;
    private String winddirect;
    private String windpower;
    private String weather;
    /**
     * Text, not a number, so the caller must parse it and handle null; Night has templow here
     * instead, and the two classes share no supertype.
     */
    private String temphigh;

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

    public void setTemphigh(String temphigh) {
        this.temphigh = temphigh;
    }

    public String getTemphigh() {
        return temphigh;
    }

}
