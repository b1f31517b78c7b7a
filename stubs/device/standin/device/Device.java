// Stand-in for the phone's display and GL thread, on Robolectric: it starts an activity the way
// Android does, brings its libGDX surface up, renders frames in real time, and delivers touches and
// keys through libGDX's Android input. Nothing is drawn. See README.md.
package standin.device;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Device {
    public final ActivityController<? extends AndroidApplication> controller;
    public final AndroidApplication activity;
    private final AndroidGraphics graphics;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
            (proxy, method, args) -> method.getName().equals("glGetString")
                    ? ((Integer) args[0] == GL10.GL_VERSION ? "OpenGL ES 2.0" : "stand-in") : null);
    private long downTime;

    private Device(Class<? extends AndroidApplication> activityClass) {
        // Music and sounds play from the packaged assets; each lasts a minute here.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        controller = Robolectric.buildActivity(activityClass).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(size);
        graphics.onSurfaceCreated(gl, new EGLConfig() { });
        graphics.onSurfaceChanged(gl, size.x, size.y);
    }

    /** Starts the activity and its surface; create() runs here. */
    public static Device start(Class<? extends AndroidApplication> activityClass) {
        return new Device(activityClass);
    }

    /** One frame, then the main looper's due work, then the rest of 16 ms. */
    public void frame() {
        // The frame is drawn on the calling thread, whereas on a device libGDX draws on its own GL
        // thread. Real time passes too, because the looper is advanced and the thread then sleeps.
        graphics.onDrawFrame(gl);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void run(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) frame();
    }

    /** Renders until the condition holds, for at most the given time; says whether it held. */
    public boolean runUntil(BooleanSupplier condition, float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) return false;
            frame();
        }
        return true;
    }

    /** A finger at screen pixel x, y: MotionEvent.ACTION_DOWN, ACTION_MOVE or ACTION_UP. */
    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) downTime = now;
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        activity.getInput().onTouch(graphics.getView(), event);
        event.recycle();
        frame();
    }

    public void key(int keyCode) {
        activity.getInput().onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.getInput().onKey(graphics.getView(), keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frame();
    }

    public void pause() {
        withGlThread(() -> controller.pause());
    }

    public void resume() {
        controller.resume();
        frame();
    }

    /** Closes the app as the player does: finish, then Android's pause, stop and destroy. */
    public void close() {
        activity.finish();
        withGlThread(() -> controller.pause().stop().destroy());
    }

    /**
     * libGDX waits in pause and destroy until the GL thread has drawn a frame; this thread draws
     * that frame while the lifecycle call runs.
     */
    private void withGlThread(Runnable lifecycle) {
        Thread glThread = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                if (flag("pause") || flag("destroy")) graphics.onDrawFrame(gl);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        glThread.start();
        try {
            lifecycle.run();
        } finally {
            glThread.interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean flag(String name) {
        try {
            Field field = AndroidGraphics.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.getBoolean(graphics);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
