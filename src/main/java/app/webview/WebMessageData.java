package app.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.webkit.WebMessagePort;

import java.util.Objects;

/**
 * Data of a web message: either a string or an array buffer, together with optional ports.
 */
public final class WebMessageData {
    /**
     * Ports associated with this message. This can be null.
     */
    @Nullable
    public final WebMessagePort[] ports;

    /**
     * Kind of data held: 0 for a string, 1 for an array buffer.
     */
    public final int type;

    /**
     * String data of this message; null when the message was created from an array buffer.
     */
    public final @Nullable String data;

    /// Create a message holding string data.
    ///
    /// @param message the string data of this message.
    /// @param ports ports associated with this message. This is optional and can be null.
    public WebMessageData(@Nullable String message, @Nullable WebMessagePort[] ports) {
        // A null message is accepted. getData then returns null, and there is no way to tell that
        // apart from a string message with no text.
        this.data = message;
        this.ports = ports;
        this.type = 0;
    }

    /// Create a message holding an array buffer. The buffer itself is not stored.
    ///
    /// @param arrayBuffer the byte array for this message. This must be non-null.
    /// @param ports ports associated with this message. This is optional and can be null.
    public WebMessageData(@NonNull byte[] arrayBuffer, @Nullable WebMessagePort[] ports) {
        // A null buffer throws NullPointerException here. The bytes are never kept, so a message
        // built from an array buffer carries only type 1 and its ports, and its data is always
        // null.
        Objects.requireNonNull(arrayBuffer);
        this.data = null;
        this.ports = ports;
        this.type = 1;
    }

    /// Accessor method for the string message.
    /// @return the string message, or null if it was created with null string data.
    /// @throws IllegalStateException if this message does not hold string data.
    @Nullable
    public final String getData() {
        // Only string messages (type 0) may be read. Calling this on an array-buffer message
        // throws instead of returning the null data field.
        if (type != 0) {
            throw new IllegalStateException("Wrong data accessor type detected. "
                    + (type != 0 ? type != 1 ? "Unknown" : "ArrayBuffer" : "String")
                    + " expected, but got " + "String");
        }
        return data;
    }

}
