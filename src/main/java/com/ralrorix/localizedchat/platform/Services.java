/*
 * Loads the first IPlatformHelper from ServiceLoader when the class initializes, throwing if none
 * is registered.
 */
package com.ralrorix.localizedchat.platform;

import com.ralrorix.localizedchat.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {

    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();
}
