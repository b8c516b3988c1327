// Stand-in for the Vungle SDK's protobuf message Sdk.SDKMetric (one entry of its error/metric reports);
// nothing builds one.
package com.vungle.ads.internal.protos;

public final class Sdk$SDKMetric {
}
