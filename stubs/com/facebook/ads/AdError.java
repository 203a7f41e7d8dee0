// Stand-in for the ad SDK (no network): an ad error; the stand-in's loads never fail.
package com.facebook.ads;

public class AdError {
}
