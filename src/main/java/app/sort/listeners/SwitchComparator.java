/*
 * Comparator whose kind picks the rule: kinds 0 and 1 treat target as a two-argument function
 * returning a number, and any other kind treats it as a scorer and orders by the values of its d
 * method.
 */
package app.sort.listeners;

import mediacodec.MediaCodecUtil;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class SwitchComparator implements Comparator {
    // Selects which of the shared comparison lambdas this instance stands for
    public final int kind;
    public final Object target;

    public SwitchComparator(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            case 1:
                return ((Number) ((Function2) this.target).invoke(obj, obj2)).intValue();
            default:
                {
                    // Higher score sorts first
                    MediaCodecUtil.e_2 scorer = (MediaCodecUtil.e_2) this.target;
                    // Example: d(obj)=3 and d(obj2)=5 give 2, so obj2 comes before obj.
                    return scorer.d(obj2) - scorer.d(obj);
                }
        }
    }
}
