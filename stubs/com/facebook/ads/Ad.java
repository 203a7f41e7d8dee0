// Stand-in for the ad SDK (no network): what every ad is.
package com.facebook.ads;

public interface Ad {
}
