// Stand-in for the WebView bridge React package, whose npm source won't compile against RN 0.59 (not to be had): registers no module.
package com.github.alinz.reactnativewebviewbridge;

public class WebViewBridgePackage extends standin.NoModulePackage {
}
