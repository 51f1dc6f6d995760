// Stand-in for the host portal: access to the extension manager.
package com.kportal.extension;

public class ExtensionHelper {

    private static final ExtensionManager MANAGER = new ExtensionManager();

    public static ExtensionManager getExtensionManager() {
        return MANAGER;
    }
}
