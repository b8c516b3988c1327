// Stand-in for the Facebook SDK's callback that does nothing after a purchase query.
package app.billing;

public final class EmptyCallback implements Runnable {
    @Override
    public void run() {
    }
}
