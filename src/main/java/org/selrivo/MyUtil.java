/*
 * Small static helpers: local midnight as seconds, dip-to-pixel rounding, and a non-blank string
 * check.
 */
package org.selrivo;

import android.content.Context;

import java.util.Calendar;

public class MyUtil {
    // 今天零点的时间戳(秒), 每天变一次
    public static long getTodayTimestamp() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis() / 1000;
    }

    public static int convertDipToPixels(Context context, float dip) {
        // Adding 0.5 before the int cast rounds to nearest: 15 dip at density 1.5 gives 22.5 + 0.5
        // = 23.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }
}
