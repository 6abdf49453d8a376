/*
 * Lazily created singleton that reads boolean flags from the flyapp resource bundle, looking the
 * bundle up again on each call.
 */
package com.obvoto.util;

import java.util.ResourceBundle;

public class MetaUtil {

    private static MetaUtil metaUtil;

    private MetaUtil() {
    }

    public static MetaUtil getInstance() {

        if (null == metaUtil) {
            synchronized (MetaUtil.class) {
                if (null == metaUtil) {
                    metaUtil = new MetaUtil();
                }
            }
        }
        return metaUtil;
    }


    public boolean getPropertiesBoolean(String key) {
        ResourceBundle bundle = ResourceBundle.getBundle("flyapp");
        // A missing key gives false, as does any value other than the exact lowercase "true".
        return bundle.containsKey(key) ? bundle.getString(key).equals("true") : false;
    }


}
