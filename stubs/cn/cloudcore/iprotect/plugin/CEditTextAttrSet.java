// Stand-in for the secure-keyboard edit text's settings (not to be had).
package cn.cloudcore.iprotect.plugin;

public class CEditTextAttrSet {
    public String name;
    public String softkbdMode;
}
