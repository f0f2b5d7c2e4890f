package c.f.e.o2;

import c.f.e.m2.c_2;

/**
 * Stand-in for IronSource's interstitial listener.
 */
public interface l {

    /** Closed. */
    void a();

    /** Show failed. */
    void a(c_2 error);

    /** Ready. */
    void b();

    /** Load failed. */
    void b(c_2 error);

    /** Opened. */
    void c();

    /** Show succeeded. */
    void d();

    /** Clicked. */
    void e();
}
