/*
 * Immutable two-value holder whose equality and hash code depend on both values, with either value
 * allowed to be null.
 */
package com.mt.pair;

/**
 * 两元组对象.
 *
 * @param <A> 第一个对象的类型
 * @param <B> 第二个对象的类型
 */
public final class Pair<A, B> {
	public final A first;
	public final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Compares exact classes; type arguments are not checked, so pairs holding equal values
		// are equal whatever their declared generic types.
		if (Pair.class != obj.getClass()) {
			return false;
		}

		Pair other = (Pair) obj;
		if (first == null) {
			if (other.first != null) {
				return false;
			}
		} else if (!first.equals(other.first)) {
			return false;
		}

		if (second == null) {
			if (other.second != null) {
				return false;
			}
		} else if (!second.equals(other.second)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// With first hashing to 1 and second to 2 this gives 31+1=32, then 31*32+2=994; two nulls
		// give 961, and pairs that are equal always get equal hashes.
		int result = 31 + ((first == null) ? 0 : first.hashCode());
		result = 31 * result + ((second == null) ? 0 : second.hashCode());
		return result;
	}
}
