/*
 * Plain holder for the config values. Each private field has a getter that returns it as stored
 * and a setter that replaces it. Nothing is checked or converted between the two.
 */
package com.sk.thumbnailmaker.activity.model;

/** The app's start-up config (the fetchAppConfig answer): ad unit ids and the ad flag. Filled by Gson from the server's JSON field names. */
public class Advertise {
    /**
     * These are primitive ints, so when the JSON leaves out flag or isQuick they stay 0, and a
     * caller cannot tell a missing value from an explicit 0.
     */
    private int flag;
    private int isQuick;
    /**
     * Gson matches these field names against the JSON keys. Renaming a field, including
     * admobIntertial as spelled, stops it from being filled, and an ad id missing from the JSON
     * stays null.
     */
    private String admobBanner;
    private String admobIntertial;
    private String admobNative;
    private String admobReward;
    private String admobOpen;
    /**
     * isAppUpdate, isShutDown and notifyUpdate are strings, not booleans. How their text is read
     * is left to the caller, and each is null when absent.
     */
    private String isAppUpdate;
    private String isShutDown;
    private String newAppLink;
    private String notifyUpdate;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsQuick() {
        return isQuick;
    }

    public void setIsQuick(int isQuick) {
        this.isQuick = isQuick;
    }

    public String getAdmobBanner() {
        return admobBanner;
    }

    public void setAdmobBanner(String admobBanner) {
        this.admobBanner = admobBanner;
    }

    public String getAdmobIntertial() {
        return admobIntertial;
    }

    public void setAdmobIntertial(String admobIntertial) {
        this.admobIntertial = admobIntertial;
    }

    public String getAdmobNative() {
        return admobNative;
    }

    public void setAdmobNative(String admobNative) {
        this.admobNative = admobNative;
    }

    public String getAdmobReward() {
        return admobReward;
    }

    public void setAdmobReward(String admobReward) {
        this.admobReward = admobReward;
    }

    public String getAdmobOpen() {
        return admobOpen;
    }

    public void setAdmobOpen(String admobOpen) {
        this.admobOpen = admobOpen;
    }

    public String getIsAppUpdate() {
        return isAppUpdate;
    }

    public void setIsAppUpdate(String isAppUpdate) {
        this.isAppUpdate = isAppUpdate;
    }

    public String getIsShutDown() {
        return isShutDown;
    }

    public void setIsShutDown(String isShutDown) {
        this.isShutDown = isShutDown;
    }

    public String getNewAppLink() {
        return newAppLink;
    }

    public void setNewAppLink(String newAppLink) {
        this.newAppLink = newAppLink;
    }

    public String getNotifyUpdate() {
        return notifyUpdate;
    }

    public void setNotifyUpdate(String notifyUpdate) {
        this.notifyUpdate = notifyUpdate;
    }
}
