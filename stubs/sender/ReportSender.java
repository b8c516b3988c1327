// Stand-in for Crashlytics' data transport report sender: the channel its reports go on.
package sender;

import model.ReportData;
import transport.EventChannel;

public class ReportSender {
    public final EventChannel<ReportData> channel;

    public ReportSender(EventChannel<ReportData> channel) {
        this.channel = channel;
    }
}
