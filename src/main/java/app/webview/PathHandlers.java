package app.webview;

import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/*
 * Holds a list of handlers, each bound to a host and a path prefix.
 */
public final class PathHandlers {
    public final List<PathEntry> handlers;

    public PathHandlers(@NonNull ArrayList<PathEntry> handlers) {
        // The list is stored as passed, not copied, so later changes made by the caller show
        // through handlers.
        this.handlers = handlers;
    }

    // A tuple class to hold state about handlers and their matching prefix path.
    public static final class PathEntry {
        @NonNull
        public final String host;
        @NonNull
        public final String path;

        public final boolean exact;
        @NonNull
        public final ResourceHandler handler;

        public PathEntry(@NonNull String host, @NonNull String path, @NonNull ResourceHandler handler) {
            // The emptiness test has to come first, because charAt(0) on "" would throw
            // StringIndexOutOfBoundsException. "/" is the shortest path that passes both checks,
            // while "" and "assets" are rejected.
            if (path.isEmpty() || path.charAt(0) != '/') {
                throw new IllegalArgumentException("Path should start with a slash '/'.");
            }
            if (!path.endsWith("/")) {
                throw new IllegalArgumentException("Path should end with a slash '/'");
            }
            this.host = host;
            this.path = path;
            // Every entry built by this constructor has exact false.
            this.exact = false;
            this.handler = handler;
        }
    }

    public interface ResourceHandler {
        @Nullable
        WebResourceResponse handle(@NonNull String path);
    }

}
