/*
 * Stand-in for the game engine's activity (Cocos2d-x), which is not part of this project. It renders
 * nothing and loads no native code; runOnGLThread runs each Runnable in order on one background
 * thread named GLThread, standing for the engine's GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Cocos2dxActivity extends Activity {
    private final ExecutorService glThread = Executors.newSingleThreadExecutor(new ThreadFactory() {
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "GLThread");
            thread.setDaemon(true);
            return thread;
        }
    });

    public void runOnGLThread(Runnable runnable) {
        glThread.execute(runnable);
    }
}
