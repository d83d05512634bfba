// Stand-in for MoPub: why a native request failed.
package com.mopub.nativeads;

public enum NativeErrorCode {
    INVALID_REQUEST
}
