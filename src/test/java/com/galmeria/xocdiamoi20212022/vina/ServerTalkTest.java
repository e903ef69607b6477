/*
 * Before each test a GameServer starts at Constants.BASE_URL, and it is stopped after the test.
 * The tests check the app's calls to it: recording its code, counting shakes and fetching a rule
 * that decides outcomes. A test sets a rule with setRule; fetch then plays until the app holds it,
 * and followsRule compares four more rounds with the sum of the named digits modulo the divisor.
 */
package com.galmeria.xocdiamoi20212022.vina;

import static com.galmeria.xocdiamoi20212022.vina.MainActivityTest.assertOpened;
import static com.galmeria.xocdiamoi20212022.vina.MainActivityTest.playRound;
import static com.galmeria.xocdiamoi20212022.vina.MainActivityTest.sumAt;
import static com.galmeria.xocdiamoi20212022.vina.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmeria.xocdiamoi20212022.vina.activity.MainActivity;
import com.galmeria.xocdiamoi20212022.vina.common.XocDia2022App;
import com.galmeria.xocdiamoi20212022.vina.mEnum.InternetStatus;
import com.google.gson.JsonObject;

import gameserver.GameServer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity as Android starts it, talking to the stand-in game server of stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ServerTalkTest {
    private GameServer server;
    private MainActivity activity;
    private String code;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        server.start();
        activity = Screen.start().get();
        code = XocDia2022App.getInstance().getCodeGame();
    }

    @After
    public void tearDown() {
        // Runs the clock before the server stops, so requests still open get their answers first.
        Screen.passTime();
        server.stop();
    }

    @Test
    public void firstShakeRegistersTheCodeAndTheNextOnesAreCounted() {
        playRound(activity, R.id.btn_xoc);
        // After one round the count is 0, because that round only recorded the code; the two
        // rounds after it bring the count to 2.
        assertEquals(Integer.valueOf(0), server.shakes(code));
        assertEquals(code + InternetStatus.ONLINE.getValue(), text(activity, R.id.tv_code));
        playRound(activity, R.id.btn_xoc);
        playRound(activity, R.id.btn_xoc);
        assertEquals(Integer.valueOf(2), server.shakes(code));
        assertEquals(code + InternetStatus.ONLINE.getValue(), text(activity, R.id.tv_code));
        // Waits up to five seconds for every request worker to end, then asserts none is left.
        Screen.waitFor(() -> requestWorkers() == 0);
        assertEquals(0, requestWorkers());
    }

    @Test
    public void playerRuleDecidesFromTheNumbersDigits() {
        JsonObject rule = rule("bat_con", "end_time");
        rule.addProperty("positions", "0,4,8");
        rule.addProperty("so_chia", 3);
        rule.addProperty("arr_chan", "1");
        rule.addProperty("arr_le", "0,2");
        // -1 never equals a sum modulo 3, so every round is checked. Chẵn wins exactly when the
        // sum is 1 modulo 3, e.g. digits 2, 6, 8 give 16 % 3 = 1.
        rule.addProperty("random_number", -1);
        followsRule(rule, "0,4,8", 3, 1);
    }

    @Test
    public void playerRuleByCodeReadsTheCFields() {
        JsonObject rule = rule("bat_con_code", "end_time_c");
        rule.addProperty("positions_c", "1,2");
        rule.addProperty("so_chia_c", 4);
        rule.addProperty("arr_chan_c", "0,3");
        rule.addProperty("random_number_c", -1);
        // The plain so_chia is set to 0, unlike so_chia_c, so the outcome must follow the _c
        // fields: e.g. digits 3 and 5 at positions 1 and 2 give 8 % 4 = 0, which is chẵn.
        rule.addProperty("so_chia", 0);
        followsRule(rule, "1,2", 4, 0, 3);
    }

    @Test
    public void dealerFlipShowsTheOppositeAndALostServerKeepsTheOpenSuffix() {
        JsonObject rule = rule("bat_con", "end_time");
        rule.addProperty("bat_cai", true);
        rule.addProperty("positions", "0");
        rule.addProperty("so_chia", 2);
        rule.addProperty("arr_chan", "0");
        rule.addProperty("random_number", -1);
        fetch(rule);
        activity.findViewById(R.id.btn_xoc).performClick();
        // The rule gives chẵn for an even first digit. Opening with btn_doikq must show the
        // opposite, e.g. a first digit of 4 shows lẻ.
        boolean chan = Screen.digits(activity).get(0) % 2 == 0;
        Screen.passTime();
        activity.findViewById(R.id.btn_doikq).performClick();
        assertEquals(!chan, assertOpened(activity));

        // After the rule round the suffix is -OPEN, and a round with the server stopped does not
        // turn it into -OFF.
        assertEquals(code + InternetStatus.OPEN.getValue(), text(activity, R.id.tv_code));
        server.stop();
        playRound(activity, R.id.btn_xoc);
        assertEquals(code + InternetStatus.OPEN.getValue(), text(activity, R.id.tv_code));
    }

    /** Live threads of APIClient's one-request pools (named by Executors' default factory). */
    private static long requestWorkers() {
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().matches("pool-\\d+-thread-\\d+")).count();
    }

    private JsonObject rule(String flag, String endTime) {
        JsonObject rule = new JsonObject();
        rule.addProperty(flag, true);
        rule.addProperty(endTime, System.currentTimeMillis() / 1000 + 3600);
        return rule;
    }

    /** Sets the rule on the server, then plays until the app has fetched it. */
    private void fetch(JsonObject rule) {
        server.setRule(code, rule);
        // The first round only records the code, as the first test shows, so a second round is
        // played before the app is expected to hold the rule.
        playRound(activity, R.id.btn_xoc);
        playRound(activity, R.id.btn_xoc);
        assertTrue(XocDia2022App.getInstance().isRule() || XocDia2022App.getInstance().isRuleCode());
    }

    /**
     * chan is Integer... rather than int..., so Arrays.asList gives a List<Integer> and
     * contains(value) compares numbers; with int... the list would hold a single int[].
     */
    private void followsRule(JsonObject rule, String positions, int div, Integer... chan) {
        fetch(rule);
        for (int round = 0; round < 4; round++) {
            activity.findViewById(R.id.btn_xoc).performClick();
            int value = sumAt(Screen.digits(activity), positions) % div;
            Screen.passTime();
            activity.findViewById(R.id.btn_xoc).performClick();
            assertEquals(Arrays.asList(chan).contains(value), assertOpened(activity));
        }
    }
}
