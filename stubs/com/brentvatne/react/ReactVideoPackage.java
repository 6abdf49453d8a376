// Stand-in for the video React package (not to be had): registers no module.
package com.brentvatne.react;

/**
 * Unlike react-native-video's package, this one gives no Video view manager.
 */
public class ReactVideoPackage extends standin.NoModulePackage {
}
