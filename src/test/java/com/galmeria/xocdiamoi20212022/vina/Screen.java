/*
 * Static helpers with no state of their own. start sets Robolectric's frame and media settings
 * before the activity is built. waitFor and passTime advance the main looper in small steps, with
 * real sleeps so that request threads can post their replies. The rest read views by their
 * resource names, or read the music player by reflection.
 */
package com.galmeria.xocdiamoi20212022.vina;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeria.xocdiamoi20212022.vina.activity.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part in running MainActivity under Robolectric, and what its screen shows; shared by
 * the tests and AppHost.
 */
public final class Screen {
    private Screen() {
    }

    /**
     * Registers the sounds' media, an hour long (Robolectric doubles a looping player's events at
     * each loop), and lets frames come only as the clock runs (the bird flies for ever), then
     * starts the app as Android does.
     */
    public static ActivityController<MainActivity> start() {
        // Set before setup, so that frames requested while the activity is created also wait for
        // the clock.
        ShadowChoreographer.setPaused(true);
        // Every data source gets a duration of 3,600,000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Lets the main looper take the server's replies until done holds, for five seconds at most; a
     * frame a turn, as a pending layout holds the looper's other messages back until the next frame.
     */
    public static void waitFor(BooleanSupplier done) {
        // If done never holds, it just returns after the last turn, so callers must assert
        // afterwards.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            // The real sleep gives request threads time to finish and post their replies to the
            // main looper before it is idled.
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Runs the clock three seconds, past a shake, a frame at a time (Robolectric gives one frame a
     * turn), and takes late server replies in, as a user waits.
     */
    public static void passTime() {
        // 200 frames of 15 ms make 3 s of looper time, with a 20 ms real sleep every tenth frame:
        // 400 ms of real time in all.
        for (int frame = 0; frame < 200; frame++) {
            if (frame % 10 == 0) {
                sleep();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The resource name of a drawable that came from res/, or "" for a colour. */
    public static String name(View view, Drawable drawable) {
        // A null drawable, or one not created from a resource such as a colour, gives an id of 0
        // or less and so "".
        int id = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return id <= 0 ? "" : view.getResources().getResourceEntryName(id);
    }

    public static String shows(ImageView view) {
        return name(view, view.getDrawable());
    }

    public static boolean musicPlays(MainActivity activity) {
        MediaPlayer player = music(activity);
        return player != null && player.isPlaying();
    }

    /** The background music's player, or null while there is none. */
    public static MediaPlayer music(MainActivity activity) {
        try {
            // The private field mPlayerNen is read directly, so renaming it in MainActivity makes
            // every music check throw IllegalStateException.
            Field field = MainActivity.class.getDeclaredField("mPlayerNen");
            field.setAccessible(true);
            return (MediaPlayer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The nine digits of tv_number, in the order they were drawn. */
    public static List<Integer> digits(MainActivity activity) {
        List<Integer> digits = new ArrayList<>();
        // Non-digits are skipped: "-123.456.789" gives [1, 2, …, 9], so index 0 is the first digit
        // after the minus.
        for (char c : ((TextView) activity.findViewById(R.id.tv_number)).getText().toString().toCharArray()) {
            if (Character.isDigit(c)) {
                digits.add(c - '0');
            }
        }
        return digits;
    }
}
