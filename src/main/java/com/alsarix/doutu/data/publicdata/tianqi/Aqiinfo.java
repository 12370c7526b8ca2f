package com.alsarix.doutu.data.publicdata.tianqi;

/** The air-quality details of an {@link Aqi}; no field of it is read. */
public class Aqiinfo {
}
