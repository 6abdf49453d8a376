// Stand-in for the spinkit React package (not to be had): registers no module.
package com.react.rnspinkit;

public class RNSpinkitPackage extends standin.NoModulePackage {
}
