// Stand-in for AdMob's banner sizes (com.google.ads).
package com.google.ads;

public enum AdSize {
	BANNER
}
