/* Stand-in for Firebase Remote Config: the active values are this JVM's system properties (-Dkey=value). */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts here; Firebase also accepts values such as "1" or "yes".
        return Boolean.parseBoolean(System.getProperty(key));
    }

    public String getString(String key) {
        return System.getProperty(key, "");
    }
}
