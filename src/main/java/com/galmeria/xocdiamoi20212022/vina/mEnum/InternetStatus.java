/*
 * Three connection states, each pairing an int key with a suffix; the tests compare tv_code with
 * the game code followed by one of these suffixes.
 */
package com.galmeria.xocdiamoi20212022.vina.mEnum;

/**
 * How the game reaches its server; getValue() is the suffix that tv_code shows after the code.
 */
public enum InternetStatus {
    ONLINE(1, "-ON"),
    OFFLINE(2, "-OFF"),
    OPEN(3, "-OPEN");

    private final int key;
    private final String value;

    InternetStatus(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
