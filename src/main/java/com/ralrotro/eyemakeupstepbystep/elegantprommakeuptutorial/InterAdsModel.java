/*
 * Plain holder for one promoted app: its icon image URL, its display name and its package name.
 * The fields are filled through the setters and read by InterAdsApplicationAdapter when it binds a
 * row.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

public class InterAdsModel {

    private String appImg;
    private String appName;
    private String appPackages;

    public String getAppImg() {
        return appImg;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPackages() {
        return appPackages;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPackages(String appPackages) {
        this.appPackages = appPackages;
    }

}
