package com.ralrorix.localizedchat.platform;

import com.ralrorix.localizedchat.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

public class Services {

    // The loader's implementation, named in META-INF/services.
    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).findFirst().orElseThrow();
}
