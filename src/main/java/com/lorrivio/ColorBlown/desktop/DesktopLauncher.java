package com.lorrivio.ColorBlown.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lorrivio.ColorBlown.ColorBlown;

/**
 * Desktop start: a portrait window at half the 1080x1920 layout. No AdsController is handed in,
 * so ColorBlown uses its DummyAdsController.
 */
public class DesktopLauncher {
    
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("ColorBlown");
        config.setWindowedMode(540, 960);
        new Lwjgl3Application(new ColorBlown(null), config);
    }
}
