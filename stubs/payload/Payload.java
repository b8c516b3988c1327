// Stand-in for an ad SDK's result payload, which only passes through the app's runnables.
package payload;

public final class Payload {
}
