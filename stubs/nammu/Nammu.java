// Stand-in for the Nammu permission library (not to be had): init asks for nothing.
package nammu;

import android.content.Context;

public class Nammu {
    public static void init(Context context) {
    }
}
