// Stand-in for thl_advertlibrary: advert list refresh; there is no advert server, so it does nothing.
package com.thl.thl_advertlibrary.network;

import android.content.Context;

public class Fhad_HttpMethodUtils {
    public static void updateAdvert(Context context) {
    }
}
