// Stand-in for the secure-keyboard edit text (not to be had): a plain EditText.
package cn.cloudcore.iprotect.plugin;

import android.content.Context;
import android.widget.EditText;

public class CEditText extends EditText {
    public CEditText(Context context) {
        super(context);
    }
}
