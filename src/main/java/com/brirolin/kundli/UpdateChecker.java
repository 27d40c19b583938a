/*
 * Decides whether the user should be sent to update the app by comparing a version string held in
 * Firebase Remote Config with the installed versionName. Builder collects the Context and an
 * optional listener, and buildAndCheck builds and then runs checkForUpdate at once. Versions are
 * only compared when the update-required flag is true, and the values read are whatever Remote
 * Config currently holds, since nothing here fetches them.
 */
package com.brirolin.kundli;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class UpdateChecker  {
    private static final String TAG = "UpdateChecker";

    /**
     * Receives the store URL taken from Remote Config when the two versions differ.
     */
    public interface UpdateListener{
        void onUpdateNeeded(String storeUrl);

    }
    private Context context;
    private UpdateListener listener;

    public UpdateChecker(Context context,UpdateListener listener) {
        this.context = context;
        this.listener = listener;
    }
    public static Builder builder(Context context){
        return new Builder(context);
    }
    /**
     * Removes every letter and hyphen from versionName, so "1.2.3-beta" becomes "1.2.3"; if the
     * package lookup fails the empty string is returned.
     */
    private String getVersionNumber(Context context) {
        String version = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;

            // Keep only the numeric part of the version name
            version = version.replaceAll("[a-zA-Z]|-","");
        } catch (PackageManager.NameNotFoundException ex) {
            Log.e(TAG, ex.getMessage());
        }

        return version;
    }

    public static class Builder{
        private Context context;
        private UpdateListener listener;


        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(UpdateListener listener) {
            this.listener = listener;
            return this;
        }


        public UpdateChecker build(){
            return new UpdateChecker(context,listener);
        }

        public UpdateChecker buildAndCheck(){
            UpdateChecker updateChecker = build();
            updateChecker.checkForUpdate();
            return updateChecker ;
        }

    }

    public void checkForUpdate(){

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        boolean isUpdateRequired = firebaseRemoteConfig.getBoolean("kundli_update_required");
        if(isUpdateRequired) {
            String currentVersion = firebaseRemoteConfig.getString("kundli_current_version");
            String appVersion = getVersionNumber(context);
            String storeUrl = firebaseRemoteConfig.getString("kundli_store_url");
            // Exact string equality: "1.2" and "1.2.0" count as different, and so does an
            // installed build newer than the configured one.
            boolean shouldUpdate = !TextUtils.equals(currentVersion, appVersion);
            if(shouldUpdate){
                // Null when Builder.setListener was never called, in which case the check has no
                // visible effect.
                if(listener!=null){
                    listener.onUpdateNeeded(storeUrl);
                }
            }


        }	}

}
