/*
 * Immutable value that pairs an old and a new format under a non-empty id, with two span counts of
 * which at least one must be zero. The constructor enforces these rules and null checks before any
 * field is set. equals and hashCode cover all five fields, so equal instances collide in hashed
 * collections as expected.
 */
package app.callbacks;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.media3.common.h_2;

import strings.StringFormatter;

import androidx.media3.common.util.Assertions;

public final class TrackChange {

    public final String id;
    public final h_2 newFormat;
    public final h_2 oldFormat;
    public final int rowSpan;
    public final int colSpan;

    public TrackChange(String id, h_2 oldFormat, h_2 newFormat, int rowSpan, int colSpan) {
        // Rejects a pair where both spans are nonzero, such as 2 and 3; 0 and 5 passes.
        Assertions.checkArgument(rowSpan == 0 || colSpan == 0);
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        }
        this.id = id;
        // Calling getClass on each format throws a NullPointerException for null before the field
        // is assigned.
        oldFormat.getClass();
        this.oldFormat = oldFormat;
        newFormat.getClass();
        this.newFormat = newFormat;
        this.rowSpan = rowSpan;
        this.colSpan = colSpan;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && TrackChange.class == obj.getClass()) {
            TrackChange trackChange = (TrackChange) obj;
            return this.rowSpan == trackChange.rowSpan && this.colSpan == trackChange.colSpan && this.id.equals(trackChange.id) && this.oldFormat.equals(trackChange.oldFormat) && this.newFormat.equals(trackChange.newFormat);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The spans are folded first: rowSpan 1 and colSpan 2 give ((1 + 527) × 31 + 2) × 31 =
        // 507470, which combineHash mixes with id before oldFormat and then newFormat are added.
        return this.newFormat.hashCode() + ((this.oldFormat.hashCode() + StringFormatter.combineHash(this.id, (((this.rowSpan + 527) * 31) + this.colSpan) * 31, 31)) * 31);
    }
}
