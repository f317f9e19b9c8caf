/*
 * Caches the last fetched venue list as JSON in the app's default shared preferences under one
 * key, so the places screen can show it without a network call. saveVenues serializes with Gson
 * through a List<Venue> type token and overwrites any earlier value asynchronously via apply.
 * getCachedVenues reads the same key, returns null for an absent or empty string, and otherwise
 * parses the list back.
 */
package com.fenraria.huho.presentation.view.fragment.places.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenraria.huho.presentation.view.fragment.places.foursquare.Venue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PlacesUtils {

    public static void saveVenues(List<Venue> venues, Context context){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        SharedPreferences.Editor editor=preferences.edit();
        Type listType = new TypeToken<List<Venue>>() {}.getType();
        String json = new Gson().toJson(venues, listType);
        editor.putString("Places",json).apply();
    }

    public static ArrayList<Venue> getCachedVenues(Context context){
        SharedPreferences preferences=PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        Gson gson = new Gson();
        String json = preferences.getString("Places", "");
        if(json.length()==0) return null;
        else{
            Type listType = new TypeToken<List<Venue>>() {}.getType();
            List<Venue> venues = gson.fromJson(json, listType);
            // The cast works because Gson builds an ArrayList by default when asked for a List
            // type.
            return (ArrayList<Venue>) venues;
        }
    }
}
