/*
 * Kinds of connection that getNetworkStatus reports; Unknown covers having no active network at
 * all.
 */
package org.GarreRen;

public enum NetworkType {
    Unknown,
    WiFi,
    WWAN4G
}
