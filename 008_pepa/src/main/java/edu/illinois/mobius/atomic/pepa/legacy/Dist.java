/*
 * Pairs a rate expression with a distribution kind and an optional distribution object; ordering
 * uses only the rate, while equals also checks the kind.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import java.util.Random;

public class Dist implements Comparable<Dist> {

	public static int NONE = 0;
	public static int EXPONENTIAL = 1;
	public static int NORMAL = 2;
	public static int UNIFORM = 3;
	/**
	 * This is a uniquifier to use, in general.
	 */
	public static int uniq = 0;
	private static Random uniqgen = new Random(84524);

	/**
	 * uniqgen has a fixed seed, so uniq takes the same values in the same order on every run.
	 */
	public static void reseed() {
		uniq = uniqgen.nextInt();
	}

	public int disttype = EXPONENTIAL;
	private Object distribution;
	private NumExpression rate;

	Dist(Object distribution, int disttype, NumExpression rate) {
		this(disttype, rate);
		this.distribution = distribution;
	}

	Dist(int disttype, NumExpression rate) {
		this.disttype = disttype;
		this.rate = rate;
	}

	/**
	 * A rate-only Dist has kind NONE and leaves the distribution null.
	 */
	Dist(NumExpression rate) {
		this.disttype = NONE;
		this.rate = rate;
	}

	public NumExpression rate() {
		return this.rate;
	}

	public Object dist() {
		return this.distribution;
	}

	public int compareTo(Dist d) {
		return rate().compareTo(d.rate());
	}

	/**
	 * Two Dists with the same rate but different kinds compare as 0 in compareTo yet are unequal
	 * here.
	 */
	public boolean equals(Dist d2) {
		if (disttype != d2.disttype
				|| !rate().equals(d2.rate()))
			return false;
		return true;
	}

}
