/*
 * Stand-in for the call App.onCreate makes as f.c.a.j_2.i(true); the code names no library for it,
 * so this only keeps the flag.
 */
package f.c.a;

public final class j_2 {
    private static boolean flag;

    private j_2() {
    }

    public static void i(boolean value) {
        flag = value;
    }
}
