// Stand-in for the device-info React package (not to be had): registers no module.
package com.learnium.RNDeviceInfo;

public class RNDeviceInfo extends standin.NoModulePackage {
}
