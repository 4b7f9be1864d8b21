// Stand-in for AdMob's ad request (com.google.ads).
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
		NETWORK_ERROR
	}
}
