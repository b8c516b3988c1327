// Stand-in for the Mintegral SDK: listener of a native ad's media view.
package com.mbridge.msdk.out;

public interface OnMBMediaViewListener {
}
