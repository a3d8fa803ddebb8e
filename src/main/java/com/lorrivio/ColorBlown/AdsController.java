/*
 * Declares the ad and purchase calls the game core hands to its platform layer, plus a
 * request-code constant and the remove-ads product id.
 */
package com.lorrivio.ColorBlown;

public interface AdsController {
    
    public void showBannerAd ();
    public void hideBannerAd ();
    public void showOrLoadInterstital();
    public boolean isWifiConnected ();
    public void loadBannerAd();
    public static final int RC_REQUEST = 10001;
    public static final String SKU_REMOVE_ADS = "removeads"; 
    
    public void processPurchases();
    public void removeAds();
    
}
