/*
 * Plain holder for one app entry's display and install data.
 */
package com.hd.factory.anime;

public class MyAppUnit {
    public String appName = "";
    public String appPKGName = "";
    public String rank = "";
    public String appIconURL = "";
    public int installed = 0;
}
