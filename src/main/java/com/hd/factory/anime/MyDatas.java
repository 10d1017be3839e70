/*
 * Holds process-wide static settings and decides which 4Check flags apply, based on numeric
 * strings, the SIM country and elapsed time. setNeed4Check parses isShowAll and isShowAD and
 * computes the hours since RENEW_DATE and since the first recorded launch. From these it sets
 * isShowWPS4Check, isShowWPS4USCheck and isShowAD4Check, picks myDoneFolder through setDoneFolder,
 * and saves the flags through MySharedPreferences. Those preference setters may also raise
 * needUpdateAllViews when a stored flag changes.
 */
package com.hd.factory.anime;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MyDatas {

    public static String global_current_category = "All";
    public static final int PERPAGE_SHOW_NUM = 8;
    public static boolean QUERY_DB_BY_ICHECK = true;
    public static String myDoneFolder = "/DONE_4US/";
    public static boolean in4usCountry = true;
    public static boolean isShowWPS4Check = true;
    public static boolean isShowWPS4USCheck = true;
    public static boolean isShowAD4Check = true;
    public static boolean isShow4CheckDefault = true;
    public static String isShowAll = "0";
    public static String isShowAD = "0";
    public static String isShowOtherAD = "0";
    public static String needUpdateVersion = "0";
    public static String updatePkg = "";
    public static String updateMessage = "";

    public static int mainServerID = 0;

    public static boolean needUpdateAllViews = false;



    public static final String DONE_FOLDER = "/DONE/";
    public static final String DONE_4US_FOLDER = "/DONE_4US/";
    public static final String DONE_PRE_FOLDER = "/DONE_PRE/";
    /**
     * Parsed in GMT+8 by setNeed4Check as the reference point for the WAIT_WPS4CHECK_HOUR window.
     */
    public static final String RENEW_DATE = "2018-6-3 11:30:00";
    public static final int WAIT_WPS4CHECK_HOUR = 4;
    public static final int WAIT_AD4CHECK_HOUR = 24;
    public static final String SERIES_NUMBER = "";
    public static final int EVERYTIME_GET_DB_NUM = 128;
    /**
     * These are the codes parsed from isShowAll and isShowAD; any other value, including 0, falls
     * to the default branch.
     */
    public static final int DEFAULT = 0;
    public static final int FORCE_4CHECK = -1;
    public static final int FORCE_NOT_4CHECK = 1;
    public static final int FORCE_4US_CHECK = -2;


    /**
     * Reads every line as UTF-8 and joins the lines without separators, so "a\nb" becomes "ab";
     * returns null if reading throws.
     */
    public static String inputStream2String(InputStream is) {
        String result = null;
        try {
            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder data = new StringBuilder();
            String inputLine = "";
            while ((inputLine = bufferReader.readLine()) != null) {
                data.append(inputLine);
            }
            result = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Every step sits inside one try block, so an exception, such as a non-numeric isShowAll,
     * leaves the flags already assigned in place and skips saving them.
     */
    public static void setNeed4Check(Context context) {
        try {
        MySharedPreferences mPreferences = new MySharedPreferences(context);

        in4usCountry = false;
        // in4usCountry is true for SIM country US, SG or CN, or for an empty code;
        // getSimCountryIso returns lowercase ISO codes, hence the toUpperCase.
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String countryName = tm.getSimCountryIso().toUpperCase().trim();
        if (countryName == null || countryName.equals("US") || countryName.equals("SG") ||countryName.equals("CN") || countryName.equals("")) {
            in4usCountry = true;
        }


        // Formatting the current time and parsing it back truncates it to whole seconds in the
        // same GMT+8 zone used for RENEW_DATE, so the differences below compare like with like.
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String currentDateStr = dateFormat.format(new Date());
        Date renewDate = dateFormat.parse(RENEW_DATE);
        Date currentDate = dateFormat.parse(currentDateStr);
        Long currentTime = currentDate.getTime();
        Long renewTime = renewDate.getTime();
        // A stored 0 means first launch, so the current time is saved and spaceOpenHour starts at
        // 0.
        if (mPreferences.getFirstTimeOpenThisApp() <= 0) {
            mPreferences.saveFirstTimeOpenThisApp(currentTime);
        }
        Long firstOpenTime = mPreferences.getFirstTimeOpenThisApp();
        Long spaceRenewTime = currentTime - renewTime;
        Long spaceOpenTime = currentTime - firstOpenTime;
        // Converts milliseconds to hours: 5,400,000 ms / 3,600,000 = 1.5 hours, which is under the
        // 4-hour WAIT_WPS4CHECK_HOUR.
        float spaceRenewHour = spaceRenewTime / (float)(1000 * 60 * 60);
        float spaceOpenHour = spaceOpenTime / (float)(1000 * 60 * 60);
        int intIsShowAll = Integer.parseInt(isShowAll);
        int intIsShowAd = Integer.parseInt(isShowAD);
        Debug.v("**** S ALL" +intIsShowAll+",S AD:"+intIsShowAd);
        // FORCE_4US_CHECK turns on only the US flag, and only in the listed countries within 24
        // hours (WAIT_AD4CHECK_HOUR) of first launch.
        switch (intIsShowAll) {
            case FORCE_4CHECK:
                isShowWPS4Check = true;
                isShowWPS4USCheck = true;
                break;
            case FORCE_4US_CHECK:
                isShowWPS4Check = false;
                isShowWPS4USCheck = false;
                if (in4usCountry) {
                if (spaceOpenHour < WAIT_AD4CHECK_HOUR) {
                    isShowWPS4USCheck = true;
                }
                }
                break;
            case FORCE_NOT_4CHECK:
                isShowWPS4Check = false;
                isShowWPS4USCheck = false;
                break;
            // Within 4 hours of RENEW_DATE, both flags are true. After that, only in4usCountry
            // devices within 4 hours of first launch get isShowWPS4USCheck. For example, 10 hours
            // after RENEW_DATE and 2 hours after first launch in the US gives false and true.
            default:
              if (isEmulator(context)) {
                  isShowWPS4Check = true;
                  isShowWPS4USCheck = true;
              } else {
                  isShowWPS4Check = false;
                  isShowWPS4USCheck = false;
                  if (spaceRenewHour < WAIT_WPS4CHECK_HOUR) {
                      isShowWPS4Check = true;
                      isShowWPS4USCheck = true;
                  } else {
                      if (in4usCountry) {
                          if (spaceOpenHour < WAIT_WPS4CHECK_HOUR) {
                              isShowWPS4Check = false;
                              isShowWPS4USCheck = true;
                          }
                      }
                  }
              }
            break;

        }

        // In the default branch, a device in the listed countries keeps isShowAD4Check true for 24
        // hours after first launch: spaceOpenHour 23.5 gives true, 24.0 gives false.
        switch (intIsShowAd) {
            case FORCE_4CHECK:
                isShowAD4Check = true;
                break;
            case FORCE_4US_CHECK:
                isShowAD4Check = false;
                if (in4usCountry) {
                    isShowAD4Check = true;
                }
                break;
            case FORCE_NOT_4CHECK:
                isShowAD4Check = false;
                break;
            default:
                if (isEmulator(context)) {
                    isShowAD4Check = true;
                } else {
                if (in4usCountry) {
                    isShowAD4Check = false;
                    if (spaceOpenHour < WAIT_AD4CHECK_HOUR) {
                        isShowAD4Check = true;
                    }
                } else {
                    isShowAD4Check = false;
                }
                }
            break;

        }

        // Runs after both switches, so myDoneFolder reflects the new flags.
        setDoneFolder();

        // Each setter compares the new value with the stored one and may raise needUpdateAllViews
        // before writing.
        mPreferences.setShowAD4Check(isShowAD4Check);
        mPreferences.setShowWPSs4Check(isShowWPS4Check);
            mPreferences.setShowWPSs4Check4USCountry(isShowWPS4USCheck);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * isShowWPS4Check takes precedence: it selects DONE_PRE_FOLDER; otherwise isShowWPS4USCheck
     * selects DONE_4US_FOLDER; otherwise DONE_FOLDER is used.
     */
    public static void setDoneFolder() {
        if (isShowWPS4Check) {
            myDoneFolder = DONE_PRE_FOLDER;
        } else {
            if (isShowWPS4USCheck) {
                myDoneFolder = DONE_4US_FOLDER;
            } else {
                myDoneFolder = DONE_FOLDER;
            }
        }
        Debug.v("DONE_FOLDER:"+MyDatas.myDoneFolder);
    }

    public static boolean isEmulator(Context context) {
        return false;
    }
}
