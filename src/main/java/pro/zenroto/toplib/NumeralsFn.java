/*
 * Picks one of three texts by count: 12 gives texts[2], and 21 gives texts[cases[1]], which is
 * texts[0].
 */
package pro.zenroto.toplib;

public class NumeralsFn {
    private static int[] cases = {2, 0, 1, 1, 1, 2};

    public static String selectNumeral(int c, String[] texts) {
        return (c % 100 > 4 && c % 100 < 20) ? texts[2]:texts[cases[(c % 10 < 5) ? c % 10 : 5]];
    }
}
