// Stand-in for androidx.activity's ActivityResultContract as the shrunk registry runnable reads it:
// a result the contract produced at once, without launching anything.
package contract;

public final class ResultContract {
    private ResultContract() {
    }

    public static final class SyncResult {
        public final Object value;

        public SyncResult(Object value) {
            this.value = value;
        }
    }
}
