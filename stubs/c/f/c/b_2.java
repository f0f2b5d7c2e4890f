package c.f.c;

import org.json.JSONObject;

/**
 * Stand-in for IronSource's event: an id and its data.
 */
public class b_2 {

    public final int id;
    public final JSONObject data;

    public b_2(int id, JSONObject data) {
        this.id = id;
        this.data = data;
    }
}
