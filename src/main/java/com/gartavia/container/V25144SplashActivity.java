/*
 * Splash screen built on the SDK's WanSplashActivity that launches the game's main activity once
 * the splash finishes, then closes itself. The target class name is read from this activity's own
 * manifest meta-data under the key JuHeGame.MainActivity.Path, so the game's entry point is set in
 * the manifest.
 */
package com.gartavia.container;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.sum.wsdk.WanSplashActivity;

public class V25144SplashActivity extends WanSplashActivity {

    @Override
    public void onSplashStop() {
        // 游戏入口类路径从 Activity 的 meta-data 中读取
        String main = getMetaDataStringFromActivity("JuHeGame.MainActivity.Path","empty");
        Intent intent = new Intent();
        // setClassName resolves the name inside this app's package; if the meta-data key is
        // absent, the fallback string is used as the class name.
        intent.setClassName(this,main);
        startActivity(intent);
        finish();
    }

    private String getMetaDataStringFromActivity(String key, String def){
        Bundle meta = getActivityMetaDataBundle(getPackageManager(),getComponentName());
        if (meta != null && meta.containsKey(key)){
            return meta.getString(key);
        }else{
            return def;
        }
    }

    /**
     * Returns null when the package manager cannot find this component or the activity declares no
     * meta-data, and the caller then falls back to its default.
     */
    private Bundle getActivityMetaDataBundle(PackageManager manager, ComponentName componentName){
        Bundle ret = null;
        try {
            ActivityInfo info = manager.getActivityInfo(componentName,PackageManager.GET_META_DATA);
            ret = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("getMetaDataBundle",e.getMessage(),e);
        }
        return ret;
    }
}
