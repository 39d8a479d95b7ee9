/*
 * Stand-in for skin-support (skin.support), which no registry serves: a small working replacement
 * with only the members the app calls. A skin is a name suffix: while skin "black" is loaded,
 * SkinCompatResources gives the resource named <name>_black where one exists. The loaded skin is
 * kept across starts.
 */
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinCompatManager {
    private static final String KEY_SKIN = "skin_name";
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    private SharedPreferences preferences;
    private String skinName = "";

    public interface SkinLoaderListener {
        void onSuccess();
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** Starts the manager with the skin kept from the last start. */
    public static SkinCompatManager init(Context context) {
        INSTANCE.preferences = context.getApplicationContext().getSharedPreferences("skin", Context.MODE_PRIVATE);
        INSTANCE.skinName = INSTANCE.preferences.getString(KEY_SKIN, "");
        return INSTANCE;
    }

    /** Loads the skin by name; the strategy only says where the skin comes from, always the app's resources here. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        this.skinName = skinName;
        preferences.edit().putString(KEY_SKIN, skinName).apply();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, -1);
    }

    public String getCurSkinName() {
        return skinName;
    }
}
