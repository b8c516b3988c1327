package app.runnables;

import kotlin.jvm.internal.Intrinsics;

import code.name.monkey.retromusic.lyrics.LrcView;

import database.InterceptorProgram;
import database.ViewHolderBinder;

import sqlite.SqlQuery;

/**
 * extra only ever holds an InterceptorProgram or null. So the String cast in applyLyrics succeeds
 * only when extra is null.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public TaskRunnable(int kind, Object target, Object argument, InterceptorProgram extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // Every kind other than 0 and 1, negatives included, loads lyrics.
        switch (kind) {
            case 0 -> runDispatchTarget();
            case 1 -> runQueryCallback();
            default -> applyLyrics();
        }
    }

    private void applyLyrics() {
        LrcView.loadLrc((LrcView) target, (String) argument, (String) extra);
    }

    private void runQueryCallback() {
        // All three casts run before the checks below. A wrong type fails here with
        // ClassCastException.
        ViewHolderBinder binder = (ViewHolderBinder) target;
        SqlQuery query = (SqlQuery) argument;
        InterceptorProgram queryInterceptorProgram = (InterceptorProgram) extra;
        Intrinsics.checkNotNullParameter(binder, "this$0");
        Intrinsics.checkNotNullParameter(query, "$query");
        Intrinsics.checkNotNullParameter(queryInterceptorProgram, "$queryInterceptorProgram");
        binder.getClass();
        String sql = query.getSql();
        Intrinsics.checkNotNullExpressionValue(sql, "query.getSql()");
        // always ends in a NullPointerException
        throw null;
    }

    private void runDispatchTarget() {
        ((DispatchTarget) target).getClass();
        // always ends in a NullPointerException
        throw null;
    }
}
