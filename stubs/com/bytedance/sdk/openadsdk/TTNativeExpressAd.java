package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's express (interaction) ad (the SDK isn't to be had here): render makes
 * a plain placeholder naming its code id, and showInteractionExpressAd shows it in a dialog over
 * the given activity.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final String codeId;
    private TextView view;

    TTNativeExpressAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * This stub builds the view at once, whereas the SDK renders asynchronously and reports the
     * result.
     */
    public void render() {
        view = new TextView(context);
        view.setText("Interaction ad " + codeId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(400);
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.show();
    }
}
