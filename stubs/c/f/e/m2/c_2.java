package c.f.e.m2;

/**
 * Stand-in for IronSource's error: a code and a message.
 */
public class c_2 {

    public final int code;
    public final String message;

    public c_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
