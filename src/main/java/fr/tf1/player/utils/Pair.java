/*
 * Generic pair with public, mutable fields; it keeps Object's identity-based equals and hashCode.
 */
package fr.tf1.player.utils;

/**
 * A pair whose two values can be replaced in place.
 */
public class Pair<F, S> {

	public F first;
	public S second;

	public Pair(F first, S second) {
		this.first = first;
		this.second = second;
	}

}
