/*
 * Shared catalog endpoint address; as an interface field it is implicitly public, static and
 * final.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

public interface InteradUrlEndPointsInterface {
    String interAd = "http://appcatalog.example/android/admin/db_fun.php";
}
