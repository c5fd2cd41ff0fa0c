/*
 * Holds the mod id and a shared SLF4J logger named after it.
 */
package com.ralrorix.localizedchat;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "localizedchat";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
}
