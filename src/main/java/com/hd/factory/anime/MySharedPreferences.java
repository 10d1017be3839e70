/*
 * Wraps the private "shared" preferences file, which holds the first-launch time, a main server id
 * and three 4Check booleans. Each boolean setter compares the stored value with the new one; a
 * never-saved value reads as MyDatas.isShow4CheckDefault. On a change it updates the matching
 * MyDatas static, and the two WPS setters also set needUpdateAllViews. Writes use commit, which
 * blocks until saved.
 */
package com.hd.factory.anime;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    Context mContext;
    SharedPreferences mPreferences;

    private String fistTimeUseApp = "fistTimeUseApp";
    private String showWPSs4Check = "showWPSs4Check";
    private String showWPSs4Check4USCountry = "showWPSs4Check4USCountry";
    private String showAD4Check = "showAD4Check";


    /**
     * The stored key string is "currentTime"; changing it would lose first-launch times already
     * saved.
     */
    private String firstTimeOpenThisApp = "currentTime";
    private String mainServer = "mainServer";



    public MySharedPreferences(Context context) {
        mContext = context;
        mPreferences = mContext.getSharedPreferences("shared",
                Context.MODE_PRIVATE);
    }

    public void setShowWPSs4Check(boolean aShowWPSs4Check) {
        Debug.v("OLD:" +isShowWPSs4Check() + ",NEW:" +aShowWPSs4Check);
        // The test is an exclusive-or that holds only when the stored and new values differ. With
        // nothing stored, the default true is compared, so a first call with false counts as a
        // change.
        if ((isShowWPSs4Check() || aShowWPSs4Check) && (! isShowWPSs4Check() || !aShowWPSs4Check)) {
            MyDatas.needUpdateAllViews = true;
            MyDatas.isShowWPS4Check = aShowWPSs4Check;
        }

        mPreferences.edit().putBoolean(showWPSs4Check,aShowWPSs4Check).commit();
    }

    public boolean isShowWPSs4Check() {
        return mPreferences.getBoolean(showWPSs4Check, MyDatas.isShow4CheckDefault);
    }

    public void setShowWPSs4Check4USCountry(boolean aShowWPSs4Check4USCountry) {
        Debug.v("OLD 4US:" + isShowWPSs4Check4USCountry() + ",NEW 4US:" + aShowWPSs4Check4USCountry);
        if ((isShowWPSs4Check4USCountry() || aShowWPSs4Check4USCountry) && (!isShowWPSs4Check4USCountry() || !aShowWPSs4Check4USCountry)) {
            MyDatas.needUpdateAllViews = true;
            MyDatas.isShowWPS4USCheck = aShowWPSs4Check4USCountry;
        }

            mPreferences.edit().putBoolean(showWPSs4Check4USCountry, aShowWPSs4Check4USCountry).commit();
    }

    public boolean isShowWPSs4Check4USCountry() {
        return mPreferences.getBoolean(showWPSs4Check4USCountry, MyDatas.isShow4CheckDefault);
    }

    public void setShowAD4Check(boolean aShowAD4Check) {
        // Unlike the WPS setters, a change here does not set needUpdateAllViews.
        if ((isShowAD4Check() || aShowAD4Check) && (! isShowAD4Check() || !aShowAD4Check)) {
            MyDatas.isShowAD4Check = aShowAD4Check;
        }
        mPreferences.edit().putBoolean(showAD4Check,aShowAD4Check).commit();
    }

    public boolean isShowAD4Check() {
        return mPreferences.getBoolean(showAD4Check, MyDatas.isShow4CheckDefault);
    }


   public void saveFirstTimeOpenThisApp(long currentTimeLong) {
       try {
           SharedPreferences.Editor editor = mPreferences.edit();
           editor.putLong(firstTimeOpenThisApp, currentTimeLong);
           editor.commit();
       } catch (Exception e) {
           e.printStackTrace();
       }
   }

    /**
     * Returns 0 when nothing was saved, which MyDatas.setNeed4Check treats as first launch.
     */
    public long getFirstTimeOpenThisApp(){
        return mPreferences.getLong(firstTimeOpenThisApp, 0);
    }

    public void setMainServer(int aMainServerID) {

        try {
            SharedPreferences.Editor editor = mPreferences.edit();
            editor.putInt(mainServer, aMainServerID);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns 0 when no id has been saved.
     */
    public int getMainServerID(){
        return mPreferences.getInt(mainServer, 0);
    }


}
