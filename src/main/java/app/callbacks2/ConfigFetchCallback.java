/*
 * Two unrelated callbacks share one pair of untyped fields, and the meaning of that pair depends
 * on which interface method runs. For apply, owner is a store and value is an event context, and
 * the result tells whether any events row exists for the context's id. For then, they are a
 * ConfigFetchHandler and a fetch date, and the outcome of a fetch task is written to shared
 * preferences. The caller must build the object with the pair that matches the method it will use,
 * or the casts fail.
 */
package app.callbacks2;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;

public final class ConfigFetchCallback implements androidx.media3.common.util.ListenerSet.Event, yd.q_2.a_2, Continuation {
   public final Object owner;

   public final Object value;

   public ConfigFetchCallback(Object owner, Object value) {
      this.owner = owner;
      this.value = value;
   }


   @Override
   public Object apply(Object object) {
      yd.q_2 store = (yd.q_2) owner;
      rd.s_2 eventContext = (rd.s_2) value;
      SQLiteDatabase db = (SQLiteDatabase) object;
      od.b_2 encoding = yd.q_2.f;
      store.getClass();
      Long id = yd.q_2.i(db, eventContext);
      Boolean bool;
      // When no id comes back, the result is false and no query runs.
      if (id == null) {
         bool = Boolean.FALSE;
      } else {
         String arg = id.toString();
         // SELECT 1 with LIMIT 1 makes this an existence check: moveToNext is true only if at
         // least one events row has this context_id.
         Cursor query = store.g().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{arg});
         try {
            bool = query.moveToNext();
         } finally {
            query.close();
         }
      }
      return bool;
   }


   @Override
   public void invoke(Object p) {
      ((c2.b_2) p).A0();
   }


   @Override
   public Object then(Task task) {
      ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) owner;
      Date date = (Date) value;
      int[] iArr = ConfigFetchHandler.k;
      configFetchHandler.getClass();
      // On success the status is -1 and the fetch time in milliseconds is stored with it. Holding
      // store.b keeps each write apart from others that take the same lock.
      if (task.isSuccessful()) {
         com.google.firebase.remoteconfig.internal.b_2 store = configFetchHandler.h;
         synchronized (store.b) {
            SharedPreferences.Editor edit = store.a.edit();
            edit.putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
         }
            } else {
         Exception exception = task.getException();
         // A failed task with a null exception changes nothing in the preferences.
         if (exception != null) {
            // A throttled failure stores status 2, and any other exception stores 1.
            if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
               com.google.firebase.remoteconfig.internal.b_2 store = configFetchHandler.h;
               synchronized (store.b) {
                  store.a.edit().putInt("last_fetch_status", 2).apply();
               }
                        } else {
               com.google.firebase.remoteconfig.internal.b_2 store = configFetchHandler.h;
               synchronized (store.b) {
                  store.a.edit().putInt("last_fetch_status", 1).apply();
               }
            }
         }
      }
      // The same task is returned unchanged, so the rest of the chain sees the original result or
      // failure.
      return task;
   }
}
