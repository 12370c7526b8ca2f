// Stand-in for thl_cartoon: asset images used as style backgrounds and texture tables for avatars.
package com.thl.thl_cartoon;

import java.util.Arrays;
import java.util.List;

public class HeadConfig {
    public static List<String> bgList = Arrays.asList("cartoon/bg_1.png", "cartoon/bg_2.png");
    public static List<String> tableList = Arrays.asList("cartoon/table_1.png", "cartoon/table_2.png");
}
