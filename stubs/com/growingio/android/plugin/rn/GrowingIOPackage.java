// Stand-in for the GrowingIO analytics React package (not to be had): registers no module.
package com.growingio.android.plugin.rn;

public class GrowingIOPackage extends standin.NoModulePackage {
}
