/*
 * Application subclass that keeps process-wide game settings in memory and owns one lazily built
 * Volley request queue. onCreate stores the instance for static access and generates a four-letter
 * game code. The other members are plain getters and setters with no locking, and all values go
 * back to their defaults when the process restarts.
 */
package com.galmeria.xocdiamoi20212022.vina.common;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.util.ArrayList;

public class XocDia2022App extends Application {

    /**
     * Stays null until the first getRequestQueue call builds and starts it.
     */
    private RequestQueue mRequestQueue;

    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static XocDia2022App mInstance;
    private boolean rule = false;
    private boolean ruleCode = false;
    private boolean master = false;
    private boolean masterCode = false;
    private double endTime = 0;
    private ArrayList<Integer> arrChan = new ArrayList<>();
    /**
     * Holds 5 until a setter replaces it.
     */
    private int divValue = 5;
    private String codeGame = "";
    private int randomValue = 0;

    private ArrayList<Integer> arrPos = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getInstance, or those callers get null.
        mInstance = this;
        createCode();
    }

    public int getRandomValue() {
        return randomValue;
    }

    public void setRandomValue(int randomValue) {
        this.randomValue = randomValue;
    }

    public void createCode() {
        // Draws four uppercase letters from a SecureRandom, giving 26^4 = 456,976 possible codes.
        RandomCode randomCode = new RandomCode(4);
        this.codeGame = randomCode.nextCode();
    }

    public boolean isRule() {
        return rule;
    }

    public void setRule(boolean rule) {
        this.rule = rule;
    }

    public boolean isRuleCode() {
        return ruleCode;
    }

    public void setRuleCode(boolean ruleCode) {
        this.ruleCode = ruleCode;
    }

    public double getEndTime() {
        return endTime;
    }

    public void setEndTime(double endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter the shared state directly.
     */
    public ArrayList<Integer> getArrChan() {
        return arrChan;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to it show up here.
     */
    public void setArrChan(ArrayList<Integer> arrChan) {
        this.arrChan = arrChan;
    }

    public ArrayList<Integer> getArrPos() {
        return arrPos;
    }

    public void setArrPos(ArrayList<Integer> arrPos) {
        this.arrPos = arrPos;
    }

    public int getDivValue() {
        return divValue;
    }

    public void setDivValue(int divValue) {
        this.divValue = divValue;
    }

    public String getCodeGame() {
        return codeGame;
    }

    public void setCodeGame(String codeGame) {
        this.codeGame = codeGame;
    }

    /**
     * Only this getter is synchronized; the field is written in onCreate without a lock.
     */
    public static synchronized XocDia2022App getInstance() {
        return mInstance;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isMasterCode() {
        return masterCode;
    }

    public void setMasterCode(boolean masterCode) {
        this.masterCode = masterCode;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The response cache lives in the app's cache directory and is capped at 2 * 1024 *
            // 1024 = 2,097,152 bytes.
            DiskBasedCache cache = new DiskBasedCache(getCacheDir(), 2 * 1024 * 1024);
            BasicNetwork network = new BasicNetwork(new HurlStack());

            mRequestQueue = new RequestQueue(cache, network);
            // Don't forget to start the volley request queue
            mRequestQueue.start();
        }
        // The null check is not synchronized, so calls from two threads at once can each build a
        // queue.
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? "Xoc dia moi 2021" : tag);
        getRequestQueue().add(req);
    }
}
