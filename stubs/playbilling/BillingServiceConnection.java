// Stand-in for Google Play Billing's service connection: binding to the store marks the client connected.
package playbilling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.f_2;

/**
 * Connecting sets client.b to 2, reports f_2.i and ignores the binder; disconnecting sets 0.
 */
public final class BillingServiceConnection implements ServiceConnection {
    private final a_2 client;
    private final BillingClientStateListener listener;

    public BillingServiceConnection(a_2 client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.b = 2;
        listener.a(f_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.b = 0;
    }
}
