// Stands in for the realtime database (FirebaseDatabase): an in-memory tree seeded from realtime-database.json on the class path.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root;
    private final List<Map.Entry<String, ValueEventListener>> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            Scanner seed = new Scanner(FirebaseDatabase.class.getResourceAsStream("/realtime-database.json"), "UTF-8");
            try {
                instance = new FirebaseDatabase((Map<String, Object>) copy(new JSONObject(seed.useDelimiter("\\A").next())));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map))
                node.put(keys[i], new HashMap<String, Object>());
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], copy(value));
        // A listener hears of a change at its path, above it or below it
        for (Map.Entry<String, ValueEventListener> listener : listeners) {
            String listened = listener.getKey();
            if (listened.equals(path) || path.startsWith(listened + "/") || listened.startsWith(path + "/"))
                tell(listened, listener.getValue());
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        tell(path, listener);
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        listeners.remove(new AbstractMap.SimpleEntry<>(path, listener));
    }

    // Listeners get a copy of the path's value, on the main thread
    private void tell(String path, ValueEventListener listener) {
        Object value = root;
        for (String key : path.split("/"))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        DataSnapshot snapshot = new DataSnapshot(copy(value));
        // Only onDataChange is ever called here, and onCancelled never is.
        handler.post(() -> listener.onDataChange(snapshot));
    }

    // Deep copy with JSON objects and maps as maps, so no caller shares the tree's nodes
    private static Object copy(Object value) {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Map<String, Object> children = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.put(key, json.opt(key));
            }
            value = children;
        }
        // JSON arrays and JSONObject.NULL pass through as org.json objects here, and numbers keep
        // org.json's types (Integer for small whole numbers). The real database reads arrays back
        // as lists, treats null as absent and gives Long or Double.
        if (!(value instanceof Map))
            return value;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            map.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
        return map;
    }
}
