// Stand-in for the Nammu permission library (not to be had): init only keeps the context.
package nammu;

import android.content.Context;

public class Nammu {
    private static Context context;

    public static void init(Context context) {
        Nammu.context = context;
    }
}
