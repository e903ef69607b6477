/*
 * Checks RandomCode's output against a pattern of length and alphabet, and that a length below one
 * or an alphabet of fewer than two characters is refused; the default gives 21 capitals.
 */
package com.galmeria.xocdiamoi20212022.vina.common;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class RandomCodeTest {

    @Test
    public void codesHaveTheAskedLengthAndAlphabet() {
        assertTrue(new RandomCode(6, new Random(7), "XY").nextCode().matches("[XY]{6}"));
        assertTrue(new RandomCode().nextCode().matches("[A-Z]{21}"));
    }

    @Test
    public void aLengthUnderOneOrAnAlphabetUnderTwoIsRefused() {
        assertThrows(IllegalArgumentException.class, () -> new RandomCode(0));
        assertThrows(IllegalArgumentException.class, () -> new RandomCode(4, new Random(), "A"));
    }
}
