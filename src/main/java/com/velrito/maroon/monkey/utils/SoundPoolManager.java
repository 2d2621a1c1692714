/*
 * Plays a handful of bundled sound effects through one shared SoundPool, which getInstance builds
 * lazily and release tears down. On first use, each public play method loads its raw resource. The
 * load-complete callback then stores the returned sample id in soundMap and starts playback, so
 * later calls find the id and play at once. Every play stores the resulting stream id in
 * streamMap, and stopAll walks that map to silence whatever is running. The bang, firework and
 * fire-rope sounds stop all streams before starting, so they never overlap what was already
 * playing.
 */
package com.velrito.maroon.monkey.utils;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.velrito.maroon.monkey.MyApplication;
import com.velrito.maroon.monkey.R;

public class SoundPoolManager {

    private SoundPool soundPool;
    /**
     * Maps sound key to sample id. A key never stored reads back as 0, which every play method
     * takes to mean the sound is not loaded yet.
     */
    private SparseIntArray soundMap;
    // sample id -> id of the stream it last played on; SoundPool.stop takes the stream id
    private final SparseIntArray streamMap = new SparseIntArray();
    /**
     * Keys into soundMap, one per sound resource.
     */
    public static final int KEY_SOUND_CHANZHONG = 1;
    public static final int KEY_SOUND_YINBO = 2;
    public static final int KEY_SOUND_BANG = 3;
    public static final int KEY_SOUND_FIREWORK = 4;
    public static final int KEY_SOUND_FIRE_ROPE = 5;

    /**
     * The one shared manager. getInstance sets it and release clears it, so the next getInstance
     * after a release builds a new pool.
     */
    @SuppressLint("StaticFieldLeak")
    private static SoundPoolManager instance;

    /**
     * Allows at most five streams at once. The legacy STREAM_MUSIC type ties these sounds to the
     * media volume.
     */
    private SoundPoolManager() {
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(5);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
        builder.setAudioAttributes(attrBuilder.build());
        soundPool = builder.build();
        soundMap = new SparseIntArray();
    }

    public static SoundPoolManager getInstance() {
        if (instance == null) {
            // The lock and second null check stop two threads that both saw null from building two
            // pools.
            synchronized (SoundPoolManager.class) {
                if (instance == null) {
                    instance = new SoundPoolManager();
                }
            }
        }
        return instance;
    }

    private void stop(int soundKey) {
        if (null != soundPool) {
            // Two lookups: the key gives the sample id, and the sample id gives the stream it last
            // played on.
            soundPool.stop(streamMap.get(soundMap.get(soundKey)));
        }
        // The entry is dropped even when the pool is gone, so a later stopAll will not reach this
        // stream.
        streamMap.delete(soundMap.get(soundKey));
    }

    /**
     * Every stream played is stopped; the loaded samples stay for the next play.
     */
    public void stopAll() {
        if (null != soundPool) {
            // Values are stream ids. Playing a sample again overwrites its entry, so each sample
            // holds at most one stream id here.
            for (int i = 0; i < streamMap.size(); i++) {
                soundPool.stop(streamMap.valueAt(i));
            }
        }
        // Cleared after stopping, so the next stopAll starts from only the streams played since.
        streamMap.clear();
    }

    /**
     * Plays at full volume on both channels with priority 0, no loop and normal rate, keeping the
     * returned stream id for stopAll.
     */
    private void play(int soundId) {
        if (null != soundPool)
            streamMap.put(soundId, soundPool.play(soundId, 1, 1, 0, 0, 1));
    }

    /**
     * Same as play, but loop sets repeats: 0 plays once, -1 loops until stopped, and n plays n + 1
     * times, so 2 plays three times.
     */
    private void play(int soundId, int loop) {
        if (null != soundPool)
            streamMap.put(soundId, soundPool.play(soundId, 1, 1, 0, loop, 1));
    }

    /**
     * Plays the chanzhong sound three times (loop 2). On the first call this only starts a load,
     * and the sound begins in the callback once loading succeeds.
     */
    public void playSoundChanZhong3Times() {
        if (soundMap.get(KEY_SOUND_CHANZHONG) == 0) {
            soundPool.load(MyApplication.getInstance().getApp(), R.raw.audio_chanzhong, 1);
            // SoundPool keeps a single load listener, so setting it here replaces whatever
            // listener an earlier call set.
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    // Status 0 means the load succeeded. Any other status leaves the key unmapped,
                    // so the next call loads again.
                    if (status == 0) {
                        // soundMap is null once release has run, which can happen while a load is
                        // still pending.
                        if (soundMap != null) {
                            soundMap.put(KEY_SOUND_CHANZHONG, sampleId);
                            play(soundMap.get(KEY_SOUND_CHANZHONG), 2);
                        }
                    }
                }
            });
        } else {
            play(soundMap.get(KEY_SOUND_CHANZHONG), 2);
        }
    }

    /**
     * Plays the yinbo sound once, loading it first if soundMap has no sample for it.
     */
    public void playSoundYinBo() {
        if (soundMap.get(KEY_SOUND_YINBO) == 0) {
            soundPool.load(MyApplication.getInstance().getApp(), R.raw.audio_yinbo, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        if (soundMap != null) {
                            soundMap.put(KEY_SOUND_YINBO, sampleId);
                            play(soundMap.get(KEY_SOUND_YINBO));
                        }
                    }
                }
            });
        } else {
            play(soundMap.get(KEY_SOUND_YINBO));
        }
    }

    /**
     * 炸开的声音循环
     */
    public void playSoundBang() {
        // Stops every running stream before the bang starts.
        stopAll();
        if (soundMap.get(KEY_SOUND_BANG) == 0) {
            soundPool.load(MyApplication.getInstance().getApp(), R.raw.audio_firecracker_bang, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        if (soundMap != null) {
                            soundMap.put(KEY_SOUND_BANG, sampleId);
                            // Loop -1 keeps the bang repeating until stopAll silences it.
                            play(soundMap.get(KEY_SOUND_BANG), -1);
                        }
                    }
                }
            });
        } else {
            play(soundMap.get(KEY_SOUND_BANG), -1);
        }
    }

    /**
     * 鞭炮
     */
    public void playSoundFirework() {
        // Stops other streams, then plays the firework sound once.
        stopAll();
        if (soundMap.get(KEY_SOUND_FIREWORK) == 0) {
            soundPool.load(MyApplication.getInstance().getApp(), R.raw.audio_firework, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        if (soundMap != null) {
                            soundMap.put(KEY_SOUND_FIREWORK, sampleId);
                            play(soundMap.get(KEY_SOUND_FIREWORK));
                        }
                    }
                }
            });
        } else {
            play(soundMap.get(KEY_SOUND_FIREWORK));
        }
    }

    /**
     * Stops other streams, then plays the fire-rope sound once, loading it first when needed.
     */
    public void playSoundFireRope() {
        stopAll();
        if (soundMap.get(KEY_SOUND_FIRE_ROPE) == 0) {
            soundPool.load(MyApplication.getInstance().getApp(), R.raw.sound_fire_rope, 1);
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    if (status == 0) {
                        if (soundMap != null) {
                            soundMap.put(KEY_SOUND_FIRE_ROPE, sampleId);
                            play(soundMap.get(KEY_SOUND_FIRE_ROPE));
                        }
                    }
                }
            });
        } else {
            play(soundMap.get(KEY_SOUND_FIRE_ROPE));
        }
    }

    /**
     * Frees the pool with its loaded samples and clears the singleton. The soundPool check makes a
     * repeat call do nothing, and getInstance must be called again before anything can play.
     */
    public void release() {
        if (null != soundPool) {
            soundPool.release();
            soundPool = null;
            soundMap.clear();
            soundMap = null;
            instance = null;
        }
    }
}
