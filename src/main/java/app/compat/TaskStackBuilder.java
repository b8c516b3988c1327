/*
 * Builds a list of intents that form a back stack and launches them together as a new task.
 * addParentStack resolves each parent from manifest metadata through NavUtils. It inserts every
 * parent at one fixed index, so the chain ends up root first after the earlier entries.
 * startActivities needs at least one intent and marks the bottom one to open a new task on top of
 * home.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStackBuilder implements Iterable<Intent> {

    public final Context context;
    public final ArrayList<Intent> intents = new ArrayList<>();

    public TaskStackBuilder(Context context) {
        this.context = context;
    }

    /**
     * Appends the parent chain of the given activity after the intents already added, root first.
     */
    @NonNull
    public void addParentStack(@NonNull ComponentName sourceActivityName) {
        // Inserting every parent at this index pushes earlier-found parents right; for C with
        // parent B and root A, the list gains [A, B], without C itself.
        int insertAt = intents.size();
        try {
            Intent parent = androidx.core.app.NavUtils.getParentActivityIntent(context, sourceActivityName);
            while (parent != null) {
                intents.add(insertAt, parent);
                // The loop ends at the first activity that declares no parent.
                parent = androidx.core.app.NavUtils.getParentActivityIntent(context, parent.getComponent());
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
            // An unknown component is logged and then rethrown as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public void startActivities() {
        if (intents.isEmpty()) {
            throw new IllegalStateException(
                    "No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArray = intents.toArray(new Intent[0]);
        intentArray[0] = new Intent(intentArray[0]).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // When the context cannot start several activities at once, only the top intent is
        // launched, as a new task.
        if (!androidx.core.content.ContextCompat.startActivities(context, intentArray, null)) {
            Intent topIntent = new Intent(intentArray[intentArray.length - 1]);
            topIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(topIntent);
        }
    }

    @Deprecated
    @NonNull
    @Override
    public Iterator<Intent> iterator() {
        return intents.iterator();
    }
}
