/*
 * Supplies skin resources from files in the skin library's skin directory. A static table pairs a
 * fixed set of drawable resource IDs with file names. getDrawable serves a drawable from the
 * matching file when that file exists, and otherwise falls back to the parent loader's lookup.
 * getSkinPath resolves a skin name to an absolute path inside the same directory, and getType
 * reports this loader's strategy number.
 */
package com.velrito.maroon.monkey.skinloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.velrito.maroon.monkey.R;

import java.io.File;

import skin.support.load.SkinSDCardLoader;
import skin.support.utils.SkinFileUtils;

/**
 * 在sd卡的皮肤目录里读取换肤资源
 * attain resources in skin package
 */
public class ZipSDCardLoader extends SkinSDCardLoader {
    /**
     * Returned by getType to identify this loader's strategy; Integer.MAX_VALUE - 1 keeps it far
     * from small numeric keys.
     */
    public static final int SKIN_LOADER_STRATEGY_ZIP = Integer.MAX_VALUE - 1;
    /**
     * 换肤资源map
     */
    private static final SparseArray<String> SKIN_RES_MAP = new SparseArray<>();

    static {
        // Each value must be the resource entry name plus an extension, e.g.
        // ic_main_background.jpg for R.drawable.ic_main_background, because getDrawable compares
        // the part before the first dot with the requested ID's entry name.
        SKIN_RES_MAP.put(R.drawable.ic_main_background, "ic_main_background.jpg");
        SKIN_RES_MAP.put(R.drawable.ic_main_desktop_bottom, "ic_main_desktop_bottom.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_desktop_top, "ic_main_desktop_top.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_firecracker_bang_14402560, "ic_main_firecracker_bang_14402560.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_firecracker_bang_14402880, "ic_main_firecracker_bang_14402880.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_firecracker_normal_14402560, "ic_main_firecracker_normal_14402560.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_firecracker_normal_14402880, "ic_main_firecracker_normal_14402880.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_head_base, "ic_main_head_base.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_head_roof, "ic_main_head_roof.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_head_circle, "ic_main_head_circle.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_market_normal, "ic_main_market_normal.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_market_pressed, "ic_main_market_pressed.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_more_normal, "ic_main_more_normal.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_more_pressed, "ic_main_more_pressed.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_set_off_normal, "ic_main_set_off_normal.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_set_off_pressed, "ic_main_set_off_pressed.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_stop_normal, "ic_main_stop_normal.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_stop_pressed, "ic_main_stop_pressed.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_pray_normal, "ic_main_pray_normal.png");
        SKIN_RES_MAP.put(R.drawable.ic_main_pray_pressed, "ic_main_pray_pressed.png");
    }

    /**
     * Delegates unchanged to the parent loader and adds no behaviour.
     */
    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        return super.loadSkinInBackground(context, skinName);
    }

    @Override
    protected String getSkinPath(Context context, String skinName) {
        // The skin name is used directly as a file name inside the skin directory, so a name of
        // autumn.zip yields that file in the skin directory.
        File skinFile = new File(SkinFileUtils.getSkinDir(context), skinName);
        return skinFile.getAbsolutePath();
    }

    @Override
    public Drawable getDrawable(Context context, String skinName, int resId) {
        // Both names are read from the app's own resources, so resId must exist there;
        // getResourceEntryName throws Resources.NotFoundException for an unknown ID.
        String resourceEntryName = context.getResources().getResourceEntryName(resId);
        String resourceTypeName = context.getResources().getResourceTypeName(resId);
        if ("drawable".equalsIgnoreCase(resourceTypeName)) {

            // IDs missing from the table give null here, which sends the call to the parent
            // lookup.
            String resFileName = SKIN_RES_MAP.get(resId);
            System.out.println(">>>>>>>>>>>getDrawable: " + resFileName);
            // Splitting on a literal dot keeps the text before the first dot, so
            // ic_main_head_base.png gives ic_main_head_base, which must equal the entry name
            // ignoring case.
            if (!TextUtils.isEmpty(resFileName) && resFileName.split("\\.")[0].equalsIgnoreCase(resourceEntryName)) {
                String skinDir = SkinFileUtils.getSkinDir(context);
                File skinFile = new File(skinDir, resFileName);
                // Once the file exists, the decode result is returned as is, null included when
                // Drawable.createFromPath cannot decode it; the parent is not consulted in that
                // case.
                if (skinFile.exists()) {
                    return Drawable.createFromPath(skinFile.getAbsolutePath());
                }
            }

        }
        // Reached for non-drawable types, unmapped IDs, name mismatches and files absent from the
        // skin directory.
        return super.getDrawable(context, skinName, resId);
    }


    @Override
    public int getType() {
        return SKIN_LOADER_STRATEGY_ZIP;
    }
}
