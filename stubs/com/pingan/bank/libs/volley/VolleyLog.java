// Stand-in for the SDK's bundled Volley log: log lines under the tag "Volley".
package com.pingan.bank.libs.volley;

import android.util.Log;

public class VolleyLog {
    public static void d(String format, Object... args) {
        // Volley logs d only when DEBUG is set.
        Log.d("Volley", String.format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e("Volley", String.format(format, args));
    }
}
