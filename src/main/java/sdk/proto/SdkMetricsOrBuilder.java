/*
 * Read-only view of a protobuf message holding a repeated list of SDK metrics, readable as a whole
 * list, by index, or as a count.
 */
package sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKMetric;

import java.util.List;

public interface SdkMetricsOrBuilder extends MessageLiteOrBuilder {

    List<Sdk$SDKMetric> getMetricsList();

    /**
     * i is zero-based and valid from 0 to getMetricsCount() minus one.
     */
    Sdk$SDKMetric getMetrics(int i);

    int getMetricsCount();

}
