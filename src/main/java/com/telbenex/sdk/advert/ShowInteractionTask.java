/*
 * A TimerTask that loads the interaction ad for the stored slot id when AdManager's Timer fires.
 */
package com.telbenex.sdk.advert;

import java.util.TimerTask;

final class ShowInteractionTask extends TimerTask {
    final String interactionId;

    ShowInteractionTask(String id) {
        interactionId = id;
    }

    @Override
    public void run() {
        AdManager.loadInteractionAd(interactionId);
    }
}
