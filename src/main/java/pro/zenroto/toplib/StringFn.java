/*
 * String helpers: null and empty count as equal, and generate builds a random string from digits
 * and ASCII letters.
 */
package pro.zenroto.toplib;

import java.util.Random;
import java.util.regex.Pattern;

public class StringFn {
    private static String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static String numbers = "0123456789";
    /**
     * 62 characters in all: ten digits, then lower-case letters, then upper-case letters.
     */
    private static String repository = numbers + alphabet.toLowerCase() + alphabet.toUpperCase();

    public static boolean equalOrEmpty(String s1, String s2) {
        if (s1 == null || s1.length() == 0) {
            return s2 == null || s2.length() == 0;
        } else {
            return s1.equals(s2);
        }
    }

    public static boolean isEmpty(String s1) {
        return s1 == null || s1.length() == 0;
    }

    public static String generate(int length) {
        Random rnd = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = length; i > 0; i--)
            sb.append(repository.charAt(rnd.nextInt(repository.length())));
        // Each missing character class gets one character appended while the first is dropped, so
        // the length stays the same. For example, "abc" lacking a digit may become "bc7", and
        // then, lacking upper case, "c7Q". With length 0 the appended character is the one
        // removed, so the result stays empty.
        if (!Pattern.compile("[0-9]").matcher(sb).find()) {
            sb.append(numbers.charAt(rnd.nextInt(numbers.length())));
            sb.deleteCharAt(0);
        }
        if (!Pattern.compile("[a-z]").matcher(sb).find()) {
            sb.append(alphabet.toLowerCase().charAt(rnd.nextInt(alphabet.length())));
            sb.deleteCharAt(0);
        }
        if (!Pattern.compile("[A-Z]").matcher(sb).find()) {
            sb.append(alphabet.charAt(rnd.nextInt(alphabet.length())));
            sb.deleteCharAt(0);
        }
        return sb.toString();
    }
}
