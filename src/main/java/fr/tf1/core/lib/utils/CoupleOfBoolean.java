/*
 * Immutable pair of booleans whose equals and hashCode compare both values, so equal pairs behave
 * as one key.
 */
package fr.tf1.core.lib.utils;

import java.io.Serializable;

/**
 * Businness object class for 2 boolean params 
 * */
public class CoupleOfBoolean implements Serializable {
	public final boolean first, second;

	public CoupleOfBoolean(boolean first, boolean second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses; (true, false) gives
		// 31*(31+1231)+1237 = 40359.
		result = prime * result + (first ? 1231 : 1237);
		result = prime * result + (second ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CoupleOfBoolean other = (CoupleOfBoolean) obj;
		if (first != other.first)
			return false;
		if (second != other.second)
			return false;
		return true;
	}
}
