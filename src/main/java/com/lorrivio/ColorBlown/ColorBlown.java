/*
 * Starts the game: it loads the shared assets, writes default preference values, restores the
 * stored mute state onto the sound button and opens the splash screen. The preferences and the ads
 * controller are static, so the static getters and setters work only after create has set prefs,
 * and each setter flushes at once. Ad requests go through gates that need Wi-Fi and an
 * isAdsRemoved value other than 1.
 */
package com.lorrivio.ColorBlown;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class ColorBlown extends Game{
    
    public String productID_RemoveAds = "removeads";
    /**
     * Static although the constructor assigns it, so a later ColorBlown instance replaces it for
     * every caller; a null argument falls back to DummyAdsController, so the calls below always
     * have a target.
     */
    private static AdsController adsController;
    public static Preferences prefs;
    /**
     * Set only when a banner load is actually requested, so loadBanner asks for one at most once
     * per instance.
     */
    boolean loaded = false;
    
    public ColorBlown(AdsController adsController) {
        if(adsController != null) this.adsController = adsController;
        else this.adsController = new DummyAdsController();
    }
 
    @Override
    public void create() {
        Assets.load();
        
        prefs = Gdx.app.getPreferences("colorblown");
        // Each key is written only when missing, so stored values survive restarts; every default
        // is 0.
        if(!prefs.contains("highScore")) {
            prefs.putInteger("highScore", 0);
            prefs.flush();
        }
        if(!prefs.contains("fiveTimesAchievement")) {
            prefs.putInteger("fiveTimesAchievement", 0);
            prefs.flush();
        }
        if(!prefs.contains("lang")) {
            prefs.putInteger("lang", 0);
            prefs.flush();
        }
        if(!prefs.contains("isAdsRemoved")) {
            prefs.putInteger("isAdsRemoved", 0);
            prefs.flush();
        }
        if(!prefs.contains("isMuted")) {
            prefs.putInteger("isMuted", 0);
            prefs.flush();
        }
        
        // Has to follow Assets.load, which builds soundButton; a stored 1 checks the button so it
        // shows sound_off and sets VOLUME to 0.
        if(getIsMuted() == 0){
            Assets.soundButton.setChecked(false);
            Assets.VOLUME = 1f;
        }else{
            Assets.soundButton.setChecked(true);
            Assets.VOLUME = 0f;
        }
        
        setScreen(new SplashScreen(this));
    }
    
    public static void setEndlessHighScore(int val) {
        prefs.putInteger("highScore", val);
        prefs.flush();
    }
    
    public static int getEndlessHighScore() {
        return prefs.getInteger("highScore");
    }
    
    public static void setFiveTimesAchievement(int val){
        prefs.putInteger("fiveTimesAchievement", val);
        prefs.flush();
    }
    
    public static int getFiveTimesAchievement(){
        return prefs.getInteger("fiveTimesAchievement");
    }
    
    public void setLanguage(int val){
        prefs.putInteger("lang",val);
        prefs.flush();
    }
    
    public int getLanguage(){
        return prefs.getInteger("lang");
    }
    
    public static int getIsAdsRemoved(){
        return prefs.getInteger("isAdsRemoved");
    }
    
    public static void setIsAdsRemoved(int val){
        prefs.putInteger("isAdsRemoved", val);
        prefs.flush();
    }
    
    public static int getIsMuted(){
        return prefs.getInteger("isMuted");
    }
        
    public static void setIsMuted(int val){
        prefs.putInteger("isMuted", val);
        prefs.flush();
    }

    public void loadBanner() {
        if (adsController.isWifiConnected() && !loaded) {
            // Compares with 1, so any other value, including the default 0, still lets ads load.
            if(getIsAdsRemoved() != 1){
                adsController.loadBannerAd();
                loaded = true;
            }
        }
    }

    public void munculkanBanner() {
        if (adsController.isWifiConnected()) {
            if(getIsAdsRemoved() != 1){
                adsController.showBannerAd();
            }
        }
    }
    
    public void munculkanInterstitial() {
        if (adsController.isWifiConnected()) {
            if(getIsAdsRemoved() != 1){
                adsController.showOrLoadInterstital();
            }
        }
    }
    
    /**
     * Hides the banner without the Wi-Fi or removal check the show methods use.
     */
    public void hilangkan()
    {
        this.adsController.hideBannerAd();
    }
    
    /**
     * Static so the remove-ads button listener in Assets can call it without a game instance.
     */
    public static void removeAds(){
        adsController.removeAds();
    }
    
}
