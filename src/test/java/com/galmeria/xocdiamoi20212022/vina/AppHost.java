/*
 * main runs the one test method, run, through JUnitCore. JUnit creates the test instance itself,
 * so main's arguments never reach it, and the "offline" argument is handed over as the system
 * property xocdia.offline. run starts a GameServer unless offline, builds MainActivity through
 * Screen.start and prints the view tree under bg_main with the music state. It then looks up each
 * input line as an id, clicks that view, runs Screen.passTime and prints again, until input ends
 * or the screen finishes. The server is stopped in finally, so an exception from the app still
 * frees its port.
 */
package com.galmeria.xocdiamoi20212022.vina;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeria.xocdiamoi20212022.vina.activity.MainActivity;

import gameserver.GameServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: hosts the app under Robolectric as Android would start it, with the stand-in game
 * server of stubs/ (none with the argument "offline"). Each line of standard input is the id of a
 * view to tap; after each tap it lets the clock run and prints what the screen shows. Not a test:
 * Surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        // Only the exact argument "offline" matches, so "--offline" or "OFFLINE" still starts a
        // server.
        System.setProperty("xocdia.offline", String.valueOf(Arrays.asList(args).contains("offline")));
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status is 1 when any failure was recorded, after each failure's trace has been
        // printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Boolean.getBoolean is true only when the property reads "true"; run any other way, as by
        // a test runner, the property is absent and a server is used.
        GameServer server = Boolean.getBoolean("xocdia.offline") ? null : new GameServer();
        if (server != null) {
            server.start();
        }
        try {
            MainActivity activity = Screen.start().get();
            print(activity);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            // isFinishing is tested before readLine, so once a tap closes the screen, as btn_back
            // does, the loop stops without waiting for another line.
            for (String line; !activity.isFinishing() && (line = in.readLine()) != null; ) {
                String id = line.trim();
                // getIdentifier gives 0 for a name that is no id of the app, and findViewById
                // gives null for an id outside this layout; both print "unknown id" and go on to
                // the next line.
                int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
                View view = resId == 0 ? null : activity.findViewById(resId);
                if (view == null) {
                    System.out.println("unknown id: " + id);
                    continue;
                }
                System.out.println("> " + id);
                view.performClick();
                Screen.passTime();
                print(activity);
            }
            System.out.println(activity.isFinishing() ? "screen closed" : "end of input");
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    private static void print(MainActivity activity) {
        print(activity.findViewById(R.id.bg_main));
        System.out.println("music: " + (Screen.musicPlays(activity) ? "playing" : "off"));
    }

    /**
     * Prints one line per view, depth first: the entry name, then a TextView's quoted text, an
     * ImageView's drawable name or another view's background name, omitted when empty, then shown
     * or hidden. isShown needs the view and all its ancestors to be visible.
     */
    private static void print(View view) {
        String shows;
        if (view instanceof TextView) {
            shows = "\"" + ((TextView) view).getText() + "\"";
        } else if (view instanceof ImageView) {
            shows = Screen.shows((ImageView) view);
        } else {
            shows = Screen.name(view, view.getBackground());
        }
        System.out.println(view.getResources().getResourceEntryName(view.getId()) + ":"
                + (shows.isEmpty() ? "" : " " + shows) + (view.isShown() ? " shown" : " hidden"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
