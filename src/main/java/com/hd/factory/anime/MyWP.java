/*
 * Serializable record of one row from the wps or feature table, holding every column except
 * icheck.
 */
package com.hd.factory.anime;

import java.io.Serializable;

public class MyWP implements Serializable{
    public int _id = 0;
    public String filename = "";
    public String title = "";
    public String downloads = "";
    public String ratings = "";
    public String category = "";
    public String favorite = "";
}
