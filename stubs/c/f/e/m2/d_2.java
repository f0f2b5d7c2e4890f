package c.f.e.m2;

/**
 * Stand-in for IronSource's log tags.
 */
public class d_2 {

    public enum a_2 { API, ADAPTER_API }
}
