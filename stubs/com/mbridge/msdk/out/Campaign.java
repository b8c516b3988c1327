// Stand-in for the Mintegral SDK: one loaded native ad campaign.
package com.mbridge.msdk.out;

public class Campaign {
}
