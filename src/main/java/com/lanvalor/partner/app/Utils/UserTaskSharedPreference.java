/*
 * Saves a UserTaskObject list as one Gson JSON string in the USER_TASK preference file, reads it
 * back, and can empty that file.
 */
package com.lanvalor.partner.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lanvalor.partner.app.Model.UserTaskObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserTaskSharedPreference {
    public static final String PREFS_NAME = "USER_TASK";
    public static final String PREFS_KEY = "USER_TASK_DATA";
    /**
     * Static and reassigned by each save and get, so all instances share whichever handle was
     * opened last.
     */
    public static SharedPreferences settings;

    public void saveUserTask(Context context, List<UserTaskObject> userTask) {

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        Gson gson = new Gson();
        String jsonScheduledOrderData = gson.toJson(userTask);
        editor.putString(PREFS_KEY, jsonScheduledOrderData);
        editor.commit();
        Log.e("TAG", "saveUserTask:Data Saved ");
    }


    public ArrayList<UserTaskObject> getUserTask(Context context) {
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when nothing was saved or after clearSharedPreference; saving a null list
        // stores the JSON text null, which also reads back as null.
        if (settings.contains(PREFS_KEY)) {
            String jsonScheduleData = settings.getString(PREFS_KEY, null);
            Type type = new TypeToken<List<UserTaskObject>>() {
            }.getType();
            Gson gson = new Gson();

            return gson.fromJson(jsonScheduleData, type);
        }

        return null;
    }
    public void clearSharedPreference(Context context) {
        // The literal equals PREFS_NAME, and clear removes every key in that file, not only
        // PREFS_KEY.
        SharedPreferences preferences = context.getSharedPreferences("USER_TASK", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        Log.e("TAG", "clearSharedPreference:Data cleared ");
    }
}
