package com.lanvalor.partner.app;

import android.app.Application;
import android.util.Log;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.core.AmplifyConfiguration;
import com.amplifyframework.storage.local.LocalStoragePlugin;

/**
 * Sets up Amplify once, when the app starts, for CreateUpdateVariantActivity's image upload.
 * Storage is the local stand-in plugin, configured from res/raw/amplifyconfiguration.json.
 */
public class MyAmplifyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The plugin is added before configure so that the configuration covers it.
            Amplify.addPlugin(new LocalStoragePlugin());
            Amplify.configure(AmplifyConfiguration.builder(getApplicationContext()).devMenuEnabled(false).build(), getApplicationContext());
        } catch (AmplifyException error) {
            // The failure is only logged and startup continues, so later storage calls run with
            // Amplify unconfigured.
            Log.e("MyAmplifyApp", "Could not initialize Amplify", error);
        }
    }
}
