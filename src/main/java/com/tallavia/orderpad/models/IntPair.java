package com.tallavia.orderpad.models;

/**
 * Two ints, e.g. a drawer row's icon drawable id (first) and label string id (second).
 */
public class IntPair {

	private final int first;
	private final int second;

	public IntPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public int getFirst() {
		return first;
	}

	public int getSecond() {
		return second;
	}
}
