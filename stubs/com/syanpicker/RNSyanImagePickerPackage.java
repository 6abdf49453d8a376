// Stand-in for the image-picker React package (not to be had): registers no module.
package com.syanpicker;

public class RNSyanImagePickerPackage extends standin.NoModulePackage {
}
