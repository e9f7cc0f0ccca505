package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher screen. It starts Firebase and the review manager, which the ad, push and review
 * code reads once the game is up.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, so this activity is the engine context before Firebase and
        // review start.
        super.onCreate(savedInstanceState);
        FirebaseManager.init(this);
        Review.getInstance().init(this);
    }
}
