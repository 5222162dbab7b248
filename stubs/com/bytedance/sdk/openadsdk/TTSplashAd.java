package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's splash ad (the SDK isn't to be had here): a plain placeholder naming
 * its code id, with a Skip button (onAdSkip) and a countdown from 5 s (onAdTimeOver).
 */
public class TTSplashAd {
    private final Context context;
    private final String codeId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdInteractionListener listener;
    private View view;
    private int secondsLeft = 5;

    TTSplashAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public View getSplashView() {
        if (view != null) {
            return view;
        }
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00));
        TextView title = new TextView(context);
        title.setText("Splash ad " + codeId);
        title.setTextColor(Color.BLACK);
        frame.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView countdown = new TextView(context);
        countdown.setTextColor(Color.BLACK);
        frame.addView(countdown, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            mainHandler.removeCallbacksAndMessages(null);
            if (listener != null) {
                listener.onAdSkip();
            }
        });
        frame.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        tick(countdown);
        view = frame;
        return view;
    }

    private void tick(TextView countdown) {
        countdown.setText(secondsLeft + " s");
        if (secondsLeft-- == 0) {
            if (listener != null) {
                listener.onAdTimeOver();
            }
            return;
        }
        mainHandler.postDelayed(() -> tick(countdown), 1000);
    }

    /**
     * This stub never calls onAdShow or onAdClicked, unlike the SDK, which reports the ad's
     * display and taps through them.
     */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
