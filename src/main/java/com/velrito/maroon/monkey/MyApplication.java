/*
 * Wraps the host Application in a process-wide singleton. init must run first, since getInstance
 * returns whatever it last stored. onCreate then sets up MMKV, Gson, the skin loader and
 * UmengUtils, in that order. config and currentLanternName are plain mutable fields that other
 * code sets and reads through this instance.
 */
package com.velrito.maroon.monkey;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mmkv.MMKV;
import com.velrito.maroon.monkey.bean.Config;
import com.velrito.maroon.monkey.skinloader.ZipSDCardLoader;
import com.velrito.maroon.monkey.utils.UmengUtils;

import skin.support.SkinCompatManager;

/**
 * 祈福模块的全局入口：宿主 Application 调用 init 与 onCreate，模块经此取得 Context、Gson 与运行时状态。
 */
public class MyApplication {
    private static MyApplication instance;

    private final Application app;
    private Gson gson;
    private Config config;
    private String currentLanternName = "";

    private MyApplication(Application app) {
        this.app = app;
    }

    /**
     * Each call replaces the instance, so fields set on the old one are lost.
     */
    public static void init(Application app) {
        instance = new MyApplication(app);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void onCreate() {
        // MMKV must be ready before AppPreference or VisitorStore open their stores.
        MMKV.initialize(app);
        // Shared through getGson; it stays null until onCreate runs.
        gson = new GsonBuilder().create();
        // Skinned activities take their delegate from skin-support; zip skins come from the skin dir.
        SkinCompatManager.withoutActivity(app)
                .addStrategy(new ZipSDCardLoader())
                .loadSkin();
        UmengUtils.init(app);
    }

    public Application getApp() {
        return app;
    }

    public Gson getGson() {
        return gson;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getCurrentLanternName() {
        return currentLanternName;
    }

    public void setCurrentLanternName(String currentLanternName) {
        this.currentLanternName = currentLanternName;
    }
}
