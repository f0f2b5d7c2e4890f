package c.f.e.s2;

import org.json.JSONObject;

import java.util.Collections;

/**
 * Stand-in for IronSource's event data helper.
 */
public class j {

    public static JSONObject b(boolean demandOnly) {
        return new JSONObject(Collections.singletonMap("demandOnly", demandOnly));
    }
}
