// Stand-in for Tencent MMKV (served, but its native library cannot load on a JVM): key-value stores kept in memory and in files under <files dir>/mmkv.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();

    private final File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the root folder (files dir/mmkv) and returns its path. */
    public static synchronized String initialize(Context context) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        if (!dir.equals(rootDir)) {
            INSTANCES.clear();
        }
        rootDir = dir;
        new File(dir).mkdirs();
        return dir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID));
            INSTANCES.put(mmapID, kv);
        }
        return kv;
    }

    /** Copies every entry of the given preferences into this store; returns how many. */
    public synchronized int importFromSharedPreferences(SharedPreferences preferences) {
        Map<String, ?> all = preferences.getAll();
        if (all == null || all.isEmpty()) {
            return 0;
        }
        for (Map.Entry<String, ?> e : all.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                values.put(e.getKey(), e.getValue() instanceof Set
                        ? new HashSet<>((Set<?>) e.getValue()) : e.getValue());
            }
        }
        save();
        return all.size();
    }

    public synchronized boolean encode(String key, @Nullable String value) {
        return set(key, value);
    }

    @Nullable
    public synchronized String decodeString(String key) {
        return decodeString(key, null);
    }

    @Nullable
    public synchronized String decodeString(String key, @Nullable String defaultValue) {
        return get(key, defaultValue, String.class);
    }

    private boolean set(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private synchronized <T> T get(String key, T defValue, Class<T> type) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : defValue;
    }

    // ---- SharedPreferences ----

    @Override
    public synchronized Map<String, ?> getAll() {
        // Returns a copy of every entry in this stub, whereas MMKV itself throws
        // UnsupportedOperationException from getAll because its store keeps no value types.
        return new HashMap<>(values);
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return get(key, defValue, String.class);
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> v = get(key, null, Set.class);
        return v != null ? new HashSet<>(v) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        return get(key, defValue, Integer.class);
    }

    @Override
    public long getLong(String key, long defValue) {
        return get(key, defValue, Long.class);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return get(key, defValue, Float.class);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue, Boolean.class);
    }

    @Override
    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    /** Changes are written at once, as MMKV does; apply/commit have nothing left to do. */
    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor ----

    @Override
    public synchronized Editor putString(String key, @Nullable String value) {
        set(key, value);
        return this;
    }

    @Override
    public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
        set(key, values == null ? null : new HashSet<>(values));
        return this;
    }

    @Override
    public synchronized Editor putInt(String key, int value) {
        set(key, value);
        return this;
    }

    @Override
    public synchronized Editor putLong(String key, long value) {
        set(key, value);
        return this;
    }

    @Override
    public synchronized Editor putFloat(String key, float value) {
        set(key, value);
        return this;
    }

    @Override
    public synchronized Editor putBoolean(String key, boolean value) {
        set(key, value);
        return this;
    }

    @Override
    public synchronized Editor remove(String key) {
        set(key, null);
        return this;
    }

    @Override
    public synchronized Editor clear() {
        values.clear();
        save();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    // ---- file: count, then per entry key, type tag, value ----

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                String key = readString(in);
                char type = in.readChar();
                Object v;
                switch (type) {
                    case 'S': v = readString(in); break;
                    case 'I': v = in.readInt(); break;
                    case 'J': v = in.readLong(); break;
                    case 'F': v = in.readFloat(); break;
                    case 'Z': v = in.readBoolean(); break;
                    default:
                        Set<String> set = new HashSet<>();
                        for (int k = in.readInt(); k > 0; k--) set.add(readString(in));
                        v = set;
                }
                values.put(key, v);
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private synchronized boolean save() {
        File tmp = new File(file.getPath() + ".tmp");
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(tmp))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                writeString(out, e.getKey());
                Object v = e.getValue();
                if (v instanceof String) { out.writeChar('S'); writeString(out, (String) v); }
                else if (v instanceof Integer) { out.writeChar('I'); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeChar('J'); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeChar('F'); out.writeFloat((Float) v); }
                else if (v instanceof Boolean) { out.writeChar('Z'); out.writeBoolean((Boolean) v); }
                else {
                    Set<?> set = (Set<?>) v;
                    out.writeChar('T');
                    out.writeInt(set.size());
                    for (Object s : set) writeString(out, String.valueOf(s));
                }
            }
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(file);
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }
}
