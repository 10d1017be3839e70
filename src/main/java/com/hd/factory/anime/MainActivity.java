package com.hd.factory.anime;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher activity: decides the 4-check flags, opens the database and shows the banner.
 */
public class MainActivity extends Activity {
    MyADs myADs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        MyDatas.setNeed4Check(this);
        MySQLiteHelper.getInstance(this).getWritableDatabase();
        myADs = new MyADs(this);
        myADs.initAllADs();
    }

    @Override
    protected void onDestroy() {
        myADs.destroyADs();
        super.onDestroy();
    }
}
