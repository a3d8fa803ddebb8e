package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the ad network, the device's Wi-Fi and the store, used where no platform hands in
 * its own AdsController. Wi-Fi always reports connected so ColorBlown's own ad rules run, but no
 * ad is ever shown: each call only logs its name. The store answers unpaid, so nothing is owned
 * and a purchase is never completed.
 */
public class DummyAdsController implements AdsController {
    
    private static final String TAG = "DummyAdsController";
    
    @Override
    public void showBannerAd() {
        Gdx.app.log(TAG, "showBannerAd");
    }
    
    @Override
    public void hideBannerAd() {
        Gdx.app.log(TAG, "hideBannerAd");
    }
    
    @Override
    public void showOrLoadInterstital() {
        Gdx.app.log(TAG, "showOrLoadInterstital");
    }
    
    @Override
    public boolean isWifiConnected() {
        return true;
    }
    
    @Override
    public void loadBannerAd() {
        Gdx.app.log(TAG, "loadBannerAd");
    }
    
    @Override
    public void processPurchases() {
        Gdx.app.log(TAG, "processPurchases: " + SKU_REMOVE_ADS + " is not owned");
    }
    
    @Override
    public void removeAds() {
        // isAdsRemoved is left as it is, so ads stay.
        Gdx.app.log(TAG, "removeAds: the purchase of " + SKU_REMOVE_ADS + " was not completed");
    }
}
