package com.galmeria.xocdiamoi20212022.vina.common;

import java.security.SecureRandom;
import java.util.Objects;
import java.util.Random;

/**
 * Generate a random string.
 */
public class RandomCode {

    /**
     * Default alphabet of the 26 uppercase letters A to Z.
     */
    public static final String alphanum = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Random random;
    private final char[] symbols;
    private final char[] buf;

    /**
     * Every call refills the same buffer, but new String copies it, so earlier returned codes
     * never change.
     */
    public String nextCode() {
        for(
                int indexRandom = 0;
                indexRandom < buf.length;
                indexRandom++
        ) {
            // Choose the random character.
            buf[ indexRandom ] = symbols[ random.nextInt( symbols.length ) ];
        }
        return new String( buf );
    }

    /**
     * The length must be at least 1 and the alphabet at least 2 characters. A null alphabet throws
     * NullPointerException from length() before the Random is checked.
     */
    public RandomCode( int lengthCode,  Random randomCode, String symbolChar ) {
        if ( lengthCode < 1 ) {
            throw new IllegalArgumentException();
        }
        if ( symbolChar.length() < 2 ) {
            throw new IllegalArgumentException();  // Don't allow silly use-cases. Throw exception.
        }
        Objects.requireNonNull( randomCode );
        random = randomCode;
        // Duplicate characters are kept, so a repeated symbol is drawn more often.
        symbols = symbolChar.toCharArray();

        // Allocate the buffer.
        buf = new char[ lengthCode ];
    }

    /**
     * Create an object to generate length-long codes using only uppercase letters.
     *
     * @param lengthCode the code length to generate.
     * @param randomCode source of random data.
     */
    public RandomCode( int lengthCode,  Random randomCode ) {
        // Use all uppercase letters by default
        this( lengthCode, randomCode, alphanum );
    }

    /**
     * Create an uppercase letter code generator.
     */
    public RandomCode( int lengthCode ) {

        // Use an thread-safe SecureRandom instance.
        this( lengthCode, new SecureRandom() );
    }

    /**
     * Create a generator for 21-character codes.
     */
    public RandomCode() {

        // Default string: 21 characters long
        this( 21 );
    }
}
