/*
 * Read-only view of a protobuf message holding a repeated list of SDK errors, readable as a whole
 * list, by index, or as a count.
 */
package sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;
import com.vungle.ads.internal.protos.Sdk$SDKError;

import java.util.List;

public interface SdkErrorsOrBuilder extends MessageLiteOrBuilder {

    List<Sdk$SDKError> getErrorsList();

    /**
     * i is zero-based and valid from 0 to getErrorsCount() minus one.
     */
    Sdk$SDKError getErrors(int i);

    int getErrorsCount();

}
