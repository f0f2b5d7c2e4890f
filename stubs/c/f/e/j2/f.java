package c.f.e.j2;

import c.f.c.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for IronSource's event recorder: it keeps the events and sends none.
 */
public class f {

    private static final f recorder = new f();

    public final List<b_2> events = new ArrayList<>();

    public static f e() {
        return recorder;
    }

    public void d(b_2 event) {
        events.add(event);
    }
}
