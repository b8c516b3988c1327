// Stand-in for the callback type an InMobi SDK internal (com.inmobi.media.c0_2) is handed; no SDK code calls it.
package app.functions;

public interface Callback {
}
