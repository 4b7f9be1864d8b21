// Stand-in for AdMob's ad type (com.google.ads).
package com.google.ads;

public interface Ad {
}
