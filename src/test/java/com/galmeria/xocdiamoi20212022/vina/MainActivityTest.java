/*
 * Each test builds a fresh MainActivity through Screen.start, taps its views and reads back what
 * the screen shows: the code and its suffix, the shake with its bowl over four coins, the
 * eleven-ball history and the music. After each test the clock runs again, so pending callbacks
 * finish within that test. The static helpers are shared with ServerTalkTest. assertOpened reads
 * the outcome from the winning badge and checks that the coins agree with it.
 */
package com.galmeria.xocdiamoi20212022.vina;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeria.xocdiamoi20212022.vina.activity.MainActivity;
import com.galmeria.xocdiamoi20212022.vina.common.Constants;
import com.galmeria.xocdiamoi20212022.vina.common.XocDia2022App;
import com.galmeria.xocdiamoi20212022.vina.mEnum.InternetStatus;

import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** MainActivity as Android starts it, with no game server listening. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The four coins under the bowl. assertOpened counts those that show vi_1 and expects an even
     * count exactly when chẵn won.
     */
    static final int[] COINS = {R.id.vi1, R.id.vi2, R.id.vi3, R.id.vi4};
    /**
     * Round n colours BALLS[n % 11], so the twelfth round (n = 11) colours b1 again.
     */
    private static final int[] BALLS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8,
            R.id.b9, R.id.b10, R.id.b11};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        controller = Screen.start();
        activity = controller.get();
    }

    @After
    public void takeLateReplies() {
        Screen.passTime();
    }

    @Test
    public void startShowsTheOnlineCodeTheBirdAndTheMusic() {
        XocDia2022App app = XocDia2022App.getInstance();
        assertSame(app, activity.getApplication());
        assertTrue(app.getCodeGame().matches("[A-Z]{4}"));
        assertEquals(app.getCodeGame() + InternetStatus.ONLINE.getValue(), text(activity, R.id.tv_code));
        assertNotNull(activity.findViewById(R.id.img_phuonghoang).getAnimation());
        assertTrue(Screen.musicPlays(activity));
    }

    @Test
    public void backClosesTheScreen() {
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shakeDrawsANumberAndCoversTheCoins() {
        activity.findViewById(R.id.btn_xoc).performClick();
        // A minus sign and nine digits in groups of three, e.g. "-123.456.789"; Screen.digits
        // reads the digits back for the rule checks.
        assertTrue(text(activity, R.id.tv_number).matches("-\\d{3}\\.\\d{3}\\.\\d{3}"));
        assertNotNull(activity.findViewById(R.id.llbatdia).getAnimation());
        assertCovered(activity);
        View button = activity.findViewById(R.id.btn_xoc);
        assertEquals("btn_mo", Screen.name(button, button.getBackground()));
    }

    @Test
    public void openShowsCoinsOfTheWinnerOnlyOnceTheShakeIsOver() {
        activity.findViewById(R.id.btn_xoc).performClick();
        // A second click while the shake still runs leaves the bowl on. Only a click after
        // passTime opens it.
        activity.findViewById(R.id.btn_xoc).performClick();
        assertCovered(activity);
        Screen.passTime();
        activity.findViewById(R.id.btn_xoc).performClick();
        assertOpened(activity);
        View button = activity.findViewById(R.id.btn_xoc);
        assertEquals("btn_xoc", Screen.name(button, button.getBackground()));
    }

    @Test
    public void historyColoursTheBallsInTurnAndStartsAgainAfterEleven() {
        // Rounds 0 to 10 fill b1 to b11 and round 11 wraps to b1 (11 % 11 = 0). The loop after it
        // expects b2 to b11 to be trang again, so the history was cleared on wrapping.
        for (int round = 0; round < 12; round++) {
            boolean chan = playRound(activity, R.id.btn_xoc);
            assertEquals(chan ? "do1" : "xanh", Screen.shows(activity.findViewById(BALLS[round % 11])));
        }
        for (int ball = 1; ball < 11; ball++) {
            assertEquals("trang", Screen.shows(activity.findViewById(BALLS[ball])));
        }
    }

    @Test
    public void changeResultShakesWhenTheBowlIsOffAndOpensWhenItIsOn() {
        // btn_doikq also alternates: in playRound its first click must shake and its second must
        // open.
        playRound(activity, R.id.btn_doikq);
    }

    @Test
    public void speakerAndLeavingTheScreenStopTheMusic() {
        ImageView speaker = activity.findViewById(R.id.img_loa);
        speaker.performClick();
        assertFalse(Screen.musicPlays(activity));
        assertEquals("tat_loa", Screen.shows(speaker));
        speaker.performClick();
        assertTrue(Screen.musicPlays(activity));
        assertEquals("loa", Screen.shows(speaker));
        // Kept before pause so the check is on the player that was playing. END means pause
        // released it rather than just pausing it.
        MediaPlayer music = Screen.music(activity);
        controller.pause();
        assertFalse(Screen.musicPlays(activity));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        controller.resume();
        assertTrue(Screen.musicPlays(activity));
    }

    @Test
    public void offlineShowsAnOfflineKeyAndFollowsTheRuleOffTable() throws Exception {
        activity.findViewById(R.id.btn_xoc).performClick();
        // With no server the first shake's request fails and tv_code changes to an offline key;
        // waitFor runs the looper until the suffix is -OFF.
        Screen.waitFor(() -> text(activity, R.id.tv_code).endsWith(InternetStatus.OFFLINE.getValue()));
        String key = XocDia2022App.getInstance().getCodeGame();
        assertTrue(Arrays.asList("BMD", "DKH", "RKE", "CVD", "TUE", "FDL", "KGT").contains(key));
        Calendar now = Calendar.getInstance();
        // This is day of month plus month (0-based) plus hour of day. On 15 March at 10:00 it is
        // 15 + 2 + 10 = 27, so tv_code ends in the letter at index 27 % 26 = 1 and the key's rule
        // "1" (27 % 13) is used.
        int hour = now.get(Calendar.DAY_OF_MONTH) + now.get(Calendar.MONTH) + now.get(Calendar.HOUR_OF_DAY);
        assertEquals(key + "GHIJKLMABCDEUVWXYZFNOPQRST".charAt(hour % 26) + InternetStatus.OFFLINE.getValue(),
                text(activity, R.id.tv_code));
        Screen.passTime();
        activity.findViewById(R.id.btn_xoc).performClick();

        JSONObject rule = new JSONObject(new String(Base64.getDecoder().decode(Constants.RULE_OFF)))
                .getJSONObject(key).getJSONObject(String.valueOf(hour % 13));
        List<String> chan = Arrays.asList(rule.getString("arr_chan").split(","));
        int checked = 0;
        // Runs up to 30 rounds until three have been checked. A round whose value equals
        // random_number is not checked, and fewer than three checked rounds fail the final assert.
        for (int round = 0; round < 30 && checked < 3; round++) {
            activity.findViewById(R.id.btn_xoc).performClick();
            int value = sumAt(Screen.digits(activity), rule.getString("positions")) % rule.getInt("so_chia");
            Screen.passTime();
            activity.findViewById(R.id.btn_xoc).performClick();
            boolean shown = assertOpened(activity);
            if (value != rule.getInt("random_number")) {
                assertEquals(chan.contains(String.valueOf(value)), shown);
                checked++;
            }
        }
        assertEquals(3, checked);
    }

    /**
     * Adds the digits at the comma-separated 0-based positions: for digits 1 to 9 and "0,4,8" it
     * gives 1 + 5 + 9 = 15.
     */
    static int sumAt(List<Integer> digits, String positions) {
        int total = 0;
        for (String position : positions.split(",")) {
            total += digits.get(Integer.parseInt(position));
        }
        return total;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Shakes with the given button, waits out the shake, opens with it; returns whether chẵn won. */
    static boolean playRound(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        assertCovered(activity);
        Screen.passTime();
        activity.findViewById(button).performClick();
        return assertOpened(activity);
    }

    static void assertCovered(MainActivity activity) {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bat).getVisibility());
        for (int coin : COINS) {
            assertEquals(View.GONE, activity.findViewById(coin).getVisibility());
        }
    }

    /** The bowl is gone and the coins show a pattern of the winning badge; returns whether chẵn won. */
    static boolean assertOpened(MainActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.bat).getVisibility());
        int whites = 0;
        for (int coin : COINS) {
            assertEquals(View.VISIBLE, activity.findViewById(coin).getVisibility());
            whites += "vi_1".equals(Screen.shows(activity.findViewById(coin))) ? 1 : 0;
        }
        // A badge other than chan_win counts as lẻ, and img_le must then show le_win, so exactly
        // one badge shows a win.
        boolean chan = "chan_win".equals(Screen.shows(activity.findViewById(R.id.img_chan)));
        assertEquals(chan ? "le" : "le_win", Screen.shows(activity.findViewById(R.id.img_le)));
        // E.g. two vi_1 coins out of four is even and must go with chẵn; one or three must go with
        // lẻ.
        assertEquals(chan, whites % 2 == 0);
        return chan;
    }
}
