/*
 * Stand-in for the Ayet publisher SDK (an outside offerwall service that cannot be reached here); see
 * AyetSdk. Only the members the app calls.
 */
package com.ayetstudios.publishersdk.messages;

/** The user's balance with the SDK, which is always zero here. */
public class SdkUserBalance {
}
