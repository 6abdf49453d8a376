// Stand-in for the WeChat Work React package (not to be had): registers no module.
package com.xinpure.wechatwork;

public class RNWeChatWorkPackage extends standin.NoModulePackage {
}
