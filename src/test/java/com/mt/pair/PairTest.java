/*
 * Checks equals and hashCode of the generic Pair: equal parts, nulls included, give equal pairs
 * with equal hashes, and a difference in either part, null against a value included, gives unequal
 * pairs.
 */
package com.mt.pair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PairTest {
    @Test
    public void pairsWithEqualPartsAreEqualWithEqualHashes() {
        assertEquals(new Pair<>("a", 1), new Pair<>("a", 1));
        assertEquals(new Pair<>("a", 1).hashCode(), new Pair<>("a", 1).hashCode());
        assertEquals(new Pair<>(null, null), new Pair<>(null, null));
        assertEquals(new Pair<>(null, null).hashCode(), new Pair<>(null, null).hashCode());
    }

    @Test
    public void pairsDifferingInOnePartAreUnequal() {
        assertNotEquals(new Pair<>("a", 1), new Pair<>("a", 2));
        assertNotEquals(new Pair<>("a", 1), new Pair<>("b", 1));
        assertNotEquals(new Pair<>(null, 1), new Pair<>("a", 1));
        assertNotEquals(new Pair<>("a", null), new Pair<>("a", 1));
    }
}
