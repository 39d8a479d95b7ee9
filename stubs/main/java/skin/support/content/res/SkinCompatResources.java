/*
 * Stand-in for skin-support (skin.support), which no registry serves: resources of the loaded skin
 * (see SkinCompatManager).
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {
    private static final SkinCompatResources INSTANCE = new SkinCompatResources();

    public static SkinCompatResources getInstance() {
        return INSTANCE;
    }

    /** The drawable <name>_<skin> of the loaded skin where one exists, else the default. */
    public static Drawable getDrawable(Context context, int resId) {
        String skin = SkinCompatManager.getInstance().getCurSkinName();
        if (skin != null && !skin.isEmpty()) {
            Resources resources = context.getResources();
            int skinId = resources.getIdentifier(resources.getResourceEntryName(resId) + "_" + skin,
                    resources.getResourceTypeName(resId), context.getPackageName());
            if (skinId != 0) {
                resId = skinId;
            }
        }
        return ContextCompat.getDrawable(context, resId);
    }
}
