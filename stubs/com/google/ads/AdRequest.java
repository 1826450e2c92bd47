// Stand-in for the Google AdMob ad service: an ad request, which has nowhere to go here.
package com.google.ads;

/**
 * Empty here; the real AdRequest carries targeting and test settings.
 */
public class AdRequest {
}
