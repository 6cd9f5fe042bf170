/*
 * Holds three fixed integer constants named as resource identifiers.
 */
package io.privonor.sdk;

public final class SdkResourceIds {

    public static final int resourceIdPrimary = 2131623974;
    public static final int resourceIdSecondary = 2131623975;
    public static final int resourceIdTertiary = 2131623973;

}
