/*
 * Maps enum ordinals to switch labels: ordinal i gets i + 1, so ordinal 4 gives 5. Ordinals past 8
 * stay 0, and fewer than nine constants would make the static block throw.
 */
package com.garvatro.threedsobfuscation;

import com.garvatro.threeds.domain.model.ChallengeErrorMessageType;

public final class ChallengeErrorMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ChallengeErrorMessageType.values().length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
        mapping[3] = 4;
        mapping[4] = 5;
        mapping[5] = 6;
        mapping[6] = 7;
        mapping[7] = 8;
        mapping[8] = 9;
        $EnumSwitchMapping$0 = mapping;
    }
}
