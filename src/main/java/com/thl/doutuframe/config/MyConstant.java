/*
 * Holds shared constants: string keys, a cache path, two integer flags and two parallel arrays of
 * time spans.
 */
package com.thl.doutuframe.config;

public class MyConstant {
    public static final String p = "YOUR_16_BYTE_KEY";
    public static final String CACH_PATH = "/signin/temp_pics/";
    /**
     * Parallel to timeClassify: both have six entries, and index i pairs a number with its label,
     * e.g. 0.5 with 半年.
     */
    public static double[] times = new double[]{0.5, 1, 2, 3, 5, 10};
    public static String[] timeClassify = new String[]{"半年", "一年", "两年", "三年", "五年", "十年"};
    public static final String SIGN_COUNT = "sign_count";

    public static final String DIARY_OBJECT = "diary_object";
    public static final String DIARY_ITEM_POSITION = "diary_item_position";
    public static final String DIARY_SEARCH_KEY = "diary_search_key";
    public static final String DIARY_DATE = "diary_date";
    public static final String IS_UPDATED_TARGET = "is_updated_target";


    public static final int TIME_TOP = 1;
    public static final int TIME_NOT_TOP = 2;

}
