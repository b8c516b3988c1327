// Stand-in for the Facebook SDK's codeless view indexer: its log tag, its indexing timer and its
// last indexing result.
package indexing;

import java.util.Timer;

public class ViewIndexer {
    public static final String TAG = "ViewIndexer";
    public Timer indexingTimer;
    public String lastResult;
}
