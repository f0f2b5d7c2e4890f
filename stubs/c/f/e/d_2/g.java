package c.f.e.d_2;

/**
 * Stand-in for IronSource's mediation consent setting.
 */
public class g {

    public static boolean consent;

    public static void a(boolean consent) {
        g.consent = consent;
    }
}
