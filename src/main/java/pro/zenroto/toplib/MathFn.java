/*
 * Clamps x into [min, max] for int, float and double: limit(0, -3, 10) is 0, and limit(0, 15, 10)
 * is 10.
 */
package pro.zenroto.toplib;

public class MathFn {
	
	public static int limit(int min, int x, int max) {
		if (x < min)
			return min;
		return max < x ? max : x;
	}

	public static float limit(float min, float x, float max) {
		if (x < min)
			return min;
		return max < x ? max : x;
	}
	
	public static double limit(double min, double x, double max) {
		if (x < min)
			return min;
		return max < x ? max : x;
	}
}
