// Stand-in for the ad SDK (no network): the ad listener.
package com.facebook.ads;

public interface d {
    // clicked
    void a(a_2 ad);

    // failed to load
    void a(a_2 ad, c error);

    // loaded
    void b(a_2 ad);

    // impression logged
    void d(a_2 ad);
}
