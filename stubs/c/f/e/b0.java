package c.f.e;

/**
 * Stand-in for IronSource's banner size.
 */
public class b0 {

    /** BANNER. */
    public static final b0 f = new b0();
}
